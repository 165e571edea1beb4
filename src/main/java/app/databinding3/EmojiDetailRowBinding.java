/*
 * Holds an emoji detail row's two barriers, three images, two RelativeLayouts, a badge image and
 * two texts. It declares three bindable slots: an emoji name, an EmojiListResponse.Data and a
 * UserProfileClickedEvent. Only the name and the emoji have abstract setters, which a subclass
 * implements, and the third slot has no accessor here. inflate builds the row from
 * R.layout.emoji_detail_row with no parent, so the caller attaches getRoot() itself.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import analytics4.UserProfileClickedEvent;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse;

public abstract class EmojiDetailRowBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected String mEmojiName;

    @Bindable
    protected EmojiListResponse.Data mEmoji;

    /**
     * This slot is protected and has no setter or getter in this class, so only subclasses and
     * package code can assign it.
     */
    @Bindable
    protected UserProfileClickedEvent mViewModel;
    // Variables


    // Views
    @NonNull
    public final Barrier startBarrier;

    @NonNull
    public final Barrier endBarrier;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView centerImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;
    // Views


    protected EmojiDetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Barrier startBarrier, Barrier endBarrier, ImageView leftImage,
                                    ImageView centerImage, ImageView rightImage,
                                    RelativeLayout leftLayout, RelativeLayout rightLayout,
                                    ImageView badgeImage, TextView titleText, TextView bodyText) {
        // The base class receives the root view and the observed-field count, and the ten view
        // fields below just store the arguments as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /**
     * Both setters accept null. The name is an input separate from the Data object passed to
     * setEmoji, so each one is set on its own.
     */
    public abstract void setEmojiName(@Nullable String emojiName);

    public abstract void setEmoji(@Nullable EmojiListResponse.Data emoji);

    @NonNull
    public static EmojiDetailRowBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmojiDetailRowBinding inflate(@NonNull LayoutInflater _inflater,
                                                @Nullable Object _bindingComponent) {
        // A null parent drops the row root's layout_ attributes, so a list that adds this row
        // provides the row's layout params itself.
        return ViewDataBinding.<EmojiDetailRowBinding>inflateInternal(_inflater, R.layout.emoji_detail_row, null, false, _bindingComponent);
    }

}
