/*
 * Shows a PracticePopupData in a dialog fragment by binding it to the rc_practice_info layout,
 * whose binding expressions handle all of the displayed content. onCreate reads the data from the
 * arguments under "info_dialog", and onCreateView binds it. initUI, run from onActivityCreated,
 * only makes the dialog cancelable. onResume sizes the window to info_popup_width by wrap content
 * and makes its background transparent, and onDestroyView empties the view cache.
 */
package com.miretra.android.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.request.remoteConfig.PracticePopupData;
import com.miretra.android.databinding.RcPracticeInfoBinding;

import java.util.HashMap;

import k.h0.d.Intrinsics;

public final class RcPracticeInfoDialog extends DialogFragment {

  /**
   * Null when no arguments were supplied, in which case the binding receives null.
   */
  private PracticePopupData popupData;

  public final void initUI() {
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      // Always cancelable; the popup data has no say in this.
      dialog.setCancelable(true);
    }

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
      this.popupData = (PracticePopupData) arguments.getParcelable("info_dialog");
    }

  }

  @Override
  public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.g(inflater, "inflater");
    ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.rc_practice_info, container, false);
    Intrinsics.c(inflated, "binding");
    RcPracticeInfoBinding binding = (RcPracticeInfoBinding) inflated;
    // From here on the layout's bindings read this object; the class itself updates no views.
    binding.setModel(this.popupData);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Uses its own width resource, unlike the other dialogs, which share
    // width_error_relativelayout_parent.
    int width = this.getResources().getDimensionPixelSize(R.dimen.info_popup_width);
    Dialog dialog = this.getDialog();
    Window backgroundWindow;
    Window window;
    if (dialog != null) {
      window = dialog.getWindow();
    } else {
      window = null;
    }

    // A missing dialog or window ends in an exception here.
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
        // Color 0 is transparent, so only the layout's background shows.
        backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
      }
    }
  }

  /**
   * Id-to-view map; emptied when the view is destroyed.
   */
  private HashMap viewCache;

  public void _$_clearFindViewByIdCache() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this._$_clearFindViewByIdCache();
  }

}
