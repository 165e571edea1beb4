/*
 * Binds a RelationShipModel.Result.Data item to a row. The item's profile fills an image and two
 * text views through AppBindingKt helpers, its displayText fills a third text view, and its
 * compliment count sets the alpha of an icon. setData marks bit 0x2 and requests a rebind. The
 * profile inside the data is observed, so a change to it sets bit 0x1 and refreshes only the
 * profile views. executeBindings copies and clears the bits under the lock before reading the
 * item.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.RelationShipModel;

public class RelationShipItemBinding extends RelationShipBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The marker image has no binding expression and is found by id into slot 6. Slots 0 to 5
        // hold the bound views.
        sViewsWithIds.put(R.id.iv_marker, 6);
    }

    private RelationShipItemBinding(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // The 1 reserves local field id 0 for the observed profile.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.badgeImage.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.actionIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public RelationShipItemBinding(DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * The bits are 0x1 for a profile change, 0x2 for new data and 0x8 for a full refresh. Mask 0xb
     * refreshes the profile views, and mask 0xa refreshes the text and alpha.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (108 == variableId) {
            setData((RelationShipModel.Result.Data) variable);
        }
        else if (14 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProfile(com.miretra.android.lwcore.model.UserProfileModel Profile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setData(RelationShipModel.Result.Data data) {
        this.relationData = data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    public void setLabel(String label) {
        this.title = label;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDisplayText = null;
        boolean dataComplimentIsZero = false;
        float actionIconAndroidAlpha = 0;
        com.miretra.android.lwcore.model.UserProfileModel profile = null;
        com.miretra.android.appdata.dto.response.RelationShipModel.Result.Data data = relationData;
        int dataCompliment = 0;

        if ((dirtyFlags & 0xbL) != 0) {


                if (data != null) {
                    // read data.profile
                    profile = data.getProfile();
                }
                // Points the local field 0 listener at the data's current profile, so replacing
                // the item also stops observing the old profile.
                updateRegistration(0, profile);
        }
        // A profile change alone (0x1) fails this mask, so the time text and alpha keep their
        // values.
        if ((dirtyFlags & 0xaL) != 0) {


                // With null data, compliment stays 0 and displayText stays null, so the icon gets
                // full alpha and the text is blanked.
                if (data != null) {
                    // read data.displayText
                    dataDisplayText = data.getDisplayText();
                    // read data.compliment
                    dataCompliment = data.getCompliment();
                }


                // read data.compliment == 0
                dataComplimentIsZero = (dataCompliment) == (0);
            if((dirtyFlags & 0xaL) != 0) {
                if(dataComplimentIsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read data.compliment == 0 ? 1.0f : 0.5f
                actionIconAndroidAlpha = ((dataComplimentIsZero) ? (1.0f) : (0.5f));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            app.binding.AppBindingKt.loadProfileImageWithOptions(this.badgeImage, profile);
            app.binding.AppBindingKt.setUserFullName(this.nameText, profile);
            app.binding.AppBindingKt.setUserInitials(this.statusText, profile);
        }
        // For example, compliment 3 gives alpha 0.5 and compliment 0 gives 1.0.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, dataDisplayText);
            // View.setAlpha exists only from API level 11, so older platforms skip this call and
            // the icon keeps its existing alpha.
            if(getBuildSdkInt() >= 11) {

                    this.actionIcon.setAlpha(actionIconAndroidAlpha);
            }
        }
    }
}
