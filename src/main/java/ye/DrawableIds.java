package ye;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class DrawableIds {
  public static final int toolbar_background = com.miretra.android.R.drawable.toolbar_background;
  public static final int toolbar_end_icon = com.miretra.android.R.drawable.toolbar_end_icon;
}
