/*
 * Concrete binding for a daily question card with three included layouts. Setters store
 * answeredBy, selected or answerText, mark a bit in mDirtyFlags and request a rebind; changes
 * inside the included bindings arrive through onFieldChange and mark bits of their own.
 * executeBindings takes and clears the flags, derives visibilities, texts and margins from the
 * stored values, and writes only the view groups whose bits are set. It then pushes values into
 * the included bindings and runs their bindings in the same pass. Bit 64 is set only by
 * invalidateAll and is part of every mask tested, so it forces a full bind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.daily.AnsweredByFriends;
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.appdata.dto.response.daily.RemindedBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.FillPathTextView;

public class DailyQuestionBinding extends AnsweredByBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll assigns 64. Bits 1, 2 and 4
     * stand for the three included bindings, 8 for answeredBy, 16 for selected, 32 for answerText
     * and 64 for a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // The bindings array has 14 slots. Each setIncludes call names the parent slot (1, 5, 6),
        // the included layout and the slot that will hold that included binding (12, 10, 11).
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
                1,
                new String[]{"common_create_bottom_header"},
                new int[]{12},
                new int[]{com.miretra.android.R.layout.common_create_bottom_header}
        );
        sIncludes.setIncludes(
                5,
                new String[]{"common_create_header"},
                new int[]{10},
                new int[]{com.miretra.android.R.layout.common_create_header}
        );
        sIncludes.setIncludes(
                6,
                new String[]{"layout_reminded_by"},
                new int[]{11},
                new int[]{com.miretra.android.R.layout.layout_reminded_by}
        );
        sViewsWithIds = new SparseIntArray();
        // btn_start is found by its id and placed in slot 13, the last of the 14.
        sViewsWithIds.put(com.miretra.android.R.id.btn_start, 13);
    }

    public DailyQuestionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills the 14-slot array, which the private
        // constructor then casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    private DailyQuestionBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The slots are cast in the order the superclass constructor takes them, and the 3 matches
        // the local field ids 0 to 2 that onFieldChange handles. A slot holding a different view
        // type throws ClassCastException here.
        super(bindingComponent, root, 3, (Button)bindings[13],
                (ConstraintLayout)bindings[1], (ConstraintLayout)bindings[0],
                (ConstraintLayout)bindings[5], (FillPathTextView)bindings[7],
                (ImageView)bindings[9], (ImageView)bindings[3],
                (ConstraintLayout)bindings[8], (AnsweredByFriendsBinding2)bindings[10],
                (RemindedByBinding)bindings[11], (AnsweredByFriendsBinding)bindings[12],
                (ConstraintLayout)bindings[6], (TextView)bindings[4],
                (TextView)bindings[2]);
        this.answerCount.setTag(null);
        this.secondRow.setTag(null);
        this.firstRow.setTag(null);
        this.icon.setTag(null);
        this.avatar.setTag(null);
        this.answerLabel.setTag(null);
        this.footer.setTag(null);
        // The three included bindings are registered as contained in this one. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings then walk them explicitly.
        this.setContainedBinding(friendsAnsweredSummary);
        this.setContainedBinding(remindedView);
        this.setContainedBinding(friendsAnsweredView);
        this.thirdRow.setTag(null);
        this.bodyRow.setTag(null);
        this.answerBody.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing also clears bits 1, 2 and 4. Nothing is lost, because
            // 64 is in every mask that executeBindings tests.
            this.mDirtyFlags = 64L;
        }
        // The children keep dirty flags separate from this binding's, so each one is invalidated
        // as well.
        this.friendsAnsweredView.invalidateAll();
        this.remindedView.invalidateAll();
        this.friendsAnsweredSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding or any of the three included bindings still has dirty
        // flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        if (this.friendsAnsweredView.hasPendingBindings()) return true;
        if (this.remindedView.hasPendingBindings()) return true;
        if (this.friendsAnsweredSummary.hasPendingBindings()) return true;
        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        boolean obj;
        // localFieldId picks which included binding changed: 0 is the bottom header, 1 the header
        // and 2 the reminder. Unknown ids return false and mark nothing.
        switch (localFieldId) {
            case 0:
                obj = this.onChangeIncludedBottomHeader((AnsweredByFriendsBinding2) object, fieldId);
                break;
            case 1:
                obj = this.onChangeIncludedHeader((AnsweredByFriendsBinding) object, fieldId);
                break;
            case 2:
                obj = this.onChangeIncludedReminder((RemindedByBinding) object, fieldId);
                break;
            default:
                obj = false;
        }
        return obj;
    }

    private boolean onChangeIncludedBottomHeader(
            AnsweredByFriendsBinding2 viewDataBinding,
            int fieldId
    ) {
        // Only fieldId 0 is acted on, and it sets bit 1. No mask in executeBindings contains bit
        // 1, 2 or 4, so such a change only makes a pass run and reach the executeBindingsOn calls
        // at its end.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = (1L | this.mDirtyFlags);
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncludedReminder(
            RemindedByBinding viewDataBinding,
            int fieldId
    ) {
        // Same rule as for the bottom header, but it marks bit 4.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = (4L | this.mDirtyFlags);
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncludedHeader(
            AnsweredByFriendsBinding viewDataBinding,
            int fieldId
    ) {
        // Same rule again, marking bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = (2L | this.mDirtyFlags);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(
            LifecycleOwner lifecycleOwner
    ) {
        super.setLifecycleOwner(lifecycleOwner);
        this.friendsAnsweredView.setLifecycleOwner(lifecycleOwner);
        this.remindedView.setLifecycleOwner(lifecycleOwner);
        this.friendsAnsweredSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object variable
    ) {
        // Ids 98, 78 and 41 route to the three setters, and any other id returns false so the
        // caller knows nothing was applied. A value of the wrong type throws ClassCastException,
        // while null passes through.
        boolean obj = true;
        if (98 == variableId) {
            setAnsweredBy((CreateWithAnsweredBy) variable);
        } else if (78 == variableId) {
            setSelected((Boolean) variable);
        } else if (41 == variableId) {
            setAnswerText((String) variable);
        } else {
            obj = false;
        }

        return obj;
    }

    @Override
    public void setAnswerText(String answerText) {
        // Stores the value, marks bit 32 under the lock, notifies listeners of id 41 and schedules
        // a rebind. setSelected and setAnsweredBy take the same steps with bits 16 and 8.
        this.mAnswerText = answerText;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setAnsweredBy(CreateWithAnsweredBy<BlankGeneralModel> answeredBy) {
        this.mAnsweredBy = answeredBy;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together under the lock. A setter that runs during this
        // pass therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CreateWithAnsweredBy<BlankGeneralModel> answeredBy = this.mAnsweredBy;
        Boolean selected = this.mSelected;
        String answerText = this.mAnswerText;
        // imageUrl and title are assigned only on some paths but are read later in the
        // view-writing blocks, so they start as null.
        String imageUrl = null;
        String title = null;
        int remindedByLayoutVisibility;
        AnsweredByFriends answeredByFriends;
        RemindedBy remindedBy;
        String id;
        int iconVisibility;
        String bgColor;
        String subTitle;
        String content;
        int headerVisibility;
        BlankGeneralModel template;
        // Bits above 0x40 only record which branch was taken.
        if ((dirtyFlags & 0x68L) != 0L) {
            // 0x48 is answeredBy or a full rebind, and friend and reminder data are read only
            // then. A null answeredBy yields null for both.
            if ((dirtyFlags & 0x48L) != 0L) {
                if (answeredBy != null) {
                    answeredByFriends = answeredBy.getAnsweredByFriends();
                    remindedBy = answeredBy.getRemindedBy();
                } else {
                    answeredByFriends = null;
                    remindedBy = null;
                }
                boolean remindedByMissing = remindedBy == null;
                dirtyFlags |= remindedByMissing ? 262144L : 131072L;
                // The reminder layout is GONE when answeredBy or its remindedBy is null, and
                // VISIBLE otherwise.
                remindedByLayoutVisibility = remindedByMissing ? View.GONE : View.VISIBLE;
            } else {
                answeredByFriends = null;
                remindedBy = null;
                remindedByLayoutVisibility = View.VISIBLE;
            }

            // template is read even on an answerText-only change, because the click-listener block
            // (mask 104) needs the current title. Example: flags of 32 skip the 0x48 branches but
            // still read template and title, and then only blocks 104 and 96 run.
            if (answeredBy != null) {
                template = answeredBy.getTemplate();
            } else {
                template = null;
            }

            if ((dirtyFlags & 0x48L) != 0L) {
                Boolean letter;
                if (template != null) {
                    imageUrl = template.getImageUrl();
                    id = template.getId();
                    letter = template.isLetter();
                    bgColor = template.getBgColor();
                    subTitle = template.getSubTitle();
                    content = template.getContent();
                } else {
                    imageUrl = null;
                    id = null;
                    letter = null;
                    bgColor = null;
                    subTitle = null;
                    content = null;
                }
                // safeUnbox turns a null isLetter, including one from a null template, into false,
                // so the header stays VISIBLE. Only a true value hides it.
                boolean isLetter = safeUnbox(letter);
                dirtyFlags |= isLetter ? 65536L : 32768L;
                headerVisibility = isLetter ? View.GONE : View.VISIBLE;
            } else {
                id = null;
                bgColor = null;
                subTitle = null;
                content = null;
                headerVisibility = View.VISIBLE;
            }

            if (template != null) {
                title = template.getTitle();
            }

            // A null title, whether it comes from the template or from a null template, hides
            // answerLabel through iconVisibility.
            if ((dirtyFlags & 0x48L) != 0L) {
                boolean titleMissing = title == null;
                dirtyFlags |= titleMissing ? 16384L : 8192L;
                iconVisibility = titleMissing ? View.GONE : View.VISIBLE;
            } else {
                iconVisibility = View.VISIBLE;
            }
        } else {
            // These defaults never reach a view. With none of bits 8, 32 or 64 set, the blocks
            // that read them (72, 104 and 96) are skipped.
            id = null;
            remindedBy = null;
            answeredByFriends = null;
            bgColor = null;
            subTitle = null;
            template = null;
            content = null;
            remindedByLayoutVisibility = View.VISIBLE;
            headerVisibility = View.VISIBLE;
            iconVisibility = View.VISIBLE;
        }

        float dimension;
        boolean questionViewClickable;
        int footerVisibility;
        // 0x50 is selected or a full rebind. safeUnbox maps a null selected to false, so an unset
        // value is treated as not selected.
        if ((dirtyFlags & 0x50L) != 0L) {
            boolean isSelected = safeUnbox(selected);
            // When selected, the footer is GONE, the margin is default_margin and icon is neither
            // clickable nor focusable. When not selected, the footer shows, dimen_0 is used and
            // icon is clickable.
            if (isSelected) {
                dirtyFlags |= 0x100L | 0x400L | 4096L;
            } else {
                dirtyFlags |= 0x80L | 0x200L | 2048L;
            }
            footerVisibility = isSelected ? View.GONE : View.VISIBLE;
            dimension = icon.getResources().getDimension(isSelected
                    ? com.miretra.android.R.dimen.default_margin
                    : com.miretra.android.R.dimen.dimen_0);
            questionViewClickable = !isSelected;
        } else {
            // These are defaults only, because block 80 does not run on this path.
            dimension = 0.0F;
            questionViewClickable = false;
            footerVisibility = View.VISIBLE;
        }

        // 72 is answeredBy or a full rebind. It writes every template-derived value to the row
        // views and pushes the answeredBy data into both friend bindings and the reminder binding,
        // including their root visibility.
        if ((dirtyFlags & 72L) != 0L) {
            app.binding.AppBindingKt.applyBackground(secondRow, bgColor);
            TextViewBindingAdapter.setText(answerBody, content);
            app.binding.ImageBinding.setImageOrHide(avatar, imageUrl);
            answerLabel.setVisibility(iconVisibility);
            friendsAnsweredView.getRoot().setVisibility(headerVisibility);
            friendsAnsweredView.setAnsweredByFriends(answeredByFriends);
            friendsAnsweredView.setGeneralModel(template);
            friendsAnsweredView.setSubtitle(id);
            friendsAnsweredView.setRemindedBy(remindedBy);
            remindedView.getRoot().setVisibility(remindedByLayoutVisibility);
            remindedView.setRemindedBy(remindedBy);
            friendsAnsweredSummary.getRoot().setVisibility(headerVisibility);
            friendsAnsweredSummary.setAnsweredByFriends(answeredByFriends);
            friendsAnsweredSummary.setBlankGeneral(template);
            friendsAnsweredSummary.setAnsweredTime(id);
            friendsAnsweredSummary.setRemindedBy(remindedBy);
            TextViewBindingAdapter.setText(answerCount, subTitle);
            TextViewBindingAdapter.setText(answerLabel, title);
        }

        // 80 is selected or a full rebind, and it applies clickability, answerBody margins and
        // footer visibility.
        if ((dirtyFlags & 80L) != 0) {
            icon.setClickable(questionViewClickable);
            icon.setFocusable(questionViewClickable);
            app.binding.AppBindingKt.setAllMargins(answerBody, dimension);
            footer.setVisibility(footerVisibility);
        }

        // 104 is answeredBy, answerText or a full rebind. The three listeners are rebuilt with the
        // current text, title and model whenever any of these changes.
        if ((dirtyFlags & 104L) != 0L) {
            app.binding.AppBindingKt.setAnsweredClickListener(avatar, answerText, title, title, answeredBy);
            app.binding.AppBindingKt.setAnsweredClickListener(icon, answerText, title, title, answeredBy);
            app.binding.AppBindingKt.setAnsweredClickListener(answerLabel, answerText, title, title, answeredBy);
        }

        // Only invalidateAll sets 64, so these fixed labels are written once per full invalidation
        // and not on every change.
        if ((dirtyFlags & 64L) != 0L) {
            friendsAnsweredView.setUserName(getRoot().getResources().getString(com.miretra.android.R.string.today_journal));
            friendsAnsweredSummary.setAnsweredTitle(getRoot().getResources().getString(com.miretra.android.R.string.today_journal));
        }

        // 96 is answerText or a full rebind, and the same text goes into all three included
        // bindings.
        if ((dirtyFlags & 96L) != 0L) {
            friendsAnsweredView.setMessage(answerText);
            remindedView.setText(answerText);
            friendsAnsweredSummary.setAnsweredSubtitle(answerText);
        }

        // These calls come after the included bindings receive their new values, so the values set
        // above are bound in this same pass.
        executeBindingsOn(this.friendsAnsweredView);
        executeBindingsOn(this.remindedView);
        executeBindingsOn(this.friendsAnsweredSummary);
    }

}
