/*
 * Turns a layout resource id into the data-binding object for that layout. getDataBinder switches
 * on the id and builds the matching binding class around the view it is given, passing the binding
 * component through unchanged. Twenty-six layouts are covered, spanning activities, dialogs,
 * fragments and list items, and any other id yields null. No state is kept between calls, so each
 * call makes a new binding.
 */
package androidx.databinding;

import android.view.View;

import com.jjxiangq.learns.R;

import flc.ast.databinding.ActivityChessArticleVideoBindingImpl;
import flc.ast.databinding.ActivityChessEndGameBindingImpl;
import flc.ast.databinding.ActivityChessEndGameDetailBindingImpl;
import flc.ast.databinding.ActivityChessGameBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityNewHandChessBindingImpl;
import flc.ast.databinding.DialogAdHuiStyleBindingImpl;
import flc.ast.databinding.DialogAdStyleBindingImpl;
import flc.ast.databinding.DialogBackStyleBindingImpl;
import flc.ast.databinding.DialogDogfallStyleBindingImpl;
import flc.ast.databinding.DialogEndChessStyleBindingImpl;
import flc.ast.databinding.DialogFailureStyleBindingImpl;
import flc.ast.databinding.DialogGoOnStyleBindingImpl;
import flc.ast.databinding.DialogNewHandExistStyleBindingImpl;
import flc.ast.databinding.DialogNewHandStyleBindingImpl;
import flc.ast.databinding.DialogRandomStyleBindingImpl;
import flc.ast.databinding.DialogSettingStyleBindingImpl;
import flc.ast.databinding.DialogSuccessStyleBindingImpl;
import flc.ast.databinding.FragmentArticleBindingImpl;
import flc.ast.databinding.FragmentVideoBindingImpl;
import flc.ast.databinding.ItemRvBossStyleBindingImpl;
import flc.ast.databinding.ItemRvChessEndStyleBindingImpl;
import flc.ast.databinding.ItemRvChiStyleBindingImpl;
import flc.ast.databinding.ItemRvClassifyStyleBindingImpl;
import flc.ast.databinding.ItemRvOptionStyleBindingImpl;
import flc.ast.databinding.ItemRvSkillStyleBindingImpl;

/**
 * The mapping for this app's bound layouts; it has no fields, so its one override depends only on
 * its arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The view is handed to the constructor as is, so it must be the root inflated from the layout
     * named by layoutId; nothing here checks that the two match.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The R.layout values serve as case labels, which Java allows only for constant
        // expressions, so these ids are fixed when this class is compiled. A layout needs its own
        // case here to get a binding.
        switch (layoutId) {
            case R.layout.activity_chess_article_video:
                return new ActivityChessArticleVideoBindingImpl(component, view);
            case R.layout.activity_chess_end_game:
                return new ActivityChessEndGameBindingImpl(component, view);
            case R.layout.activity_chess_end_game_detail:
                return new ActivityChessEndGameDetailBindingImpl(component, view);
            case R.layout.activity_chess_game:
                return new ActivityChessGameBindingImpl(component, view);
            case R.layout.activity_home:
                return new ActivityHomeBindingImpl(component, view);
            case R.layout.activity_new_hand_chess:
                return new ActivityNewHandChessBindingImpl(component, view);
            case R.layout.dialog_ad_hui_style:
                return new DialogAdHuiStyleBindingImpl(component, view);
            case R.layout.dialog_ad_style:
                return new DialogAdStyleBindingImpl(component, view);
            case R.layout.dialog_back_style:
                return new DialogBackStyleBindingImpl(component, view);
            case R.layout.dialog_dogfall_style:
                return new DialogDogfallStyleBindingImpl(component, view);
            case R.layout.dialog_end_chess_style:
                return new DialogEndChessStyleBindingImpl(component, view);
            case R.layout.dialog_failure_style:
                return new DialogFailureStyleBindingImpl(component, view);
            case R.layout.dialog_go_on_style:
                return new DialogGoOnStyleBindingImpl(component, view);
            case R.layout.dialog_new_hand_exist_style:
                return new DialogNewHandExistStyleBindingImpl(component, view);
            case R.layout.dialog_new_hand_style:
                return new DialogNewHandStyleBindingImpl(component, view);
            case R.layout.dialog_random_style:
                return new DialogRandomStyleBindingImpl(component, view);
            case R.layout.dialog_setting_style:
                return new DialogSettingStyleBindingImpl(component, view);
            case R.layout.dialog_success_style:
                return new DialogSuccessStyleBindingImpl(component, view);
            case R.layout.fragment_article:
                return new FragmentArticleBindingImpl(component, view);
            case R.layout.fragment_video:
                return new FragmentVideoBindingImpl(component, view);
            case R.layout.item_rv_boss_style:
                return new ItemRvBossStyleBindingImpl(component, view);
            case R.layout.item_rv_chess_end_style:
                return new ItemRvChessEndStyleBindingImpl(component, view);
            case R.layout.item_rv_chi_style:
                return new ItemRvChiStyleBindingImpl(component, view);
            case R.layout.item_rv_classify_style:
                return new ItemRvClassifyStyleBindingImpl(component, view);
            case R.layout.item_rv_option_style:
                return new ItemRvOptionStyleBindingImpl(component, view);
            case R.layout.item_rv_skill_style:
                return new ItemRvSkillStyleBindingImpl(component, view);
            // An id with no case gets null rather than an exception, so callers must test the
            // result.
            default:
                return null;
        }
    }
}
