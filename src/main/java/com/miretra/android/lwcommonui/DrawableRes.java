package com.miretra.android.lwcommonui;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class DrawableRes {
  public static final int avatarPlaceholder = com.miretra.android.R.drawable.avatar_placeholder;
  public static final int defaultDialogImage = com.miretra.android.R.drawable.default_dialog_image;
  public static final int default_interest_icon = com.miretra.android.R.drawable.default_interest_icon;
  public static final int e = com.miretra.android.R.drawable.e;
  public static final int iconPlaceholder = com.miretra.android.R.drawable.icon_placeholder;
}
