/*
 * Fills a club invitation card from one ClubInvitationDetailsResponse. setInvitation stores the
 * response, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * first reads the club info, message and two CTAs, guarding each step against null. A second block
 * then writes every bound view whenever either bit is set. A missing level leaves its values null
 * or 0, and these are still written, so values from an earlier invitation are replaced.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.appdata.dto.response.Cta;
import com.miretra.android.appdata.dto.response.clubs.ClubInfo;
import com.miretra.android.appdata.dto.response.clubs.ClubInvitationDetailsResponse;

public class ClubInvitationBinding extends ClubInvitationDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the card (slot 7) is found by id. Slots 0 to 6 come from binding tags, which the
        // constructor clears.
        sViewsWithIds.put(com.miretra.android.R.id.card, 7);
    }

    private final LinearLayout mRoot;
    private long mDirtyFlags = -1;

    public ClubInvitationBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the LinearLayout root at 0, the six bound views at 1 to 6 and the card at
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ClubInvitationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (CardView) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
        );
        this.acceptButton.setTag(null);
        this.clubImage.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.clubNameText.setTag(null);
        this.inviterText.setTag(null);
        this.memberCountText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 98 is the only variable this binding accepts.
        if (98 == variableId) {
            setInvitation((ClubInvitationDetailsResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInvitation(ClubInvitationDetailsResponse invitation) {
        this.mInvitation = invitation;
        synchronized (this) {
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
        // Flags are taken and reset in one locked step, so a concurrent setInvitation sets its bit
        // again instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClubInvitationDetailsResponse invitation = this.mInvitation;
        java.lang.String invitationClubInfoImageUrl = null;
        int invitationClubInfoMembersCount = 0;
        java.lang.String clubInfoTitle = null;
        java.lang.String ctaDismissLabel = null;
        ClubInfo invitationClubInfo = null;
        Cta ctaDismiss = null;
        Cta invitationCta1 = null;
        Cta invitationCta2 = null;
        Cta ctaApply = null;
        java.lang.String message = null;
        java.lang.String ctaApplyLabel = null;

        // Gathers every value before any view is touched. A null invitation skips all getters,
        // leaving every string null and the member count at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (invitation != null) {
                invitationClubInfo = invitation.getClubInfo();
                invitationCta1 = invitation.getCta1();
                message = invitation.getMessage();
                invitationCta2 = invitation.getCta2();
            }
            if (invitationClubInfo != null) {
                invitationClubInfoMembersCount = invitationClubInfo.getMembersCount();
                clubInfoTitle = invitationClubInfo.getTitle();
                invitationClubInfoImageUrl = invitationClubInfo.getImageUrl();
            }
            // ctaDismiss and ctaApply are simply cta1 and cta2 under other names. A label is read
            // only when its CTA exists; for example, a null cta2 leaves ctaApplyLabel null.
            if (invitationCta1 != null) {
                ctaDismiss = invitationCta1;
            }
            if (invitationCta2 != null) {
                ctaApply = invitationCta2;
            }
            if (ctaApply != null) {
                ctaApplyLabel = ctaApply.getLabel();
            }
            if (ctaDismiss != null) {
                ctaDismissLabel = ctaDismiss.getLabel();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The cta1 label goes to acceptButton, the image URL to clubImage through
            // setImageOrHide, the message to clubNameText, and the member count to inviterText
            // through setMemberCount. The club title goes to memberCountText and the cta2 label to
            // dateText, both through setTextOrHide.
            this.acceptButton.setText(ctaDismissLabel);
            ImageBinding.setImageOrHide(this.clubImage, invitationClubInfoImageUrl);
            this.clubNameText.setText(message);
            AppBindingKt.setMemberCount(this.inviterText, invitationClubInfoMembersCount);
            app.binding.AppBindingKt.setTextOrHide(this.memberCountText, clubInfoTitle);
            app.binding.AppBindingKt.setTextOrHide(this.dateText, ctaApplyLabel);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
