/*
 * Abstract binding for a search bar layout: a close button, header and hint texts, three EditText
 * inputs, start and end icons, four action texts, a Barrier and a Group inside a ConstraintLayout
 * container. It holds no model variables and no setters, so behaviour such as text watching or
 * action clicks is attached by callers through the public view fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final Barrier barrier;

  public final TextView headerText;

  public final TextView hintText;

  public final ConstraintLayout searchContainer;

  public final EditText inputField;

  public final EditText secondInputField;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references. Setting
   * visibility directly on one of those views can therefore be overridden the next time the
   * group's visibility is applied.
   */
  public final Group group;

  public final ImageView startIcon;

  public final ImageView endIcon;

  public final EditText thirdInputField;

  public final TextView firstActionText;

  public final TextView secondActionText;

  public final TextView thirdActionText;

  public final TextView fourthActionText;

  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, Barrier barrier, TextView headerText, TextView hintText,
      ConstraintLayout searchContainer, EditText inputField, EditText secondInputField,
      Group group, ImageView startIcon, ImageView endIcon, EditText thirdInputField,
      TextView firstActionText, TextView secondActionText, TextView thirdActionText,
      TextView fourthActionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.barrier = barrier;
    this.headerText = headerText;
    this.hintText = hintText;
    this.searchContainer = searchContainer;
    this.inputField = inputField;
    this.secondInputField = secondInputField;
    this.group = group;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.thirdInputField = thirdInputField;
    this.firstActionText = firstActionText;
    this.secondActionText = secondActionText;
    this.thirdActionText = thirdActionText;
    this.fourthActionText = fourthActionText;
  }
}
