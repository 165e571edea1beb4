/*
 * Wraps a club join dialog layout. The static inflate methods build an instance from
 * R.layout.dialog_club_join, and the final fields expose its views. setClubInfo is left to a
 * subclass, and getClubInfo returns the protected clubInfo field, which only subclasses can
 * assign.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel;

public abstract class ClubJoinDialogBinding extends ViewDataBinding {

    public final Button joinButton;
    public final CardView cardView;
    public final ImageView clubImage;
    public final TextView nameText;
    public final TextView memberText;
    public final TextView descriptionText;
    public final TextView locationText;

    protected ClubInfoModel clubInfo;

    public ClubInfoModel getClubInfo() {

        return clubInfo;

    }

    protected ClubJoinDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button joinButton,
            CardView cardView,
            ImageView clubImage,
            TextView nameText,
            TextView memberText,
            TextView descriptionText,
            TextView locationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.joinButton = joinButton;
        this.cardView = cardView;
        this.clubImage = clubImage;
        this.nameText = nameText;
        this.memberText = memberText;
        this.descriptionText = descriptionText;
        this.locationText = locationText;
    }

    /**
     * Delegates using DataBindingUtil's default component, which stays null unless the app sets
     * one.
     */
    public static ClubJoinDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToParent false, so the returned root is detached. The
     * caller must add it to a dialog or view hierarchy itself.
     */
    @Deprecated
    public static ClubJoinDialogBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_club_join, null, false, component);
    }

    public abstract void setClubInfo(ClubInfoModel clubInfo);
}
