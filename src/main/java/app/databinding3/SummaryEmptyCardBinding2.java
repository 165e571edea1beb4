/*
 * Binds a SummaryEmptyCardModel onto a card of three texts. setSummaryModel stores the model in
 * mEmptyCard, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the object lock and, when either is set, writes
 * the model's description into titleText, its cta into subtitleText and its title into actionText.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.user.SummaryEmptyCardModel;

public class SummaryEmptyCardBinding2 extends SummaryEmptyCardBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    /**
     * All bits start set so the first pass writes every text even before a model arrives.
     */
    private long dirtyFlags = -1;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    public SummaryEmptyCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the container, 1 actionText, 2 titleText and 3 subtitleText, following
        // the constructor's casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    public void setSummaryModel(SummaryEmptyCardModel SummaryModel) {
        this.mEmptyCard = SummaryModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 98 is the same variable id that setVariable accepts.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and resetting the bits in one locked step means a model set during the pass
            // is picked up by a later pass.
            this.dirtyFlags = 0;
        }
        SummaryEmptyCardModel summaryModel = this.mEmptyCard;
        String summaryModelTitle = null;
        String summaryModelSubtitleString = null;
        String summaryModelCta = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null, which clears every text rather than
                // keeping old values.
                if (summaryModel != null) {
                    // read summaryModel.title
                    summaryModelTitle = summaryModel.getTitle();
                    // read summaryModel.cta
                    summaryModelCta = summaryModel.getCta();
                    // read summaryModel.description
                    summaryModelSubtitleString = summaryModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description goes to titleText, the cta to subtitleText and the title to
            // actionText; the local name summaryModelSubtitleString holds the description.
            TextViewBindingAdapter.setText(this.titleText, summaryModelSubtitleString);
            TextViewBindingAdapter.setText(this.subtitleText, summaryModelCta);
            TextViewBindingAdapter.setText(this.actionText, summaryModelTitle);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed; the 0x3 mask still matches with 0x2 alone.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private  SummaryEmptyCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setSummaryModel((SummaryEmptyCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
