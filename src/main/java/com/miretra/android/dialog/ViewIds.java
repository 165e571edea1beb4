package com.miretra.android.dialog;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class ViewIds {
  public static final int design_bottom_sheet = com.miretra.android.R.id.design_bottom_sheet;
  public static final int iv_close = com.miretra.android.R.id.iv_close;
  public static final int rv_moments = com.miretra.android.R.id.rv_moments;
}
