package app;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class DrawableIds {
  public static final int toolbar_icon = com.miretra.android.R.drawable.ic_back_arrow;
}
