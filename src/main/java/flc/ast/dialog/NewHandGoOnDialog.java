/*
 * Asks whether to continue an earlier beginner game. Confirm sets the activity's mHasGoOn to true
 * and reruns initGameLogic. Back sets mHasGoOn to false, reruns initGameLogic, overwrites the
 * "game" entry in SPUtils' default store and empties both collect lists. Both paths dismiss first
 * and act only when a listener is set. That listener must be a NewHandChessActivityGoOnListener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.jjxiangq.learns.R;

import flc.ast.activity.NewHandChessActivity.NewHandChessActivityGoOnListener;
import flc.ast.databinding.DialogGoOnStyleBinding;
import flc.ast.manager.ChiCollectManager;
import flc.ast.manager.CollectListManager;

import stark.common.basic.base.BaseSmartDialog;

public class NewHandGoOnDialog extends BaseSmartDialog<DialogGoOnStyleBinding> {
    
    public NewHandGoOnDialog(@NonNull Context context) {
        super(context);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.dialog_go_on_style;
    }
    
    @Override
    public void initView(View rootView) {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    NewHandChessActivityGoOnListener l = (NewHandChessActivityGoOnListener) listener;
                    // The flag is set before initGameLogic, so it already holds the user's choice
                    // when that call runs.
                    l.activity.mHasGoOn = false;
                    l.activity.initGameLogic();
                    // The stored game and the lists are cleared only after initGameLogic returns,
                    // so that call runs with the earlier data still stored.
                    SPUtils.getInstance().put("game", "");
                    // CollectionUtils.isEmpty treats null as empty, so delAll runs only for a
                    // non-null list that has items.
                    if (!CollectionUtils.isEmpty(CollectListManager.getInstance().getCollectList())) {
                        CollectListManager.getInstance().delAll();
                    }
                    if (!CollectionUtils.isEmpty(ChiCollectManager.getInstance().getCollectList())) {
                        ChiCollectManager.getInstance().delAll();
                    }
                }
            }
        });
        
        mDataBinding.confirmImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    NewHandChessActivityGoOnListener l = (NewHandChessActivityGoOnListener) listener;
                    // Continuing leaves the stored game and both lists untouched.
                    l.activity.mHasGoOn = true;
                    l.activity.initGameLogic();
                }
            }
        });
    }
    
    private NewHandGoOnDialogListener listener;
    
    public void setListener(NewHandGoOnDialogListener listener) {
        this.listener = listener;
    }
    
    public interface NewHandGoOnDialogListener {
    
    
    }
}
