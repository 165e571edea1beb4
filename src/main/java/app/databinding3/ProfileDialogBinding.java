/*
 * Sets the start and end margins of a message text from one Boolean: true gives the dimen_30
 * dimension, while false or null gives dimen_16. setGreetingShown marks bit 0x2, invalidateAll
 * marks 0x4, and executeBindings acts on either one through mask 0x6. The included profile binding
 * (avatarView) is executed, invalidated and checked for pending work along with this one, and its
 * change reports mark bit 0x1.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.AppBindingKt;

public class ProfileDialogBinding extends AmbassadorGreetingDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes layout_profile_81dp, whose binding fills slot 2; six slots in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_profile_81dp"}, new int[]{2}, new int[]{com.miretra.android.R.layout.layout_profile_81dp});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.img_close, 3);
        sViewsWithIds.put(com.miretra.android.R.id.txt_subtitle, 4);
        sViewsWithIds.put(com.miretra.android.R.id.txt_cta1, 5);
    }
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    private long mDirtyFlags = -1;

    public ProfileDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Reached through onFieldChange for local field 0. Bit 0x1 is outside mask 0x6, so it keeps
     * hasPendingBindings true until the next pass clears it, without changing the margins.
     */
    private boolean onChangeProfileLayout(ProfileHeaderBinding ProfileLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included binding shares this binding's lifecycle.
        avatarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setGreetingShown(Boolean GreetingShown) {
        this.mGreetingShown = GreetingShown;
        synchronized (this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass recomputes both margins.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean GreetingShown = this.mGreetingShown;

        android.content.res.Resources ResourcesResources = null;
        float DimensionmessageTextDimen = 0f;

        if ((dirtyFlags & 0x6L) != 0) {

            boolean GreetingShownBooleanbox = safeUnbox(GreetingShown);
            if ((dirtyFlags & 0x6L) != 0) {
                if (GreetingShownBooleanbox) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Both branches take the same Resources; only the dimension chosen next differs,
            // dimen_30 for true and dimen_16 for false or null.
            ResourcesResources = (GreetingShownBooleanbox) ? messageText.getResources()
                    : messageText.getResources();
            DimensionmessageTextDimen = (GreetingShownBooleanbox) ? ResourcesResources.getDimension(com.miretra.android.R.dimen.dimen_30)
                    : ResourcesResources.getDimension(com.miretra.android.R.dimen.dimen_16);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Applies the same value to both sides. On a pass started only by invalidateAll (bit
            // 0x4), the stored Boolean is still read, so the margins always match the current
            // value.
            AppBindingKt.setStartMargin(messageText, DimensionmessageTextDimen);
            AppBindingKt.setEndMargin(messageText, DimensionmessageTextDimen);
        }
        // Runs the included binding's pending work on every pass.
        executeBindingsOn(avatarView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (avatarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone is enough because mask 0x6 includes it.
            mDirtyFlags = 0x4L;
        }
        avatarView.invalidateAll();
        requestRebind();
    }

    private ProfileDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for the included profile binding,
        // which onFieldChange routes to onChangeProfileLayout.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (ProfileHeaderBinding) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(avatarView);
        this.messageText.setTag(null);
        setRootTag(root);
        // invalidate all the bindings
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileLayout((ProfileHeaderBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 83 is also the id that setGreetingShown notifies.
        if (83 == variableId) {
            setGreetingShown((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
