/*
 * References a user row's two barriers, root, avatar and three text views. It also declares two
 * bindable slots, a ConUser and a separate name String. Neither slot has a setter or getter here,
 * so values reach them only through subclasses or code in this package.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.ConUser;

public abstract class ConversationUserBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected ConUser mUser;

    /**
     * mName is its own field apart from mUser, so it can hold a value independent of anything
     * inside the ConUser.
     */
    @Bindable
    protected String mName;
    // Variables


    // Views
    @NonNull
    public final Barrier startBarrier;

    /**
     * Both barriers only position other views and draw nothing, so they matter only through the
     * constraints that refer to them.
     */
    @NonNull
    public final Barrier endBarrier;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView text;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;
    // Views


    protected ConversationUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Barrier startBarrier, Barrier endBarrier, ConstraintLayout root,
                                      TextView text, ImageView avatar, TextView text2, TextView text3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.root = root;
        this.text = text;
        this.avatar = avatar;
        this.text2 = text2;
        this.text3 = text3;
    }

}
