/*
 * Binds a UserGuide model onto a card with two images and three texts. setGuide stores the model,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under the object lock and, when either is set, reads the guide's
 * completed flag and its nested Content. It then shows iconImage only for a completed guide,
 * passes the content image URL to closeIcon and writes the cta, subtitle and title into titleText,
 * actionText and bodyText.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.home.Content;
import com.miretra.android.appdata.dto.response.home.UserGuide;

public class UserGuideBinding3 extends UserGuideBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;
    static {
        includedLayouts = null;
        // The FrameLayout in slot 6 is found by resource id and handed to the parent untouched;
        // its tag is not cleared.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fl_layout, 6);
    }
    public UserGuideBinding3(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the card, 1 to 5 the bound views and 6 the frame layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    @Override
    public void setGuide(UserGuide Guide) {
        this.mGuide = Guide;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 98 matches the id routed here by setVariable.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the field before reading lets a setGuide during this pass schedule another
            // one.
            this.dirtyFlags = 0;
        }
        UserGuide guide = this.mGuide;
        String guideContentImageURL = null;
        String guideContentTitle = null;
        boolean guideCompleted = false;
        String guideContentCta = null;
        String guideContentSubTitle = null;
        Content guideContent = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null guide leaves completed false and content null, so the icon is hidden and
                // every content-derived value stays null.
                if (guide != null) {
                    // read guide.content
                    guideContent = guide.getContent();
                    // read guide.completed
                    guideCompleted = guide.getCompleted();
                }


                // Content is read separately from the guide, so a guide whose content is null
                // still sets the icon from completed while the texts are cleared.
                if (guideContent != null) {
                    // read guide.content.imageURL
                    guideContentImageURL = guideContent.getImageURL();
                    // read guide.content.title
                    guideContentTitle = guideContent.getTitle();
                    // read guide.content.cta
                    guideContentCta = guideContent.getCta();
                    // read guide.content.subTitle
                    guideContentSubTitle = guideContent.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // e.g. completed true gives VISIBLE and false gives GONE; this ignores the content
                // entirely.
                this.iconImage.setVisibility((guideCompleted) ? android.view.View.VISIBLE : android.view.View.GONE);
            TextViewBindingAdapter.setText(this.titleText, guideContentCta);
            // What a null or empty URL does to closeIcon is decided inside
            // ImageBinding.setImageOrHide.
            ImageBinding.setImageOrHide(this.closeIcon, guideContentImageURL);
            TextViewBindingAdapter.setText(this.actionText, guideContentSubTitle);
            TextViewBindingAdapter.setText(this.bodyText, guideContentTitle);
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
            // Assigned rather than ORed; bit 0x2 alone passes the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private  UserGuideBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, hence onFieldChange returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (CardView) bindings[0]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        this.closeIcon.setTag(null);
        this.actionText.setTag(null);
        this.bodyText.setTag(null);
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
        // Any other id returns false; the cast is unchecked, so a non-UserGuide value throws
        // ClassCastException here.
        if (98 == variableId) {
            setGuide((UserGuide) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
