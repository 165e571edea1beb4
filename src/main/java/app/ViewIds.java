/*
 * Each field copies its R.id value once, when the class is initialized. Callers find views through
 * these names rather than through R directly. A name here need not match the resource name it
 * points to.
 */
package app;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class ViewIds {
  public static final int container = com.miretra.android.R.id.container;
  public static final int count_text = com.miretra.android.R.id.count_text;
  public static final int divider = com.miretra.android.R.id.divider;
  public static final int empty_layout = com.miretra.android.R.id.empty_layout;
  public static final int footer_text = com.miretra.android.R.id.footer_text;
  public static final int form_container = com.miretra.android.R.id.form_container;
  public static final int group = com.miretra.android.R.id.group;
  public static final int item_icon = com.miretra.android.R.id.item_icon;
  public static final int list_icon = com.miretra.android.R.id.list_icon;
  public static final int recycler_view = com.miretra.android.R.id.recycler_view;
  public static final int reply_bar = com.miretra.android.R.id.reply_bar;
  public static final int reply_content = com.miretra.android.R.id.reply_content;
  public static final int report_option_icon = com.miretra.android.R.id.report_option_icon;
  public static final int row_icon = com.miretra.android.R.id.row_icon;
  public static final int row_label = com.miretra.android.R.id.row_label;
  public static final int search_view = com.miretra.android.R.id.search_view;
  public static final int submit_button = com.miretra.android.R.id.submit_button;
  public static final int subtitle_text = com.miretra.android.R.id.subtitle_text;
  /**
   * time_text resolves to the delete_text view id, so code that looks up ViewIds.time_text gets
   * that view.
   */
  public static final int time_text = com.miretra.android.R.id.delete_text;
  public static final int title_input = com.miretra.android.R.id.title_input;
  public static final int title_text = com.miretra.android.R.id.title_text;
}
