/*
 * Binds a ClubHeader and a club id to a club header: logo, lock card, name, member count, location
 * line and friend-member answers, plus a root background taken from the club id. The header and
 * the club id have separate dirty bits (0x2 and 0x4), and invalidateAll sets 0x8. As a result,
 * executeBindings redoes the background only when the id changed or everything is invalid, and the
 * header views only when the header changed or everything is invalid. The included answers binding
 * is kept in step through invalidation, pending checks, the lifecycle owner and execution.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubHeader;
import com.miretra.android.lwcommonui.CommonViewUtils;
import com.miretra.android.lwcore.model.AnsweredBy;

import java.util.List;

public class ClubHeaderBinding2 extends ClubHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        String[] layouts = new String[]{"layout_club_members"};
        int[] indexes = new int[]{6};
        int[] layoutIds = new int[]{com.miretra.android.R.layout.layout_club_members};
        // Index 0 attaches layout_club_members under the root view. Its binding fills slot 6 and
        // becomes answers.
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        // Both views are located by id: card_img_club into slot 7 and llt_club_details into slot
        // 8.
        sViewsWithIds.put(com.miretra.android.R.id.card_img_club, 7);
        sViewsWithIds.put(com.miretra.android.R.id.llt_club_details, 8);
    }

    /**
     * -1 marks every bit pending until the constructor's invalidateAll assigns 0x8.
     */
    private long dirtyFlags = -1L;

    public ClubHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ClubHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must line up with the parent constructor's parameters. The 1 is the single
        // observed local field, the include, handled in onFieldChange.
        super(bindingComponent, root, 1, ((CardView)
                        bindings[7]),
                ((ConstraintLayout) bindings[0]),
                ((ImageView) bindings[1]),
                ((ImageView) bindings[4]),
                ((AnsweredByBinding2) bindings[6]),
                ((ConstraintLayout) bindings[8]),
                ((TextView) bindings[5]),
                ((TextView) bindings[3]),
                ((TextView) bindings[2]));
        // These views were found by their tags in mapBindings; the tags are cleared once the views
        // are held.
        this.root.setTag(null);
        this.logo.setTag(null);
        this.card.setTag(null);
        setContainedBinding(this.answers);
        this.name.setTag(null);
        this.memberCount.setTag(null);
        this.location.setTag(null);
        setRootTag(root);
        // Assigns the full-rebind bit, so the first pass sets every view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xa and 0xc, so the next pass sets the background and
                // every header view.
                dirtyFlags = 0x8L;
        }
        answers.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or the included answers binding reports work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (answers.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 98 takes a ClubHeader and id 8 a String club id. A value of the wrong type throws
        // ClassCastException, and other ids return false.
        if (98 == variableId) {
            setHeader((ClubHeader) variable);
        }
        else if (8 == variableId) {
            setClubId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        answers.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setClubId(String ClubId) {
        this.clubId = ClubId;
        synchronized(this) {
            // 0x4 lies in mask 0xc but not in 0xa, so a new club id redoes only the background.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setHeader(ClubHeader Header) {
        this.header = Header;
        synchronized(this) {
            // 0x2 lies in mask 0xa but not in 0xc, so a new header leaves the background alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the answers include, is handled.
        switch (localFieldId) {
            case 0 :
                return onChangeMembersInclude((AnsweredByBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMembersInclude(AnsweredByBinding2 MembersInclude, int fieldId) {
        // Field id 0 sets 0x1, which is outside both masks, so such a change only re-executes the
        // include.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int headerMembersCount = 0;
        String headerDescription = null;
        List<AnsweredBy> headerFriendMembers = null;
        int lockImageHeaderLockedVisible = 0;
        ClubHeader header = this.header;
        Boolean headerLocked = null;
        String clubId = this.clubId;
        String headerTitle = null;
        String headerFriendMembersText = null;
        String headerImageUrl = null;
        // 0xa is the header bit 0x2 combined with the full bit 0x8. Example: after setHeader
        // alone, 0x2 & 0xa = 2, so the header views bind. After setClubId alone, 0x4 & 0xa = 0, so
        // they are skipped.
        long headerFlag = dirtyFlags & 0xaL;



        if (headerFlag != 0) {
            // With a null header the locals stay at 0, null and a null Boolean, and those defaults
            // are written to the views.
            if (header != null) {
                // read header.getImageUrl()
                headerImageUrl = header.getImageUrl();
                // read header.getFriendMembersText()
                headerFriendMembersText = header.getFriendMembersText();
                // read header.getDescription()
                headerDescription = header.getDescription();
                // read header.getTitle()
                headerTitle = header.getTitle();
                // read header.getFriendMembers()
                headerFriendMembers = header.getFriendMembers();
                // read header.isLocked()
                headerLocked = header.isLocked();
                // read header.getMembersCount()
                headerMembersCount = header.getMembersCount();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(header.isLocked())
            boolean headerLockedUnboxed = ViewDataBinding.safeUnbox(headerLocked);
            if((headerFlag) != (0)) {
                if(headerLockedUnboxed) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(header.isLocked()) ? 0 : 8
            lockImageHeaderLockedVisible = ((headerLockedUnboxed) ? (0) : (8));
        }

        // 0xc is the club id bit 0x4 combined with the full bit 0x8. The background depends only
        // on clubId, never on the header.
        if ((dirtyFlags & 0xcL) != 0) {

            CommonViewUtils.setBackgroundColorHex(this.root, clubId);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // setImageOrHide receives a null URL whenever the header is null.
            ImageBinding.setImageOrHide(this.logo, headerImageUrl);
            // isLocked() true gives 0 (View.VISIBLE) and shows the card; otherwise 8 (View.GONE).
            // safeUnbox turns a null isLocked() or a null header into false, so the card is hidden
            // in that case.
            this.card.setVisibility(lockImageHeaderLockedVisible);
            this.answers.setAnswers(headerFriendMembers);
            // The friend-members text becomes the question of the included answers binding,
            // alongside its member list.
            this.answers.setQuestion(headerFriendMembersText);
            TextViewBindingAdapter.setText(this.name, headerTitle);
            // The member count int goes through AppBindingKt.setMemberCount and is 0 when the
            // header is null.
            AppBindingKt.setMemberCount(this.memberCount, headerMembersCount);
            TextViewBindingAdapter.setText(this.location, headerDescription);
        }
        // Runs on every pass, so pending work in the include is flushed even when no mask matched.
        ViewDataBinding.executeBindingsOn(this.answers);
    }
}
