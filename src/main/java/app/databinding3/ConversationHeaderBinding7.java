/*
 * Renders a conversation header from one HeaderDataItem: membership, activity count, member list,
 * prompt progress, section type, and sub-section image and title. setHeaderData stores the item,
 * sets bit 0x1 and requests a rebind. executeBindings derives booleans from the item and records
 * each outcome as an extra bit in its local copy of the flags. Later steps read those bits to
 * decide which values to compute. All views are written together whenever bit 0x1 or the
 * full-rebind bit 0x2 is set. A null item behaves like an unjoined header with zero activities and
 * no prompts.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.flow.conversations.model.HeaderDataItem;
import com.miretra.android.flow.conversations.model.Members;
import com.miretra.android.flow.conversations.model.Prompts;
import com.miretra.android.flow.conversations.model.Section;
import com.miretra.android.flow.conversations.model.SubSectionItem;

import java.util.List;

public class ConversationHeaderBinding7 extends HeaderDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 15 are filled by view id. The other slots up to 12 come from tagged views,
        // with slot 0 holding the header ConstraintLayout.
        sViewsWithIds.put(com.miretra.android.R.id.member_list_cover, 13);
        sViewsWithIds.put(com.miretra.android.R.id.iv_close, 14);
        sViewsWithIds.put(com.miretra.android.R.id.barrier, 15);
    }

    // Bit 0x1: headerData changed; bit 0x2: full rebind requested.
    private long mDirtyFlags = -1L;

    public ConversationHeaderBinding7(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ConversationHeaderBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares no watched local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        this.itemsList.setTag(null);
        this.iconImage.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        this.progressBar.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.actionsLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x2. executeBindings treats it the same as a data change
                // through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 98 is accepted. The value must be a HeaderDataItem or null, or the cast fails.
        if (98 == variableId) {
            setHeaderData((com.miretra.android.flow.conversations.model.HeaderDataItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderData(@Nullable com.miretra.android.flow.conversations.model.HeaderDataItem HeaderData) {
        // A null item is allowed; the next pass reads it as an empty, unjoined header.
        this.mHeaderData = HeaderData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes the snapshot and clears the flags under the lock, so a setHeaderData call
            // during the pass sets a fresh bit for the next pass.
            mDirtyFlags = 0L;
        }
        HeaderDataItem headerData = this.mHeaderData;
        // 0x3 combines the data bit and the full-rebind bit. Every derived bit below is set only
        // inside this branch.
        long headerDataDirty = dirtyFlags & 0x3L;
        Prompts headerDataPrompts;
        boolean joined;
        int headerDataActivities;
        List<Members> headerDataMembers;
        boolean moreThanNineActivities;
        int headerDataTotal;
        String headerDataSubSectionImageURL;
        boolean noPrompts;
        boolean notLetters;
        String headerDataActivity;
        String headerDataSubSectionTitle;
        int joinedVisibility;
        int notJoinedVisibility;

        if (headerDataDirty != 0L) {
            Section headerDataSection;
            SubSectionItem headerDataSubSection;
            // A null item leaves every derived input as null, zero or false.
            if (headerData != null) {
                headerDataActivities = headerData.getActivities();
                headerDataMembers = headerData.getMembers();
                headerDataPrompts = headerData.getPrompts();
                joined = headerData.getJoined();
                headerDataActivity = headerData.getActivity();
                headerDataSection = headerData.getSection();
                headerDataSubSection = headerData.getSubSection();
            }
            else {
                headerDataMembers = null;
                headerDataPrompts = null;
                headerDataActivity = null;
                headerDataSection = null;
                headerDataSubSection = null;
                headerDataActivities = 0;
                joined = false;
            }

                if((dirtyFlags & 0x3L) != 0) {
                    // Joined sets 0x8, 0x80 and 0x200000. These later gate the activity-text
                    // check, the member-text check and the actions check. Not joined sets only
                    // their counterparts, so those checks stay false.
                    if(joined) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }

            // More than nine activities sets 0x80000, otherwise 0x40000. Only 0x40000 lets the
            // exact count be formatted. For example, 12 ends up as "9+" and 3 as "3".
            moreThanNineActivities = headerDataActivities > 9;
            joinedVisibility = joined ? View.VISIBLE : View.GONE;
            notJoinedVisibility = joined ? View.GONE : View.VISIBLE;
                if((dirtyFlags & 0x3L) != 0) {
                    if(moreThanNineActivities) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            // A missing Prompts object counts as a total of zero.
            if (headerDataPrompts != null) {
                headerDataTotal = headerDataPrompts.getTotal();
            }
            else {
                headerDataTotal = 0;
            }
            String headerDataSectionType;
            if (headerDataSection != null) {
                headerDataSectionType = headerDataSection.getType();
            }
            else {
                headerDataSectionType = null;
            }
            if (headerDataSubSection != null) {
                headerDataSubSectionImageURL = headerDataSubSection.getImageURL();
                headerDataSubSectionTitle = headerDataSubSection.getTitle();
            }
            else {
                headerDataSubSectionImageURL = null;
                headerDataSubSectionTitle = null;
            }
            // noPrompts sets 0x2000000, otherwise 0x1000000. 0x1000000 is the only bit that allows
            // the progress division, so a zero total is never divided by.
            noPrompts = headerDataTotal == 0;
                if((dirtyFlags & 0x3L) != 0) {
                    if(noPrompts) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            // notLetters is true unless the section type equals "letters". A null section or a
            // null type counts as not letters.
            notLetters = !(headerDataSectionType != null ? headerDataSectionType.equals("letters") : false);
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= notLetters ? 0x800L : 0x400L;
                }
        }
        else {
            // These are defaults for a pass where the data is not dirty. The view writes at the
            // end also require 0x3, so these values never reach the views.
            headerDataActivity = null;
            headerDataSubSectionTitle = null;
            headerDataSubSectionImageURL = null;
            headerDataMembers = null;
            headerDataPrompts = null;
            moreThanNineActivities = false;
            notLetters = false;
            headerDataActivities = 0;
            joined = false;
            noPrompts = false;
            headerDataTotal = 0;
            joinedVisibility = View.VISIBLE;
            notJoinedVisibility = View.VISIBLE;
        }

        boolean hasActivity;
        if ((dirtyFlags & 0x8L) != 0) {
            // Computed only for joined headers. The activity counts when it is neither null nor
            // empty.
            hasActivity = !TextUtils.isEmpty(headerDataActivity);
        }
        else {
            hasActivity = false;
        }

        boolean memberTextEmpty;
        if ((dirtyFlags & 0x80L) != 0) {
            String headerDataMemberText;
            if (headerData != null) {
                headerDataMemberText = headerData.getMemberText();
            }
            else {
                headerDataMemberText = null;
            }
            // Tests for exactly the empty string. A null member text counts as not empty, so only
            // "" can hide dateText.
            if (headerDataMemberText != null) {
                memberTextEmpty = headerDataMemberText.equals("");
            }
            else {
                memberTextEmpty = false;
            }
        }
        else {
            memberTextEmpty = false;
        }

        long progressDirty = dirtyFlags & 0x3L;
        boolean joinedNotLetters;
        int progressBarVisibility;
        if (progressDirty != 0) {
            // The progress bar shows only for joined headers whose section is not letters.
            joinedNotLetters = notLetters && joined;
                if(progressDirty != 0) {
                    dirtyFlags |= joinedNotLetters ? 0x200L : 0x100L;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(joinedNotLetters) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            progressBarVisibility = joinedNotLetters ? View.VISIBLE : View.GONE;
        }
        else {
            joinedNotLetters = false;
            progressBarVisibility = View.VISIBLE;
        }

        // The division only runs when the 0x1000000 bit marks a non-zero total.
        int progress = (dirtyFlags & 0x1000000L) != 0 ? (headerDataPrompts != null ? headerDataPrompts.getFilled() : 0) * 100 / headerDataTotal : 0;
        // Built only when 0x40000 marked nine or fewer activities. Otherwise it stays null and
        // "9+" is used instead.
        String activitiesText = (dirtyFlags & 0x40000L) != 0 ? "" + headerDataActivities : null;
        // Actions show only for joined headers (bit 0x200000) that have at least one activity.
        boolean showActions = (dirtyFlags & 0x200000L) != 0 && headerDataActivities > 0;

        long countDirty = dirtyFlags & 0x3L;
        int titleTextVisibility;
        int dateTextVisibility;
        int actionsContainerVisibility;
        String activitiesLabel;
        if (countDirty != 0) {
            // The title shows only when the header is joined and the activity text is non-empty.
            boolean showActivity = joined ? hasActivity : false;
            if (!joined) {
                memberTextEmpty = false;
            }
            // For a null item the count defaults to 0, so the label becomes "0".
            activitiesLabel = moreThanNineActivities ? "9+" : activitiesText;
            if (!joined) {
                showActions = false;
            }
            // A zero total forces progress to 0. Otherwise, for example, 3 filled of 8 gives 300 /
            // 8 = 37 by integer division.
            if (noPrompts) {
                progress = 0;
            }
                if(countDirty != 0) {
                    dirtyFlags |= showActivity ? 0x2000L : 0x1000L;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= memberTextEmpty ? 0x20L : 0x10L;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= showActions ? 0x20000L : 0x10000L;
                }
            titleTextVisibility = showActivity ? View.VISIBLE : View.GONE;
            // dateText is hidden only when the header is joined and the member text is exactly "".
            dateTextVisibility = memberTextEmpty ? View.GONE : View.VISIBLE;
            actionsContainerVisibility = showActions ? View.VISIBLE : View.GONE;
        }
        else {
            activitiesLabel = null;
            dateTextVisibility = View.VISIBLE;
            titleTextVisibility = View.VISIBLE;
            actionsContainerVisibility = View.VISIBLE;
            progress = 0;
        }

        // Recomputes hasActivity for nameText. This time it is gated by joinedNotLetters rather
        // than by joined alone.
        if ((dirtyFlags & 0x800000L) != 0) {
            hasActivity = !TextUtils.isEmpty(headerDataActivity);
        }

        long activityLabelDirty = dirtyFlags & 0x3L;
        int activityLabelTextVisibility;
        if (activityLabelDirty != 0) {
            // As a result, nameText shows only for joined, non-letters headers with non-empty
            // activity text.
            if (!joinedNotLetters) {
                hasActivity = false;
            }
                if(activityLabelDirty != 0) {
                    dirtyFlags |= hasActivity ? 0x8000L : 0x4000L;
                }
            activityLabelTextVisibility = hasActivity ? View.VISIBLE : View.GONE;
        }
        else {
            activityLabelTextVisibility = View.VISIBLE;
        }

        // Every view is written in this one block, so a dirty pass always refreshes all of them
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, headerDataActivity);
            this.titleText.setVisibility(titleTextVisibility);
            this.subtitleText.setVisibility(notJoinedVisibility);
            this.avatarImage.setVisibility(joinedVisibility);
            // The member list goes to itemsList through setMembersPhotos; it is null when the item
            // is null.
            AppBindingKt.setMembersPhotos(this.itemsList, headerDataMembers);
            ImageBinding.setImage(this.iconImage, headerDataSubSectionImageURL);
            TextViewBindingAdapter.setText(this.countText, headerDataSubSectionTitle);
            this.nameText.setVisibility(activityLabelTextVisibility);
            this.progressBar.setProgress(progress);
            this.progressBar.setVisibility(progressBarVisibility);
            this.dateText.setVisibility(dateTextVisibility);
            // statusText receives the count label built above, either the exact count or "9+".
            TextViewBindingAdapter.setText(this.statusText, activitiesLabel);
            this.actionsLayout.setVisibility(actionsContainerVisibility);
            this.footerText.setVisibility(notJoinedVisibility);
        }
    }
}
