/*
 * Base type for a data-binding class whose layout nests another binding,
 * AnsweredByFriendsBinding3, held as contentLayout. The layout's variables live in protected
 * fields. A concrete subclass implements the abstract setters to store each value and schedule a
 * rebind that pushes it into the views.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.AnsweredByFriends;
import com.miretra.android.appdata.dto.response.daily.RemindedBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;

import app.binding.AppUtils;

public abstract class AnsweredByFriendsBinding2 extends ViewDataBinding {

    @NonNull
    public final AnsweredByFriendsBinding3 contentLayout;

    protected AnsweredByFriends answeredByFriends;

    protected BlankGeneralModel generalModel;

    protected String subtitle;

    protected AppUtils.Companion appUtils;

    protected String userName;

    protected String message;

    protected RemindedBy remindedBy;

    /**
     * The super call hands _localFieldCount to ViewDataBinding, which sizes its table of observed
     * field slots from it.
     */
    protected AnsweredByFriendsBinding2( Object _bindingComponent, View _root,
                       int _localFieldCount, AnsweredByFriendsBinding3 contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

    public abstract void setAnsweredByFriends( AnsweredByFriends answeredByFriends);
    public abstract void setGeneralModel( BlankGeneralModel generalModel);
    public abstract void setSubtitle( String subtitle);

    public abstract void setUserName( String userName);
    public abstract void setMessage( String message);
    public abstract void setRemindedBy( RemindedBy remindedBy);

}
