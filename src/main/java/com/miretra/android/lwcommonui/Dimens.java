package com.miretra.android.lwcommonui;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class Dimens {
  public static final int dialogHorizontalMargin = com.miretra.android.R.dimen.dialogHorizontalMargin;
  public static final int dialogWidth = com.miretra.android.R.dimen.dialog_width;
  public static final int loaderSize = com.miretra.android.R.dimen.loaderSize;
}
