/*
 * Asks for confirmation before leaving the beginner board. Back only dismisses the dialog, while
 * confirm dismisses it, calls saveCurrentFenAndChiData on the listener's activity and then
 * finishes that activity.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jjxiangq.learns.R;

import flc.ast.activity.NewHandChessActivity.NewHandChessActivitySaveListener;
import flc.ast.databinding.DialogNewHandExistStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class NewHandExistDialog extends BaseSmartDialog<DialogNewHandExistStyleBinding> {
    
    public NewHandExistDialog(@NonNull Context context) {
        super(context);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_hand_exist_style;
    }
    
    @Override
    public void initView(View rootView) {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        
        mDataBinding.confirmImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // The listener must be a NewHandChessActivitySaveListener, because it is cast
                    // to that type. The save call comes before finish, so it runs while the
                    // activity has not yet been asked to close. Without a listener, confirm only
                    // dismisses the dialog.
                    NewHandChessActivitySaveListener l = (NewHandChessActivitySaveListener) listener;
                    l.activity.saveCurrentFenAndChiData();
                    l.activity.finish();
                }
            }
        });
    }
    
    private NewHandExistDialogListener listener;
    
    public void setListener(NewHandExistDialogListener listener) {
        this.listener = listener;
    }
    
    public interface NewHandExistDialogListener {
    
    
    }
}
