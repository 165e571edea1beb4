/*
 * Maps the id names the code uses to the app's R.id values, and views are looked up through these
 * constants. Most names match their resource, but rootLayout and secondText stand over the
 * snake_case ids root_layout and second_text.
 */
package app.ui.resources;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class Ids {
  public static final int addressText = com.miretra.android.R.id.addressText;
  public static final int avatarImage = com.miretra.android.R.id.avatarImage;
  public static final int closeButton = com.miretra.android.R.id.closeButton;
  public static final int detailsLayout = com.miretra.android.R.id.detailsLayout;
  public static final int editIcon = com.miretra.android.R.id.editIcon;
  public static final int emailText = com.miretra.android.R.id.emailText;
  public static final int imageView = com.miretra.android.R.id.imageView;
  public static final int itemTitleText = com.miretra.android.R.id.itemTitleText;
  public static final int listItemRootLayout = com.miretra.android.R.id.listItemRootLayout;
  public static final int nameInput = com.miretra.android.R.id.nameInput;
  public static final int phoneText = com.miretra.android.R.id.phoneText;
  public static final int recyclerView = com.miretra.android.R.id.recyclerView;
  /**
   * The camel-case name resolves to the resource id root_layout, so look that id up in the layout
   * XML rather than rootLayout.
   */
  public static final int rootLayout = com.miretra.android.R.id.root_layout;
  /**
   * The constant is secondText, but the id in the layout XML is second_text.
   */
  public static final int secondText = com.miretra.android.R.id.second_text;
  public static final int titleText = com.miretra.android.R.id.titleText;
  public static final int userProfileRootLayout = com.miretra.android.R.id.userProfileRootLayout;
}
