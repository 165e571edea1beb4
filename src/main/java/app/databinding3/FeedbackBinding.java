/*
 * Holds the views of a feedback form: five star images in a rating layout, a comment input, a
 * title and a submit button. It also holds a FeedbackConversationDto field with no setter here, so
 * only subclasses assign it.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.FeedbackConversationDto;

public abstract class FeedbackBinding extends ViewDataBinding {

    public final Button submitButton;
    public final EditText commentInput;
    /**
     * The stars are five separate fields rather than an array. Code that updates them by index has
     * to map each index to star1 through star5 itself.
     */
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final LinearLayout ratingLayout;
    public final TextView titleText;

    protected FeedbackConversationDto feedback;

    protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton,
            EditText commentInput,
            ImageView star1,
            ImageView star2,
            ImageView star3,
            ImageView star4,
            ImageView star5,
            LinearLayout ratingLayout,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.commentInput = commentInput;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.ratingLayout = ratingLayout;
        this.titleText = titleText;
    }
}
