/*
 * Lays its children out as a plain FrameLayout, unlike the library's card view, which measures its
 * image and content itself.
 */
package com.google.firebase.inappmessaging.display.internal.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for Firebase In-App Messaging's card view (the library is not served): a frame that
 * hands the back key to its dismiss listener.
 */
public class FiamCardView extends FrameLayout {
    private View.OnClickListener dismissListener;

    public FiamCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDismissListener(View.OnClickListener listener) {
        dismissListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && dismissListener != null) {
            dismissListener.onClick(this);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
