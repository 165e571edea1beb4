package app.res;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutIds {
  public static final int baseEmpty = com.miretra.android.R.layout.item_empty;
  public static final int receivedReplyTextMessage = com.miretra.android.R.layout.item_received_reply_message;
  public static final int receivedTextMessage = com.miretra.android.R.layout.item_received_message;
  public static final int sentReplyTextMessage = com.miretra.android.R.layout.item_sent_reply_message;
  public static final int sentTextMessage = com.miretra.android.R.layout.item_sent_message;
}
