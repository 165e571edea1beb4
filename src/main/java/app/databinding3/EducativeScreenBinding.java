/*
 * Shows one ObEducativeScreenDomainModel as three TextViews inside a ConstraintLayout: its title,
 * its HTML details and its CTA label. setScreen stores the model, sets bit 0x1 and schedules a
 * rebind, while invalidateAll sets bit 0x2. executeBindings extracts the strings with null guards
 * and writes all three views when either bit is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;

import com.miretra.android.appdata.dto.profile.Cta;
import com.miretra.android.appdata.dto.response.onboarding.ObEducativeScreenDomainModel;

public class EducativeScreenBinding extends ObEducativeScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the LinearLayoutCompat (slot 4) is found by id. Slots 0 to 3 are tagged views, and
        // the constructor clears their tags.
        sViewsWithIds.put(com.miretra.android.R.id.llt_main, 4);
    }

    private long mDirtyFlags = -1;

    public EducativeScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EducativeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (LinearLayoutCompat) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 98 is the only variable accepted.
        if (98 == variableId) {
            setScreen((ObEducativeScreenDomainModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScreen(ObEducativeScreenDomainModel screen) {
        this.mScreen = screen;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags under one lock keeps a concurrent setScreen from losing
        // its bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObEducativeScreenDomainModel screen = this.mScreen;
        java.lang.String stringValueScreenCta = null;
        java.lang.String stringValueScreenTitle = null;
        java.lang.String stringValueScreenHtmlDetails = null;
        Cta screenCta = null;

        // A null screen, or a null CTA, leaves the matching strings null. They are still written
        // below, replacing earlier text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (screen != null) {
                stringValueScreenTitle = screen.getTitle();
                stringValueScreenHtmlDetails = screen.getHtmlDetails();
                screenCta = screen.getCta();
            }
            if (screenCta != null) {
                stringValueScreenCta = screenCta.getLabel();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The CTA label goes to titleText, the HTML details to descriptionText through
            // setLinkText, and the title to actionText. For example, a screen with a null CTA
            // sends null to setTextOrHide for titleText.
            app.binding.AppBindingKt.setTextOrHide(this.titleText, stringValueScreenCta);
            AppBindingKt.setLinkText(this.descriptionText, stringValueScreenHtmlDetails);
            app.binding.AppBindingKt.setTextOrHide(this.actionText, stringValueScreenTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside the 0x3 mask, so a full invalidation rewrites all three views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
