/*
 * Shows a streak badge dialog from a UserStreakBadgeResponse. It sets a badge image, the streak
 * level, a message, a heading and an action button labelled from the response's first CTA.
 * setStreakBadge stores the response, sets bit 0x1, notifies id 129 and requests a rebind.
 * executeBindings copies and clears the flags under the lock, then fills five views when bit 0x1
 * or 0x2 is set. A loader animation, the badge container, the content layout and a progress list
 * are found by id for the superclass but are not written here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.lwcommonui.model.Cta1;
import com.miretra.android.lwcore.model.UserStreakBadgeResponse;

public class StreakDialogBinding extends StreakBadgeBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 9 are found by id. Slots 1 to 5 are tagged views that the constructor untags,
        // and slot 0 is the RelativeLayout root.
        StreakDialogBinding.sViewsWithIds.put(com.miretra.android.R.id.lt_loader, 6);
        StreakDialogBinding.sViewsWithIds.put(com.miretra.android.R.id.rel_streak_batch, 7);
        StreakDialogBinding.sViewsWithIds.put(com.miretra.android.R.id.lin_dialog_content, 8);
        StreakDialogBinding.sViewsWithIds.put(com.miretra.android.R.id.recycler_streak_progress, 9);
    }

    public StreakDialogBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, StreakDialogBinding.sIncludes, StreakDialogBinding.sViewsWithIds));
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Only id 129 is handled, the same id that setStreakBadge notifies. Other ids return
        // false.
        if (129 == n) {
            this.setStreakBadge((UserStreakBadgeResponse) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setStreakBadge(final UserStreakBadgeResponse streakBadge) {
        // Assigned before the locked flag update, so the pass requested below reads this value.
        this.mStreakBadge = streakBadge;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        int currentStreakLevel;
        String text;
        String message;
        String heading;
        Cta1 cta;
        String label;
        synchronized (this) {
            // The copy and reset happen in one locked step. A badge set in the middle of a pass
            // sets bit 0x1 again and gets a pass of its own.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UserStreakBadgeResponse streakBadge = this.mStreakBadge;
        currentStreakLevel = 0;
        text = null;
        message = null;
        heading = null;
        cta = null;
        // The mask covers a new badge (0x1) and invalidate all (0x2). If neither bit is set, the
        // locals stay null or 0 and nothing is written.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            currentStreakLevel = 0;
            if (streakBadge != null) {
                heading = streakBadge.getHeading();
                currentStreakLevel = streakBadge.getCurrentStreakLevel();
                message = streakBadge.getMessage();
                cta = streakBadge.getCta1();
            }
            // Builds the title text from the level. A level of 7 gives "7", and a null badge keeps
            // the level at 0, so the title reads "0".
            text = "" + currentStreakLevel;
            label = null;
            // Without a CTA, the button label stays null.
            if (cta != null) {
                label = cta.getLabel();
            }
        } else {
            label = null;
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.actionButton, label);
            // Receives the whole response, which is null if no badge was ever set.
            ImageBinding.setStreakBadge(this.badgeImage, streakBadge);
            TextViewBindingAdapter.setText(this.titleText, text);
            // The subtitle shows the message and the footer shows the heading. Both are null when
            // no badge is set.
            TextViewBindingAdapter.setText(this.subtitleText, message);
            TextViewBindingAdapter.setText(this.footerText, heading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces the full pass even when no badge was ever set.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private StreakDialogBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (Button) array[5], (ImageView) array[1], (LinearLayout) array[8], (LottieAnimationView) array[6], (RecyclerView) array[9], (ConstraintLayout) array[7], (TextView) array[2], (TextView) array[4], (TextView) array[3]);
        this.actionButton.setTag((Object) null);
        this.badgeImage.setTag((Object) null);
        (this.mboundView0 = (RelativeLayout) array[0]).setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.footerText.setTag((Object) null);
        this.setRootTag(view);
        // Called last, so the first pass is requested only after every view is untagged and the
        // root tag is in place.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The badge is held as a plain field and not observed, so no field change triggers a
        // rebind.
        switch (n) {
            default: {
                return false;
            }
        }
    }
}
