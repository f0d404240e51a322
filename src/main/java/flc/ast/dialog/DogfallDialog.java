/*
 * Shows two image buttons, exit and go on. Each one dismisses the dialog and then reports the
 * choice through the DogfallDialogListener passed to setListener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jjxiangq.learns.R;

import flc.ast.databinding.DialogDogfallStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class DogfallDialog extends BaseSmartDialog<DialogDogfallStyleBinding> {
    
    public DogfallDialog(@NonNull Context context) {
        super(context);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.dialog_dogfall_style;
    }
    
    @Override
    public void initView(View rootView) {
        mDataBinding.exitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers dismiss first, so the callback runs after the dialog has started
                // closing. If no listener is set, either tap just closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onPrimaryAction();
                }
            }
        });
        
        mDataBinding.goOnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSecondaryAction();
                }
            }
        });
    }
    
    private DogfallDialogListener listener;
    
    public void setListener(DogfallDialogListener listener) {
        this.listener = listener;
    }
    
    /**
     * Exit maps to onPrimaryAction and go on maps to onSecondaryAction. The dialog only picks
     * which one to call, and the implementer decides what each does.
     */
    public interface DogfallDialogListener {
        
        void onPrimaryAction();
        
        void onSecondaryAction();
    }
}
