/*
 * Binds a ClubSuggestionModel to a layout whose name text shows the suggestion's cta and whose
 * subtitle shows its title. setSuggestion stores the model, ORs 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, then writes
 * both texts when either bit is present. The root ConstraintLayout is kept in a field of this
 * class, and the image and header views are located by id only.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.flow.clubs.model.ClubSuggestionModel;

public class EmptyStateBinding2 extends ClubSuggestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views carry ids but no expressions; indices 3 and 4 match the casts passed to the
        // base constructor.
        sViewsWithIds.put(com.miretra.android.R.id.iv_empty_state, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tv_empty_state_header, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long dirtyFlags = -1;
    public EmptyStateBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EmptyStateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // The root has no base-class field, so it is kept here; its tag is cleared like those of
        // the bound text views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 98 is the only accepted variable; any other id returns false without storing
        // anything.
        if (98 == variableId) {
            setSuggestion((ClubSuggestionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSuggestion(@Nullable ClubSuggestionModel Suggestion) {
        this.suggestion = Suggestion;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClubSuggestionModel Suggestion = suggestion;
        java.lang.String SuggestionTitle = null;
        java.lang.String SuggestionCta = null;

        // Nonzero when the suggestion changed or a full rebind is pending; a null suggestion
        // writes null to both texts.
        long SuggestionNull = dirtyFlags & 0x3L;
        if (SuggestionNull != 0) {
            if (Suggestion != null) {
                // read suggestion.title
                SuggestionTitle = Suggestion.getTitle();
                // read suggestion.cta
                SuggestionCta = Suggestion.getCta();
            }
        }
        if (SuggestionNull != 0) {
            // The cta goes to the name view and the title to the subtitle view, the reverse of the
            // order in which they were read above.
            TextViewBindingAdapter.setText(this.nameText, SuggestionCta);
            TextViewBindingAdapter.setText(this.subtitleText, SuggestionTitle);
        }
    }
}
