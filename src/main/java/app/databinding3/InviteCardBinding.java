/*
 * Binds an invite model to a card: an avatar image, two call-to-action labels, a description and
 * two text lines. Only setInviteModel marks the binding dirty and requests a rebind; the tag line
 * and selected values are stored without one. When the invite or invalidate-all bit is set,
 * executeBindings reads the model's fields once. It then hides the description and title views
 * when their text is empty and writes every view in a single pass.
 */
package app.databinding3;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InviteCardBinding extends InviteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    // 0x1: invite, 0x8: invalidate all; higher bits are set while binding
    private long dirtyFlags = -1;
    static {
        includedLayouts = null;
        // These two views are found by id rather than by binding tag. cl_outer lands in slot 7 and
        // profile_invite_card in slot 8 of the nine-slot array that mapBindings returns.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.miretra.android.R.id.cl_outer, 7);
        viewsWithIds.put(com.miretra.android.R.id.profile_invite_card, 8);
    }


    public InviteCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private InviteCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The order of these casts must match the parent constructor's parameters. Slots 7 and 8
        // are the layouts found by id.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on the seven views found by binding tag. The two found by id keep
        // their tags as they are.
        this.avatarView.setTag(null);
        this.inviteButton.setTag(null);
        this.actionBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.codeView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Earlier bits are replaced by 0x8, which the 0x9 mask in executeBindings covers.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type throws ClassCastException from the
        // cast.
        if (98 == variableId) {
            setInviteModel((com.miretra.android.appdata.dto.response.user.InviteModel) variable);
        }
        else if (41 == variableId) {
            setTagLine((java.lang.String) variable);
        }
        else if (78 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setInviteModel(@Nullable com.miretra.android.appdata.dto.response.user.InviteModel InviteModel) {
        // The model is stored before the bit is set, so the rebind reads it. Bit 0x1 alone is
        // enough to redo every view.
        this.mInvite = InviteModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setTagLine(@Nullable java.lang.String TagLine) {
        // This only stores into the inherited invite-code field. No dirty bit is set, so the views
        // are not refreshed by this call.
        this.mInviteCode = TagLine;
    }
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // This also only stores, into the inherited enabled field.
        this.mEnabled = Selected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setInviteModel call during this pass sets
        // new bits and queues another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.miretra.android.appdata.dto.response.search.RelationshipCtaModel cta1 = null;
        java.lang.String primaryCtaLabel = null;
        int descriptionEmptyViewGONEViewVISIBLE = 0;
        boolean descriptionEmpty = false;
        java.lang.String description = null;
        java.lang.String bottomText = null;
        java.lang.String codeViewLabel = null;
        int titleEmptyViewGONEViewVISIBLE = 0;
        com.miretra.android.appdata.dto.response.user.InviteModel invite = this.mInvite;
        boolean titleEmpty = false;
        java.lang.String title = null;
        com.miretra.android.appdata.dto.response.search.RelationshipCtaModel cta2 = null;
        java.lang.String imageURL = null;

        // With a null invite every derived value stays null. All texts are cleared, both emptiness
        // checks are true, and the subtitle and footer are hidden.
        if ((dirtyFlags & 0x9L) != 0) {



                if (invite != null) {
                    // read invite.cta1
                    cta1 = invite.getCta1();
                    // read invite.bottomText
                    bottomText = invite.getBottomText();
                    // read invite.cta2
                    cta2 = invite.getCta2();
                    // read invite.description
                    description = invite.getDescription();
                    // read invite.title
                    title = invite.getTitle();
                    // read invite.imageURL
                    imageURL = invite.getImageURL();
                }


                // A missing cta leaves its label null, which clears that view's text.
                if (cta1 != null) {
                    // read invite.cta1.label
                    primaryCtaLabel = cta1.getLabel();
                }


                if (cta2 != null) {
                    // read invite.cta2.label
                    codeViewLabel = cta2.getLabel();
                }

                // read TextUtils.isEmpty(invite.description)
                descriptionEmpty = TextUtils.isEmpty(description);
                // read TextUtils.isEmpty(invite.title)
                titleEmpty = TextUtils.isEmpty(title);
            // TextUtils.isEmpty is true for both null and "". For example, a description of "" or
            // null gives GONE, while "Hi" gives VISIBLE. The bits set here exist only in the local
            // copy.
            if((dirtyFlags & 0x9L) != 0) {
                if(descriptionEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read descriptionEmpty ? View.GONE : View.VISIBLE
                descriptionEmptyViewGONEViewVISIBLE = ((descriptionEmpty) ? (View.GONE) : (View.VISIBLE));
                // read titleEmpty ? View.GONE : View.VISIBLE
                titleEmptyViewGONEViewVISIBLE = ((titleEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The placeholder drawable is resolved from the avatar's own context on each pass.
            com.miretra.android.lwcommonui.CommonViewUtils.loadImageWithPlaceholder(this.avatarView, imageURL, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), com.miretra.android.R.drawable.invite_card_profile_screen));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteButton, primaryCtaLabel);
            // bottomText goes to titleView and title goes to footerView. The footer's visibility
            // follows the title, so an empty title hides the footer.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, bottomText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, description);
            this.subtitleView.setVisibility(descriptionEmptyViewGONEViewVISIBLE);
            // The second cta's label feeds codeView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, codeViewLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, title);
            this.footerView.setVisibility(titleEmptyViewGONEViewVISIBLE);
        }
    }
}
