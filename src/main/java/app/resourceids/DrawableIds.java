package app.resourceids;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class DrawableIds {
  public static final int divider = com.miretra.android.R.drawable.item_divider_grey;
}
