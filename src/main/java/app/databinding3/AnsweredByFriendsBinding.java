/*
 * Declares typed references to five views of an answered-by-friends layout and seven bindable
 * values: the friends model, a BlankGeneralModel, a RemindedBy, the AppUtils companion, and title,
 * subtitle and time strings. The protected constructor hands the binding component, root and
 * observable-slot count to ViewDataBinding and stores each view. A concrete subclass receives new
 * values through the abstract setters below.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.AppUtils;

import com.miretra.android.appdata.dto.response.daily.AnsweredByFriends;
import com.miretra.android.appdata.dto.response.daily.RemindedBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class AnsweredByFriendsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView answeredIcon;

    @NonNull
    public final LinearLayout answeredLayout;

    @NonNull
    public final TextView answeredHeader;

    @NonNull
    public final TextView answeredDetail;

    @NonNull
    public final TextView answeredNote;
    @Bindable
    protected AnsweredByFriends mAnsweredByFriends;

    @Bindable
    protected BlankGeneralModel mBlankGeneral;

    @Bindable
    protected RemindedBy mRemindedBy;

    /**
     * Typed as the AppUtils companion object, so what is bound here is that single companion
     * instance rather than a per-item model.
     */
    @Bindable
    protected AppUtils.Companion mAnsweredAction;

    @Bindable
    protected String mAnsweredTitle;

    @Bindable
    protected String mAnsweredSubtitle;

    @Bindable
    protected String mAnsweredTime;

    protected AnsweredByFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView answeredIcon, LinearLayout answeredLayout, TextView answeredHeader,
        TextView answeredDetail, TextView answeredNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answeredIcon = answeredIcon;
        this.answeredLayout = answeredLayout;
        this.answeredHeader = answeredHeader;
        this.answeredDetail = answeredDetail;
        this.answeredNote = answeredNote;
    }

    public abstract void setAnsweredByFriends(@Nullable AnsweredByFriends answeredByFriends);

    public abstract void setBlankGeneral(@Nullable BlankGeneralModel blankGeneral);

    public abstract void setAnsweredTitle(@Nullable String answeredTitle);

    public abstract void setAnsweredSubtitle(@Nullable String answeredSubtitle);

    public abstract void setAnsweredTime(@Nullable String answeredTime);

    public abstract void setRemindedBy(@Nullable RemindedBy remindedBy);

}
