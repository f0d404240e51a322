/*
 * Offers an ad image and a close button. Tapping the ad dismisses the dialog and then calls
 * onAdConfirm on the listener passed to setListener, while the close button only dismisses.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jjxiangq.learns.R;

import flc.ast.databinding.DialogAdHuiStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class AdHuiDialog extends BaseSmartDialog<DialogAdHuiStyleBinding> {
    
    public AdHuiDialog(@NonNull Context context) {
        super(context);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad_hui_style;
    }
    
    @Override
    public void initView(View rootView) {
        mDataBinding.adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so it is already closing when
                // onAdConfirm runs. If no listener is set, the tap only closes it.
                dismiss();
                if (listener != null) {
                    listener.onAdConfirm();
                }
            }
        });
        
        mDataBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    
    private AdHuiDialogListener listener;
    
    public void setListener(AdHuiDialogListener listener) {
        this.listener = listener;
    }
    
    /**
     * Callback for the ad tap alone; the close button never calls it.
     */
    public interface AdHuiDialogListener {
        
        void onAdConfirm();
    }
}
