/*
 * Binds a GroupIntroResponse to five text views. setResponse stores the response and sets bit 0x1,
 * and invalidateAll sets bit 0x2. When either bit is set, executeBindings reads the author, title,
 * subtitle, members string and quote and writes them to the views. The flags are read and written
 * only under the object's lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.conversation.GroupIntroResponse;

public class GroupIntroBinding2 extends GroupIntroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_next is found by id at slot 6, one of the seven slots passed to mapBindings, and
        // receives no bound value.
        sViewsWithIds.put(R.id.tv_next, 6);
    }

    /**
     * 0x1 marks a new response and 0x2 marks a full rebind; the constructor's invalidateAll
     * replaces this initial all-ones value.
     */
    private long mDirtyFlags = -1L;

    public GroupIntroBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GroupIntroBinding2(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        // Clears the binding tags of the six tag-located views; tv_next at slot 6 is found by id
        // and left alone.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        this.actionText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 98 is accepted; any other id returns false so the caller knows this binding has
        // no such variable.
        if (98 == variableId) {
            setResponse((GroupIntroResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResponse(@Nullable GroupIntroResponse Response) {
        this.groupIntro = Response;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the next executeBindings
            // snapshot includes it even if that pass runs on another thread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter call made during the
            // pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // response
        GroupIntroResponse response = this.groupIntro;
        // response.getAuthor()
        String responseGetAuthor = null;
        // response.getTitle()
        String responseGetTitle = null;
        // response.getSubTitle()
        String responseGetSubTitle = null;
        // response.getMembersString()
        String responseGetMembersString = null;
        // response.getQuote()
        String responseGetQuote = null;

        // A null response yields null for all five strings, so each text view is given null text.
        if ((dirtyFlags & 0x3L) != 0) {

                // read response != null ? response.getAuthor() : null
                responseGetAuthor = (response != null) ? (response.getAuthor()) : (null);
                // read response != null ? response.getTitle() : null
                responseGetTitle = (response != null) ? (response.getTitle()) : (null);
                // read response != null ? response.getSubTitle() : null
                responseGetSubTitle = (response != null) ? (response.getSubTitle()) : (null);
                // read response != null ? response.getMembersString() : null
                responseGetMembersString = (response != null) ? (response.getMembersString()) : (null);
                // read response != null ? response.getQuote() : null
                responseGetQuote = (response != null) ? (response.getQuote()) : (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The fields map to the views as follows: titleText gets the author, subtitleText the
            // members string, detailText the quote, footerText the subtitle and actionText the
            // title.
            TextViewBindingAdapter.setText(this.titleText, responseGetAuthor);
            TextViewBindingAdapter.setText(this.subtitleText, responseGetMembersString);
            TextViewBindingAdapter.setText(this.detailText, responseGetQuote);
            TextViewBindingAdapter.setText(this.footerText, responseGetSubTitle);
            TextViewBindingAdapter.setText(this.actionText, responseGetTitle);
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
