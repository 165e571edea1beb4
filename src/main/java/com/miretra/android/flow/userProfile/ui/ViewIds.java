package com.miretra.android.flow.userProfile.ui;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class ViewIds {
  public static final int img_cross = com.miretra.android.R.id.img_cross;
  public static final int tv_toolbar_action = com.miretra.android.R.id.tv_toolbar_action;
}
