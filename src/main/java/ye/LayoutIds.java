package ye;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutIds {
  public static final int layout_no_data = com.miretra.android.R.layout.layout_no_data;
  public static final int layout_screen = com.miretra.android.R.layout.fragment_recent_conversation_list;
  public static final int layout_snackbar_dm = com.miretra.android.R.layout.layout_snackbar_dm;
}
