/*
 * Holds the views of a profile header: three barriers, a card, an avatar image, a name text and a
 * detail text. It also holds five bindable values: a verified flag, a count, a subtitle, a title
 * and a user name. Five abstract setters are declared for subclasses. Their parameter names differ
 * from the field names, so which field each setter fills, and how it reaches the views, is decided
 * by the subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding7 extends ViewDataBinding {
    @NonNull
    public final Barrier startBarrier;
    @NonNull
    public final Barrier endBarrier;
    @NonNull
    public final Barrier middleBarrier;
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView detailText;
    @Bindable
    protected Boolean mIsVerified;
    @Bindable
    protected Integer mCount;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mUserName;

    /**
     * The three Barrier arguments are stored by position, so passing them in a different order
     * compiles but swaps start, end and middle.
     */
    protected ProfileHeaderBinding7(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier startBarrier, Barrier endBarrier, Barrier middleBarrier, CardView card,
        ImageView avatarImage, TextView nameText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.middleBarrier = middleBarrier;
        this.card = card;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    public abstract void setDisplayName(@Nullable String displayName);

    public abstract void setVerified(@Nullable Boolean verified);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setBio(@Nullable String bio);

    public abstract void setProfileImgUrl(@Nullable String profileImgUrl);
}
