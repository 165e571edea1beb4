/*
 * Holds a card-based profile layout: a button, a card, a content layout, a title and an included
 * action bar binding. It also holds four bindable values: name, profile, bio and avatarUrl. Each
 * bindable value has an abstract setter that accepts null, which leaves storage and view refresh
 * to a concrete subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class UserProfileBinding7 extends ViewDataBinding {
    // UI fields
    @NonNull
    public final Button btnJoin;
    @NonNull
    public final CardView card;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    /**
     * actionBar is the binding of an included layout, so the header's views and variables are
     * reached through it.
     */
    @NonNull
    public final UserProfileHeaderBinding actionBar;
    
    // Bound fields
    @Bindable
    protected String name;
    @Bindable
    protected UserProfileModel profile;
    @Bindable
    protected String bio;
    @Bindable
    protected String avatarUrl;
    
    public abstract void setName(@Nullable String name);
    public abstract void setProfile(@Nullable UserProfileModel profile);
    public abstract void setBio(@Nullable String bio);
    public abstract void setAvatarUrl(@Nullable String avatarUrl);
    
    /**
     * The first argument becomes btnJoin even though the parameter is called editButton. Match
     * callers to the position, not the parameter name.
     */
    protected UserProfileBinding7(Object _bindingComponent, View _root, int _localFieldCount, Button editButton, CardView card, ConstraintLayout contentLayout, TextView titleText, UserProfileHeaderBinding actionBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnJoin = editButton;
        this.card = card;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.actionBar = actionBar;
    }
}
