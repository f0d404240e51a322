/*
 * Shows exit and restart image buttons. Each one dismisses the dialog and then passes the choice
 * to the FailureDialogListener given to setListener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jjxiangq.learns.R;

import flc.ast.databinding.DialogFailureStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class FailureDialog extends BaseSmartDialog<DialogFailureStyleBinding> {
    
    public FailureDialog(@NonNull Context context) {
        super(context);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.dialog_failure_style;
    }
    
    @Override
    public void initView(View rootView) {
        mDataBinding.exitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers dismiss before the callback. If no listener is set, a tap just
                // closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onPrimaryAction();
                }
            }
        });
        
        mDataBinding.restartImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSecondaryAction();
                }
            }
        });
    }
    
    /**
     * This field is read only inside the click handlers, so it can be set at any time before a
     * tap.
     */
    private FailureDialogListener listener;
    
    public void setListener(FailureDialogListener listener) {
        this.listener = listener;
    }
    
    /**
     * Exit calls onPrimaryAction and restart calls onSecondaryAction. The implementer decides what
     * each one does.
     */
    public interface FailureDialogListener {
        
        void onPrimaryAction();
        
        void onSecondaryAction();
    }
}
