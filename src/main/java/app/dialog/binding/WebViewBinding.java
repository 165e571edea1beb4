/*
 * Holds the included toolbar binding, the custom web view and a WebPageModel slot. The subclass
 * sets the model and binds its clients, URL and loading state.
 */
package app.dialog.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.webview.WebPageModel;

import com.miretra.android.lwcommonui.webview.ui.CustomWebView;

public abstract class WebViewBinding extends ViewDataBinding {
  public final BaseButtonImageBinding toolbar;

  public final CustomWebView webView;

  protected WebPageModel mViewModel;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseButtonImageBinding toolbar, CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setViewModel(WebPageModel viewModel);
}
