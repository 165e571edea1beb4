/*
 * Abstract holder for a profile summary progress card. It keeps final references to the card's
 * layouts, progress bar and track, divider, icon bar, icon, badge, overlay and two text views. It
 * also has protected model fields that subclasses set and bind.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.user.ProfileSummaryProgressCardModel;

public abstract class ProfileSummaryProgressBinding extends ViewDataBinding {

    protected ProfileSummaryProgressCardModel progressCard;

    protected String text;

    protected JournalAddResponseModel journalResponse;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final View progressBar;

    @NonNull
    public final View progressTrack;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final View iconBar;

    @NonNull
    public final View iconView;

    @NonNull
    public final View badgeView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View overlayView;

    @Bindable
    protected String summaryText;

    @Bindable
    protected ProfileSummaryProgressCardModel profileSummary;

    @Bindable
    protected JournalAddResponseModel journalAdd;


    /**
     * Assigns each view reference once. The local field count goes to the base class for
     * observable fields that subclasses register.
     */
    protected ProfileSummaryProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, RelativeLayout progressLayout, View progressBar, View progressTrack, View divider, LinearLayout footerLayout, View iconBar, View iconView, View badgeView, TextView titleText, TextView subtitleText, View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.progressTrack = progressTrack;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.iconBar = iconBar;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.overlayView = overlayView;
    }

}
