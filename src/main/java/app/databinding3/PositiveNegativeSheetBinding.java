/*
 * Binds a bottom sheet to two variables: the PositiveNegativeActionBottomSheet itself, set through
 * setSheet, and its PositiveNegativeActionBuilder, set through setSheetData. executeBindings reads
 * the title, subtitle, image, enabled flag and the two call-to-action labels from the builder and
 * writes them into the views. Three PositionClickListener instances send clicks back into
 * onItemClick with ids 1 to 3. onItemClick reads the sheet and the builder at click time and calls
 * the matching neutral, positive or negative callback from the builder with the sheet. It does
 * nothing when the builder or that callback is null. Dirty bits are set and cleared under
 * synchronized(this).
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.AppBindingKt;

public class PositiveNegativeSheetBinding extends PositiveNegativeBottomSheetBinding implements app.listener.PositionClickListener.ItemClickCallback  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener is created once in the constructor with a fixed id that onItemClick switches
     * on: 1 selects the neutral callback, 2 the positive one and 3 the negative one.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public PositiveNegativeSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: the root at 0 and the six bound views at 1 to 6, as cast in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PositiveNegativeSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[6], (androidx.appcompat.widget.AppCompatButton) bindings[5], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]);
        this.positiveButton.setTag(null);
        this.subtitleText.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.listener.PositionClickListener(this, 2);
        mCallback3 = new app.listener.PositionClickListener(this, 3);
        mCallback1 = new app.listener.PositionClickListener(this, 1);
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
            // Bit 0x4 is the full-rebind bit. It lies inside the 0x6 mask that refreshes view
            // contents, and it is the only bit that attaches the click listeners, so listeners are
            // set once per full invalidation rather than on every data change.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setSheet(@Nullable com.miretra.android.utils.PositiveNegativeActionBottomSheet Sheet) {
        this.sheet = Sheet;
        synchronized (this) {
            // Bit 0x1 marks the sheet. No branch in executeBindings tests it, because the sheet is
            // read only in onItemClick, at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSheetData(@Nullable com.miretra.android.utils.PositiveNegativeActionBottomSheet.PositiveNegativeActionBuilder SheetData) {
        this.dataHolder = SheetData;
        synchronized (this) {
            // Bit 0x2 marks the builder. For example, after setSheetData alone dirtyFlags is 0x2:
            // 0x2 & 0x6 is nonzero, so every view value is refreshed, while 0x2 & 0x4 is 0, so the
            // listeners are left as they are.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same ids that setVariable routes: 13 to setSheet and 31 to setSheetData.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 13 and 31 are accepted; any other id returns false.
        if (13 == variableId) {
            setSheet((com.miretra.android.utils.PositiveNegativeActionBottomSheet) variable);
        }
        else if (31 == variableId) {
            setSheetData((com.miretra.android.utils.PositiveNegativeActionBottomSheet.PositiveNegativeActionBuilder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onItemClick(int callbackId, View root) {
        // Both fields are read again on every click, so a sheet or builder set after the last bind
        // is used without needing a rebind.
        com.miretra.android.utils.PositiveNegativeActionBottomSheet sheet = this.sheet;
        com.miretra.android.utils.PositiveNegativeActionBottomSheet.PositiveNegativeActionBuilder dataHolder = this.dataHolder;
        boolean javaLangObjectNull = false;



        switch(callbackId) {
            // Id 1 comes from the listener attached to titleText.
            case 1: {
                // is data bound
                javaLangObjectNull = (dataHolder) != (null);
                if (javaLangObjectNull) {


                    javaLangObjectNull = true;
                }
                if (javaLangObjectNull) {

                    // Reached only with a non-null builder. The callback is a Kotlin Function1
                    // that takes the sheet.
                    kotlin.jvm.functions.Function1<com.miretra.android.utils.PositiveNegativeActionBottomSheet, kotlin.Unit> callbackNeutralCtaCallbackInvokeSheetJavaLangObjectNull = dataHolder.getNeutralCtaCallback();

                    javaLangObjectNull = (callbackNeutralCtaCallbackInvokeSheetJavaLangObjectNull) != (null);
                    if (javaLangObjectNull) {


                        // The sheet is passed as it is, even when it is null.
                        callbackNeutralCtaCallbackInvokeSheetJavaLangObjectNull.invoke(sheet);
                    }
                }
                break;
            }
            // Id 2 comes from the listener attached to subtitleText. It runs the same null checks
            // as case 1, then calls the positive callback.
            case 2: {
                // is data bound
                javaLangObjectNull = (dataHolder) != (null);
                if (javaLangObjectNull) {


                    javaLangObjectNull = true;
                }
                if (javaLangObjectNull) {

                    kotlin.jvm.functions.Function1<com.miretra.android.utils.PositiveNegativeActionBottomSheet, kotlin.Unit> callbackPositiveCtaCallbackInvokeSheetJavaLangObjectNull = dataHolder.getPositiveCtaCallback();

                    javaLangObjectNull = (callbackPositiveCtaCallbackInvokeSheetJavaLangObjectNull) != (null);
                    if (javaLangObjectNull) {


                        callbackPositiveCtaCallbackInvokeSheetJavaLangObjectNull.invoke(sheet);
                    }
                }
                break;
            }
            // Id 3 comes from the listener attached to positiveButton. It runs the same null
            // checks and calls the negative callback.
            case 3: {
                // is data bound
                javaLangObjectNull = (dataHolder) != (null);
                if (javaLangObjectNull) {


                    javaLangObjectNull = true;
                }
                if (javaLangObjectNull) {

                    kotlin.jvm.functions.Function1<com.miretra.android.utils.PositiveNegativeActionBottomSheet, kotlin.Unit> callbackNegativeCtaCallbackInvokeSheetJavaLangObjectNull = dataHolder.getNegativeCtaCallback();

                    javaLangObjectNull = (callbackNegativeCtaCallbackInvokeSheetJavaLangObjectNull) != (null);
                    if (javaLangObjectNull) {


                        callbackNegativeCtaCallbackInvokeSheetJavaLangObjectNull.invoke(sheet);
                    }
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // the bind leaves bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataHolderNegativeCta = null;
        java.lang.String dataHolderPositiveCta = null;
        android.graphics.drawable.Drawable dataHolderImage = null;
        java.lang.String dataHolderTitle = null;
        java.lang.String dataHolderSubtitle = null;
        int dataHolderEnabledViewVISIBLEViewGONE = 0;
        java.lang.String dataHolderImageUrl = null;
        boolean javaLangObjectNullDataHolderPositiveCta = false;
        boolean javaLangObjectNullDataHolderNegativeCta = false;
        com.miretra.android.utils.PositiveNegativeActionBottomSheet.PositiveNegativeActionBuilder dataHolder = this.dataHolder;
        boolean dataHolderEnabled = false;

        // Runs on a builder change or a full invalidation. With a null builder every string and
        // the image stay null and enabled stays false.
        if ((dirtyFlags & 0x6L) != 0) {
            if (dataHolder != null) {
                // read dataHolder.title
                dataHolderTitle = dataHolder.getTitle();
                // read dataHolder.enabled
                dataHolderEnabled = dataHolder.isEnabled();
                // read dataHolder.imageUrl
                dataHolderImageUrl = dataHolder.getImageUrl();
                // read dataHolder.image
                dataHolderImage = dataHolder.getImage();
                // read dataHolder.positiveCta
                dataHolderPositiveCta = dataHolder.getPositiveCta();
                // read dataHolder.subtitle
                dataHolderSubtitle = dataHolder.getSubtitle();
                // read dataHolder.negativeCta
                dataHolderNegativeCta = dataHolder.getNegativeCta();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // When enabled is false, which includes the case of a null builder, the view below
                // gets GONE.
                if (dataHolderEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read dataHolder.enabled ? android.view.View.VISIBLE : android.view.View.GONE
            dataHolderEnabledViewVISIBLEViewGONE = ((dataHolderEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !(dataHolder.positiveCta == null)
            javaLangObjectNullDataHolderPositiveCta = (dataHolderPositiveCta) != (null);
            // read !(dataHolder.negativeCta == null)
            javaLangObjectNullDataHolderNegativeCta = (dataHolderNegativeCta) != (null);
        }
        // Each view that shows a call-to-action label is made visible only when the label it shows
        // is non-null. For example, a null label passes false to setVisibleOrGone.
        if ((dirtyFlags & 0x6L) != 0) {
            AppBindingKt.setVisibleOrGone(this.positiveButton, javaLangObjectNullDataHolderNegativeCta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, dataHolderNegativeCta);
            AppBindingKt.setVisibleOrGone(this.subtitleText, javaLangObjectNullDataHolderPositiveCta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, dataHolderPositiveCta);
            // loadImageWithPlaceholder receives both the URL and the drawable from the builder,
            // and either one may be null.
            com.miretra.android.lwcommonui.CommonViewUtils.loadImageWithPlaceholder(this.imageView, dataHolderImageUrl, dataHolderImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, dataHolderSubtitle);
            this.titleText.setVisibility(dataHolderEnabledViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, dataHolderTitle);
        }
        // Only a full rebind attaches the listeners, because the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.positiveButton.setOnClickListener(mCallback3);
            this.subtitleText.setOnClickListener(mCallback2);
            this.titleText.setOnClickListener(mCallback1);
        }
    }
}
