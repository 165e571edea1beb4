/*
 * Binds a consent pop-up's confirm button label to the CTA text of a GDPR pop-up model, while the
 * checkbox and consent text are found by id and left unbound. setGdprModel stores the model, sets
 * bit 0x1 and requests a rebind. executeBindings() takes and clears the flags under the lock and
 * sets the button text when 0x1 or the invalidateAll() bit 0x2 is present.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GdprPopUpBinding extends GdprPopupBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by resource id. Slots 0 and 1 come from binding tags, which the
        // constructor then clears.
        viewsWithIds.put(com.miretra.android.R.id.btn_action, 2);
        viewsWithIds.put(com.miretra.android.R.id.consent_text_gdpr, 3);
    }

    private long mDirtyFlags = -1L;

    public GdprPopUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private GdprPopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the checkbox first and the confirm button last, so the slots are
        // passed in the order 2, 3, 0, 1.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[2]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (Button) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. The next pass still
            // rebinds, since it tests both bits.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setGdprModel((com.miretra.android.appdata.dto.request.remoteConfig.GDPRPopUpModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGdprModel(
            com.miretra.android.appdata.dto.request.remoteConfig.GDPRPopUpModel GDPRPopUpModel) {
        this.gdprModel = GDPRPopUpModel;
        synchronized(this) {
            // Bit 0x1 marks the model and invalidateAll() sets 0x2. executeBindings() tests 0x3, so either one rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String ctaStr = null;
        com.miretra.android.appdata.dto.request.remoteConfig.GDPRPopUpModel gDPRPopUpModel = this.gdprModel;

        if ((dirtyFlags & 0x3L) != 0) {

            if (gDPRPopUpModel != null) {
                // A null model leaves ctaStr null, and that null is still written to the button.
                ctaStr = gDPRPopUpModel.getCta_text();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, ctaStr);
        }
    }
}
