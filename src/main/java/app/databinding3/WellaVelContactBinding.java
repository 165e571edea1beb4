/*
 * Binds one contact row. setModel, or setVariable with app.BR.model, stores the model and sets the
 * dirty bit, and executeBindings writes the model's name into nameText. Unlike the other bindings
 * here, this class extends ViewDataBinding directly and declares its own view field.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.club.domain.model.WellaVelContactModel;

/**
 * Binding of the item_wella_vel_contact layout (a club member row of ClubInfoFragmentNew's list):
 * its model variable (app.BR.model) shows the member's name.
 */
public class WellaVelContactBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_name takes slot 1. The two-slot array in the public constructor holds the root at 0
        // and this view at 1.
        sViewsWithIds.put(com.miretra.android.R.id.tv_name, 1);
    }

    @NonNull
    public final TextView nameText;
    @Nullable
    private WellaVelContactModel mModel;
    private long mDirtyFlags = -1L;

    public WellaVelContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private WellaVelContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 is cast to TextView, so the layout's tv_name view must be a TextView or
        // construction throws.
        this.nameText = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(@Nullable WellaVelContactModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Forwards to setModel so both paths set the bit and request a rebind. A value of any
        // other type throws ClassCastException at the cast.
        if (app.BR.model == variableId) {
            setModel((WellaVelContactModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs without checking the flags. A null model sets null text rather than leaving the old
        // name in place.
        nameText.setText(mModel == null ? null : mModel.getName());
    }
}
