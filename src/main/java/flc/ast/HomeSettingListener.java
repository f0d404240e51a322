package flc.ast;

import flc.ast.dialog.SettingDialog;

/**
 * Hands the home screen to the settings dialog, whose About entry starts a screen from it.
 */
public class HomeSettingListener implements SettingDialog.SettingListener {

    public final HomeActivity homeActivity;

    public HomeSettingListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
