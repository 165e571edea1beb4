/*
 * Abstract base that holds the image, description and title views of a plain-text layout as public
 * final fields. It also has two bindable fields, a text string and a PlainTextModel, which nothing
 * in this class assigns. The constructor passes its arguments to ViewDataBinding and stores the
 * given views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.PlainTextModel;

public abstract class PlainTextBinding extends ViewDataBinding {

    @Bindable
    protected String mText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;
    @Bindable
    protected PlainTextModel mModel;

    protected PlainTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView image, TextView description, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.description = description;
        this.title = title;
    }

}
