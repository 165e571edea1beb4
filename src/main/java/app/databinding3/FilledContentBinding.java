/*
 * Abstract base that holds the views of a filled-content layout as public final fields: the quote
 * fill-path view, the container, the title, the icon, the subtitle and the author. It also holds a
 * bindable FilledContentModel field. The constructor only passes the binding component, root and
 * local field count to ViewDataBinding and stores the views it is given.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.FillPathTextView;

public abstract class FilledContentBinding extends ViewDataBinding {

    @NonNull
    public final FillPathTextView quote;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView author;
    /**
     * Nothing in this class assigns this field, so it stays null unless a subclass sets it.
     */
    @Bindable
    protected FilledContentModel<BlankGeneralModel> mContent;

    protected FilledContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FillPathTextView quote, ConstraintLayout container, TextView title,
                                   ImageView icon, TextView subtitle, TextView author) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quote = quote;
        this.container = container;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.author = author;
    }

}
