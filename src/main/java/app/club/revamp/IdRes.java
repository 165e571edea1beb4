package app.club.revamp;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class IdRes {
  public static final int clt_filter_item = com.miretra.android.R.id.clt_filter_item;
  public static final int img_tick_mark = com.miretra.android.R.id.img_tick_mark;
  public static final int rv_filter_option = com.miretra.android.R.id.rv_filter_option;
  public static final int txt_filter_item = com.miretra.android.R.id.txt_filter_item;
  public static final int txt_selected_filter_option = com.miretra.android.R.id.txt_selected_filter_option;
  public static final int txt_title = com.miretra.android.R.id.txt_title;
  public static final int view_bottom = com.miretra.android.R.id.view_bottom;
}
