package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.MomentCoachMarkModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Fills the headline, title and button texts from a MomentCoachMarkModel. No view is looked up by
 * id, so sViewsWithIds stays null.
 */
public class CoachMarkBindingImpl extends CoachMarkBinding7 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout container;

    private long mDirtyFlags = -1L;

    public CoachMarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, and 1 to 3 are the tagged text views and the
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CoachMarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );

        this.mButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.mTitleText.setTag(null);
        this.mDescriptionText.setTag(null);
        setRootTag(root);
        // invalidate target and set any missed some of the input properties as dirty.
        invalidateAll();
    }

    /**
     * Invalidates all the views. This does not block until view binding is complete.
     *
     * @see #hasPendingBindings()
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and 0x1 the model bit; both fall in the 0x3 mask that
            // executeBindings tests.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} if any view has not been bound yet. {@code false} if all views
     * that require binding are bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a bound variable by its id.
     *
     * @return {@code true} if the variable was set, {@code false} if the variable id does not exist in this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean __variable_set = true;
        if (98 == variableId) {
            // Anything other than a MomentCoachMarkModel or null fails this cast with
            // ClassCastException.
            setModel((MomentCoachMarkModel) variable);
        }
        else {
            __variable_set = false;
        }
            return __variable_set;
    }

    public void setModel(@Nullable MomentCoachMarkModel Model) {
        this.mMoment = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        MomentCoachMarkModel model = mMoment;
        // model.cta
        MomentCoachMarkModel.Cta modelCta = null;
        // model.cta != null ? model.cta.label : null
        String modelCtaLabel = null;
        // model.title
        String modelTitle = null;
        // model.description
        String modelDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // A null model leaves the title, description and label null, so all three views
                // get null text.
                modelTitle = model.getTitle();
                modelCta = model.getCta();
                modelDescription = model.getDescription();
            }
            // A model without a cta keeps its title and description but clears the button text.
            if (modelCta != null) {
                modelCtaLabel = modelCta.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mButton, modelCtaLabel);
            // The description goes to mTitleText and the title to mHeadlineText. Swapping these
            // lines changes which text appears in which view.
            TextViewBindingAdapter.setText(this.mTitleText, modelDescription);
            TextViewBindingAdapter.setText(this.mDescriptionText, modelTitle);
        }
    }
}
