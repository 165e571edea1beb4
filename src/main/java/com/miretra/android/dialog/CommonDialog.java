/*
 * Shows a general-purpose dialog driven by a CommonDialogModel, which Factory.createDialog or
 * newInstance places in the arguments under "c_dialog". In onCreateView, the model's view type
 * picks one of four layouts. initUI, run from onActivityCreated, restyles text for journal
 * details, hides the cancel button when its text is empty, fills the image from a resource id or a
 * URL, and wires the click listeners. The listeners are read only at that point, so the setters
 * must be called before the dialog reaches onActivityCreated. onResume sizes the window, and
 * onDismiss reports each dismissal to the optional dismiss listener.
 */
package com.miretra.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.miretra.android.R;
import com.miretra.android.ViewIds;
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment;
import com.miretra.android.lwcommonui.model.CommonDialogModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonDialog extends LWMasterDialogFragment {
    /**
     * Shared factory instance used by newInstance. The null marker argument only selects the
     * public constructor.
     */
    public static final CommonDialog.Factory Companion = new CommonDialog.Factory(null);
    private View.OnClickListener cancelListener;
    private View.OnClickListener dialogHandlerListener;
    private View.OnClickListener thirdCtaListener;
    /**
     * Receives onDismissed(true) each time the dialog is dismissed. It may stay null.
     */
    private ListDialog.DismissListener dismissListener;
    private CommonDialogModel model;

    /**
     * A null model, a null type or any unmatched string falls through to dialog_common. For
     * example, "journal_edit" gives common_journal_dialog, the same layout used for
     * "journal_delete" and "journal_detail".
     */
    private final int getCommonLayout() {
        String type = this.model != null ? this.model.getViewType() : null;
        if (type != null) {
            switch (type) {
                case "letter_fill_confirmation":
                    return R.layout.dialog_common_letter;
                case "journal_delete":
                case "journal_detail":
                case "journal_edit":
                    return R.layout.common_journal_dialog;
                case "crash_dialog":
                    return R.layout.common_crash_dialog;
            }
        }

        return R.layout.dialog_common;
    }

    private final void initUI() {
        // Only the journal_detail type is restyled. The title gets quicksand_medium at 24dp. The
        // message gets 16dp, 0.87 alpha, quicksand_regular and 0.01 letter spacing. The handler
        // gets quicksand_medium at 18dp.
        if (Intrinsics.areEqual(this.model != null ? this.model.getViewType() : null, "journal_detail")) {
            TextView textView = (TextView) this.getView().findViewById(ViewIds.tv_title);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_title");
            Context context = this.getContext();
            // Each font load needs a context. If getContext() returns null, the branch ends in
            // Intrinsics.throwNpe() instead of skipping the styling.
            if (context != null) {
                Typeface typeface = ResourcesCompat.getFont(context, R.font.quicksand_medium);
                textView.setTypeface(typeface);
                ((TextView) this.getView().findViewById(ViewIds.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0F);
                ((TextView) this.getView().findViewById(ViewIds.tv_msg)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
                textView = (TextView) this.getView().findViewById(ViewIds.tv_msg);
                Intrinsics.checkNotNullExpressionValue(textView, "tv_msg");
                textView.setAlpha(0.87F);
                textView = (TextView) this.getView().findViewById(ViewIds.tv_msg);
                Intrinsics.checkNotNullExpressionValue(textView, "tv_msg");
                context = this.getContext();
                if (context != null) {
                    typeface = ResourcesCompat.getFont(context, R.font.quicksand_regular);
                    textView.setTypeface(typeface);
                    ((TextView) this.getView().findViewById(ViewIds.tv_msg)).setLetterSpacing(0.01F);
                    textView = (TextView) this.getView().findViewById(ViewIds.tv_handler);
                    Intrinsics.checkNotNullExpressionValue(textView, "tv_handler");
                    context = this.getContext();
                    if (context != null) {
                        typeface = ResourcesCompat.getFont(context, R.font.quicksand_medium);
                        textView.setTypeface(typeface);
                        ((TextView) this.getView().findViewById(ViewIds.tv_handler)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
                    } else {
                        Intrinsics.throwNpe();
                        throw (RuntimeException) null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw (RuntimeException) null;
                }
            } else {
                Intrinsics.throwNpe();
                throw (RuntimeException) null;
            }
        }

        // The draft view is wired only for letter_fill_confirmation, so no other type ever
        // receives the third listener.
        if (Intrinsics.areEqual(this.model != null ? this.model.getViewType() : null, "letter_fill_confirmation")) {
            ((TextView) this.getView().findViewById(ViewIds.tv_handler_draft)).setOnClickListener(this.thirdCtaListener);
        }

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // The dialog stays cancelable when there is no model.
            boolean cancelable = this.model != null ? this.model.isCancelable() : true;
            dialog.setCancelable(cancelable);
        }

        boolean cancelTextEmpty = false;
        // A null model, null LiveData, null value or zero-length text all count as empty, and then
        // tv_cancel is set to GONE. The null check on the view covers layouts that have no
        // tv_cancel.
        LiveData cancelText = this.model != null ? this.model.getMCancel() : null;
        CharSequence s = cancelText != null ? (CharSequence) cancelText.getValue() : null;
        if (s != null && s.length() != 0) {
            cancelTextEmpty = false;
        } else {
            cancelTextEmpty = true;
        }

        if (cancelTextEmpty) {
            TextView cancelView = (TextView) this.getView().findViewById(ViewIds.tv_cancel);
            if (cancelView != null) {
                cancelView.setVisibility(View.GONE);
            }
        }

        LiveData imageRes = this.model != null ? this.model.getMImageId() : null;
        Integer resId = imageRes != null ? (Integer) imageRes.getValue() : null;
        // A resource id takes priority over a URL. The id's resource type name decides how it is
        // shown: "raw" loads it as a Lottie animation, "drawable" as a plain image, and any other
        // type leaves the view untouched.
        if (resId != null) {
            imageRes = this.model != null ? this.model.getMImageId() : null;
            resId = imageRes != null ? (Integer) imageRes.getValue() : null;
            String resourceTypeName = this.getResources().getResourceTypeName(resId != null ? resId.intValue() : 0);
            if (Intrinsics.areEqual(resourceTypeName, "raw")) {
                LottieAnimationView animationView = (LottieAnimationView) this.getView().findViewById(ViewIds.imageview_dialog);
                imageRes = this.model != null ? this.model.getMImageId() : null;
                resId = imageRes != null ? (Integer) imageRes.getValue() : null;
                animationView.setAnimation(resId != null ? resId.intValue() : 0);
            } else if (Intrinsics.areEqual(resourceTypeName, "drawable")) {
                LottieAnimationView animationView = (LottieAnimationView) this.getView().findViewById(ViewIds.imageview_dialog);
                imageRes = this.model != null ? this.model.getMImageId() : null;
                resId = imageRes != null ? (Integer) imageRes.getValue() : null;
                animationView.setImageResource(resId != null ? resId.intValue() : 0);
            }
        } else {
            LiveData imageUrlData = this.model != null ? this.model.getMImageUrl() : null;
            String imageUrl = imageUrlData != null ? (String) imageUrlData.getValue() : null;
            // Glide loads the URL into the same view, cropped to a circle and with no transition
            // animation.
            if (imageUrl != null) {
                LottieAnimationView imageView = (LottieAnimationView) this.getView().findViewById(ViewIds.imageview_dialog);
                if (imageView != null) {
                    RequestManager requestManager = Glide.with(imageView.getContext());
                    imageUrlData = this.model != null ? this.model.getMImageUrl() : null;
                    String url = imageUrlData != null ? (String) imageUrlData.getValue() : null;
                    requestManager.load(url).apply(new RequestOptions().circleCrop().dontAnimate()).into((ImageView) imageView);
                }
            } else {
                // With neither an id nor a URL, the view is removed from the layout.
                LottieAnimationView imageView = (LottieAnimationView) this.getView().findViewById(ViewIds.imageview_dialog);
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            }
        }

        // The handler and cancel listeners are set even when the cancel view was hidden above.
        // Views that the chosen layout lacks are skipped instead of causing a throw.
        TextView handlerView = (TextView) this.getView().findViewById(ViewIds.tv_handler);
        if (handlerView != null) {
            handlerView.setOnClickListener(this.dialogHandlerListener);
        }

        TextView cancelView = (TextView) this.getView().findViewById(ViewIds.tv_cancel);
        if (cancelView != null) {
            cancelView.setOnClickListener(this.cancelListener);
        }

    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.initUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the model stays null. Every later step then uses its null defaults:
        // the default layout, a cancelable dialog, a hidden cancel view and a hidden image.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.model = (CommonDialogModel) bundle.getParcelable("c_dialog");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int layout = this.getCommonLayout();
        // The model is set on the binding under variable id 50 before the root view is returned,
        // so the layout's binding expressions can read it.
        ViewDataBinding rowListItemBinding = DataBindingUtil.inflate(inflater, layout, container, false);
        rowListItemBinding.setVariable(50, this.model);
        Intrinsics.checkNotNullExpressionValue(rowListItemBinding, "binding");
        return rowListItemBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        if (this.dismissListener != null) {
            ListDialog.DismissListener listener = this.dismissListener;
            if (listener != null) {
                listener.onDismissed(true);
            }
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width comes from width_error_relativelayout_parent and height wraps content (-2). The
        // window background becomes Color.TRANSPARENT. If the dialog or its window is null,
        // Intrinsics.throwNpe() throws.
        int dialogWidth = this.getResources().getDimensionPixelSize(R.dimen.width_error_relativelayout_parent);
        Dialog dialogPopup = this.getDialog();
        Window window = dialogPopup != null ? dialogPopup.getWindow() : null;
        if (window == null) {
            Intrinsics.throwNpe();
            throw (RuntimeException) null;
        } else {
            window.setLayout(dialogWidth, -2);
            Dialog dialog = this.getDialog();
            Window dialogWindow = dialog != null ? dialog.getWindow() : null;
            if (dialogWindow == null) {
                Intrinsics.throwNpe();
                throw (RuntimeException) null;
            } else {
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * Like the other setters, this rejects null through Intrinsics. It only takes effect if called
     * before initUI runs.
     */
    public final void setCancelListener(View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.cancelListener = listener;
    }

    public final void setDismissListener(ListDialog.DismissListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.dismissListener = listener;
    }

    public final void setHandlerListener(View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.dialogHandlerListener = listener;
    }

    public final void setThirdCtaListener(View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.thirdCtaListener = listener;
    }

    /**
     * Delegates to Companion.createDialog with the same model.
     */
    public static final CommonDialog newInstance(CommonDialogModel dialogModel) {
        return CommonDialog.Companion.createDialog(dialogModel);
    }

    public static final class Factory {
        /**
         * The model must be non-null. It travels in the fragment's arguments, where onCreate reads
         * it back, and Android keeps arguments when it recreates the fragment.
         */
        public final CommonDialog createDialog(CommonDialogModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            CommonDialog fragment = new CommonDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("c_dialog", model);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
