/*
 * Shows an RcInfoModel in a dialog built on LWMasterDialogFragment, using the rc_info_dialog data
 * binding layout. newInstance and Companion.create put the model into the arguments under
 * "info_dialog", and onCreate reads it back from there. Callers supply click listeners through the
 * two setters, which initUI attaches after it sets cancelability, loads a Lottie animation from
 * the model's URL and hides the cancel button when there is no cancel text. onResume then sizes
 * the window and makes its background transparent.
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
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.R;
import com.miretra.android.ViewIds;
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment;
import com.miretra.android.databinding.RcInfoDialogBinding;
import com.miretra.android.dialog.model.RcInfoModel;

import k.h0.d.DefaultConstructorMarker;
import k.h0.d.Intrinsics;

public final class RcInfoDialog extends LWMasterDialogFragment {

  /**
   * Null when the fragment was created without arguments; the reads in initUI fall back on that
   * case.
   */
  private RcInfoModel model;
  private View.OnClickListener dialogHandlerListener;
  private View.OnClickListener cancelListener;

  /**
   * Only stored here; initUI applies it, so a listener set after onActivityCreated never reaches
   * the view.
   */
  public final void setHandlerListener(View.OnClickListener listener) {
    Intrinsics.g(listener, "listener");
    this.dialogHandlerListener = listener;
  }

  public final void setCancelListener(View.OnClickListener listener) {
    Intrinsics.g(listener, "listener");
    this.cancelListener = listener;
  }

  public final void initUI() {
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      RcInfoModel cancelableModel = this.model;
      // Defaults to cancelable when no model is present.
      dialog.setCancelable(cancelableModel != null ? cancelableModel.isCancelable() : true);
    }

    // Views are looked up directly under getView on each call, with no caching, and the root
    // exists once onCreateView has returned.
    LottieAnimationView animationView = (LottieAnimationView) this.getView().findViewById(ViewIds.imageview_dialog);
    RcInfoModel urlModel = this.model;
    String animationUrl;
    if (urlModel != null) {
      LiveData urlData = urlModel.getAnimationUrl();
      if (urlData != null) {
        animationUrl = (String) urlData.getValue();
      } else {
        animationUrl = null;
      }
    } else {
      animationUrl = null;
    }

    // Passes whatever URL the LiveData holds at this moment; Lottie fetches the animation from
    // that address.
    animationView.setAnimationFromUrl(animationUrl);
    RcInfoModel textModel = this.model;
    String cancelText = null;
    if (textModel != null) {
      LiveData cancelTextData = textModel.getCancelText();
      if (cancelTextData != null) {
        cancelText = (String) cancelTextData.getValue();
      }
    }

    // Empty or missing cancel text sets the cancel view to GONE (8).
    if (cancelText == null || cancelText.length() == 0) {
      TextView cancelView = (TextView) this.getView().findViewById(ViewIds.tv_cancel);
      Intrinsics.c(cancelView, "tv_cancel");
      cancelView.setVisibility(8);
    }

    ((TextView) this.getView().findViewById(ViewIds.tv_handler)).setOnClickListener(this.dialogHandlerListener);
    ((TextView) this.getView().findViewById(ViewIds.tv_cancel)).setOnClickListener(this.cancelListener);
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
      this.model = (RcInfoModel) arguments.getParcelable("info_dialog");
    }

  }

  @Override
  public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.g(inflater, "inflater");
    ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.rc_info_dialog, container, false);
    Intrinsics.c(inflated, "binding");
    RcInfoDialogBinding binding = (RcInfoDialogBinding) inflated;
    binding.setModel(this.model);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Uses the same width resource as InfoDialog, with height wrapping the content.
    int width = this.getResources().getDimensionPixelSize(R.dimen.width_error_relativelayout_parent);
    Dialog dialog = this.getDialog();
    Window backgroundWindow;
    Window window;
    if (dialog != null) {
      window = dialog.getWindow();
    } else {
      window = null;
    }

    // Throws when the dialog or its window is absent, so this relies on the fragment being shown
    // as a dialog.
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
        // Color 0 is transparent, so the layout supplies the visible background.
        backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
      }
    }
  }

  /**
   * Builds instances whose model travels in the arguments Bundle rather than in constructor
   * fields.
   */
  public static final class RcInfoDialogFactory {
    private RcInfoDialogFactory() {
    }

    public final RcInfoDialog create(RcInfoModel model) {
      Intrinsics.g(model, "model");
      RcInfoDialog newRcInfoDialog = new RcInfoDialog();
      Bundle args = new Bundle();
      // This key must match the one read in onCreate, or the model stays null.
      args.putParcelable("info_dialog", model);
      newRcInfoDialog.setArguments(args);
      return newRcInfoDialog;
    }

    public RcInfoDialogFactory(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final RcInfoDialog newInstance(RcInfoModel model) {
    return Companion.create(model);
  }

  /**
   * Shared factory instance that newInstance delegates to.
   */
  public static final RcInfoDialog.RcInfoDialogFactory Companion = new RcInfoDialog.RcInfoDialogFactory((DefaultConstructorMarker) null);
}
