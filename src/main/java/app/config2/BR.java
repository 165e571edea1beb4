package app.config2;

/**
 * Layout ids of the lwcore module's layouts, under the names its mapper keys them by.
 */
public class BR {
  public static final int fragment_edit_post_photo = com.miretra.android.R.layout.fragment_edit_post_photo;
  public static final int fragment_fillpath_layout_new = com.miretra.android.R.layout.fragment_fillpath_layout_new;
  public static final int fragment_photo_preview = com.miretra.android.R.layout.fragment_photo_preview;
  public static final int fragment_search_photo = com.miretra.android.R.layout.fragment_search_photo;
  public static final int hint_layout = com.miretra.android.R.layout.hint_layout;
  public static final int search_image_layout = com.miretra.android.R.layout.search_image_layout;
}
