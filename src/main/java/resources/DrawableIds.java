package resources;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class DrawableIds {
  public static final int avatarPlaceholder = com.miretra.android.R.drawable.avatar_placeholder;
  public static final int send_active = com.miretra.android.R.drawable.send_active;
  public static final int send_inactive = com.miretra.android.R.drawable.send_inactive;
}
