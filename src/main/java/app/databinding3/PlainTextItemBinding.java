/*
 * Holds the views and variables of a plain-text item layout: two guidelines, an icon and two text
 * views, plus a PlainTextModel and a header string. The class is abstract and binds nothing
 * itself. model and headerText are protected so a subclass can fill and read them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.PlainTextModel;

public abstract class PlainTextItemBinding extends ViewDataBinding {

    // views
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;
    // variables
    protected PlainTextModel model;
    protected String headerText;

    protected PlainTextItemBinding(
            Object _bindingComponent
            , View _root
            , int _localFieldCount
            , Guideline guidelineStart
            , Guideline guidelineEnd
            , ImageView icon
            , TextView titleView
            , TextView subtitleView
        ) {
        // The local field count tells ViewDataBinding how many observable slots to keep for this
        // layout.
        super(_bindingComponent, _root,  _localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
