package com.miretra.android.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class HapticImageView extends AppCompatImageView {

    /**
     * Feedback fires only for ACTION_DOWN. Returning false leaves the event unconsumed, so normal
     * press and click handling still runs.
     */
    private boolean handleTouch(View source, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN)
            performHapticFeedback(HapticFeedbackConstants.CONFIRM);

        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setHapticFeedbackEnabled(true);
        setOnTouchListener((source, e) -> handleTouch(source, e));
    }

    public HapticImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
