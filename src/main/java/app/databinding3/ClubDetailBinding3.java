/*
 * Binds the item_club_detail_view row: five views found by id go to the parent, and two variables
 * are accepted, a ClubDetailModel and a joined flag. Setting the model marks the binding dirty and
 * asks for a rebind, after which executeBindings writes the club's title into the parent's title
 * view. The joined flag is only stored.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.flow.clubs.model.ClubDetailModel;

/**
 * Binding of the item_club_detail_view layout, over the fields and setters of ClubDetailBinding2.
 * Its views are found by id.
 */
public class ClubDetailBinding3 extends ClubDetailBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cover_image, 1);
        sViewsWithIds.put(com.miretra.android.R.id.logo_image, 2);
        sViewsWithIds.put(com.miretra.android.R.id.badge_image, 3);
        sViewsWithIds.put(com.miretra.android.R.id.name_text, 4);
        sViewsWithIds.put(com.miretra.android.R.id.description_text, 5);
    }

    private long mDirtyFlags = -1L;

    public ClubDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the cover, logo and badge images at 1 to 3, and the name and
        // description texts at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ClubDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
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
        // Id 98 is the only variable that triggers a rebind, so the title follows each new model.
        if (98 == variableId) {
            this.clubDetail = (ClubDetailModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
            return true;
        }
        if (64 == variableId) {
            // Unboxing to boolean throws NullPointerException if null is passed for id 64;
            // executeBindings never reads the stored value.
            this.joined = (boolean) variable;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The club's title (the row's holder writes the weekly theme or guest writer line itself).
        if (dirtyFlags != 0 && clubDetail != null) {
            // Any pending flag with a model present sets the text. A null model skips the write
            // and leaves the previous title on screen, as does a pass with no flags set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(getTxtClubTitle(), clubDetail.getTitle());
        }
    }
}
