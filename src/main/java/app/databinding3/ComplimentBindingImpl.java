/*
 * Binds a compliment card: it follows a ComplimentResponseData chain (data, then template and
 * answeredBy) plus a content string, and pushes the results into two text views and an included
 * profile header binding. Setters store a value, set one dirty bit and request a rebind;
 * executeBindings later takes the bits and recomputes only the branches whose mask overlaps them.
 * The bits are 0x1 for a header binding change, 0x2 for an answeredBy profile change, 0x4 for
 * data, 0x8 for content and 0x10 for full invalidation. The answeredBy profile is registered again
 * as observed field 1 on each pass that reads it, so its own changes come back through
 * onFieldChange.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.AppBindingKt;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.ComplimentTemplate;
import com.miretra.android.appdata.dto.response.daily.complimnet.ComplimentResponse;
import com.miretra.android.appdata.dto.response.daily.complimnet.ComplimentResponseData;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.UserProfileModel;

public class ComplimentBindingImpl extends ComplimentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The root in slot 0 holds the layout_profile_30dp include, and its binding is created
        // into slot 3, which the constructor casts to UserProfileHeaderBinding.
        includes.setIncludes(0, new String[]{"layout_profile_30dp",}, new int[]{3}, new int[]{R.layout.layout_profile_30dp,});
        viewsWithIds = null;
    }

    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll replaces it with the single
     * full-invalidation bit 0x10.
     */
    private long dirtyFlags = -1L;

    public ComplimentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ComplimentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 is the header binding and slot 1 the observed answeredBy
        // profile, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[0], (TextView) bindings[2], (UserProfileHeaderBinding) bindings[3], (TextView) bindings[1]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.root.setTag(null);
        this.titleView.setTag(null);
        // Links the header so that its rebind requests are routed through this binding.
        setContainedBinding(this.header);
        this.messageView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every recompute mask below, so the next pass refreshes all views;
            // the header is invalidated as well because its bits are kept separately.
            dirtyFlags = 16L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work also counts, since executeBindings ends by running the header's
        // bindings.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks 0x1 for field id 0 reported by the header binding; other ids are ignored and return
     * false.
     */
    private boolean onChangeProfileLayout(UserProfileHeaderBinding profileLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2 for the observed profile, which reruns the profile read and header.setUserProfile
     * through masks 0x1e and 0x16.
     */
    private boolean onChangeProfile(UserProfileModel profile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeProfileLayout((UserProfileHeaderBinding) object, fieldId);
            }
            case 1: {
                return onChangeProfile((UserProfileModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 98 takes the data and id 41 the content string; any other id returns false, so the
        // caller can tell that the variable is not on this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 98: {
                setData((ComplimentResponseData) variable);
                break;
            }
            case 41: {
                setContent((String) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    /**
     * Content only feeds header.setTitle and the click tracking on messageView (masks 0x18 and
     * 0x1c); neither text view's text changes.
     */
    public void setContent(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * A setData alone (flags 0x4) refreshes the title, the message, the header subtitle and
     * profile, and the click tracking, but skips header.setTitle because 0x18 & 0x4 is 0.
     */
    public void setData(@Nullable ComplimentResponseData complimentData) {
        this.mComplimentData = complimentData;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a setter called during this pass marks
        // a fresh bit for the next pass rather than having it cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComplimentResponseData complimentData = this.mComplimentData;
        String text = this.mText;
        UserProfileModel answeredByProfile = null;
        String complimentDatadataTemplateContent = null;
        String complimentDatadataAnsweredByFullName = null;
        ComplimentResponse complimentDatadata = null;

        ComplimentTemplate complimentDatadataTemplate = null;
        String complimentDatadataAnsweredByUserId = null;
        AnsweredBy complimentDatadataAnsweredBy = null;
        // 0x1e covers every bit except the header bit, so a change reported only by the header
        // binding skips all reads here and just reruns the header at the end.
        if ((dirtyFlags & 0x1eL) != 0) {

            // Each step of the chain is null-guarded; a null at any level leaves the later values
            // null, and the views then receive null.
            if (complimentData != null) {
                // read complimentData.data
                complimentDatadata = complimentData.getData();
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (complimentDatadata != null) {
                    // read complimentData.data.template
                    complimentDatadataTemplate = complimentDatadata.getTemplate();
                }

                if (complimentDatadataTemplate != null) {
                    // read complimentData.data.template.content
                    complimentDatadataTemplateContent = complimentDatadataTemplate.getContent();
                }
            }
            if (complimentDatadata != null) {
                // read complimentData.data.answeredBy
                complimentDatadataAnsweredBy = complimentDatadata.getAnsweredBy();
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (complimentDatadataAnsweredBy != null) {
                    // read complimentData.data.answeredBy.fullName
                    complimentDatadataAnsweredByFullName = complimentDatadataAnsweredBy.getFullName();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (complimentDatadataAnsweredBy != null) {
                    // read complimentData.data.answeredBy.profile
                    answeredByProfile = complimentDatadataAnsweredBy.getProfile();
                }
                // This runs even when answeredByProfile is null, which drops the observer on the
                // previous profile; a non-null profile gets an observer that reports to
                // onFieldChange slot 1.
                updateRegistration(1, answeredByProfile);

            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (complimentDatadataAnsweredBy != null) {
                    // read complimentData.data.answeredBy.userId
                    complimentDatadataAnsweredByUserId = complimentDatadataAnsweredBy.getUserId();
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, complimentDatadataTemplateContent);
            // The header subtitle receives the answeredBy user id.
            this.header.setSubtitle(complimentDatadataAnsweredByUserId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, complimentDatadataAnsweredByFullName);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.header.setTitle(text);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.header.setUserProfile(answeredByProfile);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Click tracking on the message view is built from the user id and the content string,
            // with null as the last argument.
            AppBindingKt.setProfileClickTracking(this.messageView, complimentDatadataAnsweredByUserId, text, null);
        }
        // Runs the header's pending bindings now, after the setters above, so it shows the new
        // values in the same pass.
        executeBindingsOn(this.header);
    }
}
