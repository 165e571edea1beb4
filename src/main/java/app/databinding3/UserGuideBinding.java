/*
 * Holds the views of a user guide card (an icon, a close icon, title, body and action texts, a
 * CardView and a FrameLayout) plus one bindable UserGuide value. The value is set through the
 * abstract setGuide that a subclass implements.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.home.UserGuide;

public abstract class UserGuideBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView actionText;
    @Bindable
    protected UserGuide mGuide;

    /**
     * Stores views by position; the two ImageView and three TextView arguments can be swapped
     * without a compile error.
     */
    protected UserGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconImage, TextView titleText, CardView cardView, FrameLayout frame,
        ImageView closeIcon, TextView bodyText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.cardView = cardView;
        this.frame = frame;
        this.closeIcon = closeIcon;
        this.bodyText = bodyText;
        this.actionText = actionText;
    }

    /**
     * Has no nullability annotation, so the implementing subclass decides what a null guide does.
     */
    public abstract void setGuide(UserGuide guide);
}
