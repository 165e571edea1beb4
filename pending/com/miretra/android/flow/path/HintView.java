/*
 * Base class for a hint banner that shows text supplied by a subclass and hides itself again after
 * delayMillis. Every view change is posted to the class's own Handler, so showHint and hideHint
 * take effect in posting order on that Handler's thread, and each hint's auto-hide is queued there
 * too.
 */
package com.miretra.android.flow.path;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class HintView implements LifecycleObserver {
    private final View hintView;
    private final long delayMillis;
    private final Handler handler;

    public HintView(View hintView, long delayMillis) {
        this.hintView = hintView;
        this.delayMillis = delayMillis;
        handler = new Handler();
    }

    protected final View getHintView() {
        return hintView;
    }

    public final void hideHint() {
        handler.post(() -> {
            if (hintView.getVisibility() == View.VISIBLE) {
                hintView.setVisibility(View.GONE);
            }
        });
    }

    public final void showHint(final HintType hintType, final Function0<Unit> f) {
        handler.post(() -> {
            if (getHintText(hintType).length() > 0) {
                // Clearing the queue before showing drops a pending auto-hide from an earlier hint
                // and any queued hide, so the new hint stays up for its full delayMillis.
                handler.removeCallbacksAndMessages(null);

                hintView.setVisibility(View.VISIBLE);
                findHintTextView().setText(getHintText(hintType));

                // After delayMillis the callback runs first and then the banner is hidden; a
                // zero-length text above skips both.
                handler.postDelayed(() -> {
                    f.invoke();
                    hideHint();
                }, delayMillis);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {

        hideHint();
        handler.removeCallbacksAndMessages(null);
    }

    public abstract TextView findHintTextView();

    public abstract String getHintText(HintType hintType);
}
