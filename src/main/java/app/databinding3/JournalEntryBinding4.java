/*
 * Holds four views of a journal entry layout: a LinearLayout root, a divider, a journal edit text
 * and a footer. There are no bindable variables, so entry text is read from and written to the
 * journal field directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.ui.lwedittext.LwEditTextJournal;

public abstract class JournalEntryBinding4 extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final LwEditTextJournal journal;

  @NonNull
  public final View footer;

  /**
   * The root field holds the LinearLayout passed in, which is separate from the root view given to
   * the parent.
   */
  protected JournalEntryBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, View divider, LwEditTextJournal journal, View footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.divider = divider;
    this.journal = journal;
    this.footer = footer;
  }
}
