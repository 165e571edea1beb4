package resources;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class DrawableRes {
  public static final int clickIndicator = com.miretra.android.R.drawable.click_indicator;
  public static final int divider = com.miretra.android.R.drawable.item_divider_grey;
}
