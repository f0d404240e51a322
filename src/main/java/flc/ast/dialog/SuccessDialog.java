/*
 * Two-button dialog. Either button first dismisses it, then reports to an optional SuccessListener
 * which one was pressed, through onConfirm or onCancel.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jjxiangq.learns.R;

import flc.ast.databinding.DialogSuccessStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class SuccessDialog extends BaseSmartDialog<DialogSuccessStyleBinding> {

    private SuccessListener listener;

    public SuccessDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        mDataBinding.ivConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, so the listener sees the dialog already closed
                // and can go on to show something else.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        mDataBinding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * Optional. Without a listener, both buttons only close the dialog.
     */
    public void setListener(SuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_success_style;
    }

    public interface SuccessListener {
        void onConfirm();

        void onCancel();
    }
}
