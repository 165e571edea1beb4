/*
 * Binds a user guide card: setGuide supplies a UserGuideModel whose title goes to titleView, and
 * setSubtitle supplies a string for subtitleView. Each setter stores its value, sets its dirty bit
 * and asks for a rebind. executeBindings takes and clears the bits under the lock and updates only
 * the text views those bits cover. A progress bar, a completion text and a RecyclerView are
 * located by id but receive no bound values here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.home.UserGuideModel;

public class UserGuideBinding4 extends UserGuideBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with ids but no binding expressions take slots 3, 4 and 5 of the six-slot array: the
     * progress button, the completion text and the template list.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.pb_button, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tv_progress_complete, 4);
        sViewsWithIds.put(com.miretra.android.R.id.rv_template, 5);
    }

    // one bit per bound variable; 0x4 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserGuideBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserGuideBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 local fields: the guide model is not observed, so changes inside it appear only after
        // setGuide is called again.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.layoutContainer.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x4, so the first pass covers both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 98 maps to the guide and 23 to the subtitle; other ids return false, and a value of the
        // wrong type fails the cast.
        boolean variableSet = true;
        if (98 == variableId) {
            setGuide((UserGuideModel) variable);
        }
        else if (23 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitle(String Subtitle) {
        // The value is stored in GuideTitle, and executeBindings sends that field to
        // subtitleView.
        this.GuideTitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setGuide(UserGuideModel Guide) {
        this.UserGuide = Guide;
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
        // Both fields are read once into locals, and this pass uses only those values.
        com.miretra.android.appdata.dto.response.home.UserGuideModel guide = UserGuide;
        java.lang.String subtitle = GuideTitle;
        // Stays null when the guide is null or its bit is clear; it is used only under the same
        // 0x5 mask.
        java.lang.String guideTitle = null;

        // 0x5 is the guide bit 0x1 or a full rebind 0x4. Example: setGuide(null) sets 0x1, so
        // getTitle is skipped and titleView is given null; subtitleView is untouched because 0x1 &
        // 0x6 is 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (guide != null) {
                // read guide.title
                guideTitle = guide.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, guideTitle);
        }
        // 0x6 is the subtitle bit 0x2 or a full rebind 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
}
