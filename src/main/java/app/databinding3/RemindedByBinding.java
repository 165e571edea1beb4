/*
 * Abstract data-binding base that stores a root layout, an image and a text view. It declares
 * setters for a text string and a RemindedBy model that a concrete subclass must implement.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.RemindedBy;

public abstract class RemindedByBinding extends ViewDataBinding {
    public final ConstraintLayout mRootLayout;
    public final ImageView mImage;
    public final TextView mTextView;
    protected String mText;
    protected RemindedBy mRemindedBy;

    protected RemindedByBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView image
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRootLayout = rootLayout;
        this.mImage = image;
        this.mTextView = textView;
    }
    /**
     * mText and mRemindedBy start null; this class never writes them itself.
     */
    public abstract void setText(String Text);
    public abstract void setRemindedBy(RemindedBy RemindedBy);
}
