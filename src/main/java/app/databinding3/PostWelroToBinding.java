/*
 * Shows a journal prompt question in a FillPathTextView, inside a layout of images, a loader
 * animation and share controls. setResponse stores a PostJournalResponse and sets bit 0x1.
 * executeBindings takes the question from the response's popup data when that is present,
 * otherwise from the response itself, and writes it to the text view. Only the root content layout
 * and the text view carry binding tags; the other views are found by id.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.R;
import com.miretra.android.lwcore.model.PostJournalResponse;
import com.miretra.android.view.widgets.FillPathTextView;

public class PostWelroToBinding extends LottieJournalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Seven views are found by id only, in slots 2 to 8; none of them receives a bound value
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_loader, 2);
        sViewsWithIds.put(R.id.toolbar_icon, 3);
        sViewsWithIds.put(R.id.share, 4);
        sViewsWithIds.put(R.id.shareable_img, 5);
        sViewsWithIds.put(R.id.iv_bg, 6);
        sViewsWithIds.put(R.id.cl_inner, 7);
        sViewsWithIds.put(R.id.view_lw_watermark, 8);
    }

    /**
     * Bits: 0x1 response set and 0x2 invalidate all. executeBindings adds 0x4 for the no-popup
     * case and 0x8 for the popup case.
     */
    private long mDirtyFlags = -1;

    public PostWelroToBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 and 1 are the tagged views, and 2 to 8 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PostWelroToBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero observed local fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[6]
                , (LottieAnimationView) bindings[2]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[3]
                , (FillPathTextView) bindings[1]
                , (ImageView) bindings[8]
        );
        this.contentLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 98 is handled; any other id returns false.
        if (98 == variableId) {
            setResponse((com.miretra.android.lwcore.model.PostJournalResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResponse(@Nullable com.miretra.android.lwcore.model.PostJournalResponse Response) {
        // Stored in the inherited journal field, which executeBindings reads back.
        this.journal = Response;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0;
        com.miretra.android.lwcore.model.PostJournalResponse response = null;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        response = this.journal;

        // read response.question
        java.lang.String follow2Question = null;
        // read popupData.question
        java.lang.String popupDataQuestion = null;
        // read popupData
        com.miretra.android.lwcore.model.PostJournalResponse.PopupData popupData = null;
        // read popupData != null
        boolean hasPopupData = false;
        java.lang.String question = null;

        // The popup data is read first because its presence decides which question gets read.
        if ((flags & 0x3) != 0) {
            if (response != null) {
                // read response.popupData
                popupData = response.getPopupData();
            }

            hasPopupData = (popupData) != (null);
            if ((flags & 0x3) != 0) {
                // Bit 0x8 means popup data exists and 0x4 means it does not, so only one of the
                // two questions is read below.
                if (hasPopupData) {
                    flags |= 0x8L;
                } else {
                    flags |= 0x4L;
                }
            }
        }
        // A response without popup data sets 0x4, and its own question is read. A null response
        // also takes this path, so the question stays null and the text is cleared.
        if ((flags & 0x4) != 0) {
            if (response != null) {
                follow2Question = response.getQuestion();
            }
        }
        if ((flags & 0x8) != 0) {
            if (popupData != null) {
                popupDataQuestion = popupData.getQuestion();
            }
        }
        // Same mask as the popup read, so the chosen question is written whenever the response
        // changed or everything was invalidated; an unchanged text leaves the view untouched.
        if ((flags & 0x3) != 0) {
            // the popup's question, when present, replaces the response's own
            question = hasPopupData ? popupDataQuestion : follow2Question;
            TextViewBindingAdapter.setText(this.textView, question);
        }
    }
}
