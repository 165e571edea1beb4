/*
 * Binding for a dialog layout with a loading area (a Lottie animation and a progress bar), close
 * and check icons, message, title and subtitle texts, and an OK button. All of this sits beside
 * one bindable CommonDialogModel. setDialogModel is abstract, so a concrete subclass decides how
 * the model is stored and which views refresh. getDialogModel returns the stored field as it
 * stands.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class LoadingDialogBinding extends ViewDataBinding {
    // UI fields
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout loadingContainer;
    /**
     * Typed as LottieAnimationView, so code that reads it can use that library's playback API
     * directly.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button okButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    
    // Bound fields
    @Bindable
    protected CommonDialogModel dialogModel;
    
    public abstract void setDialogModel(@Nullable CommonDialogModel dialogModel);

    /**
     * Returns the field directly, so the result is null whenever nothing has been stored.
     */
    @Nullable
    public CommonDialogModel getDialogModel() {
        return dialogModel;
    }
    
    /**
     * Several arguments share a type (two ImageViews and three TextViews), so a swapped call still
     * compiles. Keep the parameter order.
     */
    protected LoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, RelativeLayout loadingContainer, LottieAnimationView loadingAnimation, ImageView closeIcon, ImageView checkIcon, ProgressBar progress, TextView messageText, Button okButton, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.loadingContainer = loadingContainer;
        this.loadingAnimation = loadingAnimation;
        this.closeIcon = closeIcon;
        this.checkIcon = checkIcon;
        this.progress = progress;
        this.messageText = messageText;
        this.okButton = okButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
