/*
 * Shows an InfoModel2 in a dialog fragment. onCreate reads the model from the arguments under
 * "info_dialog", onCreateView binds it to the info_dialog layout, and initUI (run from
 * onActivityCreated, after the view exists) adjusts views from the model's current LiveData
 * values. Those adjustments set cancelability, hide the cancel text when it is empty, and show the
 * image either as a Lottie animation or as a static drawable. onResume sizes the window, and a
 * per-fragment view cache serves lookups until onDestroyView empties it.
 */
package com.miretra.android.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.R;
import com.miretra.android.ViewIds;
import com.miretra.android.databinding.InfoDialogBinding;
import com.miretra.android.dialog.model.InfoModel2;

import java.util.HashMap;

import k.h0.d.Intrinsics;

public final class InfoDialog extends DialogFragment {

  /**
   * Taken from the arguments in onCreate and null when no arguments exist; each read in initUI
   * falls back for that case.
   */
  private InfoModel2 model;
  /**
   * Attached to tv_handler at the end of initUI; a null value leaves the view with no click
   * listener.
   */
  private View.OnClickListener handlerListener;
  private View.OnClickListener cancelListener;

  /**
   * Every lookup goes through getView, so this must run after onCreateView has returned the root.
   */
  public final void initUI() {
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      InfoModel2 cancelableModel = this.model;
      // Without a model the dialog stays cancelable.
      dialog.setCancelable(cancelableModel != null ? cancelableModel.isCancelable() : true);
    }

    InfoModel2 textModel = this.model;
    LiveData cancelTextData;
    String cancelText;
    // LiveData.getValue returns the last value set, so a LiveData that was never set yields null
    // and counts as empty text.
    if (textModel != null && (cancelTextData = textModel.getCancelText()) != null) {
      cancelText = (String) cancelTextData.getValue();
    } else {
      cancelText = null;
    }

    // Missing or empty cancel text sets the cancel view to GONE (8), leaving only the handler
    // button in the layout.
    if (cancelText == null || cancelText.length() == 0) {
      TextView cancelView = (TextView) this._$_findCachedViewById(ViewIds.tv_cancel);
      Intrinsics.c(cancelView, "tv_cancel");
      cancelView.setVisibility(8);
    }

    Integer imageRes = null;
    InfoModel2 imageModel = this.model;
    if (imageModel != null) {
      LiveData imageData = imageModel.getImageRes();
      if (imageData != null) {
        imageRes = (Integer) imageData.getValue();
      }
    }

    // A null image id hides the image view; otherwise the id's resource type decides how it is
    // displayed.
    if (imageRes != null) {
      Resources resources = this.getResources();
      InfoModel2 typeModel = this.model;
      LiveData typeData;
      Integer typeRes;
      // The same id as imageRes, re-read from the LiveData with 0 as a fallback.
      if (typeModel == null || (typeData = typeModel.getImageRes()) == null
          || (typeRes = (Integer) typeData.getValue()) == null) {
        typeRes = 0;
      }

      // A raw resource is played as a Lottie animation, a drawable is shown as an image
      String resourceTypeName = resources.getResourceTypeName(typeRes);
      if (Intrinsics.b(resourceTypeName, "raw")) {
        LottieAnimationView animationView = (LottieAnimationView) this._$_findCachedViewById(ViewIds.imageview_dialog);
        InfoModel2 rawModel = this.model;
        LiveData rawData;
        Integer rawRes;
        if (rawModel == null || (rawData = rawModel.getImageRes()) == null
            || (rawRes = (Integer) rawData.getValue()) == null) {
          rawRes = 0;
        }
        // For an id under res/raw, setAnimation loads that raw resource as a Lottie animation.
        animationView.setAnimation(rawRes.intValue());
      } else if (Intrinsics.b(resourceTypeName, "drawable")) {
        LottieAnimationView imageView = (LottieAnimationView) this._$_findCachedViewById(ViewIds.imageview_dialog);
        InfoModel2 drawableModel = this.model;
        LiveData drawableData;
        Integer drawableRes;
        if (drawableModel == null || (drawableData = drawableModel.getImageRes()) == null
            || (drawableRes = (Integer) drawableData.getValue()) == null) {
          drawableRes = 0;
        }
        // LottieAnimationView is an ImageView, so a drawable id takes the plain image path; ids of
        // any other type leave the view unchanged.
        imageView.setImageResource(drawableRes);
      }
    } else {
      LottieAnimationView hiddenView = (LottieAnimationView) this._$_findCachedViewById(ViewIds.imageview_dialog);
      Intrinsics.c(hiddenView, "imageview_dialog");
      hiddenView.setVisibility(8);
    }

    ((TextView) this._$_findCachedViewById(ViewIds.tv_handler)).setOnClickListener(this.handlerListener);
    ((TextView) this._$_findCachedViewById(ViewIds.tv_cancel)).setOnClickListener(this.cancelListener);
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
      this.model = (InfoModel2) arguments.getParcelable("info_dialog");
    }

  }

  @Override
  public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.g(inflater, "inflater");
    ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.info_dialog, container, false);
    Intrinsics.c(inflated, "binding");
    InfoDialogBinding binding = (InfoDialogBinding) inflated;
    binding.setModel(this.model);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Width is the dimension resource in pixels and height wraps the content.
    int width = this.getResources().getDimensionPixelSize(R.dimen.width_error_relativelayout_parent);
    Dialog dialog = this.getDialog();
    Window backgroundWindow;
    Window window;
    if (dialog != null) {
      window = dialog.getWindow();
    } else {
      window = null;
    }

    // With no window an exception is thrown here, so this requires the fragment to be shown as a
    // dialog.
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
        // Color 0 is fully transparent, so only the layout's own background is drawn.
        backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
      }
    }
  }

  private HashMap viewCache;

  public void _$_clearFindViewByIdCache() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * Returns the cached view, or finds it under the root and caches it. It returns null without
   * caching before the view exists, and a failed find stores null, so that lookup is retried next
   * time.
   */
  public View _$_findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    // Emptying the cache keeps a recreated view from being served references into the destroyed
    // hierarchy.
    super.onDestroyView();
    this._$_clearFindViewByIdCache();
  }

}
