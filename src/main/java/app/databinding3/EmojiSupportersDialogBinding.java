/*
 * Abstract Data Binding base for a supporters dialog: a title and a name text, an icon, a list,
 * three ProfileEmojiTopperLayout views for the top entries and a count text, arranged with a
 * constraint Barrier and Group. It declares no bound variables, so callers fill the views through
 * the public fields. The static inflate methods build it from the dialog_emoji_supporters_bottom
 * layout, and the short form supplies the default binding component.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EmojiSupportersDialogBinding extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final androidx.constraintlayout.widget.Group group;
    public final android.widget.ImageView icon;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.TextView nameText;
    public final android.widget.TextView titleText;
    public final com.miretra.android.view.widgets.ProfileEmojiTopperLayout topperOne;
    public final com.miretra.android.view.widgets.ProfileEmojiTopperLayout topperThree;
    public final com.miretra.android.view.widgets.ProfileEmojiTopperLayout topperTwo;
    public final android.widget.TextView topperUsersCount;

    protected EmojiSupportersDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , com.miretra.android.view.widgets.ProfileEmojiTopperLayout topperOne
        , androidx.constraintlayout.widget.Group group
        , android.widget.ImageView icon
        , androidx.recyclerview.widget.RecyclerView list
        , com.miretra.android.view.widgets.ProfileEmojiTopperLayout topperTwo
        , com.miretra.android.view.widgets.ProfileEmojiTopperLayout topperThree
        , android.widget.TextView nameText
        , android.widget.TextView topperUsersCount
        , android.widget.TextView titleText
    ) {
        // The topper views are interleaved with the other views in the parameter list. Several
        // parameters share a type, the TextViews and the topper layouts among them, so a swapped
        // argument still compiles and the parameter order must be kept exactly.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.topperOne = topperOne;
        this.group = group;
        this.icon = icon;
        this.list = list;
        this.topperTwo = topperTwo;
        this.topperThree = topperThree;
        this.nameText = nameText;
        this.topperUsersCount = topperUsersCount;
        this.titleText = titleText;
    }

    /**
     * Delegates with the component from DataBindingUtil.getDefaultComponent().
     */
    public static EmojiSupportersDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmojiSupportersDialogBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // It inflates with no parent and without attaching, so adding the root to a window or
        // container is up to the caller.
        return (EmojiSupportersDialogBinding)ViewDataBinding.inflateInternal(inflater, com.miretra.android.R.layout.dialog_emoji_supporters_bottom, null, false, component);
    }
}
