/*
 * Binds a row for a user. From the user it reads the profile and hands it to three app binding
 * adapters that load the avatar, set the full name and set the initials. The profile is observed
 * as local field 0, so a profile change, a new user from setConUser(), or invalidateAll() each
 * lead to a pass that re-reads the profile and rewrites all three views. The name given to
 * setDisplayName is kept but not shown.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;

public class UserProfileItemBinding extends ConversationUserBinding  {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    /**
     * 0x1 marks a profile change, 0x2 a new user, and 0x8 a full rebind from invalidateAll().
     */
    private long dirtyFlags = -1L;

    /**
     * Local field 0 is the profile registered in executeBindings().
     */
    @Override protected boolean onFieldChange(int localFieldId, Object observable, int observableFieldId) {
        switch(localFieldId) {
            case 0: return onChangeProfileModel((com.miretra.android.lwcore.model.UserProfileModel) observable, observableFieldId);
        } return false;
    }

    private boolean onChangeProfileModel(com.miretra.android.lwcore.model.UserProfileModel ProfileModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true; } } return
                false; }

    public UserProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: four tagged views, including the root, at 0 to 3, and the three id-mapped views
        // at 4 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap)); }

    private UserProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the profile.
        super(bindingComponent, root, 1
                ,(androidx.constraintlayout.widget.Barrier) bindings[5]
                ,(androidx.constraintlayout.widget.Barrier) bindings[6]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                ,(android.widget.TextView) bindings[4]
                ,(android.widget.ImageView) bindings[1]
                ,(android.widget.TextView) bindings[3]
                ,(android.widget.TextView) bindings[2]
        );
        this.root.setTag(null);
        this.avatar.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        setRootTag(root);
        invalidateAll(); }

    @Override protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made during the pass schedules
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0; }
        com.miretra.android.appdata.dto.response.conversation.ConUser user = this.mUser;
        com.miretra.android.lwcore.model.UserProfileModel profileModel = null;
        // 0xb covers 0x1, 0x2 and 0x8: a profile change, a new user or a full rebind. Example:
        // setConUser() sets 0x2; 0x2 & 0xb is nonzero, so the profile is re-read and the views are
        // rewritten.
        if ((dirtyFlags & 0xbL) != 0) {
                if (user != null) {
                    // read user.profile
                    profileModel = user.getProfile();
                }
                // Re-registering replaces the previous user's profile, so only the current one can
                // set 0x1; with a null user the profile is null and nothing stays observed.
                updateRegistration(0, profileModel);
        }
        // Uses the same mask, so the views are written in every pass that re-read the profile; a
        // null profile is passed to the adapters as is.
        if ((dirtyFlags & 0xbL) != 0) {
            AppBindingKt.loadProfileImageWithOptions(this.avatar, profileModel);
            AppBindingKt.setUserFullName(this.text2, profileModel);
            AppBindingKt.setUserInitials(this.text3, profileModel);
        }
    }

    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true; } }

        return false; }

    @Override public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 drops pending bits; 0x8 is inside 0xb, so the next pass rewrites all
            // three views.
            dirtyFlags = 0x8; }

        requestRebind(); }

    @Override public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 108 and 14 are handled; any other id returns false.
        if (108 == variableId) {
            setConUser((com.miretra.android.appdata.dto.response.conversation.ConUser) variable); }

        else if (14 == variableId) {
            setDisplayName((java.lang.String) variable); }

        else {
            variableSet = false; }
        return variableSet; }

    public void setConUser(com.miretra.android.appdata.dto.response.conversation.ConUser User) {
        // The user is stored before 0x2 is set, so the pass that sees the bit reads the new user.
        this.mUser = User;
        synchronized(this) {
            dirtyFlags |= 0x2L; }
        notifyPropertyChanged(108);
        super.requestRebind(); }

    /**
     * Only stores the name. No dirty bit is set, and executeBindings() never reads name.
     */
    public void setDisplayName(java.lang.String Name) {
        this.mName = Name; }

    static {
        includes = null;
        // Only the three id-mapped views use this map; the layout has no includes.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.miretra.android.R.id.tv_admin, 4);
        viewIdMap.put(com.miretra.android.R.id.barrierEndItems, 5);
        viewIdMap.put(com.miretra.android.R.id.barrierStartItems, 6); } }
