/*
 * Binds a daily info card model onto an icon and two text views, and hosts an included watermark
 * layout as the header binding. setModel or variable id 98 sets bit 0x2, invalidateAll sets 0x4
 * and also invalidates the header, and watermark field changes set 0x1. executeBindings recomputes
 * the card's own views only when 0x2 or 0x4 is pending, hides the title when the description is
 * empty, and always ends by running the header's pending bindings. Lifecycle owner and
 * pending-binding checks are forwarded to the header so the two bindings stay in step.
 */
package app.databinding3;

import android.view.View;

import com.miretra.android.R;

import app.binding.ImageBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DailyInfoCardBinding2 extends DailyInfoCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        // The root at slot 0 includes one layout, whose binding lands in slot 4 of the 7-slot
        // array and becomes the header field.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"view_shareable_lw_watermark"},
                new int[]{4},
                new int[]{R.layout.view_shareable_lw_watermark});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_inner, 5);
        sViewsWithIds.put(R.id.barrier5, 6);
    }

    public DailyInfoCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DailyInfoCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to the base constructor reserves one observable local field, index 0, which
        // onFieldChange routes to the watermark handler.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Barrier) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (FooterBinding2) bindings[4]
        );
        this.bodyLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // Registering the header as a contained binding ties it to this binding so it can be
        // rebound as part of its passes.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, otherwise a full rebind here would leave the watermark
        // showing its previous values.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so callers waiting on
        // hasPendingBindings also wait for the watermark.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setModel((com.miretra.android.appdata.dto.response.daily.DailyInfoCardModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(com.miretra.android.appdata.dto.response.daily.DailyInfoCardModel model) {
        this.dailyInfoCard = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the header on the same lifecycle owner as this card.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWatermark((FooterBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWatermark(FooterBinding2 Watermark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 is outside the 0x6 mask used in executeBindings, so a watermark
                    // change rebinds only the header through executeBindingsOn, not this card's
                    // own views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descriptionModel = null;
        java.lang.String subTitleModel = null;
        java.lang.String imageUrlModel = null;
        int descriptionModelVisibility = 0;
        com.miretra.android.appdata.dto.response.daily.DailyInfoCardModel model = this.dailyInfoCard;

        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model.imageUrl
                    imageUrlModel = model.getImageUrl();
                    // read model.subTitle
                    subTitleModel = model.getSubTitle();
                    // read model.description
                    descriptionModel = model.getDescription();
                }


                // read !TextUtils.isEmpty(model.description)
                boolean modelDescriptionModelJavaLangStringNull = false;
                // read !android.text.TextUtils.isEmpty(model.description)
                modelDescriptionModelJavaLangStringNull = !android.text.TextUtils.isEmpty(descriptionModel);
            // TextUtils.isEmpty is true for both null and empty strings, so a null model, a null
            // description and an empty description all take the same branch.
            if((dirtyFlags & 0x6L) != 0) {
                if(modelDescriptionModelJavaLangStringNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !TextUtils.isEmpty(model.description) ? View.VISIBLE : View.GONE
                descriptionModelVisibility = ((modelDescriptionModelJavaLangStringNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {

            ImageBinding.setImageOrHide(this.icon, imageUrlModel);
            TextViewBindingAdapter.setText(this.title, descriptionModel);
            // The title shows the description and is GONE whenever that is null or empty; for
            // example a description of Rain later gives VISIBLE with that text.
            this.title.setVisibility(descriptionModelVisibility);
            TextViewBindingAdapter.setText(this.subtitle, subTitleModel);
        }
        // Runs outside the mask check, so the header gets its chance to rebind on every pass,
        // whichever bits triggered it.
        executeBindingsOn(header);
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): watermark
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.description not empty
        flag 4 (0x10L): model.description empty
    flag mapping end*/
}
