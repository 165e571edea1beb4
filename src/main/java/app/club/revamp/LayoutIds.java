/*
 * Most names here match their layout file's name. clubFilter and itemWellaVelContact are the
 * exceptions, given in camel case instead.
 */
package app.club.revamp;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutIds {
  /**
   * Same id as layout_club_filter_widget_adapter below, so both names inflate one layout.
   */
  public static final int clubFilter = com.miretra.android.R.layout.layout_club_filter_widget_adapter;
  public static final int club_info_layout_new = com.miretra.android.R.layout.club_info_layout_new;
  public static final int club_member_list_item_new = com.miretra.android.R.layout.club_member_list_item_new;
  public static final int dialog_leave_club_new = com.miretra.android.R.layout.dialog_leave_club_new;
  public static final int filter_club_widget = com.miretra.android.R.layout.filter_club_widget;
  public static final int itemWellaVelContact = com.miretra.android.R.layout.item_wella_vel_contact;
  public static final int item_filter_club = com.miretra.android.R.layout.item_filter_club;
  public static final int layout_club_filter_widget_adapter = com.miretra.android.R.layout.layout_club_filter_widget_adapter;
  public static final int layout_filter_popup_club = com.miretra.android.R.layout.layout_filter_popup_club;
}
