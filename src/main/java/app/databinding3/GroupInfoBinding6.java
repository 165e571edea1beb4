/*
 * Holds the views of a group info card: a card, an input field, two guidelines, two images, the
 * binding of an included layout and four text views. It also holds two bindable values, groupInfo
 * and position. The abstract setters leave storage and rebinding to a concrete subclass. The
 * getters here just return the protected fields, so they reflect whatever the setters stored.
 */
package app.databinding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.BaseButtonImageBinding;

import com.miretra.android.appdata.dto.response.group.GroupInfoResponse;

public abstract class GroupInfoBinding6 extends ViewDataBinding {
    // UI fields
    @NonNull
    public final CardView card;
    @NonNull
    public final EditText inputText;
    /**
     * Guidelines are invisible position markers in a ConstraintLayout; they draw nothing, and
     * views constrain against them.
     */
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView avatar;
    /**
     * emptyState is the binding of an included layout, so its views are reached through it.
     */
    @NonNull
    public final BaseButtonImageBinding emptyState;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    
    // Bound fields
    @Bindable
    protected GroupInfoResponse groupInfo;
    /**
     * position is a boxed Integer, so it can be null; check for null before unboxing the result of
     * getPosition.
     */
    @Bindable
    protected Integer position;
    
    public abstract void setGroupInfo(@Nullable GroupInfoResponse groupInfo);
    public abstract void setPosition(@Nullable Integer position);

    /**
     * The field has no initializer, so this returns null if nothing has been stored in it.
     */
    public GroupInfoResponse getGroupInfo() {
        return groupInfo;
    }

    public Integer getPosition() {
        return position;
    }
    
    /**
     * There are four TextView and two ImageView parameters in a row, so a swapped argument
     * compiles unnoticed. Keep the exact order.
     */
    protected GroupInfoBinding6(Object _bindingComponent, View _root, int _localFieldCount, CardView card, EditText inputText, Guideline startGuideline, Guideline endGuideline, ImageView icon, ImageView avatar, BaseButtonImageBinding emptyState, TextView titleText, TextView subtitleText, TextView countText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.inputText = inputText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.icon = icon;
        this.avatar = avatar;
        this.emptyState = emptyState;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.dateText = dateText;
    }
}
