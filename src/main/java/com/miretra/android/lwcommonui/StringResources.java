package com.miretra.android.lwcommonui;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class StringResources {
  public static final int show_less = com.miretra.android.R.string.show_less;
  public static final int show_more = com.miretra.android.R.string.show_more;
  public static final int trim_collapsed_text = com.miretra.android.R.string.trim_collapsed_text;
  public static final int trim_expanded_text = com.miretra.android.R.string.trim_expanded_text;
}
