/*
 * Abstract binding for the user chat history screen. It holds forty final view fields, two of them
 * included bindings, plus two bindable variables and a set of view fields the constructor leaves
 * unassigned. A subclass passes every view to the constructor, which stores each one in the field
 * of the same name and hands the observed-field count to ViewDataBinding. Callers can reach the
 * same views through the accessors that use the screen's names. They set the variables through the
 * abstract setters, and setIsDeletedUser routes to setShowEmpty.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.viewmodel.UserChatHistoryViewModel;
import com.miretra.android.lwcommonui.view.UserImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final View separator;

  /**
   * The editable field that getEtTypeMsg returns.
   */
  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final TextView emptyTitle;

  /**
   * A ConstraintLayout Group; its visibility is applied to all the views it references.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * The binding of an included layout, returned by getInfoMessage.
   */
  @NonNull
  public final ImageBaseBinding cardInclude;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Typed as CardBaseBinding, so getTxtRetry on it gives that block's valueText, and
   * getLtSomethingWentWrong returns this same binding.
   */
  @NonNull
  public final CardBaseBinding cardBinding;

  @NonNull
  public final View spacer;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final ConstraintLayout chipLayout;

  /**
   * A ConstraintLayout Barrier, which sits at the outermost edge of the views it references.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final UserImageView userImage;

  /**
   * Boxed, so it may hold null as well as true or false; setShowEmpty supplies it, and
   * setIsDeletedUser does so through setShowEmpty.
   */
  @Bindable
  protected Boolean showEmpty;

  /**
   * Nullable like showEmpty; read back through getViewModel and written through the abstract
   * setViewModel.
   */
  @Bindable
  protected UserChatHistoryViewModel viewModel;

  /**
   * Parameters arrive in field declaration order and each is stored unchanged; _localFieldCount
   * sizes the base class's table of observed fields.
   */
  protected ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView avatar, TextView nameText, AppCompatImageView editIcon,
      View divider, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
      ConstraintLayout footerLayout, ConstraintLayout actionLayout, ConstraintLayout statusLayout,
      View separator, AppCompatEditText searchInput, TextView emptyTitle, Group emptyGroup,
      Group contentGroup, ImageView badgeImage, AppCompatImageView closeIcon,
      ImageBaseBinding cardInclude, ImageView leftIcon, ImageView rightIcon,
      AppCompatImageView infoIcon, LinearLayoutCompat buttonBar, ConstraintLayout toolbarLayout,
      CardBaseBinding cardBinding, View spacer, ProgressBar loadingBar, RecyclerView itemList,
      ConstraintLayout footerContainer, AppCompatTextView primaryText,
      AppCompatTextView secondaryText, ConstraintLayout chipLayout, Barrier contentBarrier,
      TextView captionText, TextView hintText, TextView tagText, TextView countText,
      TextView dateText, TextView timeText, AppCompatTextView linkText, UserImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.avatar = avatar;
    this.nameText = nameText;
    this.editIcon = editIcon;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.statusLayout = statusLayout;
    this.separator = separator;
    this.searchInput = searchInput;
    this.emptyTitle = emptyTitle;
    this.emptyGroup = emptyGroup;
    this.contentGroup = contentGroup;
    this.badgeImage = badgeImage;
    this.closeIcon = closeIcon;
    this.cardInclude = cardInclude;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.infoIcon = infoIcon;
    this.buttonBar = buttonBar;
    this.toolbarLayout = toolbarLayout;
    this.cardBinding = cardBinding;
    this.spacer = spacer;
    this.loadingBar = loadingBar;
    this.itemList = itemList;
    this.footerContainer = footerContainer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.chipLayout = chipLayout;
    this.contentBarrier = contentBarrier;
    this.captionText = captionText;
    this.hintText = hintText;
    this.tagText = tagText;
    this.countText = countText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.linkText = linkText;
    this.userImage = userImage;
  }

  /*
   * Chat screen views the fields above do not name (UserChatHistoryFragment's names). ChatScreenBinding
   * finds them by these ids in fragment_user_chat_history.
   */
  public TextView tvDescription;
  /**
   * These fields are neither final nor set by this constructor, so each one stays null until a
   * subclass assigns it.
   */
  public Group grpNotEligible;
  public ImageView ivCloseCg;
  public ImageView ivScrollDown;
  public ImageView ivThreeDot;
  public ImageView btnClose;
  public TextView btnAccept;
  public TextView btnDecline;
  public TextView tvRetry;
  public ConstraintLayout clNoMessages;
  public ConstraintLayout clCommunityGuideline;
  public TextView tvDescriptionLink;
  public FrameLayout snackbarContainer;
  public FrameLayout progressLoader;

  /*
   * The screen's names for views whose role this binding's own expressions fix: the message input
   * (two-way bound to messageInput), the composer shown for ELIGIBLE, the not-eligible area shown for
   * the other statuses, the user name, the message list, the user picture, the request progress and
   * the accept/decline row, and the two included layouts.
   */
  public AppCompatEditText getEtTypeMsg() { return searchInput; }
  /**
   * Each accessor returns the same final instance as the field it reads, so both names refer to
   * one view.
   */
  public ConstraintLayout getClTypeMsgContainer() { return statusLayout; }
  public ConstraintLayout getLtNotEligible() { return toolbarLayout; }
  /**
   * Returns linkText, the AppCompatTextView field, not nameText.
   */
  public AppCompatTextView getTvUsername() { return linkText; }
  public RecyclerView getDcvMessages() { return itemList; }
  public UserImageView getUserDp() { return userImage; }
  public ProgressBar getPgBar() { return loadingBar; }
  public LinearLayoutCompat getLltRequestActions() { return buttonBar; }
  public AppCompatImageView getIvInfo() { return infoIcon; }
  public ImageBaseBinding getInfoMessage() { return cardInclude; }
  public CardBaseBinding getLtSomethingWentWrong() { return cardBinding; }

  @Nullable
  public UserChatHistoryViewModel getViewModel() { return viewModel; }

  /** The screen's name for the boxed Boolean variable (a deleted user's chat). */
  public void setIsDeletedUser(@Nullable Boolean isDeletedUser) { setShowEmpty(isDeletedUser); }

  /**
   * The subclass decides how the new value is stored and rebound.
   */
  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  public abstract void setViewModel(@Nullable UserChatHistoryViewModel viewModel);
}
