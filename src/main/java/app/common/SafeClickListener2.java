package app.common;

import android.view.View;

/**
 * Interface definition for a callback to be invoked when a view is clicked.
 */
public interface SafeClickListener2 {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    void onSafeClick(View v);
}
