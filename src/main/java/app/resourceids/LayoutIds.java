package app.resourceids;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutIds {
  public static final int activity_dm_start_flow = com.miretra.android.R.layout.activity_dm_start_flow;
}
