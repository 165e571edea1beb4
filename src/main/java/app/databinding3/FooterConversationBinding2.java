/*
 * Fills a three-text conversation footer from a FooterConversationDto. setFooter stores the dto,
 * sets dirty bit 1 and schedules a rebind. executeBindings then reads the title and the primary
 * and secondary CTA texts. The title and secondary texts are shown only when their values are
 * non-null, while the primary text view is always made visible. Bit 2 marks a full invalidation,
 * and mask 3 picks up either bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.conversation.FooterConversationDto;

public class FooterConversationBinding2 extends FooterConversationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRootLayout;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public FooterConversationBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private FooterConversationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.first.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.second.setTag(null);
        this.third.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 98 selects setFooter; any other id is rejected with false.
        if (98 == variableId) {
            setFooter((FooterConversationDto) variable);
            return true;
        }
        return false;
    }

    public void setFooter(@Nullable FooterConversationDto Footer) {
        this.mFooter = Footer;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String primaryCta;
        String secondaryCta = null;
        String title;
        int titleVisibility;
        int secondaryVisibility = 0;
        synchronized (this) {
            // Taking the flags and zeroing them in one locked step means a setFooter call made
            // during this pass sets bits for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FooterConversationDto Footer = this.mFooter;
        if ((dirtyFlags & 3L) != 0) {
            if (Footer != null) {
                title = Footer.getTitle();
                primaryCta = Footer.getPrimaryCTA();
                secondaryCta = Footer.getSecondaryCTA();
            } else {
                title = null;
                primaryCta = null;
                secondaryCta = null;
            }
            // Visibility depends only on null checks: an empty string still counts as present and
            // shows its view.
            boolean hasTitle = title != null;
            boolean hasSecondary = secondaryCta != null;
            // record which visibility branch was taken
            if ((dirtyFlags & 3) != 0L) {
                // These extra bits live only in the local copy, so later passes never see them,
                // and the mask 3 check below ignores them.
                dirtyFlags |= hasTitle ? 32L : 16L;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= hasSecondary ? 8L : 4L;
            }
            // Example: a footer with title "Hi" and no
            // secondary CTA gives titleVisibility VISIBLE and secondaryVisibility GONE.
            titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            secondaryVisibility = hasSecondary ? View.VISIBLE : View.GONE;
        } else {
            // This branch runs only when no bit in mask 3 is set; its values reach no view,
            // because the update block below uses the same mask.
            title = null;
            primaryCta = null;
            titleVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.first, secondaryCta);
            this.first.setVisibility(secondaryVisibility);
            TextViewBindingAdapter.setText(this.second, primaryCta);
            // The primary CTA view is forced visible on each refresh, even when its text is null.
            this.second.setVisibility(View.VISIBLE);
            TextViewBindingAdapter.setText(this.third, title);
            this.third.setVisibility(titleVisibility);
        }
    }
}
