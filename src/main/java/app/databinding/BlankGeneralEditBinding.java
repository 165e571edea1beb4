/*
 * Holds typed references to the views of a general edit screen and two bound variables, a
 * BlankGeneralModel and a title string. A concrete subclass finds the views in the inflated layout
 * and passes them to the constructor once. It also implements the two setters, which record the
 * change and schedule a rebind. The view fields are final, so the set of views never changes after
 * construction. The included toolbar is exposed as its own StateBaseBinding, not as a plain view.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.dialog.binding.StateBaseBinding;

import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.ui.lwedittext.LwEditTextJournal;

public abstract class BlankGeneralEditBinding extends ViewDataBinding {

  public final androidx.constraintlayout.widget.Barrier barrier;

  public final TextView titleLabel;

  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  public final EditText inputField;

  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  public final LinearLayout actionsLayout;

  public final FrameLayout progressFrame;

  /**
   * Wraps a ViewStub whose layout and binding exist only after the stub is inflated, which is why
   * the subclass checks getBinding() for null before running it.
   */
  public final ViewStubProxy viewStubProxy;

  public final ImageView iconImage;

  public final LinearLayout footerLayout;

  public final LwEditTextJournal journalEditor;

  public final ImageView attachImage;

  public final ScrollView contentScroll;

  public final ImageView closeImage;

  /**
   * Binding of the included toolbar layout, with its own views and dirty state; the subclass
   * forwards lifecycle owner, invalidation and execution to it.
   */
  public final StateBaseBinding toolbar;

  public final TextView dateText;

  public final TextView idText;

  public final TextView statusText;

  public final TextView sampleText;

  /**
   * Written by the subclass's setModel and read there on each binding pass; no getter exposes it
   * here.
   */
  protected BlankGeneralModel model;

  protected String title;

  protected BlankGeneralEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier barrier, TextView titleLabel,
      androidx.constraintlayout.widget.ConstraintLayout headerLayout, EditText inputField,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      LinearLayout actionsLayout, FrameLayout progressFrame, ViewStubProxy viewStubProxy,
      ImageView iconImage, LinearLayout footerLayout, LwEditTextJournal journalEditor,
      ImageView attachImage, ScrollView contentScroll, ImageView closeImage, StateBaseBinding toolbar,
      TextView dateText, TextView idText, TextView statusText,
      TextView sampleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.titleLabel = titleLabel;
    this.headerLayout = headerLayout;
    this.inputField = inputField;
    this.contentLayout = contentLayout;
    this.actionsLayout = actionsLayout;
    this.progressFrame = progressFrame;
    this.viewStubProxy = viewStubProxy;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.journalEditor = journalEditor;
    this.attachImage = attachImage;
    this.contentScroll = contentScroll;
    this.closeImage = closeImage;
    this.toolbar = toolbar;
    this.dateText = dateText;
    this.idText = idText;
    this.statusText = statusText;
    this.sampleText = sampleText;
  }

  /**
   * Implementations store the model and mark it for the next binding pass; the subclass copes with
   * a null model.
   */
  public abstract void setModel( BlankGeneralModel model);

  public abstract void setTitle( String title);

  /**
   * Returns the last value passed to setTitle, or null if none has been set.
   */
  public String getTitle() {
    return title;
  }

}
