/*
 * Binds a card layout with two included bindings, a bottom bar and a coach mark, and routes four
 * variables into them. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings snapshots and clears the mask, then forwards each value to an included binding
 * only when that value's bit or the full-refresh bit 0x40 is set, and finally runs both included
 * bindings. Invalidation, pending checks and the lifecycle owner are forwarded to both included
 * bindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.data.model.CoachMark;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public class HighlightCardBinding extends HomeSectionBinding {
  /**
   * Slots 1 and 2 are frames that each hold one included layout, whose bindings land in slots 4
   * and 3; slots 5 to 8 are views found by id.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);

  private static final SparseIntArray VIEWS_WITH_IDS;

  private long dirtyFlags = -1L;

  static {
    INCLUDES.setIncludes(1, new String[] {"layout_highlight_livecard"}, new int[] {3}, new int[] {R.layout.layout_highlight_livecard});
    INCLUDES.setIncludes(2, new String[] {"layout_coachmark"}, new int[] {4}, new int[] {R.layout.layout_coachmark});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.navigation, 5);
    VIEWS_WITH_IDS.put(com.cometchat.pro.R.id.container, 6);
    VIEWS_WITH_IDS.put(R.id.cl_highlight, 7);
    VIEWS_WITH_IDS.put(R.id.img_card_bg, 8);
  }

  public HighlightCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
  }

  private HighlightCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 2 covers the two local fields that onFieldChange handles: 0 for the binding in
    // slot 3 and 1 for the binding in slot 4.
    super(bindingComponent, root, 2, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[0], (CoachMarkBinding2) bindings[4], (ViewPager2) bindings[6], (FrameLayout) bindings[2], (FrameLayout) bindings[1], (ImageView) bindings[8], (AnsweredByBinding) bindings[3], (TabLayout) bindings[5]);
    this.contentLayout.setTag(null);
    setContainedBinding(this.coachMarkBinding);
    this.leftFrame.setTag(null);
    this.rightFrame.setTag(null);
    setContainedBinding(this.bottomBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x40 is part of every mask in executeBindings (0x44, 0x48, 0x50 and 0x60), so a full
      // invalidation pushes all four values again.
      this.dirtyFlags = 64L;
    } 
    this.bottomBar.invalidateAll();
    this.coachMarkBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    if (this.bottomBar.hasPendingBindings())
      return true; 
    if (this.coachMarkBinding.hasPendingBindings())
      return true; 
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids that are not listed return false, so the caller knows this layout does not declare them.
    if (98 == variableId) {
      setAnsweredBy((CreateWithAnsweredBy<BlankGeneralModel>)variable);
    } else if (57 == variableId) {
      setCoachMark((CoachMark)variable);
    } else if (78 == variableId) {
      setLoading((Boolean)variable);
    } else if (41 == variableId) {
      setLabel((String)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.bottomBar.setLifecycleOwner(lifecycleOwner);
    this.coachMarkBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
      case 1:
        return onChangeCoachMarkBinding((CoachMarkBinding2)object, fieldId);
      case 0:
        break;
    } 
    // Local field 0 is the bottom-bar binding; local field 1 is handled by the case above.
    return onChangeLiveCardBinding((AnsweredByBinding)object, fieldId);
  }

  private boolean onChangeLiveCardBinding(AnsweredByBinding LiveCardBinding, int fieldId) {
    // A whole-object change (field id 0) sets bit 0x1 here, and the coach-mark callback sets 0x2.
    // Neither bit is in any mask of executeBindings, so they make hasPendingBindings report work
    // without sending any value again.
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeCoachMarkBinding(CoachMarkBinding2 CoachMarkBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void setLabel(String Label) {
    this.label = Label;
    synchronized(this) {
      // Example: if only a new label is pending, the mask is 0x20. Then 0x20 & 0x60 is non-zero,
      // while 0x20 & 0x44, 0x48 and 0x50 are all zero, so only setAnswerText runs on the next
      // pass.
      this.dirtyFlags |= 0x20L;
    } 
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void setCoachMark(CoachMark CoachMark) {
    this.coachMark = CoachMark;
    synchronized(this) {
      this.dirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  public void setLoading(Boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
      this.dirtyFlags |= 0x10L;
    } 
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  public void setAnsweredBy(CreateWithAnsweredBy<BlankGeneralModel> AnsweredBy) {
    this.answeredBy = AnsweredBy;
    synchronized(this) {
      this.dirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Take a snapshot of the pending flags and clear them.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    CreateWithAnsweredBy<BlankGeneralModel> answeredBy = this.answeredBy;
    CoachMark coachMark = this.coachMark;
    Boolean loading = this.loading;
    String label = this.label;
    // Each mask pairs one setter's bit with the full-refresh bit 0x40: 0x4 for answeredBy, 0x10
    // for loading and 0x20 for label. The 0x48 test below pairs 0x8 for the coach mark.
    long dirtyFlagsForAnswer = dirtyFlags & 0x44L;
    long dirtyFlagsForSelect = dirtyFlags & 0x50L;
    long dirtyFlagsForLabel = dirtyFlags & 0x60L;
    // The coach mark is the only value sent to the coach-mark binding; the other three values all
    // go to the bottom bar.
    if ((dirtyFlags & 0x48L) != 0L)
      this.coachMarkBinding.setCoachMark(coachMark); 
    if (dirtyFlagsForLabel != 0L)
      this.bottomBar.setAnswerText(label); 
    if (dirtyFlagsForSelect != 0L)
      this.bottomBar.setSelected(loading); 
    if (dirtyFlagsForAnswer != 0L)
      this.bottomBar.setAnsweredBy(answeredBy); 
    // The included bindings run after their variables are set, so each one sees this pass's values
    // during its own pass.
    ViewDataBinding.executeBindingsOn(this.bottomBar);
    ViewDataBinding.executeBindingsOn(this.coachMarkBinding);
  }
}
