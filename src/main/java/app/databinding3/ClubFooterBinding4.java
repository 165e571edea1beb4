/*
 * Binds a ClubFooter onto two TextViews. setVariable stores the footer, marks bit 0x1 dirty and
 * asks for a rebind; executeBindings later clears the flags and copies the footer's title and
 * description into the texts. mDirtyFlags, guarded by the binding's own lock, is the only state
 * shared between the setter and executeBindings. The constructor ends with invalidateAll, so the
 * first rebind runs even if no footer is ever set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubFooter;

/**
 * Binding of the club_footer_layout layout, over the fields and setters of ClubFooterBinding3: the
 * footer's title and description in its two texts.
 */
public class ClubFooterBinding4 extends ClubFooterBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; invalidateAll at
     * the end of the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final TextView titleText;
    private final TextView descriptionText;

    public ClubFooterBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds has no entries, so the array of 3 holds the root at slot 0 and the two
        // text views found through their binding tags at slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ClubFooterBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        titleText = (TextView) bindings[1];
        descriptionText = (TextView) bindings[2];
        // These tags served only to locate the views during mapping, so they are cleared once the
        // fields hold the views.
        titleText.setTag(null);
        descriptionText.setTag(null);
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
        // Only id 98 is accepted; any other id returns false and leaves the footer untouched.
        if (98 == variableId) {
            this.footer = (ClubFooter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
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
        // Runs on every rebind whichever bits were set; a null footer passes null, which TextView
        // shows as empty text.
        titleText.setText(footer == null ? null : footer.getTitle());
        descriptionText.setText(footer == null ? null : footer.getDescription());
    }
}
