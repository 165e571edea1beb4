/*
 * Binds a daily question card. It shows the answered-by template's content and title, sets the
 * background from the weekday name, and toggles views by whether the question is answered. It also
 * forwards reminder and streak data to two included child bindings. Each setter sets one dirty bit
 * and requests a rebind. executeBindings snapshots the bits, recomputes only the values whose
 * masks match, applies them, then runs the child bindings in the same pass. The children share
 * this binding's lifecycle owner, pending state and invalidation.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.appdata.dto.response.daily.RemindedBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.view.widgets.FillPathTextView;
import com.miretra.android.view.widgets.HapticButton;

import app.binding.AppBindingKt;

public class DailyQuestionBinding3 extends AnsweredByBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the same 11 slots as mapBindings. Index 0, the root, includes the reminder
        // layout into slot 6. Index 4, the answer row, includes the small streak badge into slot
        // 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"layout_reminded_by"}, new int[] {6}, new int[] {com.miretra.android.R.layout.layout_reminded_by});
        sIncludes.setIncludes(4, new String[] {"layout_streak_batch_small"}, new int[] {5}, new int[] {com.miretra.android.R.layout.layout_streak_batch_small});
        // The four views found only by id land in slots 7 to 10. The other slots are tagged views
        // or the includes above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.btn_start, 7);
        sViewsWithIds.put(com.miretra.android.R.id.img_bub, 8);
        sViewsWithIds.put(com.miretra.android.R.id.tv_view_samples, 9);
        sViewsWithIds.put(com.miretra.android.R.id.tv_ask_friends, 10);
    }

    /**
     * Bits: 0x1 streak child changed, 0x2 reminder child changed, 0x4 answeredBy, 0x8 isAnswered,
     * 0x10 question text, 0x20 full invalidation.
     */
    private long dirtyFlags = -1;

    public DailyQuestionBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DailyQuestionBinding3(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Two local fields are declared, one per child binding, matching the two cases in
        // onFieldChange. Slot 6 becomes the reminder binding and slot 5 the streak badge binding.
        super(bindingComponent, root, 2, (HapticButton) bindings[7], (ConstraintLayout) bindings[0], (FillPathTextView) bindings[2], (LinearLayout) bindings[4], (ImageView) bindings[8], (ConstraintLayout) bindings[3], (RemindedByBinding) bindings[6], (StreakBadgeBinding2) bindings[5], (TextView) bindings[10], (TextView) bindings[1], (TextView) bindings[9]);
        this.container.setTag(null);

        this.answerText.setTag(null);

        this.answerRow.setTag(null);

        this.itemLayout.setTag(null);

        // Registering the included bindings as contained routes a rebind requested by a child
        // through this binding.
        this.setContainedBinding(this.footerView);
        this.setContainedBinding(this.avatarView);

        this.countText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeRemindedBy(RemindedByBinding object, int fieldId) {
        // Field id 0 is data binding's id for a change of the whole object. Setting the bit makes
        // hasPendingBindings report work, and returning true marks the change as handled. Other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStreakBatch(StreakBadgeBinding2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings, so their observation follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.avatarView.setLifecycleOwner(lifecycleOwner);
        this.footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @NonNull Object variable) {
        boolean variableSet = true;
        // Ids 98, 78 and 41 select answeredBy, isAnswered and the question text. The cast of
        // answeredBy to its generic type is unchecked, so a wrong type argument only fails when
        // its values are read.
        if (98 == variableId) {
            setAnsweredBy((CreateWithAnsweredBy<BlankGeneralModel>) variable);
        } else if (78 == variableId) {
            setIsAnswered((Boolean) variable);
        } else if (41 == variableId) {
            setQuestionText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQuestionText(@Nullable String QuestionText) {
        // The question text feeds the reminder binding's text and the count click listener. That
        // is why bit 0x10 appears in masks 0x30 and 0x34.
        this.text = QuestionText;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setIsAnswered(@Nullable Boolean IsAnswered) {
        // A null value is accepted; executeBindings unboxes it as false.
        this.isAnswered = IsAnswered;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public void setAnsweredBy(@Nullable CreateWithAnsweredBy<BlankGeneralModel> AnsweredBy) {
        // Bit 0x4 selects every value derived from answeredBy, through masks 0x24 and 0x34.
        this.answeredBy = AnsweredBy;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isAnsweredNegated = false;
        int isAnsweredandroidViewViewgetVisibility = 0;
        float isAnsweredfillPathTextgetResourcesgetDimension = 0;
        boolean isAnsweredUnboxed = false;
        boolean remindedByandroidViewViewGONEAndroidViewViewVISIBLE = false;
        int remindedByandroidViewViewGONEAndroidViewViewVISIBLE1 = 0;
        String answeredByWeekday = null;
        String answeredByTemplategetContent = null;
        String answeredByTemplategetTitle = null;
        BlankGeneralModel answeredByTemplate = null;
        ProfileStreak answeredByUserStreak = null;
        RemindedBy remindedByModel = null;
        // Snapshotting and clearing under the lock keeps any bits set by setters during this pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreateWithAnsweredBy<BlankGeneralModel> answeredBy = this.answeredBy;
        Boolean isAnswered = this.isAnswered;
        String text2 = this.text;

        // Mask 0x34 means an answeredBy change, a text change or a full invalidation. All three
        // need the template title for the click listener below.
        if ((dirtyFlags & 0x34L) != 0) {

            // Mask 0x24 limits the reminder, weekday and streak reads to an answeredBy change or a
            // full invalidation. With a null answeredBy all three stay null, so the reminder view
            // is hidden and both children receive null data.
            if ((dirtyFlags & 0x24L) != 0) {

                if (answeredBy != null) {
                    // read answeredBy.remindedBy
                    remindedByModel = answeredBy.getRemindedBy();
                    // read answeredBy.weekdayName
                    answeredByWeekday = answeredBy.getWeekdayName();
                    // read answeredBy.userStreak
                    answeredByUserStreak = answeredBy.getUserStreak();
                }

                // read answeredBy.remindedBy == null
                remindedByandroidViewViewGONEAndroidViewViewVISIBLE = (remindedByModel) == (null);
                if ((dirtyFlags & 0x24L) != 0) {
                    if (remindedByandroidViewViewGONEAndroidViewViewVISIBLE) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read answeredBy.remindedBy == null ? View.GONE : View.VISIBLE
                remindedByandroidViewViewGONEAndroidViewViewVISIBLE1 = ((remindedByandroidViewViewGONEAndroidViewViewVISIBLE) ? View.GONE : View.VISIBLE);
            }

            // The template is read for any bit in 0x34. So a text-only change (0x10) still fetches
            // the title for the listener, while content and reminder values stay null. Those null
            // values are never applied, because the 0x24 block below does not run.
            if (answeredBy != null) {
                // read answeredBy.template
                answeredByTemplate = answeredBy.getTemplate();
            }

            if (answeredByTemplate != null) {
                if ((dirtyFlags & 0x24L) != 0) {
                    // read answeredBy.template.content
                    answeredByTemplategetContent = answeredByTemplate.getContent();
                }
                // read answeredBy.template.title
                answeredByTemplategetTitle = answeredByTemplate.getTitle();
            }
        }
        // Mask 0x28 means an isAnswered change or a full invalidation. safeUnbox turns a null
        // Boolean into false, so an unset value behaves as unanswered.
        if ((dirtyFlags & 0x28L) != 0) {

            // read isAnswered
            isAnsweredUnboxed = ViewDataBinding.safeUnbox(isAnswered);
            if ((dirtyFlags & 0x28L) != 0) {
                if (isAnsweredUnboxed) {
                    dirtyFlags |= 0x80L | 0x200L | 0x800L;
                }
                else {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L;
                }
            }


            // read !isAnswered
            isAnsweredNegated = !isAnsweredUnboxed;
            // read isAnswered ? View.GONE : View.VISIBLE
            isAnsweredandroidViewViewgetVisibility = (isAnsweredUnboxed) ? View.GONE : View.VISIBLE;
            // read isAnswered ? @dimen/default_margin : @dimen/dimen_0
            isAnsweredfillPathTextgetResourcesgetDimension = (isAnsweredUnboxed) ? answerText.getResources().getDimension(com.miretra.android.R.dimen.default_margin) : answerText.getResources().getDimension(com.miretra.android.R.dimen.dimen_0);
        }
        // Applies the answeredBy values only when they were recomputed above. The reminder binding
        // gets its visibility (GONE when there is no reminder) and its model; the streak badge
        // gets the streak.
        if ((dirtyFlags & 0x24L) != 0) {
            AppBindingKt.applyBackground(this.container, answeredByWeekday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerText, answeredByTemplategetContent);
            this.avatarView.getRoot().setVisibility(remindedByandroidViewViewGONEAndroidViewViewVISIBLE1);
            this.avatarView.setRemindedBy(remindedByModel);
            this.footerView.setStreak(answeredByUserStreak);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, answeredByTemplategetTitle);
        }
        // When isAnswered is true, the answer text stops taking clicks and focus, gets
        // default_margin end padding, and the item layout is GONE. When it is false or null, the
        // text is clickable and focusable, has dimen_0 end padding, and the layout is VISIBLE.
        if ((dirtyFlags & 0x28L) != 0) {
            this.answerText.setClickable(isAnsweredNegated);
            this.answerText.setFocusable(isAnsweredNegated);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.answerText, isAnsweredfillPathTextgetResourcesgetDimension);
            this.itemLayout.setVisibility(isAnsweredandroidViewViewgetVisibility);
        }
        // The question text is shown by the reminder binding, not by a view in this layout.
        if ((dirtyFlags & 0x30L) != 0) {
            this.avatarView.setText(text2);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The click listener is rebuilt from the question text, the template title and the
            // whole answeredBy object whenever any of them may have changed; any of these may be
            // null.
            AppBindingKt.setAnsweredClickListener(this.countText, text2, answeredByTemplategetTitle, answeredByTemplategetTitle, answeredBy);
        }
        // The children run after their inputs were set above, so the reminder and streak views
        // reflect this pass right away.
        ViewDataBinding.executeBindingsOn(this.avatarView);
        ViewDataBinding.executeBindingsOn(this.footerView);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child still has dirty bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (avatarView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x20, which matches every mask in executeBindings. It also
            // invalidates both children so they rebind fully too.
            dirtyFlags = 0x20L;
        }
        avatarView.invalidateAll();
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the streak badge and field 1 the reminder binding, matching bits 0x1
        // and 0x2.
        switch (localFieldId) {
            case 0:
                return onChangeStreakBatch((StreakBadgeBinding2) object, fieldId);
            case 1:
                return onChangeRemindedBy((RemindedByBinding) object, fieldId);
        }
        return false;
    }
}
