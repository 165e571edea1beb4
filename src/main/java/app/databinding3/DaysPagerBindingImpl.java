package app.databinding3;

import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a Pair of strings into the quote and author text views; the other views are only looked up
 * by id.
 */
public class DaysPagerBindingImpl extends StoriesBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id rather than by binding expressions, each mapped to its slot in the
        // nine-entry bindings array. Slots 0 to 2 are tagged views found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.toolbar, 3);
        sViewsWithIds.put(com.miretra.android.R.id.toolbar_icon, 4);
        sViewsWithIds.put(com.miretra.android.R.id.barrier4, 5);
        sViewsWithIds.put(com.miretra.android.R.id.tab_layout_days, 6);
        sViewsWithIds.put(com.miretra.android.R.id.view_pager_days, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tv_share, 8);
    }

    private long mDirtyFlags = -1L;

    public DaysPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the highest slot used, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DaysPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TabLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (ViewPager) bindings[7]
            );

        // Clears the binding tags once the views are mapped, so they are not matched again.
        this.mContentLayout.setTag(null);
        this.mAuthorText.setTag(null);
        this.mQuoteText.setTag(null);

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
            // Bit 0x2 means rebind everything and bit 0x1 means the texts pair changed;
            // executeBindings acts when either is set.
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
        if (135 == variableId) {
            // Anything other than a Pair or null fails this cast with ClassCastException. The
            // generic string types are not checked.
            setTexts((Pair<String, String>) variable);
        }
        else {
            __variable_set = false;
        }
            return __variable_set;
    }

    public void setTexts(@Nullable Pair<String, String> Texts) {
        this.mPair = Texts;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(135);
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
            // Snapshot and clear under the lock. A setter that runs during the pass then marks a
            // fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // texts
        Pair<String, String> texts = mPair;
        // texts != null ? texts.second : null
        String textsSecond = null;
        // texts != null ? texts.first : null
        String textsFirst = null;

        // A null pair leaves both strings null, so both views are given null text.
        if ((dirtyFlags & 0x3L) != 0 && texts != null) {
            textsSecond = texts.second;
            textsFirst = texts.first;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // second goes to the author view and first to the quote view. For example, Pair("Keep
            // walking", "Anon") shows "Keep walking" as the quote and "Anon" as the author.
            TextViewBindingAdapter.setText(this.mAuthorText, textsSecond);
            TextViewBindingAdapter.setText(this.mQuoteText, textsFirst);
        }
    }
}
