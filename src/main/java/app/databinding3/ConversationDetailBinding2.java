/*
 * Binds one conversation detail object onto three text views and an avatar image. setDetail, or
 * setVariable with id 98, stores the object, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2 to force a full pass. executeBindings takes and clears the flags
 * under the instance lock. It then walks the detail's section and subsection with a null check at
 * each level, builds the time line from the section title, spacing resources and prompts, and
 * writes all four values to the views. A null detail leaves every value null, so the texts are
 * cleared.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

import app.binding.ImageBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ConversationDetailBinding2 extends ConversationDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the banner image and divider ids to slots 5 and 6 of the bindings array, which the
     * private constructor then casts into the base class's fields.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the
     * full-rebind bit 0x2; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_detail_banner, 5);
        sViewsWithIds.put(R.id.line_divider, 6);
    }

    public ConversationDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 7 views from the inflated root, one per slot from 0 to 6 as cast in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ConversationDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[6]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Clears the tags on the views that receive bound values; the banner and divider are not
        // cleared here.
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.detailText.setTag(null);
        this.avatar.setTag(null);
        this.actionsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because setters and executeBindings may run on different
        // threads; assigning rather than OR-ing drops any single bits, since a full pass
        // recomputes everything anyway.
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only id 98 is handled; any other id returns false so the caller can tell the variable
        // does not belong here, and a value of another type fails the cast.
        if (98 == variableId) {
            setDetail((com.miretra.android.data.model.conversations.ConversationDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(com.miretra.android.data.model.conversations.ConversationDetail detail) {
        this.conversationDetail = detail;
        synchronized (this) {
            // OR-ing keeps bits already pending, so several setter calls before the next pass
            // coalesce into one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a setter running during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailSubSectionDescription = null;
        java.lang.String detailSubSectionImageURL = null;
        java.lang.String detailSubSectionTitle = null;
        java.lang.String detailSubSectionPrompts = null;
        com.miretra.android.flow.conversations.model.Section detailSection = null;
        com.miretra.android.flow.conversations.model.SubSectionItem detailSubSection = null;
        java.lang.String detailSectionTitleAndPrompts = null;
        com.miretra.android.data.model.conversations.ConversationDetail detail = this.conversationDetail;
        java.lang.String detailSectionTitleAndSpaceAndBullet = null;
        java.lang.String detailSectionTitle = null;
        java.lang.String detailSectionTitleAndSpace = null;
        java.lang.String detailSectionTitleAndSpaceAndBulletAndSpace = null;

        // Mask 0x3 covers both the detail bit and the full-rebind bit, so either a new detail or
        // invalidateAll recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (detail != null) {
                        // read detail.section
                        detailSection = detail.getSection();
                        // read detail.subSection
                        detailSubSection = detail.getSubSection();
                    }


                    if (detailSection != null) {
                        // read detail.section.title
                        detailSectionTitle = detailSection.getTitle();
                    }
                    if (detailSubSection != null) {
                        // read detail.subSection.imageURL
                        detailSubSectionImageURL = detailSubSection.getImageURL();
                        // read detail.subSection.description
                        detailSubSectionDescription = detailSubSection.getDescription();
                        // read detail.subSection.prompts
                        detailSubSectionPrompts = detailSubSection.getPrompts();
                        // read detail.subSection.title
                        detailSubSectionTitle = detailSubSection.getTitle();
                    }


                    // Each concatenation stage runs only when the previous one produced a value,
                    // so a missing section title leaves the whole time line null.
                    if (detailSectionTitle != null) {
                        // read detail.section.title + timeText.resources.getString(R.string.space)
                        detailSectionTitleAndSpace = detailSectionTitle
                                .concat(this.timeText.getResources().getString(R.string.space));
                    }


                    if (detailSectionTitleAndSpace != null) {
                        // read detail.section.title + space + timeText.resources.getString(R.string.bullet)
                        detailSectionTitleAndSpaceAndBullet = detailSectionTitleAndSpace
                                .concat(this.timeText.getResources().getString(R.string.bullet));
                    }


                    if (detailSectionTitleAndSpaceAndBullet != null) {
                        // read detail.section.title + space + bullet + timeText.resources.getString(R.string.space)
                        detailSectionTitleAndSpaceAndBulletAndSpace = detailSectionTitleAndSpaceAndBullet
                                .concat(this.timeText.getResources().getString(R.string.space));
                    }

                    // Example: section title Work and prompts 12 prompts give Work, then the
                    // space, bullet and space string resources, then 12 prompts; if prompts is
                    // null the time text is cleared even though the title exists.
                    if (detailSectionTitleAndSpaceAndBulletAndSpace != null && detailSubSectionPrompts != null) {
                        // read detail.section.title + space + bullet + space + detail.subSection.prompts
                        detailSectionTitleAndPrompts = detailSectionTitleAndSpaceAndBulletAndSpace.concat(detailSubSectionPrompts);
                    }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, detailSubSectionTitle);
            TextViewBindingAdapter.setText(this.timeText, detailSectionTitleAndPrompts);
            TextViewBindingAdapter.setText(this.detailText, detailSubSectionDescription);
            // The avatar receives the subsection image URL, which is null when the detail or its
            // subsection is absent.
            ImageBinding.setImageOrHide(this.avatar, detailSubSectionImageURL);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
