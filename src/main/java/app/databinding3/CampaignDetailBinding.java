/*
 * Binds a campaign detail object onto a screen layout: a hero image, linked detail text, a
 * call-to-action label and a subtitle, plus an included toolbar binding (contentPanel) that gets
 * the campaign title. Setters record bits in mDirtyFlags under the object lock and ask for a
 * rebind. executeBindings takes and clears those bits, reads the campaign only when its bit or the
 * invalidate bit is set, writes the views, then runs the toolbar binding's own pending work. The
 * constructor maps the views, registers the toolbar as a contained binding and calls
 * invalidateAll, so the first pass writes every view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;
import com.miretra.android.appdata.dto.CampaignDetailCTA;
import com.miretra.android.appdata.dto.CampaignDetailResponseDTO;
import app.dialog.binding.StateBaseBinding;

public class CampaignDetailBinding extends CampaignDetailsBinding {

    /**
     * Holds one include, app_toolbar, placed inside root slot 0 and filling slot 5 of the mapped
     * array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to slots 6 and 7, so mapBindings can
     * still fill those entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout6;
    /**
     * Bit 0x1 marks a toolbar binding change, 0x2 a new campaign and 0x8 a full invalidate. The
     * setters and executeBindings all read or write it under synchronized(this).
     */
    private long mDirtyFlags;

    /**
     * Passes the same lifecycle owner on to the included toolbar binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentPanel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes by variable id: 98 sets the campaign and 41 the title. Any other id returns false,
     * which tells the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == localFieldId) {
            setCampaign((CampaignDetailResponseDTO) variable);
        } else if (41 == localFieldId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The views change only on the later executeBindings pass that requestRebind schedules, not
     * here.
     */
    @Override
    public void setCampaign(@Nullable CampaignDetailResponseDTO campaign) {
        this.campaign = campaign;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String ctaLabel;
        String description;
        String backgroundImageUrl, title2, subtitle;
        dirtyFlags = 0L;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        backgroundImageUrl = null;
        title2 = null;
        subtitle = null;
        ctaLabel = null;
        description = null;
        CampaignDetailCTA cta = null;
        CampaignDetailResponseDTO action = this.campaign;
        // Mask 0xa is the campaign bit 0x2 plus the invalidate bit 0x8. After setCampaign alone,
        // dirtyFlags is 0x2, and 0x2 & 0xa = 0x2, so the fields are read. A null campaign leaves
        // every value null, which clears the views.
        if ((0xaL & dirtyFlags) != 0L) {
            if (action != null) {
                // read campaign.imageUrl
                backgroundImageUrl = action.getImageUrl();
                // read campaign.title
                title2 = action.getTitle();
                // read campaign.subtitle
                subtitle = action.getSubtitle();
                // read campaign.details
                description = action.getDetails();
                // read campaign.cta
                cta = action.getCta();
            }
            // cta is only assigned from a non-null campaign, so a missing campaign or a missing
            // cta leaves ctaLabel null.
            if (cta != null) {
                // read campaign.cta.label
                ctaLabel = cta.getLabel();
            }
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            ImageBinding.setImageOrHide(this.heroImage, backgroundImageUrl);
            this.contentPanel.setLabel(title2);
            AppBindingKt.setLinkText(this.nameText, description);
            TextViewBindingAdapter.setText(this.dateText, ctaLabel);
            TextViewBindingAdapter.setText(this.statusText, subtitle);
        }
        // The selected state and back-arrow icon depend on no variable, so they are applied only
        // on a full invalidate (0x8), which the constructor triggers.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.contentPanel.setSelected(Boolean.TRUE);
            this.contentPanel.setBackgroundIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(),
                    com.miretra.android.R.drawable.ic_back_arrow));
        }
        // Runs the toolbar binding's pending work after its label and icon were set above, so they
        // show in the same pass.
        executeBindingsOn(this.contentPanel);
    }

    /**
     * Reports pending work if either this binding's flags or the included toolbar binding have
     * any.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contentPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only bit 0x8. Every mask tested in executeBindings contains 0x8, so the next pass
     * rewrites all views. The toolbar binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        this.contentPanel.invalidateAll();
        super.requestRebind();
    }

    public CampaignDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 8 view slots (0–7) under root using the include table and the id table, then
        // passes the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0x8, sIncludes, sViewsWithIds));
    }

    private CampaignDetailBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings
    ) {
        // The 1 is the count of observed local fields: the toolbar binding at local id 0.
        super(bindingComponent, root, 0x1
                , (ConstraintLayout) bindings[0x7]
                , (ImageView) bindings[0x1]
                , (NestedScrollView) bindings[0x6]
                , (StateBaseBinding) bindings[0x5]
                , (TextView) bindings[0x3]
                , (TextView) bindings[0x4]
                , (TextView) bindings[0x2]
        );
        // Starts with every bit set; invalidateAll at the end narrows this to 0x8.
        this.mDirtyFlags = -0x1L;
        // Clears the tags that mapBindings used to locate these views.
        this.heroImage.setTag(null);
        this.rootLayout6 = (ConstraintLayout) bindings[0x0];
        this.rootLayout6.setTag(null);
        // Registers the toolbar as a child binding so it is tied to this binding.
        setContainedBinding(this.contentPanel);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Field id 0 means the included binding itself changed. It sets bit 0x1 and returns true so a
     * rebind follows; other field ids are ignored.
     */
    private boolean onChangeToolbar(StateBaseBinding value, int hookId) {
        if (hookId == 0x0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // Local field 0 is the toolbar binding; any other id returns false.
        switch (localFieldId) {
            case 0x0:
                return this.onChangeToolbar((StateBaseBinding) object, fieldId);
        }
        return false;
    }

    static {
        // Sizes the include table for 8 slots and attaches the toolbar layout to root slot 0.
        sIncludes = new IncludedLayouts(0x8);
        sIncludes.setIncludes(0x0, new String[]
                        {"app_toolbar"}, new int[]
                        {0x5}, new int[]
                        {com.miretra.android.R.layout.app_toolbar}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.appsflyer.R.id.scrollView, 0x6);
        sViewsWithIds.put(com.miretra.android.R.id.cl_top, 0x7);
    }
}
