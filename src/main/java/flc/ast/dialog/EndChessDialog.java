/*
 * Shows the two player names stacked around "vs" and plays the fade_out animation on the
 * container. The dialog dismisses itself once that animation ends.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.jjxiangq.learns.R;

import flc.ast.databinding.DialogEndChessStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class EndChessDialog extends BaseSmartDialog<DialogEndChessStyleBinding> {
    
    /**
     * Set both names before initView runs, because the title is built only there. A null name
     * appears as the text "null", following Java string concatenation.
     */
    public String personA;
    public String personB;
    
    public EndChessDialog(@NonNull Context context) {
        super(context);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.dialog_end_chess_style;
    }
    
    @Override
    public void initView(View rootView) {
        // For example, with personA "Red" and personB "Black", the title shows Red, vs and Black
        // on three separate lines.
        mDataBinding.titleView.setText(personA + "\nvs\n" + personB);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        mDataBinding.container.startAnimation(animation);
        
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            
            }
        });
    }
    
    /**
     * Returns true to the base class's touch-outside hook, so dismissal does not depend only on
     * the animation.
     */
    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }
}
