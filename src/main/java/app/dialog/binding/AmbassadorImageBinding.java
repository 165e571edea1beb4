/*
 * Binds an AmbassadorModelCUI to the ambassador item layout by showing the model's image in the
 * badge view, or hiding that view when no model is set. setAmbassadorModel, also reached through
 * setVariable, stores the model, ORs a dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the object lock and updates the badge. A new instance starts
 * fully invalidated, so the first bind pass updates the badge even before any model is given.
 */
package app.dialog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;


import com.miretra.android.lwcommonui.BindingIds;
import com.miretra.android.lwcommonui.CommonViewUtils;
import com.miretra.android.lwcommonui.DrawableRes;
import com.miretra.android.lwcommonui.IdRes;
import com.miretra.android.lwcommonui.model.AmbassadorModelCUI;

public class AmbassadorImageBinding extends AmbassadorItemBinding {

    private static final IncludedLayouts includes;
    /**
     * Maps view ids to their slots in the array that mapBindings returns; slot 0 (root) and slot 1
     * (badge) have no entry here.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(IdRes.avatarView, 2);
        viewsWithIds.put(IdRes.nameView, 3);
    }

    /**
     * Bit 0x1 means the model changed and 0x2 means everything is invalid; the starting value -1
     * sets every bit, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public AmbassadorImageBinding(DataBindingComponent bindingComponent,
                                  View root) {
        // Four slots are reserved, 0 to 3: root, badge, avatar and name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private AmbassadorImageBinding(DataBindingComponent bindingComponent,
                                   View root, Object[] bindings) {
        // The superclass takes root, avatar, name and badge in that order, so slots 2, 3 and 1 are
        // passed in that sequence; zero local fields means no observable is watched.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                (ImageView) bindings[2], (TextView) bindings[3],
                (ImageView) bindings[1]);
        this.root.setTag(null);
        badgeView.setTag(null);
        setRootTag(root);
        // Replaces the -1 starting value with only the full-invalidation bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the ambassadorModel id is accepted; any other id returns false and changes nothing.
        if (BindingIds.ambassadorModel == variableId) {
            setAmbassadorModel((AmbassadorModelCUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAmbassadorModel(AmbassadorModelCUI ambassadorModel) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // this model.
        this.ambassadorModel = ambassadorModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.ambassadorModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear the flags inside the lock, so a setter that runs during the pass
            // raises a bit for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AmbassadorModelCUI ambassadorModel = this.ambassadorModel;
        String ambassadorModelImageURL = null;
        int ambassadorModelNullBadgeVisible = 0;
        boolean ambassadorModelNull = false;
        ambassadorModelNull = ambassadorModel == null;
        // 0x3 covers both the model bit and the full-invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ambassadorModelNull) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            if (ambassadorModel != null) {
                ambassadorModelImageURL = ambassadorModel.getImageURL();
            }
            // Example: a null model gives GONE and a null URL; a model whose image URL is set
            // gives VISIBLE and that URL.
            ambassadorModelNullBadgeVisible = ambassadorModelNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.badgeView.setVisibility(ambassadorModelNullBadgeVisible);
            // The placeholder is resolved from the badge's own context on every pass and passed
            // along with the URL, which is null when there is no model.
            CommonViewUtils.loadImageWithPlaceholder(this.badgeView, ambassadorModelImageURL,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.badgeView.getContext(), DrawableRes.avatarPlaceholder));
        }
    }
}
