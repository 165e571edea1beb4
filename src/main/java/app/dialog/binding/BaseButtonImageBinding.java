package app.dialog.binding;

import android.view.View;

/**
 * Keeps rootLayout public here, so a subclass passes the root through this constructor instead of
 * storing its own copy.
 */
public abstract class BaseButtonImageBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.Button actionButton;
    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;
    public final android.widget.TextView titleText;

    protected BaseButtonImageBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.Button actionButton
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
    }

    /** The profile a screen hands its toolbar (the club feed's setProfile); no view of the toolbar shows it. */
    protected com.miretra.android.lwcore.model.UserProfileModel mProfile;

    public void setProfile(com.miretra.android.lwcore.model.UserProfileModel profile) { this.mProfile = profile; }

    /** The title view under the name the checklist screen reads. */
    public android.widget.TextView getToolbarTitle() { return titleText; }

    /** The end image (the share icon) under the name the club detail screen reads. */
    public android.widget.ImageView getToolbarActionIcon() { return firstImage; }

}
