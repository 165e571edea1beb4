/*
 * Binds a WebPageModel to a web page layout. The model's chrome client, URL and web view client go
 * to the web view, and its observable loading flag controls the progress bar. The included toolbar
 * layout has its own binding, which this class embeds as a child. It forwards the lifecycle owner,
 * invalidation and pending-change checks to that binding and runs the toolbar's bindings at the
 * end of each pass. Replacing the model marks 0x4, a loading change marks 0x2, and invalidateAll
 * marks 0x8.
 */
package app.dialog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.webview.WebPageModel;

import com.miretra.android.lwcommonui.BindingIds;

public class WebViewBindingImpl extends WebViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // One include sits at root index 0: the toolbar layout, bound into slot 3 of the four-entry
    // array.
    sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {3}, new int[] {com.miretra.android.lwcommonui.R.layout.common_toolbar});
    // No views are looked up by id; every slot is filled from a tagged view or from the include.
    sViewsWithIds = null;
  }

  private final RelativeLayout rootLayout;

  private final ProgressBar progressBar;

  /**
   * Bits: 0x1 toolbar changed, 0x2 loading field changed, 0x4 model replaced, 0x8 full
   * invalidation.
   */
  private long dirtyFlags = -1L;

  public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are declared: slot 1 observes the model's loading field, and slot 0 is
    // routed to the toolbar handler in onFieldChange.
    super(bindingComponent, root, 2
        , (app.dialog.binding.BaseButtonImageBinding) bindings[3]
        , (com.miretra.android.lwcommonui.webview.ui.CustomWebView) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[2];
    this.progressBar.setTag(null);
    // Registers the toolbar as a child binding so it is bound along with this one.
    this.setContainedBinding(toolbar);
    this.webView.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included toolbar gets this binding's lifecycle owner only because it is passed on here.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public boolean setVariable(int variableId, Object variable)  {
    boolean prevFlag = false;
    // Returns true only for BindingIds.model; the value is cast to WebPageModel without a check.
    if (BindingIds.model == variableId) {
      setViewModel((WebPageModel) variable);
      prevFlag = true;
    }
    return prevFlag;
    }

  @Override
  public void setViewModel(WebPageModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is in both masks, 0xe and 0xc, so a new model reapplies the web view setup and the
      // loading state.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case 1 must match the slot passed to updateRegistration in executeBindings; case 0 handles
    // the toolbar binding.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((app.dialog.binding.BaseButtonImageBinding) object, fieldId);
      case 1 :
        return onChangeModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(app.dialog.binding.BaseButtonImageBinding Toolbar, int fieldId) {
    // Marks 0x1, which no mask in executeBindings tests; the toolbar's own changes are applied
    // through executeBindingsOn.
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelLoading(ObservableField<Boolean> ModelLoading, int fieldId) {
    // Marks 0x2; only the progress bar block (mask 0xe) reruns, so the web view is not set up
    // again when loading changes.
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the bits under the lock, so a loading change during the pass schedules
    // another one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.Boolean> modelLoading = null;
    boolean viewModelLoadingBooleanInt0 = false;
    app.webview.WebPageModel.ProgressChromeClient viewModelChromeClient = null;
    int viewModelLoadingViewGONEViewVISIBLE = 0;
    app.webview.WebPageModel.LoadingWebViewClient viewModelClient = null;
    app.webview.WebPageModel viewModel = super.mViewModel;
    java.lang.String viewModelUrl = null;
    java.lang.Boolean viewModelLoading = null;

    // Mask 0xe matches a loading change, a model replacement or a full invalidation.
    if ((dirtyFlags & 0xeL) != 0) {


        // Mask 0xc leaves out the loading bit, so a loading change leaves the clients and URL
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                  // read viewModel.chromeClient
                  viewModelChromeClient = viewModel.getChromeClient();
                  // read viewModel.url
                  viewModelUrl = viewModel.getUrl();
                  // read viewModel.client
                  viewModelClient = viewModel.getClient();
                }
        }


                if (viewModel != null) {
                  // read viewModel.loading
                  modelLoading = viewModel.getLoading();
                }
                // Moves the observation to the current model's loading field, or drops it when the
                // model or the field is null.
                updateRegistration(1, modelLoading);


                // A null field or a null value unboxes to false below.
                if (modelLoading != null) {
                  // read viewModel.loading.get()
                  viewModelLoading = modelLoading.get();
                }


                // read viewModel.loading.get().booleanValue()
                viewModelLoadingBooleanInt0 = ViewDataBinding.safeUnbox(viewModelLoading);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelLoadingBooleanInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.loading.get().booleanValue() ? View.GONE : View.VISIBLE
                viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingBooleanInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Example: loading.get() true gives GONE; false or null gives VISIBLE, so the progress bar
    // shows until loading is set to true.
    if ((dirtyFlags & 0xeL) != 0) {

        this.progressBar.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        com.miretra.android.lwcommonui.CommonViewUtils.setWebChromeClient(this.webView, viewModelChromeClient);
        com.miretra.android.lwcommonui.CommonViewUtils.setupWebView(this.webView, viewModelUrl);
        com.miretra.android.lwcommonui.CommonViewUtils.setWebViewClient(this.webView, viewModelClient);
    }
    // Runs the toolbar's pending bindings on every pass, whatever bits were set here.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Also reports pending when only the toolbar has unbound changes.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    // Invalidates the toolbar too, so a full rebind also covers the included layout.
    toolbar.invalidateAll();
    requestRebind();
  }
}
