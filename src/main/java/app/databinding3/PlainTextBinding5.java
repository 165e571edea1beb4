/*
 * Binds a plain-text model to a message text view and an icon inside a ConstraintLayout root.
 * setPlainText stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * the dirty bits under synchronized(this), reads the image URL and title from the model, and
 * passes them to the image and text adapters. setVariable routes the two ids it knows to their
 * setters.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlainTextBinding5 extends PlainTextBinding4  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a new plainText and 0x4 a full rebind. The starting -1 sets every bit until
     * the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public PlainTextBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three slots, which the private constructor casts: 0 is the root
        // ConstraintLayout, 1 the TextView and 2 the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlainTextBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.iconImage.setTag(null);
        // The root ConstraintLayout has no field in the parent, so it is held privately here so
        // that its tag can be cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 98 and 41 are the only ones accepted; any other id returns false.
        if (98 == variableId) {
            setPlainText((com.miretra.android.appdata.dto.response.conversation.PlainTextModel) variable);
        }
        else if (41 == variableId) {
            setPlainTextTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlainText(@Nullable com.miretra.android.appdata.dto.response.conversation.PlainTextModel PlainText) {
        this.plainText = PlainText;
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

    public void setPlainTextTitle(@Nullable java.lang.String PlainTextTitle) {
        this.text = PlainTextTitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter running during the pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.miretra.android.appdata.dto.response.conversation.PlainTextModel plainText = this.plainText;
        java.lang.String plainTextImageURL = null;
        java.lang.String plainTextTitle = null;

        // Mask 0x5 covers a new model or a full rebind. After setPlainText alone the flags are
        // 0x1, and 0x1 & 0x5 is nonzero, so both views are refreshed. A null model sends null to
        // both.
        if ((dirtyFlags & 0x5L) != 0) {



                if (plainText != null) {
                    // read plainText.imageURL
                    plainTextImageURL = plainText.getImageURL();
                    // read plainText.title
                    plainTextTitle = plainText.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            app.binding.ImageBinding.setImageOrHide(this.iconImage, plainTextImageURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, plainTextTitle);
        }
    }
}
