/*
 * Abstract binding for the edit-profile screen that exposes its views as final fields and holds
 * the bound view model. The subclass constructor sets the views once. The subclass's setViewModel
 * writes mViewModel, and getViewModel reads it back. ToolbarBinding wraps the toolbar row's root
 * view and looks up its back and save views by id.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.userProfile.vm.UserProfileViewModel;
import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;

/**
 * Abstract binding of fragment_user_profile (the edit profile screen), with the view names
 * UserProfileFragment uses; databinding.UserProfileBindingImpl implements it.
 */
public abstract class UserProfileBinding extends ViewDataBinding {
  /** The toolbar row: back arrow and save. */
  @NonNull
  public final ToolbarBinding loadingIndicator;
  /**
   * Each view field is final, so it is set once in the constructor and never replaced while the
   * binding lives.
   */
  @NonNull
  public final CardView card;
  @NonNull
  public final TextView followingText;
  @NonNull
  public final TextView genderText;
  @NonNull
  public final TextView tvFullName;
  @NonNull
  public final TextView usernameText;
  @NonNull
  public final TextView tvDob;
  @NonNull
  public final ImageView ivCalendar;
  @NonNull
  public final ConstraintLayout cltDob;
  /**
   * The date inputs are not toggled directly; the subclass shows or hides cltDob and ivCalendar
   * together, depending on whether the profile has a date-of-birth label.
   */
  @NonNull
  public final EditText etMonth;
  @NonNull
  public final EditText etDay;
  @NonNull
  public final EditText etYear;
  @NonNull
  public final TextView tvGender;
  @NonNull
  public final LinearLayout clLocation;
  @NonNull
  public final TextView tvLocation;
  @NonNull
  public final TextView tvLocationUpdateCta;
  @NonNull
  public final ImageView ivInterestIcon;
  @NonNull
  public final TextView tvInterestEdit;
  @NonNull
  public final TextView interestEmptyStateView;
  @NonNull
  public final InterestWidget interestWidget;

  /**
   * Null until setViewModel is called. The subclass reads it at the start of each binding pass, so
   * a view model set later takes effect on the next pass.
   */
  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * The local field count goes to ViewDataBinding and sizes its observed slots; the subclass
   * passes 2, one for the bio LiveData and one for the profile.
   */
  protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding loadingIndicator, CardView card, TextView followingText, TextView genderText,
      TextView tvFullName, TextView usernameText, TextView tvDob, ImageView ivCalendar,
      ConstraintLayout cltDob, EditText etMonth, EditText etDay, EditText etYear, TextView tvGender,
      LinearLayout clLocation, TextView tvLocation, TextView tvLocationUpdateCta,
      ImageView ivInterestIcon, TextView tvInterestEdit, TextView interestEmptyStateView,
      InterestWidget interestWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.card = card;
    this.followingText = followingText;
    this.genderText = genderText;
    this.tvFullName = tvFullName;
    this.usernameText = usernameText;
    this.tvDob = tvDob;
    this.ivCalendar = ivCalendar;
    this.cltDob = cltDob;
    this.etMonth = etMonth;
    this.etDay = etDay;
    this.etYear = etYear;
    this.tvGender = tvGender;
    this.clLocation = clLocation;
    this.tvLocation = tvLocation;
    this.tvLocationUpdateCta = tvLocationUpdateCta;
    this.ivInterestIcon = ivInterestIcon;
    this.tvInterestEdit = tvInterestEdit;
    this.interestEmptyStateView = interestEmptyStateView;
    this.interestWidget = interestWidget;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind rather than binding
   * at once.
   */
  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  /**
   * Returns the last view model set, or null if none has been set.
   */
  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  /** The views of the toolbar row (loading_indicator). */
  public static class ToolbarBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvSave;

    /**
     * Both views are found under the given root, so root must be the toolbar row's view or one
     * that contains it.
     */
    public ToolbarBinding(@NonNull View root) {
      this.ivBack = root.findViewById(com.miretra.android.R.id.iv_back);
      this.tvSave = root.findViewById(com.miretra.android.R.id.tv_save);
    }
  }
}
