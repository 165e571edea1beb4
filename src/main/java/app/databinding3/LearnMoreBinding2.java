/*
 * Binds a learn-more screen made of a title text, a close button, a RecyclerView of options, a
 * footer layout and an included toolbar. The title text shows the model's bottom text, and the
 * close button's label comes from the model's call to action. setLearnMoreModel stores the model
 * and sets bit 0x2, invalidateAll sets 0x4, and a whole-object change from the toolbar sets 0x1.
 * When 0x2 or 0x4 is set, executeBindings recomputes both texts and hides each view whose text is
 * empty. It then binds the toolbar. All flag access synchronizes on this.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.miretra.android.R;
import app.dialog.binding.BaseButtonImageBinding;

public class LearnMoreBinding2 extends LearnMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"common_toolbar"},
            new int[] {3}, new int[] {R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_options, 4);
        sViewsWithIds.put(R.id.lt_footer, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public LearnMoreBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LearnMoreBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are 0 root, 1 title text, 2 close button, 3 toolbar, 4 options list and 5
        // footer layout; the local field count 1 reserves field 0 for the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (BaseButtonImageBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The close button and title carry binding expressions, so their mapping tags are cleared
        // like the root's.
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child binding so its changes come back through onFieldChange
        // as local field 0.
        setContainedBinding(this.footerView);

        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is invalidate-all, 0x2 the model and 0x1 the toolbar; the mask 0x6 used
            // below covers only the first two, so a toolbar-only change leaves the local views
            // alone.
            dirtyFlags = 0x4L;
        }
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 98 is the model's variable id; any other id returns false.
        if (98 == variableId) {
            setLearnMoreModel((com.miretra.android.appdata.dto.response.onboarding.LearnMoreResponseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLearnMoreModel(@Nullable com.miretra.android.appdata.dto.response.onboarding.LearnMoreResponseModel LearnMoreModel) {
        this.learnMoreModel = LearnMoreModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers are told about property 98 before the rebind is scheduled.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseButtonImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BaseButtonImageBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.miretra.android.appdata.dto.response.onboarding.LearnMoreResponseModel learnMoreModel = this.learnMoreModel;
        java.lang.String learnMoreModelBottomText = null;
        com.miretra.android.appdata.dto.response.Cta learnMoreModelCta = null;
        boolean learnMoreModelBottomTextEmpty = false;
        int learnMoreModelBottomTextEmptyViewGONEViewVISIBLE = 0;
        java.lang.String learnMoreModelCtaLabel = null;
        boolean learnMoreModelCtaLabelEmpty = false;
        int learnMoreModelCtaLabelEmptyViewGONEViewVISIBLE = 0;

        // A null model leaves both the bottom text and the label null, and TextUtils.isEmpty
        // treats null as empty, so both views are set to GONE.
        if ((dirtyFlags & 0x6L) != 0) {



                if (learnMoreModel != null) {
                    // read learnMoreModel.bottomText
                    learnMoreModelBottomText = learnMoreModel.getBottomText();
                    // read learnMoreModel.cta
                    learnMoreModelCta = learnMoreModel.getCta();
                }


                // read TextUtils.isEmpty(learnMoreModel.bottomText)
                learnMoreModelBottomTextEmpty = TextUtils.isEmpty(learnMoreModelBottomText);
                // 0x10 marks an empty bottom text and 0x8 a non-empty one; these bits go into the
                // local copy only, so this.dirtyFlags is untouched.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (learnMoreModelBottomTextEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // A null cta leaves the label null, and the close button is then hidden by the
                // check below.
                if (learnMoreModelCta != null) {
                    // read learnMoreModel.cta.label
                    learnMoreModelCtaLabel = learnMoreModelCta.getLabel();
                }


                // read TextUtils.isEmpty(learnMoreModel.bottomText) ? View.GONE : View.VISIBLE
                learnMoreModelBottomTextEmptyViewGONEViewVISIBLE = ((learnMoreModelBottomTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(learnMoreModel.cta.label)
                learnMoreModelCtaLabelEmpty = TextUtils.isEmpty(learnMoreModelCtaLabel);
                // For example, a label of "Got it" is not empty, so 0x20 is set and the button is
                // VISIBLE; a null label sets 0x40 and the button is GONE.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (learnMoreModelCtaLabelEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read TextUtils.isEmpty(learnMoreModel.cta.label) ? View.GONE : View.VISIBLE
                learnMoreModelCtaLabelEmptyViewGONEViewVISIBLE = ((learnMoreModelCtaLabelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Text and visibility for both views are applied together under the 0x6 mask, so a
            // view never shows a new text with an old visibility.
            TextViewBindingAdapter.setText(this.closeButton, learnMoreModelCtaLabel);
            this.closeButton.setVisibility(learnMoreModelCtaLabelEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.titleText, learnMoreModelBottomText);
            this.titleText.setVisibility(learnMoreModelBottomTextEmptyViewGONEViewVISIBLE);
        }
        // The toolbar is bound after the local views on every pass, whether or not the mask
        // matched.
        executeBindingsOn(footerView);
    }
}
