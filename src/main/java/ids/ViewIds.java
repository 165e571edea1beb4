package ids;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class ViewIds {
  public static final int closeButton = com.miretra.android.R.id.closeButton;
  public static final int coachmarkContainer = com.miretra.android.R.id.coachmarkContainer;
  public static final int tvHeaderCta = com.miretra.android.R.id.tvHeaderCta;
  public static final int tvHeaderTitle = com.miretra.android.R.id.tvHeaderTitle;
  public static final int tvSubTitle = com.miretra.android.R.id.tvSubTitle;
}
