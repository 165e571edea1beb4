/*
 * Binds a layout with three id-mapped text views and holds one untyped recommendations value. The
 * public constructor has the data binding library fill a four-slot array, and the private
 * constructor assigns slots 1 to 3 to the final text view fields. The value set through
 * setRecommendations is kept apart from the dirty flag, which invalidateAll sets and
 * executeBindings clears under this object's lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

/**
 * Binding of the fragment_explore_more_recommendations layout. The layout's variables are stored
 * for the code that reads them; its views are found by id.
 */
public class RecommendationsBinding3 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the indices the constructor reads into ratingText, btnPrimary and
        // btnSecondary.
        sViewsWithIds.put(com.miretra.android.R.id.rating_text, 1);
        sViewsWithIds.put(com.miretra.android.R.id.btn_primary, 2);
        sViewsWithIds.put(com.miretra.android.R.id.btn_secondary, 3);
    }

    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView btnPrimary;
    @NonNull
    public final TextView btnSecondary;
    @Nullable
    private Object mRecommendations;

    /** The screen's RecommendationsModel (the layout shows no field of it yet). */
    @Nullable
    public Object getRecommendations() {
        return mRecommendations;
    }

    /**
     * Only stores the reference: it does not mark the binding dirty or call requestRebind, and
     * setVariable does not route here.
     */
    public void setRecommendations(@Nullable Object recommendations) {
        mRecommendations = recommendations;
    }

    private long mDirtyFlags = -1L;

    public RecommendationsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecommendationsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // The cast throws ClassCastException if a mapped id belongs to a view that is not a
        // TextView.
        this.ratingText = (TextView) bindings[1];
        this.btnPrimary = (TextView) bindings[2];
        this.btnSecondary = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id, so the recommendations value can only arrive through its own setter.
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
    }
}
