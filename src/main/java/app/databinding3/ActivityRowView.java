package app.databinding3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * View class named by the binding that holds it as a field; it lays out its children as a frame.
 */
public class ActivityRowView extends FrameLayout {
    public ActivityRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
