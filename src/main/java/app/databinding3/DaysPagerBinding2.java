/*
 * Fills two text views in a day-tabs header from a pair of strings. setTitles() stores the pair,
 * marks bit 0x1 and requests a rebind. The binding pass then writes the pair's second value to the
 * left text and its first value to the right text. The toolbar, tabs and pager are only located
 * and exposed through the superclass fields; nothing is bound to them here.
 */
package app.databinding3;

import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miretra.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class DaysPagerBinding2 extends ViewPagerTabsBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    
    // 0x1: titles changed, 0x2: invalidate all
    private long dirtyFlags = -1L;
    
    
    static {
        sIncludes = null;
        // Id-only views take slots 3 to 8, while slots 0 to 2 hold the root and the two bound text
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_icon, 4);
        sViewsWithIds.put(R.id.toolbar_action_button, 5);
        sViewsWithIds.put(R.id.barrier4, 6);
        sViewsWithIds.put(R.id.tab_layout_days, 7);
        sViewsWithIds.put(R.id.view_pager_days, 8);
    }
    
    
    public DaysPagerBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    
    
    private DaysPagerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 means no observable fields, so onFieldChange has nothing to dispatch and returns
        // false.
        super(bindingComponent, view, 0
                , (Barrier) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (TabLayout) bindings[7]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ViewPager) bindings[8]
        );
        // Tags are cleared only on the three views bound by index, not on the id-only ones.
        this.topLayout.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 135 is accepted. A value that is not a Pair fails at once, while a pair holding
        // other types fails only when the pass reads its elements as strings.
        if (135 == variableId) {
            this.setTitles((Pair<String, String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setTitles(Pair<String, String> Titles) {
        this.mLabelPair = Titles;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String second = null;
        java.lang.String first = null;
        
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Pair<String, String> titles = this.mLabelPair;
        
        // 0x3 covers both titles changed and invalidate all, so any pass with a bit set rewrites
        // both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            
            
            // A null pair clears both texts.
            if (titles != null) {
                // read Titles.second
                second = titles.second;
                // read Titles.first
                first = titles.first;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            
            // Example: a pair with first "Mon" and second "Tue" puts "Tue" on the left and "Mon"
            // on the right.
            TextViewBindingAdapter.setText(this.leftText, second);
            TextViewBindingAdapter.setText(this.rightText, first);
        }
    }
    
}
