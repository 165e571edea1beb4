/*
 * Holds references to a row of one image and one text, with no variables, observables or view
 * writes; invalidateAll() only marks the binding pending, and executeBindings() clears that mark.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InviteFriendBinding extends IconLabelRowBinding  {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1L;

    @Override protected boolean onFieldChange(int localFieldId, Object observable, int observableFieldId) {
        return false;
    }

    public InviteFriendBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap)); }

    private InviteFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, matching onFieldChange, which handles none.
        super(bindingComponent, root, 0
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                ,(android.widget.ImageView) bindings[1]
                ,(android.widget.TextView) bindings[2]
        );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll(); }

    /**
     * Nothing is bound, so a pass only clears the flags, and the views keep what the layout gives
     * them.
     */
    @Override protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0; }
    }

    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true; } }

        return false; }

    @Override public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1; }

        requestRebind(); }

    /**
     * Claims every variable id and stores nothing.
     */
    @Override public boolean setVariable(int variableId, Object variable) {
        return true; }

    static {
        includes = null;
        // There are no tagged views besides the root in slot 0; the two ids fill slots 1 and 2.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.miretra.android.R.id.iv_invite_friend, 1);
        viewIdMap.put(com.miretra.android.R.id.tv_invite_friend, 2); } }
