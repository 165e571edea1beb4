package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * layout_club_joined_bottom_note (the "club joined" note with its view button), under the names
 * the club screens read: the note text is txt_join_note (subtitleText), the button btn_view (titleText).
 */
public abstract class LayoutClubJoinedBottomNoteBinding extends ImageTextRowBinding {

  protected LayoutClubJoinedBottomNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, RelativeLayout rootLayout, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount, titleText, iconImage, rootLayout, subtitleText);
  }

  public TextView getTvSnackbarMessage() { return subtitleText; }

  public TextView getSnackbarAction() { return titleText; }

  public TextView getTitleTextView() { return subtitleText; }

  public TextView getViewAllButton() { return titleText; }
}
