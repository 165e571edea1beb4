/*
 * Binds a club's header details onto a layout that embeds the toolbar layout as an included
 * binding. Setting the club info, a toolbar change or invalidateAll() records a bit in dirtyFlags
 * and leads to a rebind. executeBindings() later snapshots and clears those bits, copies the
 * club's image URL, description, member count and title into four views, and then executes the
 * toolbar binding. setLifecycleOwner(), hasPendingBindings() and invalidateAll() also forward to
 * the toolbar binding, so both are updated together.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;
import app.dialog.binding.BaseButtonImageBinding;
import com.miretra.android.R;
import com.miretra.android.flow.clubs.model.ClubInfoHeader;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class ClubInfoBinding2 extends ClubInfoBinding {
    
    /**
     * The single include puts the toolbar layout's binding under slot 0, the root, at index 5 of
     * the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /**
     * Views found only by id get fixed indexes 6 to 12, which makes 13 slots in all, matching the
     * count passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    
    
    // 0x1: toolbar include changed, 0x2: clubInfo changed, 0x4: invalidate all
    private long dirtyFlags = -1L;
    
    private final RelativeLayout rootLayout;
    
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
                new String[]{"common_toolbar"},
                new int[]{5},
                new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll, 6);
        sViewsWithIds.put(R.id.card_image, 7);
        sViewsWithIds.put(R.id.title_section, 8);
        sViewsWithIds.put(R.id.txt_copy_link, 9);
        sViewsWithIds.put(R.id.txt_members, 10);
        sViewsWithIds.put(R.id.rv_members, 11);
        sViewsWithIds.put(R.id.txt_leave_club, 12);
    }
    
    
    public ClubInfoBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
    
    
    private ClubInfoBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 declares one local observable field, the toolbar include, which onFieldChange
        // handles as localFieldId 0.
        super(bindingComponent, view, 1
                , (CardView) bindings[7]
                , (ImageView) bindings[1]
                , (NestedScrollView) bindings[6]
                , (RecyclerView) bindings[11]
                , (LinearLayout) bindings[8]
                , (BaseButtonImageBinding) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
        );
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the toolbar binding's container, so the toolbar's rebind requests go
        // through this binding.
        this.setContainedBinding(this.contentView);
        this.nameText.setTag(null);
        this.cityText.setTag(null);
        this.countText.setTag(null);
        this.setRootTag(view);
        // The first pass runs with the invalidate-all bit set, so the views are filled even before
        // setClubInfo is called.
        this.invalidateAll();
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentView.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar also counts, because this binding's pass is what executes
        // it.
        if (this.contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.contentView.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((BaseButtonImageBinding) object, fieldId);
        }
        return false;
    }
    
    /**
     * Only fieldId 0 marks the toolbar dirty and returns true; other field ids are ignored.
     */
    private boolean onChangeToolbar(BaseButtonImageBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 98 is accepted, and a value of another type fails the cast; any other id returns
        // false and stores nothing.
        if (98 == variableId) {
            this.setClubInfo((ClubInfoHeader.ClubInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setClubInfo(ClubInfoHeader.ClubInfo ClubInfo) {
        this.mClubInfo = ClubInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // requestRebind only schedules executeBindings(), so the views keep their old values until
        // that pass runs.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String username = null;
        java.lang.String name = null;
        int membersCount = 0;
        String imageUrl = null;
        
        // Copying and then clearing under the lock means a change that arrives mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClubInfoHeader.ClubInfo clubInfo = this.mClubInfo;
        
        // 0x6 covers club info changed (0x2) and invalidate all (0x4); a toolbar change alone
        // (0x1) skips the reads and the view updates.
        if ((dirtyFlags & 0x6L) != 0) {
            
            
            // With null club info the strings stay null and the count stays 0, so the views are
            // cleared rather than keeping their old values.
            if (clubInfo != null) {
                // read ClubInfo.title
                username = clubInfo.getTitle();
                // read ClubInfo.description
                name = clubInfo.getDescription();
                // read ClubInfo.membersCount
                membersCount = clubInfo.getMembersCount();
                // read ClubInfo.imageUrl
                imageUrl = clubInfo.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            
            // The title read into username lands in countText, the description read into name
            // lands in nameText, and cityText gets the member count.
            ImageBinding.setImageOrHide(this.imageView, imageUrl);
            TextViewBindingAdapter.setText(this.nameText, name);
            AppBindingKt.setMemberCount(this.cityText, membersCount);
            TextViewBindingAdapter.setText(this.countText, username);
        }
        // Runs on every pass, whatever bits were set, so pending toolbar changes are applied
        // together with this layout.
        ViewDataBinding.executeBindingsOn(contentView);
    }
    
}
