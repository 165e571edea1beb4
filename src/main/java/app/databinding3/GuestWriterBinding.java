/*
 * Binds eleven views, among them an included profile header binding, from a
 * GuestWriterAndMomentDto. setGuestWriterAndMoment stores the DTO, sets dirty bit 0x4 and requests
 * a rebind. invalidateAll sets bit 0x10 and also invalidates the header, and a change reported by
 * the observed UserProfileModel sets bit 0x2. executeBindings walks DTO, guest writer, writer,
 * profile. It toggles paired views by whether the guest writer and the moment are null, fills the
 * text views and the header, and finally runs the header's own pending bindings. setTitleText only
 * stores writerName, which no step here reads.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.clubs.GuestWriterAndMomentDto;
import com.miretra.android.flow.clubs.model.GuestWriter;
import com.miretra.android.flow.clubs.model.Writer;
import com.miretra.android.lwcore.model.UserProfileModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GuestWriterBinding extends GuestWriterMomentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;


    static {
        // Eleven slots; the layout_profile_32dp binding included inside the view at slot 1 is
        // placed in slot 9, and iv_bg comes from the id table as slot 10.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"layout_profile_32dp"}, new int[] {9}, new int[] {R.layout.layout_profile_32dp});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 10);
    }


    public GuestWriterBinding(DataBindingComponent bindingComponent, View root) {
       this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private GuestWriterBinding(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // Two observed local fields: 0 is the included header binding and 1 the UserProfileModel,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[10]
                , (ImageView) bindings[8]
                , (ImageView) bindings[4]
                , (UserProfileHeaderBinding2) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.badgeImage.setTag(null);
        this.iconImage.setTag(null);
        // Makes this binding the header's container, so the header's rebind requests are handled
        // through this binding.
        setContainedBinding(this.momentHeader);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
        }
        // The header is invalidated too, so its next bindings pass rewrites all of its views.
        this.momentHeader.invalidateAll();
        requestRebind();
    }

    public void setTitleText(String TitleText) {
        this.writerName = TitleText;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header gets the same lifecycle owner as this binding.
        this.momentHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 41 goes to setTitleText and 98 to setGuestWriterAndMoment; other ids report false.
        if (41 != variableId) {
            if (98 != variableId) {
                handled = false;
            } else {
                setGuestWriterAndMoment((com.miretra.android.appdata.dto.response.clubs.GuestWriterAndMomentDto) variable);
            }
        } else {
            setTitleText((String) variable);
        }
        return handled;
    }

    /**
     * Unlike setTitleText, this marks bit 0x4 and notifies property id 98 before scheduling the
     * rebind.
     */
    public void setGuestWriterAndMoment(GuestWriterAndMomentDto GuestWriterAndMoment) {
        this.guestWriterMoment = GuestWriterAndMoment;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true, which asks for a rebind; any other id is
     * ignored.
     */
    private boolean _onChangeProfileInfo(UserProfileHeaderBinding2 ProfileInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean _onChangeUserProfile(UserProfileModel UserProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return _onChangeProfileInfo((UserProfileHeaderBinding2) object, fieldId);
            case 1:
                return _onChangeUserProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }

        // Read once into a local so the whole pass uses one DTO even if setGuestWriterAndMoment
        // runs meanwhile.
        GuestWriterAndMomentDto GuestWriterAndOmment = this.guestWriterMoment;
        UserProfileModel user = null;
        String clubsMomentSubTitle = null;
        String clubsMomentTitle = null;
        String writerFullName = null;
        String guestWriterTitle = null;
        int guestVisible = 0;
        int noGuestVisible = 0;
        int momentVisible = 0;
        int noMomentVisible = 0;

        // Mask 0x16 is 0x10 | 0x4 | 0x2: a full invalidation, a new DTO or a profile change. The
        // inner 0x14 blocks skip the profile-only case, so a profile change alone (mask 0x2)
        // re-reads just the user and full name.
        if ((dirtyFlags & 0x16L) != 0) {

            GuestWriter guestWriter = null;
            if (GuestWriterAndOmment != null) {
                guestWriter = GuestWriterAndOmment.getGuestWriter();
            }
            if ((dirtyFlags & 0x14L) != 0) {

                guestWriterTitle = ((guestWriter != null) ? guestWriter.getTitle() : null);

                boolean guestLIs = (guestWriter == null);
                // Bits 0x20 through 0x1000 are set only in the local copy; no test below reads
                // them.
                if ((dirtyFlags & 0x14L) != 0) {
                    if (guestLIs) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // the guest writer section is hidden when there is no guest writer
                guestVisible = ((guestLIs) ? View.GONE : View.VISIBLE);

                // The inverse of guestVisible, so rootLayout and badgeImage are never both shown
                // by one pass.
                noGuestVisible = ((guestLIs) ? View.VISIBLE : View.GONE);
            }
            Writer writer = null;
            if (guestWriter != null) {
                writer = guestWriter.getWriter();
            }
            if (writer != null) {
                user = writer.getProfile();
            }
            // Re-registers local field 1 on the current user, so replacing the DTO moves
            // observation to the new profile and a null user stops it.
            updateRegistration(1, user);
            if (user != null) {
                writerFullName = user.getFullName();
            }
            if ((dirtyFlags & 0x14L) != 0) {

                GuestWriterAndMomentDto.Moment moment = null;
                if (GuestWriterAndOmment != null) {
                    moment = GuestWriterAndOmment.getMoment();
                }
                GuestWriterAndMomentDto.Moment.Moments momentData = null;
                if (moment != null) {
                    momentData = moment.getData();
                }

                boolean momentIsNull = (moment == null);
                if ((dirtyFlags & 0x14L) != 0) {
                    if (momentIsNull) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if (momentData != null) {
                    clubsMomentSubTitle = momentData.getSubTitle();
                    clubsMomentTitle = momentData.getTitle();
                }

                // With a null moment the footer is GONE and iconImage VISIBLE; with a moment
                // present the reverse.
                momentVisible = ((momentIsNull) ? View.GONE : View.VISIBLE);

                noMomentVisible = ((momentIsNull) ? View.VISIBLE : View.GONE);
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {

            this.rootLayout.setVisibility(guestVisible);
            this.badgeImage.setVisibility(noGuestVisible);
            this.iconImage.setVisibility(noMomentVisible);
            this.footerLayout.setVisibility(momentVisible);
            // Text targets: titleText shows the moment's subtitle, subtitleText the guest writer's
            // title and countText the moment's title.
            TextViewBindingAdapter.setText(this.titleText, clubsMomentSubTitle);
            TextViewBindingAdapter.setText(this.subtitleText, guestWriterTitle);
            TextViewBindingAdapter.setText(this.countText, clubsMomentTitle);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.momentHeader.setUser(user);
            TextViewBindingAdapter.setText(this.dateText, writerFullName);
        }
        // Only a full invalidation (bit 0x10) resets the header's display name and bio to empty
        // strings.
        if ((dirtyFlags & 0x10L) != 0) {

            this.momentHeader.setDisplayName("");
            this.momentHeader.setBio("");
        }
        // Runs the header's pending bindings in this same pass, whichever bits were set.
        executeBindingsOn(this.momentHeader);
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending here.
        if (this.momentHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
