package club;

/**
 * Drawable ids of the club screens' toolbar icons; each is the app's R value of that drawable.
 */
public final class ClubIcons {
  public static final int leftIcon = com.miretra.android.R.drawable.toolbar_back_arrow_icon;
  public static final int revampLeftIcon = com.miretra.android.R.drawable.ic_arrow_back_24;
  public static final int shareIcon = com.miretra.android.R.drawable.ic_share_icon_club;
}
