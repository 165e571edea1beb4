/*
 * Gives the dm package's view ids short Java names; each constant is read from the app's R.id when
 * the class loads, so it matches the id in the inflated layouts.
 */
package app.dm;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class ViewIds {
  public static final int container = com.miretra.android.R.id.container;
  public static final int icon = com.miretra.android.R.id.icon;
  public static final int messageText = com.miretra.android.R.id.messageText;
  public static final int messageUserImage = com.miretra.android.R.id.messageUserImage;
  public static final int negativeText = com.miretra.android.R.id.negativeText;
  public static final int positiveText = com.miretra.android.R.id.positiveText;
  public static final int separator = com.miretra.android.R.id.separator;
  public static final int subtitleView = com.miretra.android.R.id.subtitleView;
  public static final int title = com.miretra.android.R.id.title;
  /**
   * Not the same id as title: this one is R.id.title_view, with an underscore in the resource
   * name.
   */
  public static final int titleView = com.miretra.android.R.id.title_view;
  public static final int userImage = com.miretra.android.R.id.userImage;
}
