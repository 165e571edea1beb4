package app.resourceids;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class ViewIds {
  public static final int fragmentContainer = com.miretra.android.R.id.fragmentContainer;
}
