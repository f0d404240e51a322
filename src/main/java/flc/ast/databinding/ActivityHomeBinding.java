/*
 * Typed holder for the home layout's seven text views. The constructor stores each view in its
 * matching field, for example tvRandom into randomButton, so screens reach the views without
 * lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final TextView articleButton;
    @NonNull
    public final TextView endGameButton;
    @NonNull
    public final TextView newHandButton;
    @NonNull
    public final TextView professionalButton;
    @NonNull
    public final TextView randomButton;
    @NonNull
    public final TextView settingButton;
    @NonNull
    public final TextView videoButton;

    /**
     * Argument order matters, because the subclass passes the mapped views by position.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView tvArticle, TextView tvEndGame, TextView tvNewHand, TextView tvProfessional, TextView tvRandom, TextView tvSetting, TextView tvVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleButton = tvArticle;
        this.endGameButton = tvEndGame;
        this.newHandButton = tvNewHand;
        this.professionalButton = tvProfessional;
        this.randomButton = tvRandom;
        this.settingButton = tvSetting;
        this.videoButton = tvVideo;
    }
}
