/*
 * Vertical scroll view with the same touch reporting as HScroll. While scrolling is enabled, each
 * finger move sends message 1 to the set Handler with a Bundle holding the x and y distance since
 * the previous move, and ACTION_UP clears the stored position. Unlike HScroll, it sends no message
 * when its size changes.
 */
package vd.samsung.mobilecalibration.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VScroll extends ScrollView {
	private boolean enableScrolling = true;
	private Handler listner = null;

	public VScroll(Context context) {
		super(context);
	}

	public VScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public VScroll(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When scrolling is disabled, this view never intercepts, so the children receive the
		// touches.
		if (isEnableScrolling())
			return super.onInterceptTouchEvent(ev);
		else
			return false;
	}

	/**
	 * A value of 0 marks an unset position, so the first move after ACTION_UP reports a distance
	 * of 0.
	 */
	float tX = 0, tY = 0;

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (isEnableScrolling()) {
			switch (e.getAction()) {
				case MotionEvent.ACTION_MOVE:
					if (tX == 0)
						tX = e.getX();
					if (tY == 0)
						tY = e.getY();
					// For example, a finger going from y 300 to y 340 reports y = -40, which is
					// negative for downward movement.
					float extraX = tX - e.getX();
					float extraY = tY - e.getY();
					if (listner != null) {
						Message m = new Message();
						m.what = 1;
						Bundle b = new Bundle();
						b.putFloat("x", extraX);
						b.putFloat("y", extraY);
						m.setData(b);
						listner.sendMessage(m);
					}
					tX = e.getX();
					tY = e.getY();
					break;
				case MotionEvent.ACTION_UP:
					tX = 0;
					tY = 0;
					break;
			}
		}
		// The result is always false and super.onTouchEvent is not called, so this view does not
		// scroll from touch on its own.
		return false;
	}

	public boolean isEnableScrolling() {
		return enableScrolling;
	}

	public void setEnableScrolling(boolean enableScrolling) {
		this.enableScrolling = enableScrolling;
	}

	public void setListner(Handler h) {
		this.listner = h;
	}
}
