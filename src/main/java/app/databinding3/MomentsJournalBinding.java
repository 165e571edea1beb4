/*
 * Holds the views of a moments journal item: a RelativeLayout root with a FillPathTextView, an
 * image and a caption. It also holds a MomentsJournalModel field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.MomentsJournalModel;
import com.miretra.android.view.widgets.FillPathTextView;

public abstract class MomentsJournalBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final FillPathTextView fillPathText;
    public final ImageView imageView;
    public final TextView captionText;

    /**
     * No setter is declared for this model here, so both its value and when the views react to it
     * are left to subclasses.
     */
    protected MomentsJournalModel moment;

    protected MomentsJournalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rootLayout,
            FillPathTextView fillPathText,
            ImageView imageView,
            TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.fillPathText = fillPathText;
        this.imageView = imageView;
        this.captionText = captionText;
    }
}
