// Stand-in for the popup library's builder (com.lxj.xpopup), written for this project.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {

        private boolean mHasShadowBg = true;
        private boolean mDismissOnTouchOutside = true;

        public Builder(Context context) {
        }

        /**
         * The stand-in draws no blur, so this only keeps the call chain.
         */
        public Builder hasBlurBg(boolean hasBlurBg) {
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            mHasShadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            mDismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.hasShadowBg = mHasShadowBg;
            popupView.dismissOnTouchOutside = mDismissOnTouchOutside;
            return popupView;
        }
    }
}
