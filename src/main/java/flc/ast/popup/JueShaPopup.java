/*
 * Shows the popup_juesha_style layout as an XPopup view. Its image plays the fade_out animation
 * once, and then the popup closes itself.
 */
package flc.ast.popup;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jjxiangq.learns.R;
import com.lxj.xpopup.core.BasePopupView;

public class JueShaPopup extends BasePopupView {
    public JueShaPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The listener is attached right after startAnimation, before drawing begins, so
        // onAnimationEnd still fires on it.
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
        return R.layout.popup_juesha_style;
    }
}
