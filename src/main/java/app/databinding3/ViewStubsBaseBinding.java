package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the two-stub placeholder row (stub_sparks): view_stub_1 and view_stub_2,
 * typed as plain views. It has no variables. ViewStubsBinding is the implementation.
 */
public abstract class ViewStubsBaseBinding extends ViewDataBinding {
  @NonNull
  public final View viewStub1;

  @NonNull
  public final View viewStub2;

  protected ViewStubsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewStub1, View viewStub2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewStub1 = viewStub1;
    this.viewStub2 = viewStub2;
  }
}
