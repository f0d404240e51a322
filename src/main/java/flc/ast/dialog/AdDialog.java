/*
 * Shows an ad image and a cancel image. Either tap dismisses the dialog. Tapping the ad also
 * passes the listener's activity to EventStatProxy.statEvent4, together with an
 * EndGameStatCallback that wraps the listener. The listener is read only inside the click handler,
 * so it can be set at any time before the tap.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jjxiangq.learns.R;

import flc.ast.activity.UnlockListener;
import flc.ast.activity.EndGameStatCallback;
import flc.ast.databinding.DialogAdStyleBinding;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.event.EventStatProxy;

public class AdDialog extends BaseSmartDialog<DialogAdStyleBinding> {
    
    public AdDialog(@NonNull Context context) {
        super(context);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad_style;
    }
    
    @Override
    public void initView(View rootView) {
        mDataBinding.adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // setListener must be given an UnlockListener, because the ad tap casts the
                    // stored listener to that type to reach its activity. With no listener set,
                    // the tap only closes the dialog.
                    UnlockListener l = (UnlockListener) listener;
                    EventStatProxy.getInstance().statEvent4(l.activity, new EndGameStatCallback(l));
                }
            }
        });
        
        mDataBinding.cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    
    private AdDialogListener listener;
    
    public void setListener(AdDialogListener listener) {
        this.listener = listener;
    }
    
    public interface AdDialogListener {
    
    
    }
}
