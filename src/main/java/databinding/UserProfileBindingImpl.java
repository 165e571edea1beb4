package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.flow.userProfile.vm.UserProfileViewModel;

/**
 * Binding of the fragment_user_profile layout: its views found by id; the view model is stored for
 * the screen, which fills the views itself.
 */
public class UserProfileBindingImpl extends UserProfileBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_indicator, 1);
    sViewsWithIds.put(R.id.card, 2);
    sViewsWithIds.put(R.id.following_text, 3);
    sViewsWithIds.put(R.id.gender_text, 4);
    sViewsWithIds.put(R.id.tv_full_name, 5);
    sViewsWithIds.put(R.id.username_text, 6);
    sViewsWithIds.put(R.id.tv_dob, 7);
    sViewsWithIds.put(R.id.iv_calendar, 8);
    sViewsWithIds.put(R.id.clt_dob, 9);
    sViewsWithIds.put(R.id.et_month, 10);
    sViewsWithIds.put(R.id.et_day, 11);
    sViewsWithIds.put(R.id.et_year, 12);
    sViewsWithIds.put(R.id.tv_gender, 13);
    sViewsWithIds.put(R.id.cl_location, 14);
    sViewsWithIds.put(R.id.tv_location, 15);
    sViewsWithIds.put(R.id.tv_location_update_cta, 16);
    sViewsWithIds.put(R.id.iv_interest_icon, 17);
    sViewsWithIds.put(R.id.tv_interest_edit, 18);
    sViewsWithIds.put(R.id.interest_empty_state_view, 19);
    sViewsWithIds.put(R.id.interest_widget, 20);
  }

  private long mDirtyFlags = -1L;

  public UserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private UserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , new ToolbarBinding((View) bindings[1])
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[11]
        , (android.widget.EditText) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (com.miretra.android.lwcommonui.widgets.filter.InterestWidget) bindings[20]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 151 is the binding-variable id for viewModel.
    if (151 == variableId) {
      setViewModel((UserProfileViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable UserProfileViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
