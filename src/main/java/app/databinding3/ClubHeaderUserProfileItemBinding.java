/*
 * Abstract Data Binding base for a club header item that shows a profile image and a title inside
 * a card, with a protected joinedHeader slot for the bound model. The static inflate methods build
 * an instance from the club_header_user_profile_item layout: the one-argument form supplies the
 * default binding component and forwards to the two-argument form.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ClubHeaderUserProfileItemBinding extends ViewDataBinding {
    // views
    public final androidx.cardview.widget.CardView card;
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    public final androidx.constraintlayout.widget.ConstraintLayout header;
    public final android.widget.ImageView profile;
    public final android.widget.TextView title;
    // variables
    protected com.miretra.android.flow.clubs.model.JoinedClubsHeader joinedHeader;

    protected ClubHeaderUserProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , androidx.constraintlayout.widget.ConstraintLayout content
        , androidx.constraintlayout.widget.ConstraintLayout header
        , android.widget.ImageView profile
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.content = content;
        this.header = header;
        this.profile = profile;
        this.title = title;
    }

    /**
     * Delegates with the component from DataBindingUtil.getDefaultComponent().
     */
    public static ClubHeaderUserProfileItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ClubHeaderUserProfileItemBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // The parent is null and attachToParent is false, so the view tree comes back detached and
        // the layout parameters on its root are not applied until the caller attaches it. The cast
        // relies on that layout being bound to this class.
        return (ClubHeaderUserProfileItemBinding)ViewDataBinding.inflateInternal(inflater, com.miretra.android.R.layout.club_header_user_profile_item, null, false, component);
    }
}
