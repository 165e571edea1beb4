/*
 * Binds a two-line text layout whose three views have no ids. mapBindings finds them through
 * binding tags in slots 0 to 2, and the constructor assigns them to private fields after super.
 * setSubTitle and setMessage each store their string in a superclass field, set their own dirty
 * bit and schedule a rebind. The message is written into subtitleView and the subtitle into
 * titleView.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SubtitleBinding extends TextPairBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout is located by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // 0x1: subTitle, 0x2: message, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public SubtitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up, so this class holds its own view fields and assigns them below.
        super(bindingComponent, root, 0
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void
    invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean
    hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean
    setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 130 sets the subtitle and id 134 the message; any other id returns false.
        if (130 == variableId) {

            setSubTitle((java.lang.String) variable);
        } else if (134 == variableId) {

            setMessage((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean
    onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void
    executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {

            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // SubTitle reads mSecondaryText and Message reads mPrimaryText, the superclass fields that
        // setSubTitle and setMessage write.
        final java.lang.String SubTitle = this.mSecondaryText;
        final java.lang.String Message = this.mPrimaryText;
        // Mask 0x6 is the message bit plus full refresh. Example: setMessage alone leaves the
        // flags at 0x2, so only subtitleView is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, Message);
        }
        // Mask 0x5 is the subtitle bit plus full refresh, so titleView changes only when the
        // subtitle or everything is invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, SubTitle);
        }
    }
    /**
     * Being final, these are assigned once in the constructor, before invalidateAll schedules the
     * first pass that reads them.
     */
    private final android.widget.LinearLayout root;
    private final android.widget.TextView subtitleView;
    private final android.widget.TextView titleView;
    public void setSubTitle(java.lang.String SubTitle) {
        this.mSecondaryText = SubTitle;
        synchronized(this) {

            // OR keeps other pending bits. After construction's 0x4, the flags become 0x5, so both
            // views are still written on the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    public void setMessage(java.lang.String Message) {
        this.mPrimaryText = Message;
        synchronized(this) {

            // Sets bit 0x2, which only the subtitleView mask 0x6 tests, so titleView is not
            // rewritten for a message change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

}
