/*
 * Gives each of five layout resources two names: an upper-case name for the role a screen uses it
 * in, and the resource's own name. Both names hold the same R.layout value.
 */
package app.ui.resources;

/**
 * Resource ids under the names the code uses; each is the app's R value of that resource.
 */
public final class Layouts {
  /**
   * FOLLOW_NOTE and item_note_template are one value, so either can be compared with an inflated
   * layout id.
   */
  public static final int FOLLOW_NOTE = com.miretra.android.R.layout.item_note_template;
  public static final int LIST_ITEM = com.miretra.android.R.layout.layout_special_note;
  public static final int NOTES_LIST = com.miretra.android.R.layout.bottomsheet_note_template;
  public static final int SAVE_NOTE = com.miretra.android.R.layout.bottomsheet_note_saved;
  /**
   * USER_PROFILE holds the id of fragment_send_note; go by the value, not the name.
   */
  public static final int USER_PROFILE = com.miretra.android.R.layout.fragment_send_note;
  public static final int bottomsheet_note_saved = com.miretra.android.R.layout.bottomsheet_note_saved;
  public static final int bottomsheet_note_template = com.miretra.android.R.layout.bottomsheet_note_template;
  public static final int fragment_send_note = com.miretra.android.R.layout.fragment_send_note;
  public static final int item_note_template = com.miretra.android.R.layout.item_note_template;
  public static final int layout_special_note = com.miretra.android.R.layout.layout_special_note;
}
