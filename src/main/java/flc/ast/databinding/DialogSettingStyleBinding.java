/*
 * Gives a settings dialog layout fifteen typed, non-null view fields: one LinearLayout, one
 * StkRecycleView and thirteen TextViews, each named after the view id it is found by.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class DialogSettingStyleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llPersonalRecommend;
    /**
     * List view of library type StkRecycleView, found by the rvOption id.
     */
    @NonNull
    public final StkRecycleView rvOption;
    @NonNull
    public final TextView tvAbout;
    /**
     * Open and close views are separate fields; nothing here links the two views of a pair.
     */
    @NonNull
    public final TextView tvAudioClose;
    @NonNull
    public final TextView tvAudioOpen;
    @NonNull
    public final TextView tvBgMusicClose;
    @NonNull
    public final TextView tvBgMusicOpen;
    @NonNull
    public final TextView tvComputerGo;
    @NonNull
    public final TextView tvComputerNoGo;
    @NonNull
    public final TextView tvFeedback;
    @NonNull
    public final TextView tvOption;
    @NonNull
    public final TextView tvPersonalRecommendClose;
    @NonNull
    public final TextView tvPersonalRecommendOpen;
    @NonNull
    public final TextView tvPolicy;
    @NonNull
    public final TextView tvUserDeal;

    /**
     * Parameters follow alphabetical field order, not the slot order used by the subclass, so each
     * argument must be matched by name. For example, tvOption is the eleventh view parameter but
     * sits in slot 1.
     */
    public DialogSettingStyleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout llPersonalRecommend, StkRecycleView rvOption, TextView tvAbout, TextView tvAudioClose, TextView tvAudioOpen, TextView tvBgMusicClose, TextView tvBgMusicOpen, TextView tvComputerGo, TextView tvComputerNoGo, TextView tvFeedback, TextView tvOption, TextView tvPersonalRecommendClose, TextView tvPersonalRecommendOpen, TextView tvPolicy, TextView tvUserDeal) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment stores the argument of the same name; the fields are final, so they are
        // set once here.
        this.llPersonalRecommend = llPersonalRecommend;
        this.rvOption = rvOption;
        this.tvAbout = tvAbout;
        this.tvAudioClose = tvAudioClose;
        this.tvAudioOpen = tvAudioOpen;
        this.tvBgMusicClose = tvBgMusicClose;
        this.tvBgMusicOpen = tvBgMusicOpen;
        this.tvComputerGo = tvComputerGo;
        this.tvComputerNoGo = tvComputerNoGo;
        this.tvFeedback = tvFeedback;
        this.tvOption = tvOption;
        this.tvPersonalRecommendClose = tvPersonalRecommendClose;
        this.tvPersonalRecommendOpen = tvPersonalRecommendOpen;
        this.tvPolicy = tvPolicy;
        this.tvUserDeal = tvUserDeal;
    }
}
