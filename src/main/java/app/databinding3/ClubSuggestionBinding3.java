/*
 * Binds a club suggestion model onto a two-line layout. setModel, or setVariable with id 98,
 * stores the model and marks a dirty bit. The base class later calls executeBindings, which copies
 * the model's title and cta into the two text views. Dirty bits live in one long guarded by this
 * object's monitor, so bits set by setters are read and cleared in one step by the rebind pass.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ClubSuggestionBinding3 extends ClubSuggestionBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ClubSuggestionBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an array of three views by tag. No includes or
        // id-only views are declared, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ClubSuggestionBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.suggestionSubtitle.setTag(null);
        this.suggestionTitle.setTag(null);
        setRootTag(root);
        // invalidateAll runs after the field initializers, so its 0x2 replaces the all-ones
        // starting value. 0x2 lies inside the 0x3 mask in executeBindings, so the first pass
        // writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 98 is accepted. Any other id returns false and leaves the binding unchanged.
            if (98 == variableId) {
                setModel((com.miretra.android.flow.clubs.model.ClubSuggestionModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(com.miretra.android.flow.clubs.model.ClubSuggestionModel Model) {
        this.clubModel = Model;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelCta = null;
        com.miretra.android.flow.clubs.model.ClubSuggestionModel model = this.clubModel;

        // 0x3 covers a new model (0x1) and a full invalidation (0x2). With a null model both
        // strings stay null, and both text views are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.cta
                    modelCta = model.getCta();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.suggestionSubtitle, modelCta);
            TextViewBindingAdapter.setText(this.suggestionTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
