/*
 * Binds a comment-mention settings screen to a CommentMentionSettingViewModel. setViewModel()
 * stores the model and requests a rebind. executeBindings() then reads four LiveData values from
 * the model, registers each as an observed slot, and writes the title, description text, radio
 * selection, option visibility and the included toolbar's label. When an observed LiveData
 * changes, onFieldChange() routes the change by slot number to a handler that sets that slot's
 * dirty bit. Each pass snapshots and clears mDirtyFlags under the lock, then tests bit masks so
 * that only views whose inputs changed are rewritten.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.AppBindingKt;
import app.dialog.binding.StateBaseBinding;

import com.miretra.android.flow.setting.vm.CommentMentionSettingViewModel;

public class CommentMentionSettingBinding2 extends CommentMentionSettingBinding {

  /**
   * Describes the one included layout: the app toolbar at binding index 6 under the root at index
   * 0, which becomes headerInclude.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"app_toolbar"}, new int[] {6}, new int[] {com.miretra.android.R.layout.app_toolbar});
    sViewsWithIds = new SparseIntArray();
    // These views have ids but no binding expressions; they get indexes 7 and 8 so mapBindings()
    // collects them into the base class fields.
    sViewsWithIds.put(com.miretra.android.R.id.rb_i_follow, 7);
    sViewsWithIds.put(com.miretra.android.R.id.rb_i_followers, 8);
  }

  /**
   * The layout's root, held so its binding tag can be cleared in the constructor.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout root;
  /**
   * Created on first need in executeBindings() and then reused. Each view-model pass points it at
   * the current model.
   */
  private SettingsCheckedListener mCheckedListener;

  /**
   * Bits 0x1 to 0x10 follow local slots 0 to 4; 0x20 is the view model and 0x40 a full rebind from
   * invalidateAll(). Bits 0x80 and 0x100 are only set on the local copy in executeBindings().
   */
  private long mDirtyFlags = -1L;

  public CommentMentionSettingBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings() walks the inflated tree and returns 9 entries indexed by binding position; the
    // private constructor casts them into the typed fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  /**
   * Handler for slot 1: field id 0 sets bit 0x2 and returns true so a rebind is scheduled; any
   * other field id is ignored.
   */
  private boolean onFollowChanged(StateBaseBinding Follow, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Handler for slot 3. Bit 0x8 falls inside mask 0x68, so a change re-reads the selected option
   * id and re-checks the radio group.
   */
  private boolean onFollowersChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Followers, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Handler for slot 2. Bit 0x4 falls inside mask 0x64, so a change recomputes the subtitle text
   * and its visibility.
   */
  private boolean onSelectedOptionChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> SelectedOption, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Handler for slot 0. Bit 0x1 falls inside mask 0x61, so a change reloads the title string.
   */
  private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Title, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Handler for slot 4. Bit 0x10 falls inside mask 0x70, so a change reloads the toolbar label.
   */
  private boolean onToolbarTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ToolbarTitle, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by the slot number passed to updateLiveDataRegistration(); a slot with no case
    // returns false and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onFollowChanged((StateBaseBinding) object, fieldId);
      case 2 :
        return onSelectedOptionChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 3 :
        return onFollowersChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 4 :
        return onToolbarTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The included toolbar binding gets the same owner so its own LiveData observations follow
    // this screen's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.headerInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(CommentMentionSettingViewModel ViewModel) {
    // The field is written before the dirty bit is set, so the next pass sees the new model. Bit
    // 0x20 is in every value mask, so all groups are recomputed and re-registered against the new
    // model's LiveData.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    // 151 is the same variable id that setVariable() matches.
    notifyPropertyChanged(151);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset under the lock, so a change flagged during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CommentMentionSettingViewModel viewModel = mViewModel;
    java.lang.String viewModelTitle;
    boolean hasSubTitle;
    java.lang.String viewModelToolbarTitle;
    SettingsCheckedListener checkedListener;
    boolean showOptionAll;
    int selectedOptionId;
    int subTitleResId;
    boolean showOptionCustom;

    // 0x7d covers every input bit except 0x2 (slot 1), so a pass caused by slot 1 alone skips all
    // value reads.
    if ((dirtyFlags & 0x7dL) != 0) {
            // Mask 0x61 means slot 0, a new view model, or a full rebind.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData viewModelMTitleResId = null;
                if (viewModel != null) {
                    viewModelMTitleResId = viewModel.getMTitleResId();
                }
                // Points slot 0 at the current model's LiveData; with a null model the slot is
                // cleared.
                updateLiveDataRegistration(0, viewModelMTitleResId);
                // safeUnbox maps a null Integer to 0.
                int titleResId = ViewDataBinding.safeUnbox(viewModelMTitleResId != null ? (java.lang.Integer) viewModelMTitleResId.getValue() : null);
                viewModelTitle = getRoot().getContext().getString(titleResId);
            } else {
                viewModelTitle = null;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                LiveData viewModelMSubTitleResId = null;
                if (viewModel != null) {
                    viewModelMSubTitleResId = viewModel.getMSubTitleResId();
                }
                updateLiveDataRegistration(2, viewModelMSubTitleResId);
                subTitleResId = ViewDataBinding.safeUnbox(viewModelMSubTitleResId != null ? (java.lang.Integer) viewModelMSubTitleResId.getValue() : null);
                // -1 means no subtitle. The result is recorded only on the local copy, as 0x100
                // (has subtitle) or 0x80 (none), which picks the text path below. For example, a
                // value of -1 sets 0x80 and leaves subTitle to the fallback.
                hasSubTitle = subTitleResId != -1;
                if (hasSubTitle) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            } else {
                // These are placeholders only: the descriptionText writes are guarded by the same
                // 0x64 mask, so the placeholders never reach a view.
                subTitleResId = 0;
                hasSubTitle = false;
            }

            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelMSelectedOptionId = null;
                if (viewModel != null) {
                    viewModelMSelectedOptionId = viewModel.getMSelectedOptionId();
                }
                // Slot 3 holds the selected option id that checks a radio button.
                updateLiveDataRegistration(3, viewModelMSelectedOptionId);
                selectedOptionId = ViewDataBinding.safeUnbox(viewModelMSelectedOptionId != null ? (java.lang.Integer) viewModelMSelectedOptionId.getValue() : null);
            } else {
                selectedOptionId = 0;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                LiveData viewModelMToolbarTitleResId = null;
                if (viewModel != null) {
                    viewModelMToolbarTitleResId = viewModel.getMToolbarTitleResId();
                }
                updateLiveDataRegistration(4, viewModelMToolbarTitleResId);
                int toolbarTitleResId = ViewDataBinding.safeUnbox(viewModelMToolbarTitleResId != null ? (java.lang.Integer) viewModelMToolbarTitleResId.getValue() : null);
                viewModelToolbarTitle = getRoot().getContext().getString(toolbarTitleResId);
            } else {
                viewModelToolbarTitle = null;
            }

            // The settings type is read as a plain value, not observed, so only a view-model
            // change or a full rebind refreshes the listener and option visibility.
            if ((dirtyFlags & 0x60L) != 0) {
                int viewModelSettingsType;
                if (viewModel != null) {
                    viewModelSettingsType = viewModel.getMSettingsType();
                    SettingsCheckedListener listener = mCheckedListener;
                    if (listener == null) {
                        listener = new SettingsCheckedListener();
                        mCheckedListener = listener;
                    }
                    // One listener instance is kept and only its model is swapped, so
                    // setListeners() receives the same object across rebinds.
                    checkedListener = listener.setViewModel(viewModel);
                } else {
                    checkedListener = null;
                    viewModelSettingsType = 0;
                }
                // Type 1 shows only the "all" option and type 2 only the custom one. Any other
                // value, including 0 when there is no model, hides both.
                showOptionAll = viewModelSettingsType == 1;
                showOptionCustom = viewModelSettingsType == 2;
            } else {
                checkedListener = null;
                showOptionAll = false;
                showOptionCustom = false;
            }
    } else {
        // Every view write below uses the same mask as the value it reads, so these defaults are
        // never applied to views.
        checkedListener = null;
        viewModelTitle = null;
        selectedOptionId = 0;
        showOptionAll = false;
        subTitleResId = 0;
        showOptionCustom = false;
        viewModelToolbarTitle = null;
        hasSubTitle = false;
    }
    // The subtitle resource is resolved here only when bit 0x100 was set above; otherwise subTitle
    // starts as null.
    java.lang.String subTitle = ((dirtyFlags & 0x100L) != 0) ? getRoot().getContext().getString(subTitleResId) : null;
    if ((dirtyFlags & 0x64L) != 0) {
        // Without a subtitle resource the mentions label is used instead
        if (!hasSubTitle) {
            subTitle = descriptionText.getResources().getString(com.miretra.android.R.string.mentions);
        }
    } else {
        // Outside a subtitle pass the value is null, and descriptionText is not written in that
        // case.
        subTitle = null;
    }

    if ((dirtyFlags & 0x68L) != 0) {
        // Checks the radio button whose view id equals the stored value.
        androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.optionGroup, selectedOptionId);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.optionGroup, checkedListener, null);
        AppBindingKt.setVisibleOrGone(this.optionAll, showOptionAll);
        AppBindingKt.setVisibleOrGone(this.optionCustom, showOptionCustom);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        // Visibility follows hasSubTitle, while the text is set in either case.
        AppBindingKt.setVisibleOrGone(this.descriptionText, hasSubTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, subTitle);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
    // Only invalidateAll() sets 0x40, so the header is marked selected on full rebinds only.
    if ((dirtyFlags & 0x40L) != 0) {
        this.headerInclude.setSelected(true);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        this.headerInclude.setLabel(viewModelToolbarTitle);
    }
    // Runs the included toolbar's pending bindings in the same pass, so its label and selected
    // state are applied along with this layout's views.
    ViewDataBinding.executeBindingsOn(this.headerInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending work in the included toolbar also counts as pending here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs: 0x40 alone falls inside every mask and also sets the header's
        // selected state.
        mDirtyFlags = 0x40L;
    }
    // The header is invalidated too, so a full rebind refreshes it as well.
    this.headerInclude.invalidateAll();
    requestRebind();
  }

  /**
   * Casts the mapped views into the base class fields by binding index, clears their layout
   * binding tags, and ends with invalidateAll() so the first pass is a full one.
   */
  private CommentMentionSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observed local fields, registered as slots 0 to 4 in executeBindings().
    super(bindingComponent, root, 5
        , (android.widget.RadioGroup) bindings[3]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (StateBaseBinding) bindings[6]
        );
    this.optionGroup.setTag(null);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.optionAll.setTag(null);
    this.optionCustom.setTag(null);
    this.descriptionText.setTag(null);
    this.titleText.setTag(null);
    // Registers the toolbar as owned by this binding, so its rebind requests are routed through
    // this binding.
    setContainedBinding(this.headerInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 151 (the view model) is accepted; any other id returns false, and a value
    // of the wrong type fails the cast.
    if (151 == variableId) {
      setViewModel((CommentMentionSettingViewModel) variable);
      return true;
    }
    return false;
  }
  /**
   * Forwards RadioGroup check changes to the view model's onSettingsUpdated() with the group and
   * the checked id.
   */
  public  static class SettingsCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.miretra.android.flow.setting.vm.CommentMentionSettingViewModel mViewModel;
        public SettingsCheckedListener setViewModel(com.miretra.android.flow.setting.vm.CommentMentionSettingViewModel value) {
            this.mViewModel = value;
            // Returning null for a null model lets the result go straight to setListeners(), which
            // then attaches no listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup group, int checkedId){
            // Uses whichever model was set last; the binding attaches this listener only after
            // giving it a non-null model.
            this.mViewModel.onSettingsUpdated(group, checkedId);
        }
  }
}
