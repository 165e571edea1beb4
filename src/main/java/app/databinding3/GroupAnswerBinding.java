/*
 * Exposes the views of a group answer screen as final fields: barriers, a Lottie animation view,
 * an included empty-state layout, content and footer layouts, an action row, an answers list and
 * three texts. It declares bindable variables for the answer response, the group id and an action
 * listener, which a concrete subclass reads when it binds. No setters are declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.flow.group.model.GroupAnswerResponse;

import app.comments.ActionListener;

public abstract class GroupAnswerBinding extends ViewDataBinding {
  @Bindable
  protected GroupAnswerResponse answer;

  @Bindable
  protected String groupId;

  /**
   * Held as a data variable, so layout expressions can call it on clicks.
   */
  @Bindable
  protected ActionListener presenter;

  /**
   * Both barriers only position the views they reference.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  /**
   * The Lottie view plays an animation; which animation and when is decided outside this class.
   */
  @NonNull
  public final LottieAnimationView animation;

  /**
   * Binding of an included layout, held as a binding object rather than as its root view.
   */
  @NonNull
  public final GroupCommentUserProfileBinding emptyState;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * The answers list gets its adapter from outside this class.
   */
  @NonNull
  public final RecyclerView answersList;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView submitText;

  protected GroupAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier bottomBarrier, LottieAnimationView animation,
      GroupCommentUserProfileBinding emptyState, ConstraintLayout contentLayout, LinearLayout actionRow,
      ConstraintLayout footerLayout, RecyclerView answersList, TextView questionText,
      TextView hintText, TextView submitText) {
    // Runs the superclass first, then assigns each final view field once.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.animation = animation;
    this.emptyState = emptyState;
    this.contentLayout = contentLayout;
    this.actionRow = actionRow;
    this.footerLayout = footerLayout;
    this.answersList = answersList;
    this.questionText = questionText;
    this.hintText = hintText;
    this.submitText = submitText;
  }
}
