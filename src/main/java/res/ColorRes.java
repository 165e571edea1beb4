package res;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class ColorRes {
  public static final int un_read_msg_color = com.miretra.android.R.color.un_read_msg_color;
  public static final int white = com.miretra.android.R.color.white;
}
