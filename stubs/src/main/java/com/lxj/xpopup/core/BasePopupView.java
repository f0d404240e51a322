// Stand-in for the popup library's base popup (com.lxj.xpopup), written for this project.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Shown as a full-size overlay on the screen's content view, with the inner layout centred.
 */
public class BasePopupView extends FrameLayout {

    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    private View mContent;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getInnerLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /**
     * Appears at once; XPopup plays a show animation and fades the shadow in, which this stub does
     * not.
     */
    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup screen = ((Activity) context).findViewById(android.R.id.content);
        boolean first = mContent == null;
        if (first) {
            mContent = LayoutInflater.from(getContext()).inflate(getInnerLayoutId(), this, false);
            LayoutParams params = (LayoutParams) mContent.getLayoutParams();
            params.gravity = Gravity.CENTER;
            addView(mContent, params);
        }
        setBackgroundColor(hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        screen.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (first) {
            onCreate();
        }
        return this;
    }

    /**
     * Removes the overlay at once, with no closing animation as in XPopup.
     */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Takes every touch that reaches the overlay, so the screen below gets none.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            Rect bounds = new Rect();
            mContent.getHitRect(bounds);
            if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }
}
