package app.resourceids;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class StringRes {
  public static final int errorMessage = com.miretra.android.R.string.errorMessage;
}
