/*
 * Declares the views of a tag list layout, a ChipGroup, two guidelines and two texts, and inflate
 * methods that build a binding from the layout id in CommonIds. Unlike the no-parent inflate paths
 * elsewhere, these accept a parent and attachToRoot, passed straight to
 * ViewDataBinding.inflateInternal. The result is returned as this type, so the id must belong to a
 * layout bound to this class.
 */
package app.dialog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.miretra.android.lwcommonui.CommonIds;

public abstract class TagListBinding extends ViewDataBinding {
  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final ChipGroup tagGroup;

  public final TextView titleText;

  public final TextView bodyText;

  /**
   * Parameter order, ChipGroup first, differs from field order, so subclass casts must follow this
   * list.
   */
  protected TagListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup tagGroup, Guideline startGuideline, Guideline endGuideline, TextView titleText,
      TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagGroup = tagGroup;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  public static TagListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A non-null root lets the root view's layout params be resolved against that parent; with
    // attachToRoot true the view is also added to root at once.
    return ViewDataBinding.inflateInternal(inflater, CommonIds.tagListLayout, root, attachToRoot, component);
  }
}
