/*
 * Shows the popup_jiangjun_style layout as an XPopup view. Its image fades out once through the
 * fade_out animation, and then the popup dismisses itself.
 */
package flc.ast.popup;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jjxiangq.learns.R;
import com.lxj.xpopup.core.BasePopupView;

public class JiangJunPopup extends BasePopupView {
    public JiangJunPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The listener is set right after startAnimation, before the first animated frame, so the
        // end callback is not missed.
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
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public int getInnerLayoutId() {
        return R.layout.popup_jiangjun_style;
    }
}
