/*
 * Base holder for a grid dialog of four images and four texts, each stored once in a final field
 * by the constructor. It declares no binding variables, so it carries only views. ImageGridBinding
 * fills them from its nine mapBindings slots and uses ivCross in its executeBindings.
 */
package app.dialog.binding;

import android.view.View;

public abstract class BaseImageGridBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.ImageView ivCross;
    public final android.widget.ImageView ivQrCode;
    public final android.widget.ImageView ivShareQr;
    public final android.widget.ImageView ivSaveQr;
    public final android.widget.TextView firstText;
    public final android.widget.TextView tvShareQr;
    public final android.widget.TextView tvSaveQr;
    public final android.widget.TextView fourthText;

    protected BaseImageGridBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivCross
        , android.widget.ImageView ivQrCode
        , android.widget.ImageView ivShareQr
        , android.widget.ImageView ivSaveQr
        , android.widget.TextView firstText
        , android.widget.TextView tvShareQr
        , android.widget.TextView tvSaveQr
        , android.widget.TextView fourthText
    ) {
        // The count passed up is the number of observed fields; ImageGridBinding passes 0 because
        // it observes none.
        super(bindingComponent, root, localFieldCount);
        this.ivCross = ivCross;
        this.ivQrCode = ivQrCode;
        this.ivShareQr = ivShareQr;
        this.ivSaveQr = ivSaveQr;
        this.firstText = firstText;
        this.tvShareQr = tvShareQr;
        this.tvSaveQr = tvSaveQr;
        this.fourthText = fourthText;
    }

}
