/*
 * Extends ViewPager so that an IllegalArgumentException thrown by its touch handling is caught and
 * printed, and the event is reported as not handled instead of ending the app.
 */
package com.Brirofen.recipes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerFixed extends ViewPager {
    public ViewPagerFixed(Context context) {
        super(context);
    }
    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false means the pager does not take over the gesture, so child views keep
            // receiving it.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false tells the parent that this event was not consumed.
            return false;
        }
    }
}
