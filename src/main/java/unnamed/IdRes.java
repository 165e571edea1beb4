package unnamed;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class IdRes {
  public static final int design_bottom_sheet = com.miretra.android.R.id.design_bottom_sheet;
}
