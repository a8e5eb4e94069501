/*
 * Horizontal scroll view that reports finger movement to a Handler, if one is set, instead of
 * scrolling itself. While scrolling is enabled, each move sends message 1 with the x and y
 * distance since the previous move. Each size change sends message 2 with no data.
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
import android.widget.HorizontalScrollView;

public class HScroll extends HorizontalScrollView {

	private boolean enableScrolling = true;
	private Handler listner = null;

	public HScroll(Context context) {
		super(context);
	}

	public HScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public HScroll(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false when scrolling is disabled leaves touch events to the child views.
		if (isEnableScrolling())
			return super.onInterceptTouchEvent(ev);
		else
			return false;
	}

	/**
	 * Holds the last seen touch position, with 0 meaning unset. The first move after a reset, or a
	 * touch at exactly 0, therefore reports a distance of 0.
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
					// The distance is previous minus current, so a finger moving from x 200 to x
					// 150 reports x = 50.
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
		// super.onTouchEvent is never called, so this view never scrolls from touch on its own.
		return false;
	}

	@Override
	protected void onSizeChanged(int w, int h, int ow, int oh) {
		super.onSizeChanged(w, h, ow, oh);
		if (listner != null) {
			Message m = new Message();
			m.what = 2;
			listner.sendMessage(m);
		}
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
