/*
 * Binds a screen layout of 17 view slots, one of them an included header binding, and keeps it in
 * step with a single string value. A 64-bit dirty mask, guarded by this object's monitor, records
 * what changed. Setters and the header's change callback set bits and request a rebind.
 * executeBindings snapshots and clears the mask, pushes the string into the header when its bit or
 * the full-refresh bit is set, and then runs the header's own bindings. Invalidation, pending
 * checks and the lifecycle owner are passed down to the header so both bindings refresh together.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;
import com.miretra.android.flow.common.AmbassadorUsecase;

public class AmbassadorBinding4 extends AmbassadorDetailsBinding {
  /**
   * Slot 1 holds one included layout whose binding lands in slot 2; slots 3 to 16 are plain views
   * found by id through VIEWS_WITH_IDS.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(17);

  private static final SparseIntArray VIEWS_WITH_IDS;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with the single
   * full-refresh bit 0x8.
   */
  private long dirtyFlags = -1L;

  static {
    INCLUDES.setIncludes(1, new String[] {"layout_profile_81dp"}, new int[] {2}, new int[] {R.layout.layout_profile_81dp});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.txt_ambassador_greeting_title, 3);
    VIEWS_WITH_IDS.put(R.id.txt_ambassador_greeting_subtitle, 4);
    VIEWS_WITH_IDS.put(R.id.txt_ambassador_perks_title, 5);
    VIEWS_WITH_IDS.put(R.id.recycler_perks, 6);
    VIEWS_WITH_IDS.put(R.id.rel_ambassador_gift, 7);
    VIEWS_WITH_IDS.put(R.id.img_gift, 8);
    VIEWS_WITH_IDS.put(R.id.txt_gift_title, 9);
    VIEWS_WITH_IDS.put(R.id.txt_gift_cta, 10);
    VIEWS_WITH_IDS.put(R.id.txt_user_joined_title, 11);
    VIEWS_WITH_IDS.put(R.id.recycler_joined_users, 12);
    VIEWS_WITH_IDS.put(R.id.txt_badge_note, 13);
    VIEWS_WITH_IDS.put(R.id.btn_cta1, 14);
    VIEWS_WITH_IDS.put(R.id.btn_cta2, 15);
    VIEWS_WITH_IDS.put(R.id.pgbar, 16);
  }

  public AmbassadorBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
  }

  private AmbassadorBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument, 1, is the number of local observable fields; slot 2 holds the header
    // binding, the same type that onFieldChange handles as local field 0.
    super(bindingComponent, root, 1, (Button) bindings[14], (TextView) bindings[15], (ImageView) bindings[8], (LinearLayout) bindings[1], (ProgressBar) bindings[16], (ProfileHeaderBinding) bindings[2], (RecyclerView) bindings[12], (RecyclerView) bindings[6], (RelativeLayout) bindings[7], (RelativeLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[11]);
    this.contentLayout.setTag(null);
    setContainedBinding(this.pageHeader);
    this.bottomLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 is one of the two bits tested by the 0xc mask in executeBindings, so the header
      // title is always set again after invalidation.
      this.dirtyFlags = 8L;
    } 
    // The header keeps its own dirty state, so it is invalidated here as well and refreshes
    // together with this layout.
    this.pageHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    // Pending work in the header counts as pending here, because executeBindings also runs the
    // header's bindings.
    if (this.pageHeader.hasPendingBindings())
      return true; 
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than 98 and 41 returns false, which tells the caller that this layout does not
    // declare that variable.
    if (98 == variableId) {
      setPresenter((AmbassadorUsecase.AmbassadorScreenData)variable);
    } else if (41 == variableId) {
      setAmbassadorId((String)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.pageHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    return onChangeProfileBinding((ProfileHeaderBinding)object, fieldId);
  }

  private boolean onChangeProfileBinding(ProfileHeaderBinding ProfileBinding, int fieldId) {
    // Only a whole-object change (field id 0) sets bit 0x1. That bit is outside the 0xc mask, so
    // it marks pending work without setting the title again.
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void setAmbassadorId(String AmbassadorId) {
    this.ambassadorId = AmbassadorId;
    synchronized(this) {
      // Bit 0x4 is half of the 0xc mask in executeBindings. For example, a new id gives a mask of
      // 0x4, and 0x4 & 0xc = 0x4 is non-zero, so the header title is updated.
      this.dirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  public void setPresenter(AmbassadorUsecase.AmbassadorScreenData Presenter) {
    this.presenter = Presenter;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Take a snapshot of the pending flags and clear them.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    String ambassadorId = this.ambassadorId;
    if ((dirtyFlags & 0xcL) != 0L)
      this.pageHeader.setTitle(ambassadorId); 
    // Runs the header's pending bindings right after its title is set, so the new title reaches
    // its views in the same pass.
    ViewDataBinding.executeBindingsOn(this.pageHeader);
  }
}
