/*
 * Binds a permission settings screen: a ConstraintLayout with a Group, two dividers, header and
 * description texts, four SwitchCompat toggles, eight option labels and a nested StateBaseBinding.
 * One PermissionViewModel is bindable through setViewModel and getViewModel, and a separate
 * handler object is stored without any binding. Three getters expose some generically named fields
 * under the names other code uses: optionLabel6, switch4 and listAdapter.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.StateBaseBinding;

import com.miretra.android.flow.setting.permission.vm.PermissionViewModel;

public abstract class PermissionSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * This is a ConstraintLayout Group, so setting its visibility changes every view it references
   * together.
   */
  @NonNull
  public final Group permissionGroup;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView headerText;

  /**
   * The four switches share a type and differ only by argument position in the constructor;
   * getToggleReminder shows that switch4 is the reminder switch.
   */
  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final SwitchCompat switch3;

  @NonNull
  public final SwitchCompat switch4;

  /**
   * Despite its name this field is a nested StateBaseBinding, and getToolbar hands out this same
   * object.
   */
  @NonNull
  public final StateBaseBinding listAdapter;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView optionLabel1;

  @NonNull
  public final TextView optionLabel2;

  @NonNull
  public final TextView optionLabel3;

  @NonNull
  public final TextView optionLabel4;

  @NonNull
  public final TextView optionLabel5;

  @NonNull
  public final TextView optionLabel6;

  @NonNull
  public final TextView optionLabel7;

  @NonNull
  public final TextView optionLabel8;

  @Bindable
  protected PermissionViewModel mViewModel;

  /**
   * There are nineteen arguments after the base ones, and many share a type, so a wrong order
   * silently swaps views instead of failing to compile.
   */
  protected PermissionSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, Group permissionGroup, View divider1, View divider2,
      TextView headerText, SwitchCompat switch1, SwitchCompat switch2, SwitchCompat switch3,
      SwitchCompat switch4, StateBaseBinding listAdapter, TextView descriptionText,
      TextView optionLabel1, TextView optionLabel2, TextView optionLabel3, TextView optionLabel4,
      TextView optionLabel5, TextView optionLabel6, TextView optionLabel7, TextView optionLabel8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.permissionGroup = permissionGroup;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.headerText = headerText;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.listAdapter = listAdapter;
    this.descriptionText = descriptionText;
    this.optionLabel1 = optionLabel1;
    this.optionLabel2 = optionLabel2;
    this.optionLabel3 = optionLabel3;
    this.optionLabel4 = optionLabel4;
    this.optionLabel5 = optionLabel5;
    this.optionLabel6 = optionLabel6;
    this.optionLabel7 = optionLabel7;
    this.optionLabel8 = optionLabel8;
  }

  public abstract void setViewModel(@Nullable PermissionViewModel viewModel);

  @Nullable
  public PermissionViewModel getViewModel() {
    // Reads the protected field directly, so it is null until a subclass assigns it.
    return mViewModel;
  }

  /** The screen that handles the layout's clicks (PermissionFragment). */
  @Nullable
  protected Object mHandler;

  /**
   * Returns the stored handler as a plain Object, so callers cast it to the type they expect.
   */
  @Nullable
  public Object getHandler() {
    return mHandler;
  }

  /**
   * This only stores the reference and raises no change notification, so bound expressions are not
   * re-evaluated by this call.
   */
  public void setHandler(@Nullable Object handler) {
    mHandler = handler;
  }

  /** tv_privacy_policy. */
  public TextView getTvPrivacyPolicy() {
    // Returns the same TextView as the public optionLabel6 field, so either route reaches one
    // view.
    return optionLabel6;
  }

  /** The daily reminder switch. */
  public SwitchCompat getToggleReminder() {
    // This is an alias for switch4, so listeners set through either reference act on the same
    // switch.
    return switch4;
  }

  /** The included app_toolbar. */
  public StateBaseBinding getToolbar() {
    // Returns listAdapter, the nested StateBaseBinding, under the toolbar name.
    return listAdapter;
  }
}
