/*
 * Lets the user drag the activity's floating view and then snaps it to the right edge when
 * released. On touch-down it records the container size, the view's start position and the raw
 * touch point. Each move repositions the view through the activity. On release it clamps the
 * vertical position, stores the final point in the shared Store and decides whether the gesture
 * was a drag or a click.
 */
package com.drararia.browser;

import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.drararia.browser.store.Store;

class FloatingTouchListener implements View.OnTouchListener {
    private int viewStartY;
    private int viewStartX;
    private int topMargin;
    private int bottomMargin;
    private int viewHeight;
    int downRawX;
    int downRawY;
    int rawX;
    int rawY;
    final BrowerseActivity activity;

    FloatingTouchListener(BrowerseActivity activity) {
        this.activity = activity;

        topMargin = this.activity.getResources().getDimensionPixelOffset(R.dimen.top_margin);
        bottomMargin = this.activity.getResources().getDimensionPixelOffset(R.dimen.back_bottom_margin);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The container size is captured on each press, so the release step below clamps
                // against the web view's current size.
                activity.containerWidth = activity.webView.getWidth();
                activity.containerHeight = activity.webView.getHeight();

                viewHeight = activity.floatingView.getHeight();
                viewStartY = (int) activity.floatingView.getY();
                viewStartX = (int) activity.floatingView.getX();

                rawX = downRawX = (int) event.getRawX();
                downRawY = rawY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();

                // The view's height offsets both axes, so the view sits up and left of the finger;
                // for example, raw (500, 700) with height 100 gives (400, 600).
                Point startPoint = new Point(rawX - viewHeight, rawY - viewHeight);
                activity.changeFloatingView(startPoint);

                Log.i("touch", rawX + "     " + rawY);
                break;
            case MotionEvent.ACTION_UP:
                // X is always snapped to the right edge, inset by topMargin, and Y is clamped to
                // [topMargin, containerHeight - viewHeight - topMargin]. For example, with width
                // 600, height 1000, view 100 and margin 50: x = 450; Y 20 becomes 50, Y 900
                // becomes 850, and Y 400 stays 400.
                Point point = new Point();

                int currentX = (int) activity.floatingView.getX();
                int currentY = (int) activity.floatingView.getY();

                if (currentY < topMargin) {
                    point.set(activity.containerWidth - viewHeight - topMargin, topMargin);
                } else if (currentY > activity.containerHeight - viewHeight - topMargin) {
                    point.set(activity.containerWidth - viewHeight - topMargin, activity.containerHeight - viewHeight - topMargin);
                } else {
                    point.set(activity.containerWidth - viewHeight - topMargin, currentY);
                }
                // A point with y equal to 0 is neither applied nor saved.
                if (point.y != 0) {
                    activity.changeFloatingView(point);
                    Store.getStore().setClickPoint(point);//保存位置信息
                }

                //返回true，表示处理方法来拦截事件，这样就onClick就不会被触发了。返回false，事件会被放行，从而触发onClick。
                if (Math.abs(downRawX - rawX) > 20 || Math.abs(downRawY - rawY) > 20) {
                    // rawX/rawY hold the last move position, or the press position if there was no
                    // move. A shift over 20 px on either axis consumes the event as a drag so
                    // onClick is not triggered; otherwise false lets the click through.
                    return true;
                }
                break;
            default:
                break;
        }

        return false;
    }
}
