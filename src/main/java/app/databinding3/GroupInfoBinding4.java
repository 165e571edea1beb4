/*
 * Holds final references to a card layout: a root, a CardView, a guideline, three icons, a members
 * RecyclerView and three text views. It also has a GroupInfoResponse slot set through the abstract
 * setGroupInfo. Being abstract with no inflate helper, it is created only through a concrete
 * subclass. The model is visible only through mGroupInfo to subclasses and package code.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.group.GroupInfoResponse;

public abstract class GroupInfoBinding4 extends ViewDataBinding {
    public final ConstraintLayout root;

    public final CardView card;

    public final Guideline guideline;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final RecyclerView membersList;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView descriptionText;

    protected GroupInfoResponse mGroupInfo;

    /**
     * The ten view arguments come in a fixed order. iconOne, iconTwo and iconThree share a type,
     * as do the three TextViews, so a reordering compiles silently and binds the wrong views.
     */
    protected GroupInfoBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, CardView card, Guideline guideline, ImageView iconOne,
            ImageView iconTwo, ImageView iconThree, RecyclerView membersList, TextView titleText,
            TextView subtitleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.card = card;
        this.guideline = guideline;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.membersList = membersList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setGroupInfo(GroupInfoResponse groupInfo);
}
