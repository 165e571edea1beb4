package app.config2;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class StringRes {
  public static final int CHECK_IN_FORMAT = com.miretra.android.R.string.CHECK_IN_FORMAT;
  public static final int CHECK_IN_TODAY = com.miretra.android.R.string.CHECK_IN_TODAY;
  public static final int CHECK_IN_TOMORROW = com.miretra.android.R.string.CHECK_IN_TOMORROW;
  public static final int CHECK_IN_YESTERDAY = com.miretra.android.R.string.CHECK_IN_YESTERDAY;
}
