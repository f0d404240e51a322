/*
 * Picks one of two background images based on hasRandom and fades the container out. When the
 * animation ends, the dialog dismisses itself and runs the activity's startup sequence. That
 * sequence loads the settings, then initializes the game logic, the sound pool and the book data.
 * It starts the countdown timer and the time display only when isComputerFirst is false.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.jjxiangq.learns.R;

import flc.ast.activity.ChessGameActivity.ChessGameActivityRandomListener;
import flc.ast.databinding.DialogRandomStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class RandomDialog extends BaseSmartDialog<DialogRandomStyleBinding> {
    
    /**
     * Set this before initView runs, because the background image is chosen only there.
     */
    public boolean hasRandom;
    
    public RandomDialog(@NonNull Context context) {
        super(context);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.dialog_random_style;
    }
    
    @Override
    public void initView(View rootView) {
        mDataBinding.backgroundImage.setImageResource(hasRandom ? R.drawable.asuijixiangqi : R.drawable.zhuanyeqishi);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        mDataBinding.container.startAnimation(animation);
        
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
                if (listener != null) {
                    // The listener must be a ChessGameActivityRandomListener, because it is cast
                    // to reach its activity. The calls run in a fixed order, so loadSetConfig
                    // finishes before initGameLogic and the other setup calls begin.
                    ChessGameActivityRandomListener l = (ChessGameActivityRandomListener) listener;
                    //加载设置
                    l.activity.loadSetConfig();
                    //初始化界面和相关逻辑
                    l.activity.initGameLogic();
                    l.activity.initSoundPool();
                    l.activity.loadBookData();
                    // When the computer moves first, this dialog starts neither the timer nor the
                    // time display.
                    if (!l.activity.isComputerFirst) {
                        l.activity.mCountDownTimerSupport.startTimer();
                        l.activity.showCurrentTime();
                    }
                }
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            
            }
        });
    }
    
    private RandomDialogListener listener;
    
    public void setListener(RandomDialogListener listener) {
        this.listener = listener;
    }
    
    public interface RandomDialogListener {
    
    
    }
}
