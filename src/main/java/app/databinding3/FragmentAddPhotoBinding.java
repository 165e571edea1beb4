/*
 * Binds a screen layout that includes app_toolbar and layout_ob_steps_indicator and writes no
 * values from variables. The only data written is a fixed footer setup: subtitle, enabled,
 * unselected, and a title from the skip string resource. It is written in the pass after each
 * invalidateAll(), and every pass also runs both includes' pending bindings. Changes reported by
 * either include set their own bits, which count as pending but alter nothing here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.StateBaseBinding;

public class FragmentAddPhotoBinding extends CardContentBinding  {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    /**
     * Starts at -1 so every bit is set until the first invalidateAll() call. 0x1 marks a steps include change,
     * 0x2 a toolbar include change, and 0x4 is the bit invalidateAll() sets.
     */
    private long dirtyFlags = -1L;

    /**
     * Local field 0 is the binding cast to ViewStackBinding (slot 2) and 1 the one cast to
     * StateBaseBinding (slot 1); any other field is ignored.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object observable, int observableFieldId) {
        switch(localFieldId) {
            case 0: return onChangeStepsModel((ViewStackBinding) observable, observableFieldId);
            case 1: return onChangeToolbarModel((StateBaseBinding) observable, observableFieldId);
        } return false;
    }

    /**
     * Only field id 0 counts. The bit then keeps hasPendingBindings() true until the next pass
     * clears it.
     */
    private boolean onChangeStepsModel(ViewStackBinding StepsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true; } } return
                false; }

    private boolean onChangeToolbarModel(StateBaseBinding ToolbarModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true; } } return
                false; }

    /**
     * Forwards the owner to both includes so they follow the same lifecycle as this binding.
     */
    @Override public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        footerInclude.setLifecycleOwner(owner);
        headerInclude.setLifecycleOwner(owner); }

    public FragmentAddPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0, the two includes at 1 and 2 from the static block, and id-only
        // views at 3 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap)); }

    private FragmentAddPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two includes handled in onFieldChange.
        super(bindingComponent, root, 2
                ,(androidx.constraintlayout.widget.Barrier) bindings[4]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                ,(android.widget.FrameLayout) bindings[12]
                ,(android.widget.ImageView) bindings[8]
                ,(android.widget.ImageView) bindings[9]
                ,(ViewStackBinding) bindings[2]
                ,(androidx.cardview.widget.CardView) bindings[7]
                ,(StateBaseBinding) bindings[1]
                ,(android.widget.TextView) bindings[5]
                ,(android.widget.TextView) bindings[10]
                ,(android.widget.TextView) bindings[6]
                ,(android.widget.TextView) bindings[11]
                ,(android.view.View) bindings[3]
        );
        // Links both includes to this binding before invalidateAll() marks everything dirty.
        this.root.setTag(null); setContainedBinding(headerInclude);
        setContainedBinding(footerInclude);
        setRootTag(root);
        invalidateAll(); }

    @Override protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0; }
        // Only 0x4 drives the footer setup, so it runs once per invalidateAll() call. The 0x1 and 0x2 bits are
        // never read here.
        if ((dirtyFlags & 0x4) != 0) {
            // These values are constants, so writing them again would change nothing; tying them
            // to 0x4 writes them once after each full invalidation.
            footerInclude.setSubtitle("#FFFFFF");
            footerInclude.setEnabled(true);
            footerInclude.setSelected(false);
            footerInclude.setTitle(getRoot().getResources().getString(com.miretra.android.R.string.skip)); }

        // The includes' own bindings run on every pass, whether or not this binding had bits set.
        ViewDataBinding.executeBindingsOn(footerInclude);
        ViewDataBinding.executeBindingsOn(headerInclude); }

    /**
     * Pending while this binding or either include has unprocessed changes.
     */
    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true; } }

        if (footerInclude.hasPendingBindings()) { return true; }
        if (headerInclude.hasPendingBindings()) { return true; }
        return false; }

    @Override public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any pending 0x1 or 0x2 bits; both includes are
            // invalidated as well, so they fully rebind in the next pass.
            dirtyFlags = 0x4; }
        footerInclude.invalidateAll();
        headerInclude.invalidateAll(); requestRebind(); }

    /**
     * Reports every id as handled and keeps no value, so variables set here have no effect on the
     * views.
     */
    @Override public boolean setVariable(int variableId, Object variable) {
        return true; }

    static {
        // The root in slot 0 includes app_toolbar at slot 1 and layout_ob_steps_indicator at slot
        // 2, matching the casts in the constructor.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(0,
                new String[]{"app_toolbar", "layout_ob_steps_indicator"},
                new int[]{1, 2},
                new int[]{com.miretra.android.R.layout.app_toolbar, com.miretra.android.R.layout.layout_ob_steps_indicator});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.miretra.android.R.id.view_space, 3);
        viewIdMap.put(com.miretra.android.R.id.barrier, 4);
        viewIdMap.put(com.miretra.android.R.id.tv_add_photo, 5);
        viewIdMap.put(com.miretra.android.R.id.tv_add_photo_sub_heading, 6);
        viewIdMap.put(com.miretra.android.R.id.profile_layout, 7);
        viewIdMap.put(com.miretra.android.R.id.img_profile_placeholder, 8);
        viewIdMap.put(com.miretra.android.R.id.iv_edit, 9);
        viewIdMap.put(com.miretra.android.R.id.tv_add_photo_desc, 10);
        viewIdMap.put(com.miretra.android.R.id.tv_upload_photo, 11);
        viewIdMap.put(com.miretra.android.R.id.fragment_container, 12); } }
