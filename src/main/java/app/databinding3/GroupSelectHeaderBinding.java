/*
 * Binds the header of a group contact selection list: the header model's title is shown in a text
 * view, and the toolbar icon is only looked up. setHeaderModel stores the model and sets bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings writes the title whenever either bit is pending.
 * Nothing inside the model is observed, so a changed title shows only after the model is set again
 * or the binding is invalidated.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.miretra.android.flow.conversations.model.GroupSelectContactHeaderModel;

public class GroupSelectHeaderBinding extends GroupSelectContactHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;

    /**
     * The root layout is kept here because the parent constructor receives only the icon and the
     * text view.
     */
    private final ConstraintLayout rootLayout;
    
    private long dirtyFlags = -1;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.miretra.android.R.id.toolbar_icon, 2);
    }

    public GroupSelectHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the tagged text view, and 2 the toolbar icon from
        // VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    private GroupSelectHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public void setHeaderModel(GroupSelectContactHeaderModel HeaderModel) {
        this.mHeaderModel = HeaderModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses property id 98, the same id setVariable accepts for the header model.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // The parent was given 0 observed fields, so nothing is ever routed here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 98 :
                setHeaderModel((GroupSelectContactHeaderModel) variable);
                return true;
        }
        return false;
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.miretra.android.flow.conversations.model.GroupSelectContactHeaderModel headerModel = this.mHeaderModel;
        java.lang.String headerModelText = null;

        // A null model leaves the title null, and the text view is then set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (headerModel != null) {
                    // read headerModel.getTitle()
                    headerModelText = headerModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, headerModelText);
        }
    }
}
