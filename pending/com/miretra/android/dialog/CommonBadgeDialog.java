/*
 * Shows a badge dialog whose model arrives as a Parcelable under "c_dialog" in the arguments,
 * binds it into the common_badge_dialog layout, and animates the circularSeekBar progress bar from
 * the model's start value to its end value. The fragment lifecycle sets the order: onCreate reads
 * the model, onCreateView inflates the layout and stores binding with that model, and
 * onActivityCreated runs initUI. initUI needs both binding and the cta listener to be set already.
 * Views looked up by id are held in a small cache that onDestroyView empties.
 */
package com.miretra.android.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.miretra.android.R;
import com.miretra.android.ViewIds;
import com.miretra.android.databinding.CommonBadgeDialogBinding;
import com.miretra.android.dialog.model.BadgeDialogModel;
import com.miretra.android.utils.CircularProgressAnimation;

import java.util.HashMap;

import k.h0.d.l_2;

public final class CommonBadgeDialog extends DialogFragment {

    private View.OnClickListener ctaListener;
    private BadgeDialogModel model;
    /**
     * Maps a view id to the view found for it in the current view tree. The map is created on
     * first lookup and cleared when the view is destroyed.
     */
    private HashMap _$_findViewCache;
    public CommonBadgeDialogBinding binding;

    private final void initUI() {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            BadgeDialogModel model = this.model;
            Boolean isCancelable = model != null ? model.isCancelable() : null;
            // Cancelable defaults to true when there is no model or when the model returns null.
            if (isCancelable == null) {
                isCancelable = true;
            }
            dialog.setCancelable((boolean) isCancelable);
        }

        ((TextView) _$_findCachedViewById(ViewIds.view_badge_cta)).setOnClickListener(this.ctaListener);
        ProgressBar progressBar = this.binding.circularSeekBar;
        l_2.c(progressBar, "binding.circularSeekBar");
        // Both progress values are required. If the model or either value is null, l_2.p() runs
        // and a null throw raises a NullPointerException before any animation starts.
        Integer startValue = this.model != null ? this.model.getFromProgress() : null;

        if (startValue == null) {
            l_2.p();
            throw (RuntimeException) null;
        } else {
            float fromDegrees = (float) startValue.intValue();
            startValue = this.model != null ? this.model.getToProgress() : null;
            if (startValue == null) {
                l_2.p();
                throw (RuntimeException) null;
            } else {
                float toDegrees = (float) startValue.intValue();
                // For example, a from value of 20 and a to value of 80 give an animation built
                // with 20f and 80f that runs for 1000 ms, one second.
                Animation animation = new CircularProgressAnimation(progressBar, fromDegrees, toDegrees);
                animation.setDuration(1000L);
                this.binding.circularSeekBar.startAnimation(animation);
            }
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
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.model = (BadgeDialogModel) bundle.getParcelable("c_dialog");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        l_2.g(inflater, "inflater");
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.common_badge_dialog, container, false);
        l_2.c(inflated, "DataBindingUtil.inflate(\u2026dialog, container, false)");

        this.binding = (CommonBadgeDialogBinding) inflated;
        // The model read in onCreate is handed to the binding here, so onCreate must run first. If
        // no arguments were given, null is bound.
        this.binding.setModel(this.model);
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width comes from info_popup_width and height wraps content (-2). The window background
        // is set to colour 0, which is fully transparent.
        int dialogWidth = this.getResources().getDimensionPixelSize(R.dimen.info_popup_width);
        Dialog dialogPopup = this.getDialog();
        Window window = dialogPopup != null ? dialogPopup.getWindow() : null;
        if (window == null) {
            l_2.p();
            throw (RuntimeException) null;
        } else {
            window.setLayout(dialogWidth, -2);
            Dialog dialog = this.getDialog();
            Window dialogWindow = dialog != null ? dialog.getWindow() : null;
            if (dialogWindow == null) {
                l_2.p();
                throw (RuntimeException) null;
            } else {
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * On a cache miss the view is looked up in getView() and the result is stored. For example,
     * the first call for view_badge_cta searches the tree, and later calls return the stored view.
     * Before the view exists the method returns null and stores nothing. A lookup that finds
     * nothing stores null, which counts as a miss on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View findViewById = (View) this._$_findViewCache.get(id);
        if (findViewById == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            } else {
                findViewById = view.findViewById(id);
                this._$_findViewCache.put(id, findViewById);
                return findViewById;
            }
        } else {
            return findViewById;
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache once the view is destroyed stops it from returning views of the old
        // tree when the view is created again.
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
}
