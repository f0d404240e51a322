/*
 * Shows the popup_time_surper_style layout and fades its image out once. It then dismisses itself
 * and, when a listener has been set, asks that listener's activity to show the failure dialog.
 */
package flc.ast.popup;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jjxiangq.learns.R;
import com.lxj.xpopup.core.BasePopupView;

import flc.ast.activity.ChessFailureListener;

public class TimeSuperPopup extends BasePopupView {

    public SuperTimeListener listener;

    /**
     * SuperTimeListener declares no methods. The end callback casts the stored listener to
     * ChessFailureListener to reach its activity field.
     */
    public interface SuperTimeListener{

    }

    public TimeSuperPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView image = findViewById(R.id.ivImg);
        Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.fade_out);
        image.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                image.setVisibility(GONE);
                dismiss();
                // Without a listener the popup only closes. setListener must be called before the
                // fade ends for the failure dialog to appear.
                if (listener != null){
                    ((ChessFailureListener) listener).activity.showFailureDialog();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void setListener(SuperTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getInnerLayoutId() {
        return R.layout.popup_time_surper_style;
    }
}
