/*
 * Shows a ClubFooter model as an icon, a title and a description line that hides itself when
 * empty. setFooter stores the model, sets dirty bit 0x1 and asks for a rebind, while invalidateAll
 * sets bit 0x2. Later, executeBindings takes and clears the bits under the object lock and, if
 * either is set, reads the model and writes its three values into the views. The private
 * constructor receives the views found by mapBindings and ends with invalidateAll, so the first
 * bind pass always runs.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubFooter;

public class ClubFooterBinding6 extends ClubFooterBinding5  {

    /**
     * Both tables are null: the layout has no included layouts and no views found only by id, so
     * every slot is filled from tagged bound views.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    private final LinearLayout root;
    private final ImageView iconView;
    private final TextView titleView;
    /**
     * Starts with every bit set, so any mask test passes until the first executeBindings clears
     * the field.
     */
    private long dirtyFlags = -1;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    public ClubFooterBinding6(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: 0 is the root LinearLayout, 1 the icon, 2 the title and 3 the
        // description text handed to the parent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    public void setFooter(ClubFooter Footer) {
        this.mFooter = Footer;
        // The lock guards dirtyFlags, because executeBindings reads and clears it under the same
        // monitor; the views themselves change only on the later bind pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 98 is the same id that setVariable accepts, so listeners on that id hear of
        // the new footer.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing before reading the model means a setFooter arriving during this pass sets
            // fresh bits and gets another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        ClubFooter footer = this.mFooter;
        String footerDescription = null;
        String footerImageUrl = null;
        boolean footerHidden = false;
        String footerTitle = null;
        // Mask 0x3 covers both a new footer (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null footer all three strings stay null: the icon is passed null, the
                // title is cleared, and the description is hidden because TextUtils.isEmpty(null)
                // is true.
                if (footer != null) {
                    // read footer.imageUrl
                    footerImageUrl = footer.getImageUrl();
                    // read footer.title
                    footerTitle = footer.getTitle();
                    // read footer.description
                    footerDescription = footer.getDescription();
                }


                // read footer.description.empty
                footerHidden = TextUtils.isEmpty(footerDescription);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBinding.setImageOrHide(this.iconView, footerImageUrl);
            TextViewBindingAdapter.setText(this.titleView, footerTitle);

                // Visibility follows the description, e.g. "" or null gives GONE and "Join now"
                // gives VISIBLE.
                this.footerText.setVisibility((footerHidden) ? android.view.View.GONE : android.view.View.VISIBLE);
            TextViewBindingAdapter.setText(this.footerText, footerDescription);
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
            // This assigns rather than ORs, dropping a pending 0x1, which is harmless because 0x2
            // alone passes the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private  ClubFooterBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
        );
        this.root = (LinearLayout) bindings[0] ;
        // Clearing the tags that mapBindings used to locate the views leaves the tags free for
        // other code.
        this.root.setTag(null);
        this.iconView = (ImageView) bindings[1] ;
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2] ;
        this.titleView.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setFooter((ClubFooter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
