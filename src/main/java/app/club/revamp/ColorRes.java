package app.club.revamp;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class ColorRes {
  public static final int disabled_text = com.miretra.android.R.color.disabled_text;
  public static final int selected_item_background = com.miretra.android.R.color.selected_item_background;
  public static final int selected_text_enabled = com.miretra.android.R.color.selected_text_enabled;
  public static final int title_text_enabled = com.miretra.android.R.color.title_text_enabled;
  public static final int unselected_item_background = com.miretra.android.R.color.unselected_item_background;
}
