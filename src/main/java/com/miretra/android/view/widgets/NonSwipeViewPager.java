package com.miretra.android.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swipe paging can be switched off at runtime; paging is on by default.
 */
public final class NonSwipeViewPager extends ViewPager {

	private boolean pagingEnabled = true;

	public NonSwipeViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// With paging off, touches are never intercepted, so child views keep receiving them.
		return pagingEnabled ? super.onInterceptTouchEvent(event) : false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the gesture unhandled, so no drag begins.
		return pagingEnabled ? super.onTouchEvent(event) : false;
	}

	public final void setPagingEnabled(boolean flag) {
		pagingEnabled = flag;
	}
}
