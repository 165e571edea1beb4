/*
 * Binds a NewConvoCategoryDetailResponse's title to one TextView and hides that view when the
 * title is null. setResponse stores the response and sets dirty bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings clears both under the lock and, when either was set, rewrites the text
 * and the visibility together.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.conversations.model.NewConvoCategoryDetailResponse;

public class NewConvoCategoryDetailBinding extends ConvoCategoryBinding  {

    /**
     * There are no included layouts and no views found only by id: both slots, the RelativeLayout
     * root at 0 and the title TextView at 1, come from tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * No observable fields are registered, so nothing here reacts to property changes and the
     * result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 98 is the binding id of the response variable
        if (98 == variableId) {
            // A value that is not a NewConvoCategoryDetailResponse fails this cast.
            setResponse((NewConvoCategoryDetailResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null response is accepted and makes the next pass hide the title.
     */
    public void setResponse(NewConvoCategoryDetailResponse Response) {
        this.response = Response;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String responseTitle = null;
        NewConvoCategoryDetailResponse response = this.response;
        boolean responseTitleNonNull = false;
        int responseTitleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (response != null) {
                    // read response.title
                    responseTitle = response.getTitle();
                }


                // Only null hides the view, so an empty title "" still counts as non-null and
                // leaves the TextView visible with no text. For example, title null gives GONE and
                // title Tips gives VISIBLE showing Tips.
                responseTitleNonNull = (responseTitle) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(responseTitleNonNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read response.title != null ? View.VISIBLE : View.GONE
                responseTitleViewVISIBLEViewGONE = ((responseTitleNonNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The block is skipped when neither bit is set, so the views keep whatever the last pass
        // wrote.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, responseTitle);
            this.titleText.setVisibility(responseTitleViewVISIBLEViewGONE);
        }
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
    /**
     * Two slots are mapped because the layout has exactly the root and the title to bind.
     */
    public NewConvoCategoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NewConvoCategoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Tags are cleared once the views are in the fields; setRootTag then lets the root be
        // traced back to this binding.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Overwrites the flags with 0x2 so the next pass reads the current response and rewrites
        // both the text and the visibility.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
