package app.config2;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class Ids {
  public static final int et_add_caption = com.miretra.android.R.id.et_add_caption;
  public static final int fl_edit_container = com.miretra.android.R.id.fl_edit_container;
  public static final int iv_close = com.miretra.android.R.id.iv_close;
  public static final int iv_photo = com.miretra.android.R.id.iv_photo;
  public static final int rl_edit_options = com.miretra.android.R.id.rl_edit_options;
  public static final int rl_header = com.miretra.android.R.id.rl_header;
  public static final int tv_edit = com.miretra.android.R.id.tv_edit;
  public static final int tv_send = com.miretra.android.R.id.tv_send;
}
