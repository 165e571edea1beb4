package app.config2;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class IdRes {
  public static final int cropContainer = com.miretra.android.R.id.cropContainer;
  public static final int fragmentContainer = com.miretra.android.R.id.fragmentContainer;
}
