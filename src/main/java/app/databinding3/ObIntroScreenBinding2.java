/*
 * Fills an onboarding intro screen from an ObIntroScreenDomainModel. The title, HTML details,
 * bottom text and CTA label go to text views, and the title and details each go to two views.
 * setIntroScreen stores the model, sets bit 0x1, notifies listeners and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings takes and clears the flags; when either bit is set, it
 * reads the four fields and the CTA label and writes them out. A null model or a null CTA writes
 * null text instead of skipping the views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ObIntroScreenBinding2 extends ObIntroScreenBinding  {

    /**
     * Passed as null to mapBindings because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 17 are found by id. Slots 0 to 6 are not in this map; the constructor casts
        // them to a ConstraintLayout and six TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.clt_view_old, 7);
        sViewsWithIds.put(com.miretra.android.R.id.view_shaded_top, 8);
        sViewsWithIds.put(com.miretra.android.R.id.view_shaded_bottom, 9);
        sViewsWithIds.put(com.miretra.android.R.id.cl_user_image, 10);
        sViewsWithIds.put(com.miretra.android.R.id.tv_dp, 11);
        sViewsWithIds.put(com.miretra.android.R.id.img_profile_pic, 12);
        sViewsWithIds.put(com.miretra.android.R.id.img_profile_camera, 13);
        sViewsWithIds.put(com.miretra.android.R.id.profile_pic_bottom_barrier, 14);
        sViewsWithIds.put(com.miretra.android.R.id.profile_pic_end_barrier, 15);
        sViewsWithIds.put(com.miretra.android.R.id.llt_view_updated, 16);
        sViewsWithIds.put(com.miretra.android.R.id.fragment_container, 17);
    }

    private long mDirtyFlags = -1L;

    public ObIntroScreenBinding2(DataBindingComponent bindingComponent, View root) {
        // 18 is the highest slot, 17, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ObIntroScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            );
        this.labelThree.setTag(null);
        this.middleLayout.setTag(null);
        this.labelFour.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.labelFive.setTag(null);
        this.labelTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Together with 0x1 it makes up the mask 0x3 used
                // throughout executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 98 is the only id accepted. Any other id returns false.
        if (98 == variableId) {
            setIntroScreen((com.miretra.android.appdata.dto.response.onboarding.ObIntroScreenDomainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntroScreen(com.miretra.android.appdata.dto.response.onboarding.ObIntroScreenDomainModel IntroScreen) {
        this.introScreen = IntroScreen;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then clearing under the lock keeps bits set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String ctaLabel = null;
        java.lang.String introScreenBottomText = null;
        java.lang.String introScreenTitle = null;
        java.lang.String introScreenHtmlDetails = null;
        com.miretra.android.appdata.dto.response.Cta introScreenCta = null;
        com.miretra.android.appdata.dto.response.onboarding.ObIntroScreenDomainModel introScreen = this.introScreen;

        // Example: after setIntroScreen the flags are 0x1, and 0x1 & 0x3 is nonzero. The fields
        // are therefore read, and if the model is null all five locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                    if (introScreen != null) {
                        // read introScreen.bottomText
                        introScreenBottomText = introScreen.getBottomText();
                        // read introScreen.title
                        introScreenTitle = introScreen.getTitle();
                        // read introScreen.htmlDetails
                        introScreenHtmlDetails = introScreen.getHtmlDetails();
                        // read introScreen.cta
                        introScreenCta = introScreen.getCta();
                    }


                    // The CTA label is read only when the model has a CTA. Otherwise labelThree
                    // gets null.
                    if (introScreenCta != null) {
                        // read introScreen.cta.label
                        ctaLabel = introScreenCta.getLabel();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, ctaLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFour, introScreenBottomText);
            // The HTML details go through setLinkText instead of plain setText, for both
            // subtitleText and labelFive.
            app.binding.AppBindingKt.setLinkText(this.subtitleText, introScreenHtmlDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, introScreenTitle);
            app.binding.AppBindingKt.setLinkText(this.labelFive, introScreenHtmlDetails);
            // The title is shown twice, in titleText and in labelTwo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, introScreenTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): introScreen
        flag 1 (0x2L): null
    flag mapping end*/
}
