/*
 * Binds a streak badge card from a UserStreakBadgeResponse: the heading, the message, the level as
 * text and as a badge image, and the labels of two calls to action. setBadgeResponse marks bit 0x1
 * and invalidateAll marks 0x2. executeBindings applies every view update together when either bit
 * is set. A null response still binds: the texts become null and the level falls back to 0.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.R;
import com.miretra.android.lwcommonui.model.Cta1;
import com.miretra.android.lwcore.model.PostJournalResponse;
import com.miretra.android.lwcore.model.UserStreakBadgeResponse;

public class StreakBadgeBinding4 extends StreakReminderBinding {

    private long mDirtyFlags;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The loader and the badge container are looked up by id only; slots 0 to 6 hold the root
        // and the six bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lt_loader, 7);
        sViewsWithIds.put(R.id.rel_streak_batch, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public StreakBadgeBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, StreakBadgeBinding4.sIncludes, StreakBadgeBinding4.sViewsWithIds));
    }

    private StreakBadgeBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the fields inside the response are read once per bind and not
        // watched.
        super(bindingComponent, root, 0, (TextView)bindings[6], (Button)bindings[5], (ImageView)bindings[1], (LottieAnimationView)bindings[7], (ConstraintLayout)bindings[8], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[3]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.badgeImage.setTag(null);
        // The root is kept here only so its layout tag can be cleared.
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.bodyView.setTag(null);
        this.daysView.setTag(null);
        this.footerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observables are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        final boolean b = true;
        boolean b2 = false;
        // Id 129 is the badge response; any other id returns false.
        if (129 == n) {
            this.setBadgeResponse((UserStreakBadgeResponse)o);
            b2 = b;
        }
        return b2;
    }

    @Override
    public void setBadgeResponse(@Nullable final UserStreakBadgeResponse badgeResponse) {
        this.mBadgeResponse = badgeResponse;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a response set during binding triggers another
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UserStreakBadgeResponse response = this.mBadgeResponse;
        final long n = dirtyFlags & 0x3L;
        boolean showCta2 = false;
        String cta2Label = null;
        String cta1Label = null;
        int currentStreakLevel;
        String message;
        String levelText;
        String heading;
        if (n != 0L) {
            PostJournalResponse.Cta2 cta2;
            Cta1 cta1;
            if (response != null) {
                heading = response.getHeading();
                currentStreakLevel = response.getCurrentStreakLevel();
                message = response.getMessage();
                cta2 = response.getCta2();
                cta1 = response.getCta1();
            }
            else {
                currentStreakLevel = 0;
                heading = null;
                cta1 = null;
                message = null;
                cta2 = null;
            }
            // The level becomes text even for a null response; for example, level 0 shows "0" in
            // bodyView.
            levelText = "" + currentStreakLevel;
            if (cta2 != null) {
                cta2Label = cta2.getLabel();
            }
            if (cta1 != null) {
                cta1Label = cta1.getLabel();
            }
            // Visibility of the second action: label "Later" gives isEmpty false, negated to
            // shown. "" gives true, negated to hidden. A null label or a missing Cta2 skips the
            // test, leaving false, which is negated to shown.
            if (cta2Label != null) {
                showCta2 = cta2Label.isEmpty();
            }
            showCta2 = !showCta2;
        }
        else {
            currentStreakLevel = 0;
            heading = null;
            message = null;
            levelText = null;
        }
        if (n != 0L) {
            // Visibility is applied to titleView before its text, and the same level value picks
            // the badge drawable through setStreakBadgeForLevel.
            app.binding.AppBindingKt.setVisibleOrGone(this.titleView, showCta2);
            TextViewBindingAdapter.setText(this.titleView, cta2Label);
            TextViewBindingAdapter.setText(this.actionButton, cta1Label);
            app.binding.ImageBinding.setStreakBadgeForLevel(this.badgeImage, currentStreakLevel);
            TextViewBindingAdapter.setText(this.bodyView, levelText);
            TextViewBindingAdapter.setText(this.daysView, message);
            TextViewBindingAdapter.setText(this.footerView, heading);
        }
    }
}
