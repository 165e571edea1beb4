/*
 * Wraps an included filled-by layout in a ConstraintLayout root and passes four values into it:
 * the friends model, a general model, a message used as the name text, and a subtitle. Each of
 * those four setters sets its own bit in mDirtyFlags and requests a rebind. executeBindings then
 * forwards only the values whose bit, or the invalidate-all bit 0x100, is set, and runs the
 * included binding. The user name, reminder and listener setters only store their value, and
 * executeBindings never reads them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.AppUtils;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.AnsweredByFriends;
import com.miretra.android.appdata.dto.response.daily.RemindedBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public class FilledByBinding extends AnsweredByFriendsBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two slots: the root at 0 holds the include at 1, which is inflated from
        // layout_filled_by.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
                0, new String[]{"layout_filled_by"},
                new int[]{1}, new int[]{R.layout.layout_filled_by});
        // No views are found by id alone; every mapped view is either the root or the include.
        sViewsWithIds = null;
    }

    /**
     * Dirty bits used here: 0x1 child changed, 0x8 answeredByFriends, 0x10 message, 0x40
     * generalModel, 0x80 subtitle and 0x100 invalidate all.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mContainer;

    public FilledByBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FilledByBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One observed local field, local id 0, which is the included contentLayout.
        super(bindingComponent, root, 1
                , (AnsweredByFriendsBinding3) bindings[1]
        );

        // Ties the included binding to this one so its pending work and rebinds go through the
        // parent.
        setContainedBinding(contentLayout);
        // initialize components
        mContainer = (ConstraintLayout) bindings[0];
        mContainer.setTag(null);
        setRootTag(root);
        // Starts with a full bind so that the included layout gets its first values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child can have work pending even while this binding's own bits are clear.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // Also resets the child, because bit 0x100 only re-sends the four forwarded values.
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFilledByLayout((AnsweredByFriendsBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFilledByLayout(AnsweredByFriendsBinding3 ViewFilledByLayout, int fieldId) {
        // Only a whole-object change (field id 0) sets bit 0x1. No mask in executeBindings
        // includes 0x1, so that pass just reruns the child.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Seven ids are recognised; any other id returns false, so the caller knows this layout
        // has no such variable.
        if (17 == variableId) {
            setUserName((java.lang.String) variable);
        } else if (114 == variableId) {
            setRemindedBy((com.miretra.android.appdata.dto.response.daily.RemindedBy) variable);
        } else if (4 == variableId) {
            setAnsweredByFriends((com.miretra.android.appdata.dto.response.daily.AnsweredByFriends) variable);
        } else if (41 == variableId) {
            setMessage((java.lang.String) variable);
        } else if (7 == variableId) {
            setListener((AppUtils.Companion) variable);
        } else if (10 == variableId) {
            setGeneralModel((BlankGeneralModel) variable);
        } else if (86 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserName(@Nullable java.lang.String UserName) {
        // Stores the value only, with no dirty bit, no notifyPropertyChanged and no rebind, so
        // setting it alone changes nothing on screen.
        this.userName = UserName;
    }

    @Override
    public void setRemindedBy(@Nullable com.miretra.android.appdata.dto.response.daily.RemindedBy RemindedBy) {
        // Same store-only behaviour as setUserName.
        this.remindedBy = RemindedBy;
    }

    @Override
    public void setAnsweredByFriends(@Nullable com.miretra.android.appdata.dto.response.daily.AnsweredByFriends AnsweredByFriends) {
        this.answeredByFriends = AnsweredByFriends;
        // Bit 0x8: the next pass forwards answeredByFriends because the 0x108 mask matches.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of property id 4, so anything bound to this binding's property sees
        // the new value.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setListener(@Nullable AppUtils.Companion Listener) {
        // The listener is kept in appUtils and is not forwarded to the child by executeBindings.
        this.appUtils = Listener;
    }

    @Override
    public void setGeneralModel(@Nullable BlankGeneralModel GeneralModel) {
        this.generalModel = GeneralModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.message = Message;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0;
        com.miretra.android.appdata.dto.response.daily.AnsweredByFriends answeredByFriends = null;
        java.lang.String message = null;
        com.miretra.android.lwcore.model.BlankGeneralModel generalModel = null;
        java.lang.String subtitle = null;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals after the lock is released; a setter that runs meanwhile
        // sets new bits, which the next pass picks up.
        answeredByFriends = this.answeredByFriends;
        message = this.message;
        generalModel = this.generalModel;
        subtitle = this.subtitle;

        // Each mask pairs one setter bit with the 0x100 invalidate bit. For example, setMessage
        // leaves flags at 0x10, so only 0x110 matches and only setNameText runs; after
        // invalidateAll the flags are 0x100 and all four values are sent.
        if ((flags & 0x108L) != 0) {
                this.contentLayout.setFriendsModel(answeredByFriends);
        }
        if ((flags & 0x140L) != 0) {
                this.contentLayout.setBlankModel(generalModel);
        }
        if ((flags & 0x110L) != 0) {
                this.contentLayout.setNameText(message);
        }
        if ((flags & 0x180L) != 0) {
                this.contentLayout.setSubtitleText(subtitle);
        }
        // Runs the included binding now, on every pass, so the values forwarded above are drawn in
        // this same pass.
        executeBindingsOn(this.contentLayout);
    }
}
