package com.miretra.android.lwcommonui;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class ColorResources {
  public static final int chip_background_color = com.miretra.android.R.color.chip_background_color;
  public static final int chip_text_color = com.miretra.android.R.color.chip_text_color;
  public static final int clickable_text = com.miretra.android.R.color.clickable_text;
  public static final int colorAccent = com.miretra.android.R.color.colorAccent;
  public static final int d = com.miretra.android.R.color.d;
  public static final int fresh_header = com.miretra.android.R.color.fresh_header;
  public static final int g = com.miretra.android.R.color.g;
  public static final int headerColor = com.miretra.android.R.color.headerColor;
  public static final int interest_chip_background = com.miretra.android.R.color.interest_chip_background;
  public static final int interest_chip_text = com.miretra.android.R.color.interest_chip_text;
  public static final int loaderBackground = com.miretra.android.R.color.loaderBackground;
  public static final int m = com.miretra.android.R.color.m;
  public static final int statusBar = com.miretra.android.R.color.status_bar;
  public static final int transparent = com.miretra.android.R.color.transparent;
  public static final int view_more_chip_background = com.miretra.android.R.color.view_more_chip_background;
  public static final int view_more_chip_text = com.miretra.android.R.color.view_more_chip_text;
}
