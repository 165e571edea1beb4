/*
 * Binds a date-of-birth onboarding form that contains an included steps-indicator layout with its
 * own nested binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on the nested binding. The base class observes it in local field slot 0, so a
 * change there sets bit 0x1 here. No variables are declared and no values are written into views;
 * a binding pass clears the flags and runs the nested binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.R;

public class OnboardingDobBinding extends EditFormBinding {

    /**
     * Holds the include for the view in slot 1: layout_ob_steps_indicator goes into slot 2, so
     * mapBindings puts its binding in bindings[2].
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(18);
    final private static SparseIntArray viewIds;

    static {
        includes.setIncludes(1, new String[]{"layout_ob_steps_indicator"},
                new int[]{2}, new int[]{R.layout.layout_ob_steps_indicator});
        viewIds = new SparseIntArray();
        // The ids start at slot 3 because slot 0 is the root ScrollView, slot 1 the include's
        // parent and slot 2 the included binding.
        viewIds.put(R.id.text_welcome_top, 3);
        viewIds.put(R.id.text_welcome_bottom, 4);
        viewIds.put(R.id.tv_dob_title, 5);
        viewIds.put(R.id.tv_dob, 6);
        viewIds.put(R.id.clt_dob, 7);
        viewIds.put(R.id.et_month, 8);
        viewIds.put(R.id.et_day, 9);
        viewIds.put(R.id.tv_month_separator, 10);
        viewIds.put(R.id.tv_day_separator, 11);
        viewIds.put(R.id.et_year, 12);
        viewIds.put(R.id.iv_calendar, 13);
        viewIds.put(R.id.tv_gender_title, 14);
        viewIds.put(R.id.tv_gender, 15);
        viewIds.put(R.id.iv_arrow, 16);
        viewIds.put(R.id.btn_next_screen, 17);
    }

    private final android.widget.ScrollView scrollRoot;
    private long dirtyFlags = -1L;

    public OnboardingDobBinding(final DataBindingComponent bindingComponent, final View root) {
        // 18 slots: the root, the parent, the include and the 15 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIds));
    }

    private OnboardingDobBinding(final DataBindingComponent bindingComponent, final View root,
                                 final Object[] bindings) {
        // 1 is the number of observed local fields, slot 0, which onFieldChange maps to the
        // included steps-indicator binding.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[17],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.appcompat.widget.AppCompatEditText) bindings[9],
                (androidx.appcompat.widget.AppCompatEditText) bindings[8], (androidx.appcompat.widget.AppCompatEditText) bindings[12],
                (android.widget.ImageView) bindings[16], (android.widget.ImageView) bindings[13], (ViewStackBinding) bindings[2],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[10]);
        this.formContainer.setTag(null);
        // Makes this binding the container of the included one, so the nested binding's rebind
        // requests pass through this binding.
        this.setContainedBinding(searchView);
        // The root ScrollView in slot 0 is not given to the superclass, so this class keeps it in
        // its own field and clears its tag.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is kept apart from the 0x1 bit that an include change sets. Invalidating the
            // included binding too makes both rebind.
            this.dirtyFlags = 2;
        }
        this.searchView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.searchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for any id, though no variable is declared.
        final boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout uses the same lifecycle owner as this binding.
        this.searchView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStepsIndicator((ViewStackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStepsIndicator(final ViewStackBinding StepsIndicator,
                                           final int fieldId) {
        // Only fieldId 0 marks this binding dirty; other field ids return false and request no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work now, as part of this binding pass.
        ViewDataBinding.executeBindingsOn(this.searchView);
    }
}
