/*
 * Abstract binding base for a follow-request row. It stores six inflated views as final fields and
 * keeps the request model in a protected field with no setter here, so only subclasses or
 * same-package code fill it.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.activity.FollowRequestResponse;

public abstract class FollowRequestBinding3 extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView avatarImage;
    public final ImageView statusIcon;
    public final android.widget.TextView nameText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView actionText;

    protected FollowRequestResponse followRequest;

    /**
     * nameText, timeText and actionText are all TextView and are passed in that order, so a
     * subclass that swaps two of them still compiles but shows text in the wrong view.
     */
    protected FollowRequestBinding3(Object bindingComponent, View root, int localFieldCount,
                                    androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView avatarImage
            , ImageView statusIcon, TextView nameText
            , TextView timeText
            , TextView actionText) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.timeText = timeText;
        this.actionText = actionText;
    }
}
