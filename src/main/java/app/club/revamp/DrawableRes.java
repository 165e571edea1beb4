package app.club.revamp;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class DrawableRes {
  public static final int disabled_arrow = com.miretra.android.R.drawable.disabled_arrow;
  public static final int enabled_arrow = com.miretra.android.R.drawable.enabled_arrow;
}
