/*
 * Asks the user to confirm leaving the game screen. Cancel only dismisses the dialog, while
 * confirm dismisses it and then finishes the activity carried by the registered listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jjxiangq.learns.R;

import flc.ast.activity.ChessGameActivity.ChessGameActivityBackListener;
import flc.ast.databinding.DialogBackStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class BackDialog extends BaseSmartDialog<DialogBackStyleBinding> {
    
    public BackDialog(@NonNull Context context) {
        super(context);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.dialog_back_style;
    }
    
    @Override
    public void initView(View rootView) {
        mDataBinding.cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        
        mDataBinding.confirmImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener must be a ChessGameActivityBackListener, because it is cast to that
                // type to reach its activity. With no listener set, confirm only closes the
                // dialog.
                if (listener != null) {
                    ((ChessGameActivityBackListener) listener).activity.finish();
                }
            }
        });
    }
    
    private BackDialogListener listener;
    
    public void setListener(BackDialogListener listener) {
        this.listener = listener;
    }
    
    /**
     * This interface has no methods; confirm depends on the concrete listener class instead.
     */
    public interface BackDialogListener {
    
    }
}
