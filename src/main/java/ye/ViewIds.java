package ye;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class ViewIds {
  public static final int body_layout = com.miretra.android.R.id.body_layout;
  public static final int button_bar = com.miretra.android.R.id.button_bar;
  public static final int cancel_button = com.miretra.android.R.id.cancel_button;
  public static final int confirm_button = com.miretra.android.R.id.confirm_button;
  public static final int content_layout = com.miretra.android.R.id.content_layout;
  public static final int content_list = com.miretra.android.R.id.content_list;
  public static final int guideline = com.miretra.android.R.id.guideline;
  public static final int image = com.miretra.android.R.id.image;
  public static final int label_text = com.miretra.android.R.id.label_text;
  public static final int message_layout = com.miretra.android.R.id.message_layout;
  public static final int no_data_subtitle = com.miretra.android.R.id.no_data_subtitle;
  public static final int no_data_title = com.miretra.android.R.id.no_data_title;
  public static final int progress_bar = com.miretra.android.R.id.progress_bar;
  public static final int recycler_view = com.miretra.android.R.id.recycler_view;
  public static final int search_view = com.miretra.android.R.id.search_view;
  public static final int subtitle_text = com.miretra.android.R.id.subtitle_text;
  public static final int title_text = com.miretra.android.R.id.title_text;
  public static final int value_text = com.miretra.android.R.id.value_text;
  public static final int view_flipper = com.miretra.android.R.id.view_flipper;
}
