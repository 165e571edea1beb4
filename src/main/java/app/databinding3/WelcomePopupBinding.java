/*
 * Binds a welcome popup layout to one WelcomePopup2 variable and fills three text views with its
 * title, its subtitle and the content of its live card's template. setWelcomePopup sets bit 0x1
 * and invalidateAll sets 0x2; executeBindings takes and clears the flags and rebinds all three
 * texts when either bit is set. Nothing inside the popup is observed, so changes to the model show
 * only after it is set again or the binding is invalidated.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.flow.clubs.model.LiveCard;
import com.miretra.android.flow.clubs.model.LiveCardBlankGeneralModel;
import com.miretra.android.flow.clubs.model.LiveCardWrapper;
import com.miretra.android.flow.clubs.model.WelcomePopup2;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.FillPathTextView;

public class WelcomePopupBinding extends ClubWelcomePopupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The live card container, heading and the two buttons are found by ID in slots 4 to 7; slots
     * 0 to 3 are tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.miretra.android.R.id.cl_live_card, 4);
        sViewsWithIds.put(com.miretra.android.R.id.tv_heading, 5);
        sViewsWithIds.put(com.miretra.android.R.id.btn_start, 6);
        sViewsWithIds.put(com.miretra.android.R.id.btn_later, 7);
    }

    private final ConstraintLayout mRootLayout;
    /**
     * Bit 0x1 is the popup variable and 0x2 a full invalidation. Starting at -1 keeps the binding
     * pending until the constructor replaces the value.
     */
    private long mDirtyFlags = -1L;

    public WelcomePopupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WelcomePopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Slot 0 is the root layout, held here because the
        // superclass takes no field for it.
        super(bindingComponent, root, 0, (TextView) bindings[7], (Button) bindings[6], (ConstraintLayout) bindings[4], (FillPathTextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5]);
        this.messageText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows it is not this layout's variable.
        if (31 == variableId) {
            setWelcomePopup((WelcomePopup2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWelcomePopup(WelcomePopup2 WelcomePopup) {
        this.welcomePopup = WelcomePopup;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a popup set during binding triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WelcomePopup2 welcomePopup = this.welcomePopup;
        java.lang.String messageText = null;
        java.lang.String welcomePopupTitle = null;
        java.lang.String welcomePopupSubTitle = null;
        LiveCardWrapper welcomePopupLiveCard = null;
        LiveCard<LiveCardBlankGeneralModel> data = null;
        BlankGeneralModel template = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                // A null popup leaves all three strings null, which empties the texts.
                if (welcomePopup != null) {
                    // read welcomePopup.title
                    welcomePopupTitle = welcomePopup.getTitle();
                    // read welcomePopup.liveCard
                    welcomePopupLiveCard = welcomePopup.getLiveCard();
                    // read welcomePopup.subTitle
                    welcomePopupSubTitle = welcomePopup.getSubTitle();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if (welcomePopupLiveCard != null) {
                        // read welcomePopup.liveCard.data
                        data = welcomePopupLiveCard.getData();
                    }
                }
                // read welcomePopup.liveCard.data.template
                if (data != null) {
                    template = data.getTemplate();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if ((template) != null) {
                        // read welcomePopup.liveCard.data.template.content
                        messageText = template.getContent();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The template content goes to messageText, the subtitle to hintText and the title to
            // footerText.
            TextViewBindingAdapter.setText(this.messageText, messageText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, welcomePopupSubTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, welcomePopupTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies within the 0x3 mask that every step tests, so a full invalidation rebinds
            // all three texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
