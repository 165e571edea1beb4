/*
 * Binds a daily answer card from three variables: an answered-by model, a show-CTA flag and a
 * caption. Their values drive text, visibility, margin, background and a click listener on the
 * card's own views, and are also pushed into two included layout bindings, a streak panel and a
 * reminded-by panel. Each setter stores its value, sets one bit in mDirtyFlags under the object
 * lock and requests a rebind. executeBindings later takes and clears those bits, recomputes only
 * the values whose bits are set and applies them, then runs the included bindings so they see the
 * values just pushed to them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;

import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.appdata.dto.response.daily.RemindedBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.view.widgets.FillPathTextView;
import com.miretra.android.view.widgets.HapticButton;

public class DailyCardBindingImpl extends DailyAnswerCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all: the root in slot 0 includes the streak layout as slot 4 and
        // the reminded-by layout as slot 5, which matches the ProfileStreakBinding5 and
        // RemindedByBinding casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0, new String[]{"layout_streak_batch_small_new", "layout_reminded_by"},
            new int[]{4, 5},
            new int[]{com.miretra.android.R.layout.layout_streak_batch_small_new,
                com.miretra.android.R.layout.layout_reminded_by});
        // Views found by id rather than by binding tag go to slots 6 and 7; they carry no bound
        // expressions, so the constructor clears no tag on them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.imgvw_ask_friends, 6);
        sViewsWithIds.put(com.miretra.android.R.id.btn_start, 7);
    }

    /**
     * Bit map: 0x1 streak panel changed, 0x2 reminded-by panel changed, 0x4 answeredBy, 0x8
     * showCta, 0x10 caption, 0x20 full invalidation; the initial -1 marks everything dirty until
     * the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public DailyCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DailyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, which onFieldChange receives as ids 0 and
        // 1 for the two included bindings.
        super(bindingComponent, root, 2
            , (HapticButton) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (FillPathTextView) bindings[2]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (RemindedByBinding) bindings[5]
            , (ProfileStreakBinding5) bindings[4]
            , (TextView) bindings[1]
            );

        // Clears the binding tag that mapBindings used to locate each bound view.
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        this.footer.setTag(null);
        // Registers both included bindings as children of this binding, so they take part in its
        // rebind cycle.
        setContainedBinding(this.ctaPanel);
        setContainedBinding(this.statusPanel);
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidate target and set any missed some of the input properties as dirty.
        invalidateAll();
    }

    /**
     * Invalidates all the views. This does not block until view binding is complete.
     *
     * @see #hasPendingBindings()
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 0x20 remains; every mask tested in
            // executeBindings contains 0x20, so the next pass recomputes everything.
            this.mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, so a full rebind also refreshes the streak
        // and reminded-by panels.
        statusPanel.invalidateAll();
        ctaPanel.invalidateAll();
        requestRebind();
    }

    /**
     * @return {@code true} if any view has not been bound yet. {@code false} if all views
     * that require binding are bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (statusPanel.hasPendingBindings()) {
            return true;
        }
        if (ctaPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the lifecycle owner on to both included bindings as well.
     *
     * @param lifecycleOwner The LifecycleOwner that should be used or <code>null</code>
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        statusPanel.setLifecycleOwner(lifecycleOwner);
        ctaPanel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets a bound variable by its id.
     *
     * @return {@code true} if the variable was set, {@code false} if the variable id does not exist in this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean __variable_set = true;
        // A value of the wrong type for its id fails the cast with ClassCastException; an unknown
        // id changes no field and returns false.
        if (98 == variableId) {
            setAnsweredBy((CreateWithAnsweredBy<BlankGeneralModel>) variable);
        }
        else if (78 == variableId) {
            setShowCta((Boolean) variable);
        }
        else if (41 == variableId) {
            setCaption((String) variable);
        }
        else {
            __variable_set = false;
        }
            return __variable_set;
    }

    public void setCaption(@Nullable String Caption) {
        this.text = Caption;
        // The bit is set even if the same value is passed again, and the rebind is only scheduled,
        // so views change on the next executeBindings pass, not when this returns.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setShowCta(@Nullable Boolean ShowCta) {
        this.selected = ShowCta;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public void setAnsweredBy(@Nullable CreateWithAnsweredBy<BlankGeneralModel> AnsweredBy) {
        this.answeredBy = AnsweredBy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the streak panel and 1 the reminded-by panel; a change with field id 0
        // from either sets 0x1 or 0x2 and returns true so a rebind follows, while any other field
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onStreakBatchChanged((ProfileStreakBinding5) object, fieldId);
            case 1 :
                return onRemindedByChanged((RemindedByBinding) object, fieldId);
        }
        return false;
    }
    private boolean onStreakBatchChanged(ProfileStreakBinding5 streakBatch, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRemindedByChanged(RemindedByBinding remindedBy, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // answeredBy
        CreateWithAnsweredBy<BlankGeneralModel> answeredBy = this.answeredBy;
        // showCta
        Boolean showCta = selected;
        // caption
        String caption = text;
        // answeredBy.remindedBy
        RemindedBy answeredByRemindedBy = null;
        // answeredBy.remindedBy == null ? View.GONE : View.VISIBLE
        int answeredByRemindedByIsNil_ViewGONE_ViewVISIBLE;
        // answeredBy.template.title
        String answeredByTemplateTitle;
        // answeredBy.weekdayName
        String answeredByWeekdayName;
        // answeredBy.user_streak
        ProfileStreak answeredByUserStreak;
        // answeredBy.template.content
        String answeredByTemplateContent;

        // 0x34 covers answeredBy, caption and full invalidation; caption is in the mask because
        // the click listener near the end needs the template title even when only the caption
        // changed.
        if ((dirtyFlags & 0x34L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if (answeredBy != null) {
                    answeredByRemindedBy = answeredBy.getRemindedBy();
                    answeredByWeekdayName = answeredBy.getWeekdayName();
                    answeredByUserStreak = answeredBy.getUserStreak();
                } else {
                    answeredByWeekdayName = null;
                    answeredByUserStreak = null;
                }
                // Example: a null answeredBy or a null remindedBy gives View.GONE for the
                // reminded-by panel, any other value View.VISIBLE; the 0x1000 and 0x2000 bits are
                // set only on the local copy and never reach mDirtyFlags.
                boolean answeredByRemindedByIsNil = answeredByRemindedBy == null;
                if (answeredByRemindedByIsNil) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
                answeredByRemindedByIsNil_ViewGONE_ViewVISIBLE = answeredByRemindedByIsNil ? View.GONE : View.VISIBLE;
            } else {
                answeredByWeekdayName = null;
                answeredByUserStreak = null;
                // Reached when only the caption bit is set; these defaults are never applied,
                // because every view update that uses them is guarded by 0x24.
                answeredByRemindedByIsNil_ViewGONE_ViewVISIBLE = View.VISIBLE;
            }
            // answeredBy.template
            BlankGeneralModel answeredByTemplate = answeredBy != null ? answeredBy.getTemplate() : null;
            // Content is read only when answeredBy or full invalidation is dirty, the one case in
            // which it is applied below; the title is read in every case because the listener also
            // needs it.
            answeredByTemplateContent = (dirtyFlags & 0x24L) != 0 && answeredByTemplate != null ? answeredByTemplate.getContent() : null;
            answeredByTemplateTitle = answeredByTemplate != null ? answeredByTemplate.getTitle() : null;
        } else {
            // No relevant bit is set, and none of these defaults is applied, since the blocks that
            // would use them test the same bits.
            answeredByTemplateTitle = null;
            answeredByUserStreak = null;
            answeredByTemplateContent = null;
            answeredByWeekdayName = null;
            answeredByRemindedByIsNil_ViewGONE_ViewVISIBLE = View.VISIBLE;
        }

        // showCta.unbox() ? default_margin : dimen_0
        float R_MarginEndInUnderRoot;
        // showCta.unbox() ? View.GONE : View.VISIBLE
        int footerVisibility;
        // !showCta.unbox()
        boolean showCtaUnbox_1;
        // Example: showCta true gives footer GONE, content text neither clickable nor focusable
        // and end margin default_margin; false or null (safeUnbox turns null into false) gives
        // footer VISIBLE, clickable and focusable content and margin dimen_0.
        if ((dirtyFlags & 0x28L) != 0) {
            boolean showCtaUnbox = safeUnbox(showCta);
            if (showCtaUnbox) {
                dirtyFlags |= 0x80L | 0x200L | 0x800L;
            } else {
                dirtyFlags |= 0x40L | 0x100L | 0x400L;
            }
            showCtaUnbox_1 = !showCtaUnbox;
            footerVisibility = showCtaUnbox ? View.GONE : View.VISIBLE;
            R_MarginEndInUnderRoot = showCtaUnbox
                    ? contentText.getResources().getDimension(com.miretra.android.R.dimen.default_margin)
                    : contentText.getResources().getDimension(com.miretra.android.R.dimen.dimen_0);
        } else {
            R_MarginEndInUnderRoot = 0f;
            showCtaUnbox_1 = false;
            footerVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x24L) != 0) {
            AppBindingKt.applyBackground(this.rootLayout, answeredByWeekdayName);
            TextViewBindingAdapter.setText(this.contentText, answeredByTemplateContent);
            // The reminded-by panel's visibility is set on its root view here, while its data goes
            // into the included binding and is applied when that binding runs at the end of this
            // method.
            this.ctaPanel.getRoot().setVisibility(answeredByRemindedByIsNil_ViewGONE_ViewVISIBLE);
            this.ctaPanel.setRemindedBy(answeredByRemindedBy);
            this.statusPanel.setStreak(answeredByUserStreak);
            TextViewBindingAdapter.setText(this.titleText, answeredByTemplateTitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.contentText.setClickable(showCtaUnbox_1);
            this.contentText.setFocusable(showCtaUnbox_1);
            app.binding.AppBindingKt.setEndMargin(this.contentText, R_MarginEndInUnderRoot);
            this.footer.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The caption goes to the reminded-by panel's text, not to a view of this card.
            this.ctaPanel.setText(caption);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The title click listener is rebound when answeredBy, caption or full invalidation is
            // dirty; it receives the caption, the template title in two argument positions and the
            // whole answeredBy model.
            AppBindingKt.setAnsweredClickListener(this.titleText, caption, answeredByTemplateTitle, answeredByTemplateTitle, answeredBy);
        }
        // The included bindings run after their variables were set above, so they bind the new
        // streak, remindedBy and caption in this same pass.
        executeBindingsOn(statusPanel);
        executeBindingsOn(ctaPanel);
    }
}
