/*
 * Plays the fade_out animation on the container with no buttons involved. When the animation ends,
 * the dialog dismisses itself and calls initGameLogic on the activity held by the registered
 * listener. The board is reinitialized only at that point.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.jjxiangq.learns.R;

import flc.ast.activity.NewHandChessActivity.NewHandChessActivityRestartListener;
import flc.ast.databinding.DialogNewHandStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class NewHandDialog extends BaseSmartDialog<DialogNewHandStyleBinding> {
    
    public NewHandDialog(@NonNull Context context) {
        super(context);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_hand_style;
    }
    
    @Override
    public void initView(View rootView) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        mDataBinding.container.startAnimation(animation);
        
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // The dialog dismisses first, then reinitializes the board. The listener must be a
                // NewHandChessActivityRestartListener, because it is cast to that type to reach
                // its activity. With no listener set, the dialog just closes and initGameLogic is
                // not called.
                dismiss();
                if (listener != null) {
                    ((NewHandChessActivityRestartListener) listener).activity.initGameLogic();
                }
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            
            }
        });
    }
    
    private NewHandDialogListener listener;
    
    public void setListener(NewHandDialogListener listener) {
        this.listener = listener;
    }
    
    public interface NewHandDialogListener {
    
    
    }
}
