/*
 * Binds a bottom sheet of an image, title, subtitle and action button to a builder object, and
 * passes button clicks to a callback that builder holds. Each setter stores its variable, ORs a
 * bit into mDirtyFlags under the object lock, notifies observers and requests a rebind.
 * executeBindings() later takes and clears all bits at once and rewrites only the views those bits
 * cover. Bit 0x1 tracks the sheet, 0x2 the builder and 0x4 a full invalidation, which the
 * constructor triggers so the first pass sets every view and attaches the click listener.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import com.miretra.android.lwcommonui.CommonViewUtils;

public class ActionFilledImageBottomSheetBinding extends ActionFilledImageSheetBinding implements PositionClickListener.ItemClickCallback{

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the card view's resource id to binding slot 5. Slots 0 to 4 are found by the layout's
     * binding tags, which is why only those views get setTag(null) in the constructor.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.miretra.android.R.id.card_image, 5);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    public ActionFilledImageBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ActionFilledImageBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (CardView) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.actionButton.setTag(null);
        this.sheetImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Assigned before invalidateAll(), so any binding pass that attaches it sees a non-null listener.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits left by earlier setters are dropped. 0x4 alone
            // still rebinds every view, because executeBindings() tests it in both of its checks.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 13 or 31, so the caller learns the variable was not
        // applied to this layout.
        boolean variableSet = true;
        if (13 == variableId) {
            setSheet((com.miretra.android.utils.ActionFilledImageBottomSheet) variable);
        } else if (31 == variableId) {
            setSheetAction((com.miretra.android.utils.ActionFilledImageBottomSheet.ActionFilledImageBuilder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSheet(
            com.miretra.android.utils.ActionFilledImageBottomSheet actionListener) {
        this.sheet = actionListener;
        synchronized(this) {
            // executeBindings() never tests bit 0x1, so a new listener changes no view. onItemClick reads it at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    // Forwards the click to the builder's positive CTA callback, if one is set.
    @Override
    public final void onItemClick(int itemPosition, View view) {
        // Copies both fields into locals so the null checks and the invoke see the same objects,
        // even if a setter runs during the click.
        com.miretra.android.utils.ActionFilledImageBottomSheet eventListener = this.sheet;
        com.miretra.android.utils.ActionFilledImageBottomSheet.ActionFilledImageBuilder eventBuilder = this.sheetAction;
        // builderNull ends up true when the builder is present, and the same variable then holds
        // whether the callback is present.
        boolean builderNull = false;
        if (eventBuilder != null) {
            builderNull = true;
        }

        if (builderNull) {
            kotlin.jvm.functions.Function1<com.miretra.android.utils.ActionFilledImageBottomSheet, kotlin.Unit> positiveCtaCallbackCallback = eventBuilder.getPositiveCtaCallback();

            builderNull = positiveCtaCallbackCallback != null;
            if (builderNull) {
                // Receives sheet, which is still null if setSheet was never
                // called.
                positiveCtaCallbackCallback.invoke(
                 eventListener
                );
            }
        }
    }
    @Override
    public void setSheetAction(
            com.miretra.android.utils.ActionFilledImageBottomSheet.ActionFilledImageBuilder builder) {
        // Bit 0x2 feeds the 0x6 test in executeBindings(), so a new builder rewrites the image and
        // both texts on the next pass.
        this.sheetAction = builder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags inside one lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String title = null;
        java.lang.String imageUrl = null;
        java.lang.String subtitle = null;
        com.miretra.android.utils.ActionFilledImageBottomSheet.ActionFilledImageBuilder builder = this.sheetAction;
        android.graphics.drawable.Drawable image = null;

        // With a null builder all four values stay null, and they are still passed to the view
        // calls below.
        if ((dirtyFlags & 0x6L) != 0) {

                if (builder != null) {
                    title = builder.getTitle();
                    imageUrl = builder.getImageUrl();
                    subtitle = builder.getSubtitle();
                    image = builder.getImage();
                }
        }
        // Example: after setSheetAction alone the flags are 0x2, and 0x2 & 0x4 is 0, so the
        // listener attached on the first pass stays in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            CommonViewUtils.loadImageWithPlaceholder(this.sheetImage, imageUrl, image);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

}
