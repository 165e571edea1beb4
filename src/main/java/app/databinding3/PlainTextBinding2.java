/*
 * Binds a plain text row to a PlainTextModel and a separate text string. It shows the model's
 * title and description, hides the title or the image when the title or detail is missing, and
 * attaches a click listener to the image. setModel and setText each set their own dirty bit and
 * ask for a rebind. executeBindings then writes only the views whose inputs changed. Nothing is
 * observed, so updates happen only through the setters or invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel;

public class PlainTextBinding2 extends PlainTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    /**
     * All bits set until invalidateAll in the constructor replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public PlainTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root, 1 the title, 2 the image and 3 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlainTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because this binding observes no objects; onFieldChange matches
        // that by always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.image.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and lies inside both the 0x7 and 0x5 masks, so every
                // view is rewritten.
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
        // 98 routes to setModel and 41 to setText; any other id returns false.
        if (98 == variableId) {
            setModel((PlainTextModel) variable);
        }
        else if (41 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable PlainTextModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x1 marks a new model and belongs to both masks, so texts, visibility and the click
            // listener are all refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // 0x2 marks new text. It is outside 0x5, so only the click listener, which is the sole
            // user of the text, is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered as a local field.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock so setters running during the bind trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlainTextModel model = mModel;
        java.lang.String text = mText;
        // Starts at 0, the value of View.VISIBLE, and is switched to GONE only when the detail is
        // null.
        int descriptionViewVISIBLE = 0;
        java.lang.String descriptionText;
        java.lang.String authorName;
        java.lang.String descriptionText1;
        int titleViewVISIBLE;

        // Title and detail are read for any bit, because the click listener uses them even when
        // only the text changed.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null model yields a null title and detail, which hides the title and the image
                // below.
                if (model != null) {
                    // read model.title
                    authorName = model.getTitle();
                    // read model.detail
                    descriptionText1 = model.getDetail();
                } else {
                    authorName = null;
                    descriptionText1 = null;
                }
            // Visibility is decided only for model or full-rebind bits. For example, after setText
            // alone the flags are 0x2, and 0x2 & 0x5 = 0, so this branch is skipped and only the
            // listener is set.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean hasAuthorName = authorName != null;
                boolean noDescriptionText1 = descriptionText1 == null;
                // The bits recorded here exist only in the local copy and are dropped at the next
                // bind.
                if (hasAuthorName) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if (noDescriptionText1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read authorName != null ? View.VISIBLE : View.GONE
                titleViewVISIBLE = hasAuthorName ? View.VISIBLE : View.GONE;
                // read model.detail == null ? View.GONE : View.VISIBLE
                if (noDescriptionText1) {
                    // A null detail hides the image; an empty but non-null detail keeps it
                    // visible.
                    descriptionViewVISIBLE = View.GONE;
                }
            } else {
                // Placeholder only: when the model bits are absent the title is not written, so
                // this value never reaches the view.
                titleViewVISIBLE = View.VISIBLE;
            }

                // read model.description
                descriptionText = (dirtyFlags & 0x5L) != 0 && model != null ? model.getDescription() : null;
        } else {
            // Reached only when no bit in 0x7 is set, and then no view is written.
            descriptionText = null;
            authorName = null;
            descriptionText1 = null;
            titleViewVISIBLE = View.VISIBLE;
        }
        // Writes the image visibility, description and title, along with the title's visibility,
        // only when the model changed or a full rebind is pending.
        if ((dirtyFlags & 0x5L) != 0) {
            // The image's visibility follows the detail, not the image, so a row without detail
            // shows no image at all.
            this.image.setVisibility(descriptionViewVISIBLE);
            TextViewBindingAdapter.setText(this.description, descriptionText);
            TextViewBindingAdapter.setText(this.title, authorName);
            this.title.setVisibility(titleViewVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives the current text, detail and title; the last argument is always null in
            // this binding.
            AppBindingKt.setAnsweredClickListener(this.image, text, descriptionText1, authorName, null);
        }
    }
}
