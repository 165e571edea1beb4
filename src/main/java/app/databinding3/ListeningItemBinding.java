/*
 * Abstract binding for a listening list item that holds an icon, two texts, a play button and a
 * more button, with an abstract setter for the item model. The static inflate methods create a new
 * item from the listening item layout, and the one-argument form passes the default binding
 * component to the two-argument form.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.listen.ListenItem;

public abstract class ListeningItemBinding extends ViewDataBinding {

    public final android.widget.ImageView icon;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.Button playButton;
    public final androidx.appcompat.widget.AppCompatImageButton moreButton;
    // Fields for binding methods
    protected ListenItem listenItem;

    /**
     * The order is play button, more button, icon, title, subtitle. titleText and subtitleText are
     * both TextView, so swapping them compiles but shows each string in the other view.
     */
    protected ListeningItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button playButton, androidx.appcompat.widget.AppCompatImageButton moreButton, ImageView icon, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.moreButton = moreButton;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setListenItem(ListenItem listenItem);

    /**
     * Inflate item view
     *
     * @param inflater - provides full layout
     * @return- current binding
     */
    public static ListeningItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate item view with component
     *
     * @param inflater   - provides full layout
     * @param _component - binding component
     * @return - current binding
     */
    @Deprecated
    public static ListeningItemBinding inflate(LayoutInflater inflater, Object _component) {
        // The view is not attached to any parent, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, com.miretra.android.R.layout.item_listening_layout, null, false, _component);
    }
}
