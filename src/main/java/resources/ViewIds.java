package resources;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class ViewIds {
  /**
   * Each constant is an R.id value assigned by the resource build, so the numbers can change
   * between builds; code should compare view ids against these names and never against stored
   * numbers.
   */
  public static final int avatarView = com.miretra.android.R.id.avatarView;
  public static final int badgeView = com.miretra.android.R.id.badgeView;
  public static final int barrier = com.miretra.android.R.id.barrier;
  public static final int bottomDivider = com.miretra.android.R.id.bottomDivider;
  public static final int bubbleLayout = com.miretra.android.R.id.bubbleLayout;
  public static final int buttonGroup = com.miretra.android.R.id.buttonGroup;
  public static final int constraintLayout = com.miretra.android.R.id.constraintLayout;
  /**
   * Each numbered name such as constraintLayout2 is its own R.id entry, unrelated to its
   * unnumbered sibling. It finds a view only where a layout declares that exact android:id.
   */
  public static final int constraintLayout2 = com.miretra.android.R.id.constraintLayout2;
  public static final int constraintLayout3 = com.miretra.android.R.id.constraintLayout3;
  public static final int containerLayout = com.miretra.android.R.id.containerLayout;
  public static final int group = com.miretra.android.R.id.group;
  public static final int group2 = com.miretra.android.R.id.group2;
  public static final int headerView = com.miretra.android.R.id.headerView;
  public static final int iconView = com.miretra.android.R.id.iconView;
  public static final int imageView = com.miretra.android.R.id.imageView;
  public static final int imageView2 = com.miretra.android.R.id.imageView2;
  public static final int imageView3 = com.miretra.android.R.id.imageView3;
  public static final int imageView4 = com.miretra.android.R.id.imageView4;
  public static final int imageView5 = com.miretra.android.R.id.imageView5;
  public static final int indicator = com.miretra.android.R.id.indicator;
  public static final int leftIconView = com.miretra.android.R.id.leftIconView;
  public static final int linearLayout = com.miretra.android.R.id.linearLayout;
  public static final int linearLayout2 = com.miretra.android.R.id.linearLayout2;
  /**
   * findViewById returns null when no view in the searched tree carries the id, so a lookup with
   * one of these ids on the wrong layout yields null rather than an error.
   */
  public static final int loadingView = com.miretra.android.R.id.loadingView;
  public static final int messageCountView = com.miretra.android.R.id.messageCountView;
  public static final int nameView = com.miretra.android.R.id.nameView;
  public static final int progressBar = com.miretra.android.R.id.progressBar;
  public static final int recyclerView = com.miretra.android.R.id.recyclerView;
  public static final int replyLayout = com.miretra.android.R.id.replyLayout;
  public static final int replyUserImage = com.miretra.android.R.id.replyUserImage;
  public static final int rightIconView = com.miretra.android.R.id.rightIconView;
  public static final int statusSwitcher = com.miretra.android.R.id.statusSwitcher;
  /**
   * The same id can appear in several layouts or several times in one tree, and findViewById
   * returns the first match it reaches. Item views should therefore be searched from their own
   * root, not from the whole screen.
   */
  public static final int textView = com.miretra.android.R.id.textView;
  public static final int textView2 = com.miretra.android.R.id.textView2;
  public static final int textView3 = com.miretra.android.R.id.textView3;
  public static final int textView4 = com.miretra.android.R.id.textView4;
  public static final int textView5 = com.miretra.android.R.id.textView5;
  public static final int textView6 = com.miretra.android.R.id.textView6;
  public static final int textView7 = com.miretra.android.R.id.textView7;
  public static final int textView8 = com.miretra.android.R.id.textView8;
  public static final int textView9 = com.miretra.android.R.id.textView9;
  public static final int timeView = com.miretra.android.R.id.timeView;
  public static final int topDivider = com.miretra.android.R.id.topDivider;
  public static final int userImageView = com.miretra.android.R.id.userImageView;
  public static final int userImageView2 = com.miretra.android.R.id.userImageView2;
  /**
   * Names like view and view2 carry no hint of their widget type, so the cast at the lookup site
   * must match the type the layout declares for that id.
   */
  public static final int view = com.miretra.android.R.id.view;
  public static final int view2 = com.miretra.android.R.id.view2;
}
