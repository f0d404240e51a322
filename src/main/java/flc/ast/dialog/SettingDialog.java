/*
 * Settings dialog that shows several on/off choices as Open/Close view pairs and a two-column grid
 * of string options. In each pair one view is selected and the other is not. initView reads the
 * saved state, through SPUtils or the More utilities, and marks the matching view. Every later tap
 * goes through onClick, which changes the highlight and saves the new value in the same step, so
 * the display and the stored value stay in step. Feedback, terms and privacy open web pages. About
 * closes the dialog and starts an about screen through the listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jjxiangq.learns.R;
import com.valtaza.more.MorePrefUtil;
import com.valtaza.more.MoreUiUtil;
import com.valtaza.more.about.DefAboutActivity;

import flc.ast.HomeSettingListener;
import flc.ast.adapter.OptionAdapter;
import flc.ast.databinding.DialogSettingStyleBinding;

import java.util.Arrays;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.base.BaseWebviewActivity;

public class SettingDialog extends BaseSmartDialog<DialogSettingStyleBinding> implements View.OnClickListener {

    /**
     * Created in setOption. Its selectedPosition marks the highlighted grid row and mirrors the
     * "set" preference.
     */
    private OptionAdapter mOptionAdapter;
    /**
     * Used only when About is tapped: it is null-checked and then cast. Without it, About does
     * nothing.
     */
    private SettingListener listener;

    public SettingDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The argument is the inverse of what is stored. Tapping tvAudioClose passes true, which
     * selects Close, deselects Open and saves "audio" = false.
     */
    private void audioSwitchChange(boolean switchOff) {
        if (switchOff) {
            mDataBinding.tvAudioClose.setSelected(true);
            mDataBinding.tvAudioOpen.setSelected(false);
        } else {
            mDataBinding.tvAudioClose.setSelected(false);
            mDataBinding.tvAudioOpen.setSelected(true);
        }
        SPUtils.getInstance().put("audio", !switchOff);
    }

    /**
     * Same inverted argument. Tapping tvComputerGo passes false, which selects Go and saves
     * "first" = true for defAiFirstGoSwitch to read back.
     */
    private void computerFirstSwitchChange(boolean switchOff) {
        if (switchOff) {
            mDataBinding.tvComputerNoGo.setSelected(true);
            mDataBinding.tvComputerGo.setSelected(false);
        } else {
            mDataBinding.tvComputerNoGo.setSelected(false);
            mDataBinding.tvComputerGo.setSelected(true);
        }
        SPUtils.getInstance().put("first", !switchOff);
    }

    /**
     * "first" defaults to false when absent, so tvComputerNoGo is selected on first run. Audio and
     * music default to true instead.
     */
    private void defAiFirstGoSwitch() {
        boolean isOpen = SPUtils.getInstance().getBoolean("first", false);
        if (isOpen) {
            mDataBinding.tvComputerGo.setSelected(true);
            mDataBinding.tvComputerNoGo.setSelected(false);
        } else {
            mDataBinding.tvComputerNoGo.setSelected(true);
            mDataBinding.tvComputerGo.setSelected(false);
        }
        mDataBinding.tvComputerGo.setOnClickListener(this);
        mDataBinding.tvComputerNoGo.setOnClickListener(this);
    }

    /**
     * With no saved "audio" key, tvAudioOpen is selected, matching the true default.
     */
    private void defAudioSwitch() {
        boolean isOpen = SPUtils.getInstance().getBoolean("audio", true);
        if (isOpen) {
            mDataBinding.tvAudioOpen.setSelected(true);
            mDataBinding.tvAudioClose.setSelected(false);
        } else {
            mDataBinding.tvAudioClose.setSelected(true);
            mDataBinding.tvAudioOpen.setSelected(false);
        }
        mDataBinding.tvAudioOpen.setOnClickListener(this);
        mDataBinding.tvAudioClose.setOnClickListener(this);
    }

    /**
     * With no saved "music" key, the Open view is selected. musicSwitchChange keeps this key up to
     * date.
     */
    private void defBgMusicSwitch() {
        boolean isOpen = SPUtils.getInstance().getBoolean("music", true);
        if (isOpen) {
            mDataBinding.tvBgMusicOpen.setSelected(true);
            mDataBinding.tvBgMusicClose.setSelected(false);
        } else {
            mDataBinding.tvBgMusicClose.setSelected(true);
            mDataBinding.tvBgMusicOpen.setSelected(false);
        }
        mDataBinding.tvBgMusicClose.setOnClickListener(this);
        mDataBinding.tvBgMusicOpen.setOnClickListener(this);
    }

    /**
     * MorePrefUtil only decides whether the row is shown. The selection and click listeners are
     * set either way.
     */
    private void defPersonalRecommend() {
        if (MorePrefUtil.showPersonalRecommend()) {
            mDataBinding.llPersonalRecommend.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.llPersonalRecommend.setVisibility(View.GONE);
        }
        if (MoreUiUtil.isPersonalRecommendOpened()) {
            mDataBinding.tvPersonalRecommendOpen.setSelected(true);
            mDataBinding.tvPersonalRecommendClose.setSelected(false);
        } else {
            mDataBinding.tvPersonalRecommendOpen.setSelected(false);
            mDataBinding.tvPersonalRecommendClose.setSelected(true);
        }
        mDataBinding.tvPersonalRecommendClose.setOnClickListener(this);
        mDataBinding.tvPersonalRecommendOpen.setOnClickListener(this);
    }

    /**
     * Same inverted argument as audioSwitchChange, writing the "music" key.
     */
    private void musicSwitchChange(boolean switchOff) {
        if (switchOff) {
            mDataBinding.tvBgMusicClose.setSelected(true);
            mDataBinding.tvBgMusicOpen.setSelected(false);
        } else {
            mDataBinding.tvBgMusicClose.setSelected(false);
            mDataBinding.tvBgMusicOpen.setSelected(true);
        }
        SPUtils.getInstance().put("music", !switchOff);
    }

    /**
     * Fills the grid from the go_arr string array and restores the saved index from "set", which
     * defaults to 0, the first item.
     */
    private void setOption() {
        mOptionAdapter = new OptionAdapter();
        mDataBinding.tvOption.setSelected(true);
        mDataBinding.rvOption.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mDataBinding.rvOption.setAdapter(mOptionAdapter);

        String[] stringArray = getContext().getResources().getStringArray(R.array.go_arr);
        int selectedPosition = SPUtils.getInstance().getInt("set", 0);
        // Assigned before setList so the first bind of the rows already highlights the saved
        // option.
        mOptionAdapter.selectedPosition = selectedPosition;
        mOptionAdapter.setList(Arrays.asList(stringArray));
        mOptionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // notifyDataSetChanged rebinds every row so the previously selected row loses its
                // highlight. The index is saved on each tap, not on dismiss.
                mOptionAdapter.selectedPosition = position;
                mOptionAdapter.notifyDataSetChanged();
                SPUtils.getInstance().put("set", position);
            }
        });
    }

    /**
     * Each def* method shows its saved state and then registers this dialog as the click listener
     * for its pair. tvOption is marked selected once here and never toggled.
     */
    @Override
    public void initView(View view) {
        setOption();
        defAudioSwitch();
        defBgMusicSwitch();
        defAiFirstGoSwitch();
        defPersonalRecommend();
        mDataBinding.tvFeedback.setOnClickListener(this);
        mDataBinding.tvAbout.setOnClickListener(this);
        mDataBinding.tvPolicy.setOnClickListener(this);
        mDataBinding.tvUserDeal.setOnClickListener(this);
    }

    /**
     * Dispatches on view id. Within each Open/Close pair, the Close view passes switchOff = true
     * and the Open view passes false.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvFeedback) {
            BaseWebviewActivity.openFeedback(getContext());
        } else if (id == R.id.tvUserDeal) {
            BaseWebviewActivity.openAssetTerms(getContext());
        } else if (id == R.id.tvPolicy) {
            BaseWebviewActivity.openAssetPrivacy(getContext());
        } else if (id == R.id.tvPersonalRecommendOpen) {
            MoreUiUtil.setPersonalRecommendOpened(true);
            mDataBinding.tvPersonalRecommendOpen.setSelected(true);
            mDataBinding.tvPersonalRecommendClose.setSelected(false);
        } else if (id == R.id.tvPersonalRecommendClose) {
            MoreUiUtil.setPersonalRecommendOpened(false);
            mDataBinding.tvPersonalRecommendOpen.setSelected(false);
            mDataBinding.tvPersonalRecommendClose.setSelected(true);
        } else if (id == R.id.tvAudioOpen) {
            audioSwitchChange(false);
        } else if (id == R.id.tvAudioClose) {
            audioSwitchChange(true);
        } else if (id == R.id.tvBgMusicOpen) {
            musicSwitchChange(false);
        } else if (id == R.id.tvBgMusicClose) {
            musicSwitchChange(true);
        } else if (id == R.id.tvComputerGo) {
            computerFirstSwitchChange(false);
        } else if (id == R.id.tvComputerNoGo) {
            computerFirstSwitchChange(true);
        } else if (id == R.id.tvAbout) {
            // Dismisses before launching, so the dialog is already closed when the about screen
            // starts. The listener is cast to HomeSettingListener to reach its homeActivity.
            if (listener != null) {
                dismiss();
                ((HomeSettingListener) listener).homeActivity.startActivity(DefAboutActivity.class);
            }
        }
    }

    public void setListener(SettingListener listener) {
        this.listener = listener;
    }

    /**
     * A tap outside closes the dialog. Nothing is lost that way, since every choice is saved when
     * it is tapped.
     */
    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_setting_style;
    }

    public interface SettingListener {

    }
}
