/*
 * Binds a layout of 14 view slots that declares no variables; its only data-binding work is the
 * included binding in slot 2. Invalidation, pending checks, the lifecycle owner and each binding
 * pass are forwarded to that included binding. This class's own mask only records a full refresh
 * or a whole-object change from the included binding until the next pass clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;
import com.miretra.android.R;

public class OnboardingAgeBinding extends RangeSliderFilterBinding {
  /**
   * Slot 1 is the container holding one included layout, whose binding lands in slot 2; slots 3 to
   * 13 are views found by id.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(14);

  private static final SparseIntArray VIEWS_WITH_IDS;

  private long dirtyFlags = -1L;

  static {
    INCLUDES.setIncludes(1, new String[] {"layout_ob_steps_indicator"}, new int[] {2}, new int[] {R.layout.layout_ob_steps_indicator});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.scroll_view, 3);
    VIEWS_WITH_IDS.put(R.id.iv_back_button, 4);
    VIEWS_WITH_IDS.put(R.id.text_welcome_top, 5);
    VIEWS_WITH_IDS.put(R.id.barrier_bottom, 6);
    VIEWS_WITH_IDS.put(R.id.text_welcome_bottom, 7);
    VIEWS_WITH_IDS.put(R.id.tv_like_to_meet_title, 8);
    VIEWS_WITH_IDS.put(R.id.rv_interested_in, 9);
    VIEWS_WITH_IDS.put(R.id.tv_age_range_title, 10);
    VIEWS_WITH_IDS.put(R.id.range_slider, 11);
    VIEWS_WITH_IDS.put(R.id.checkbox_age, 12);
    VIEWS_WITH_IDS.put(R.id.btn_next_screen, 13);
  }

  public OnboardingAgeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
  }

  private OnboardingAgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 1 means the included binding is the only local field, and it reaches onFieldChange
    // as id 0.
    super(bindingComponent, root, 1, (Barrier) bindings[6], (TextView) bindings[13], (CheckBox) bindings[12], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (ImageButton) bindings[4], (ViewStackBinding) bindings[2], (RangeSlider) bindings[11], (RecyclerView) bindings[9], (ScrollView) bindings[3], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[8]);
    this.contentLayout.setTag(null);
    this.footerLayout.setTag(null);
    setContainedBinding(this.filterOptions);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full refresh and bit 0x1 comes from onChangeStepsIndicatorBinding;
      // executeBindings tests neither bit and simply clears both.
      this.dirtyFlags = 2L;
    } 
    // The included binding keeps its own dirty state, so it is invalidated here too and refreshes
    // together with this layout.
    this.filterOptions.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    // Pending work in the included binding counts as pending here, because executeBindings runs
    // that binding's pass.
    if (this.filterOptions.hasPendingBindings())
      return true; 
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables; every id is reported as handled.
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.filterOptions.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    return onChangeStepsIndicatorBinding((ViewStackBinding)object, fieldId);
  }

  private boolean onChangeStepsIndicatorBinding(ViewStackBinding StepsIndicatorBinding, int fieldId) {
    // Only a whole-object change (field id 0) is recorded; any other field id returns false and
    // leaves the mask untouched.
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    } 
    // The whole pass is delegated: the included binding runs its pending bindings after this
    // layout's mask is cleared.
    ViewDataBinding.executeBindingsOn(this.filterOptions);
  }
}
