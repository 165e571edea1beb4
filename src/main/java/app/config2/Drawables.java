package app.config2;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class Drawables {
  public static final int image_placeholder_article = com.miretra.android.R.drawable.image_placeholder_article;
}
