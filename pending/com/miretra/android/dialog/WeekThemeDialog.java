/*
 * Shows a WeekTheme in a dialog built on LWMasterDialogFragment, using the week_theme_dialog
 * layout. newInstance places the theme in the arguments under "c_dialog", and onCreate reads it
 * back. onCreateView stores the binding in a field, and initUI, run from onActivityCreated, needs
 * that stored binding to reach the handler button, so the two must run in that order. Tapping the
 * handler button dismisses the dialog, and onResume sizes the window and clears its background.
 */
package com.miretra.android.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.weeklyHeader.WeekTheme;
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment;
import com.miretra.android.databinding.WeekThemeBinding;

import k.Unit;
import k.h0.c.Function1;
import k.h0.d.DefaultConstructorMarker;
import k.h0.d.Intrinsics;

public final class WeekThemeDialog extends LWMasterDialogFragment {

  /**
   * Assigned in the static initializer; newInstance delegates to it.
   */
  public static final WeekThemeDialog.WeekThemeDialogFactory Companion;

  private WeekTheme model;
  /**
   * Null until onCreateView runs; initUI throws if it reads the field earlier.
   */
  private WeekThemeBinding binding;
  private View.OnClickListener dialogHandlerListener;
  private View.OnClickListener cancelListener;


  public final void setHandlerListener(View.OnClickListener listener) {
    Intrinsics.g(listener, "listener");
    this.dialogHandlerListener = listener;
  }

  public final void setCancelListener(View.OnClickListener listener) {
    Intrinsics.g(listener, "listener");
    this.cancelListener = listener;
  }

  private final void initUI() {
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      // Always cancelable, whatever the theme holds.
      dialog.setCancelable(true);
    }

    WeekThemeBinding currentBinding = this.binding;
    if (currentBinding == null) {
      // Reaching initUI before onCreateView has set the binding throws here.
      Intrinsics.v("binding");
      throw null;
    }

    TextView handlerView = currentBinding.tvHandler;
    Intrinsics.c(handlerView, "binding.tvHandler");
    // Clicks go through setSafeClickListener with a Kotlin function object. The function receives
    // the clicked view and dismisses the dialog.
    app.common.CommonUiUtilsKtKt.setSafeClickListener(handlerView, new Function1() {
      // Bridges the untyped Function1 call to the typed invoke below and returns Unit, as a Kotlin
      // function type requires.
      public Object invoke(Object view) {
        this.invoke((View) view);
        return Unit.INSTANCE;
      }

      public final void invoke(View it) {
        // getDialog can return null, so dismissal is skipped in that case.
        Dialog shownDialog = WeekThemeDialog.this.getDialog();
        if (shownDialog != null) {
          shownDialog.dismiss();
        }

      }
    });
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.initUI();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = this.getArguments();
    if (arguments != null) {
      // The key must match the one written by WeekThemeDialogFactory.create.
      this.model = (WeekTheme) arguments.getParcelable("c_dialog");
    }

  }

  @Override
  public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.g(inflater, "inflater");
    ViewDataBinding inflated = DataBindingUtil.inflate(inflater, com.miretra.android.R.layout.week_theme_dialog, container, false);
    Intrinsics.c(inflated, "DataBindingUtil.inflate<…dialog, container, false)");
    // Kept in a field so that initUI can reach tvHandler later without looking it up again.
    this.binding = (WeekThemeBinding) inflated;
    WeekThemeBinding currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.v("binding");
      throw null;
    }

    currentBinding.setModel(this.model);
    currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.v("binding");
      throw null;
    }

    return currentBinding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Shares its width resource with InfoDialog and RcInfoDialog; height wraps the content.
    int width = this.getResources().getDimensionPixelSize(com.miretra.android.R.dimen.width_error_relativelayout_parent);
    Dialog dialog = this.getDialog();
    Window backgroundWindow;
    Window window;
    if (dialog != null) {
      window = dialog.getWindow();
    } else {
      window = null;
    }

    // Throws when no dialog window exists.
    if (window == null) {
      Intrinsics.p();
      throw null;
    } else {
      // -2 is WRAP_CONTENT
      int height = -2;
      window.setLayout(width, height);
      dialog = this.getDialog();
      if (dialog != null) {
        backgroundWindow = dialog.getWindow();
      } else {
        backgroundWindow = null;
      }

      if (backgroundWindow == null) {
        Intrinsics.p();
        throw null;
      } else {
        // Color 0 makes the window background transparent.
        backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
      }
    }
  }

  public static final class WeekThemeDialogFactory {
    private WeekThemeDialogFactory() {
    }

    public final WeekThemeDialog create(WeekTheme theme) {
      Intrinsics.g(theme, "theme");
      WeekThemeDialog newWeekThemeDialog = new WeekThemeDialog();
      Bundle args = new Bundle();
      // Written under "c_dialog", the key onCreate reads.
      args.putParcelable("c_dialog", theme);
      newWeekThemeDialog.setArguments(args);
      return newWeekThemeDialog;
    }

    public WeekThemeDialogFactory(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final WeekThemeDialog newInstance(WeekTheme theme) {
    return Companion.create(theme);
  }

  static {
    Companion = new WeekThemeDialog.WeekThemeDialogFactory((DefaultConstructorMarker) null);
  }
}
