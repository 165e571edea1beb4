/*
 * Binds a checklist screen to a view model: a subtitle, a progress bar, a next button and an
 * included toolbar binding. The view model exposes checklist data through LiveData.
 * executeBindings registers an observer on that LiveData (local field 2) and on the data object it
 * currently holds (local field 0), so a new value or a property change comes back through
 * onFieldChange as a dirty bit and a rebind. Each view property is guarded by a mask of the bits
 * that can change it, so a pass re-reads and re-sets only the affected views. Taps on the next
 * button go through one cached listener that forwards them to the view model.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.dialog.binding.BaseButtonImageBinding;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.onboarding.ObChecklistUiData;
import com.miretra.android.flow.recommendation.vm.MeetFriendsChecklistViewModel;
import com.miretra.android.lwcommonui.CommonViewUtils;

public class MeetFriendsChecklistBinding2 extends MeetFriendsChecklistBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);

  private static final SparseIntArray VIEWS_WITH_IDS;

  /**
   * One listener instance is created the first time a view model is bound and is reused on later
   * passes, with bindModel swapping in the current view model.
   */
  private ChecklistClickListener cachedClickListener;

  /**
   * Bit meanings: 0x1 is a data-object change, 0x2 the toolbar, 0x4 a LiveData value, and 0x8 the
   * view model. Bits 0x10, 0x20 and 0x40 are single properties of the data object, and 0x80 is a
   * full refresh.
   */
  private long dirtyFlags = -1L;

  static {
    INCLUDES.setIncludes(0, new String[] {"common_toolbar"}, new int[] {5}, new int[] {R.layout.common_toolbar});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.rv_checklist, 6);
    VIEWS_WITH_IDS.put(R.id.backdrop, 7);
  }

  public MeetFriendsChecklistBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
  }

  private MeetFriendsChecklistBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (View) bindings[7], (Button) bindings[4], (ConstraintLayout) bindings[0], (ProgressBar) bindings[3], (ConstraintLayout) bindings[1], (RecyclerView) bindings[6], (BaseButtonImageBinding) bindings[5], (TextView) bindings[2]);
    this.nextButton.setTag(null);
    this.contentLayout.setTag(null);
    this.progressBar.setTag(null);
    this.listLayout.setTag(null);
    setContainedBinding(this.checklistItem);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x80 is in every mask of executeBindings, so a full invalidation re-reads all values,
      // sets the click listener again and applies the one-time background call.
      this.dirtyFlags = 128L;
    } 
    this.checklistItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    if (this.checklistItem.hasPendingBindings())
      return true; 
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (151 == variableId) {
      setViewModel((MeetFriendsChecklistViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.checklistItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
      case 2:
        // Local field 2 is the LiveData registered in executeBindings, local field 1 is the
        // toolbar binding, and local field 0 is the data object read from the LiveData.
        return onChangeChecklistLiveData((LiveData<ObChecklistUiData>)object, fieldId);
      case 1:
        return onChangeToolbarBinding((BaseButtonImageBinding)object, fieldId);
      case 0:
        break;
    } 
    return onChangeChecklistData((ObChecklistUiData)object, fieldId);
  }

  private boolean onChangeChecklistData(ObChecklistUiData ChecklistData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      } 
      return true;
    } 
    // Each property id maps to one bit, and each of these bits appears in only one per-view mask:
    // 130 gives 0x10 for the subtitle (0x9d), 24 gives 0x20 for progress (0xad), and 30 gives 0x40
    // for the button text (0xcd).
    if (fieldId == 130) {
      synchronized(this) {
        this.dirtyFlags |= 0x10L;
      } 
      return true;
    } 
    if (fieldId == 24) {
      synchronized(this) {
        this.dirtyFlags |= 0x20L;
      } 
      return true;
    } 
    if (fieldId == 30) {
      synchronized(this) {
        this.dirtyFlags |= 0x40L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeToolbarBinding(BaseButtonImageBinding ToolbarBinding, int fieldId) {
    // The toolbar bit 0x2 is left out of 0xfd and out of every view mask, so a toolbar change
    // re-reads nothing here.
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeChecklistLiveData(LiveData<ObChecklistUiData> ChecklistLiveData, int fieldId) {
    // A new LiveData value sets 0x4, which every data mask includes. The next pass therefore reads
    // the new value, moves the data-object registration to it and refreshes all four data-driven
    // views.
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x4L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void setViewModel(MeetFriendsChecklistViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is in every mask, so binding a new view model fetches the LiveData again,
      // re-registers both observers, re-reads all values and rebinds the click listener.
      this.dirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(151);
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
    MeetFriendsChecklistViewModel viewModel = this.viewModel;
    LiveData<ObChecklistUiData> checklistLiveData = null;
    String subTitle = null;
    int completedTask = 0;
    int totalTask = 0;
    ChecklistClickListener clickListener = null;
    String ctaText = null;
    // 0xfd is every bit except the toolbar's 0x2; any of these bits means the LiveData and its
    // current data must be fetched again.
    long dirtyFlagsForViewModel = dirtyFlags & 0xfdL;
    if (dirtyFlagsForViewModel != 0L) {
      ObChecklistUiData checklistData;
      if (viewModel != null)
        checklistLiveData = viewModel.getMChecklistUiData(); 
      // Registration also runs with a null argument, so switching to null or to another object
      // replaces the earlier observer.
      updateLiveDataRegistration(2, checklistLiveData);
      if (checklistLiveData != null) {
        checklistData = checklistLiveData.getValue();
      } else {
        checklistData = null;
      } 
      updateRegistration(0, checklistData);
      // The values keep their defaults when the data is null, so the bar gets a max and progress
      // of 0 and both texts get null.
      if ((dirtyFlags & 0x8dL) != 0L && checklistData != null)
        totalTask = checklistData.getTotalTask(); 
      // Example: a property-130 change gives a mask of 0x10. Because 0x10 & 0xfd is non-zero, the
      // data is re-read, but only 0x9d matches, so only the subtitle is re-read and set.
      if ((dirtyFlags & 0x9dL) != 0L && checklistData != null)
        subTitle = checklistData.getSubTitle(); 
      if ((dirtyFlags & 0xcdL) != 0L && checklistData != null)
        ctaText = checklistData.getCtaText(); 
      if ((dirtyFlags & 0xadL) != 0L && checklistData != null)
        completedTask = checklistData.getCompletedTask(); 
    } 
    // With a null view model the listener stays null, and the setOnClickListener call below then
    // clears any listener set earlier.
    if ((dirtyFlags & 0x88L) != 0L &&
      viewModel != null) {
      ChecklistClickListener listener = this.cachedClickListener;
      if (listener == null) {
        listener = new ChecklistClickListener();
        this.cachedClickListener = listener;
      } 
      clickListener = listener.bindModel(viewModel);
    } 
    if ((dirtyFlags & 0x88L) != 0L)
      this.nextButton.setOnClickListener(clickListener); 
    if ((dirtyFlags & 0xcdL) != 0L)
      TextViewBindingAdapter.setText(this.nextButton, ctaText); 
    if ((dirtyFlags & 0x8dL) != 0L)
      this.progressBar.setMax(totalTask); 
    if ((dirtyFlags & 0xadL) != 0L)
      this.progressBar.setProgress(completedTask); 
    // Runs only on a full invalidation (0x80) and passes null as the color.
    if ((dirtyFlags & 0x80L) != 0L) {
      CommonViewUtils.setBackgroundColorHex(this.listLayout, null);
    } 
    if ((dirtyFlags & 0x9dL) != 0L)
      TextViewBindingAdapter.setText(this.subtitleText, subTitle); 
    // The included toolbar runs its pending bindings after this layout's own views are set.
    ViewDataBinding.executeBindingsOn(this.checklistItem);
  }

  public static class ChecklistClickListener implements View.OnClickListener {
    private MeetFriendsChecklistViewModel model;

    /**
     * Returns null for a null model, so the result can be passed straight to setOnClickListener
     * and clears the listener when no view model is bound.
     */
    public ChecklistClickListener bindModel(MeetFriendsChecklistViewModel model) {
      this.model = model;
      return (model == null) ? null : this;
    }

    @Override
    public void onClick(View v) {
      // Forwards the tap to the view model most recently passed to bindModel.
      this.model.onContinueCtaClicked(v);
    }
  }
}
