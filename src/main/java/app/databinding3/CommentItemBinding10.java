/*
 * Holds the four views of a comment row and two bindable values, a Comment and a title, for
 * binding expressions to read. The constructor only stores the views it is handed, in the order
 * container, avatar, name, time.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.Comment;

public abstract class CommentItemBinding10 extends ViewDataBinding {
    // UI fields
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    
    // Bound fields
    @Bindable
    protected Comment comment;
    @Bindable
    protected String title;
    
    /**
     * nameText and timeText are both TextView, so swapping them in a call still compiles. The
     * argument order must match the order the caller resolved the views in.
     */
    protected CommentItemBinding10(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, ImageView avatarImage, TextView nameText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.timeText = timeText;
    }
}
