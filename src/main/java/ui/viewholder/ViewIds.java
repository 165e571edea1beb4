package ui.viewholder;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class ViewIds {
  public static final int cl_root = com.miretra.android.R.id.cl_root;
}
