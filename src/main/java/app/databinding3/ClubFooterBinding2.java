/*
 * Binds a nullable ClubFooter onto three child views of a footer layout: its image URL goes to the
 * icon, its title to the title text and its description to the subtitle text. setFooter stores the
 * model, marks a dirty bit and requests a rebind. executeBindings later snapshots and clears the
 * bits, then pushes the values to the views. Bit 0x1 means the footer changed and bit 0x2 means
 * everything must be rebound; invalidateAll sets 0x2 from the constructor, so the first pass
 * always runs.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubFooter;

public class ClubFooterBinding2 extends ClubFooterBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // pending binding bits
    private long dirtyFlags = -1;

    public ClubFooterBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 4 sizes the array of views found in the layout: the root at index 0 and the
        // icon, title and subtitle at indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ClubFooterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 98 is accepted; any other id leaves the binding untouched and returns
        // false, telling the caller it was not handled.
        if (98 == variableId) {
            setFooter((ClubFooter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFooter(@Nullable ClubFooter Footer) {
        this.mFooter = Footer;
        synchronized(this) {
            // The bit is set under the lock so a concurrent executeBindings cannot clear it
            // between the read and the write.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Copying and then zeroing under the lock means a setter called while this pass runs sets
        // a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        String footerImageUrl = null;
        com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubFooter footer = this.mFooter;
        String footerTitle = null;
        String footerDescription = null;
        if ((dirtyFlagsLocal & 0x3L) != 0) {

                // A null footer leaves all three values null, so the views are bound to null
                // rather than keeping stale content.
                if (footer != null) {
                    // read footer.imageUrl
                    footerImageUrl = footer.getImageUrl();
                    // read footer.title
                    footerTitle = footer.getTitle();
                    // read footer.description
                    footerDescription = footer.getDescription();
                }
        }
        // Mask 0x3 matches either a new footer or a full rebind; setText compares against the
        // current text and skips the update when it is unchanged.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            app.binding.ImageBinding.setImageOrHide(this.icon, footerImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, footerDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, footerTitle);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in, since a full rebind already covers
                // the footer bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int bindingId) {
            // No observable fields are tracked (the constructor passes 0 to the superclass), so
            // there is never a change to react to.
            return false;
    }

}
