/*
 * Abstract Data Binding base for an item pairing an image with a WebView, both stored once as
 * final fields, with no bound variables.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewItemBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView image;
    public final android.webkit.WebView webView;

    protected WebViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.webView = webView;
    }

}
