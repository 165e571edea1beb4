/*
 * Abstract binding for a post comment item. The constructor stores sixteen child references: four
 * barriers, a guideline, a Lottie like animation, a UserProfileBinding8, body and reply layouts,
 * and TextViews for author, time, like count, reply count and the edited marker. Three nullable
 * layout variables hold the comment model, its text and a CommentActionListener. This class
 * declares no setters for them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.appdata.dto.comments.PostCommentModel;

import app.comments.CommentActionListener;

public abstract class PostCommentBinding5 extends ViewDataBinding {

  /**
   * There are sixteen positional view arguments, among them four Barriers, two ConstraintLayouts
   * and five TextViews of identical type. A misordered call still compiles and wires the wrong
   * view to a field.
   */
  protected PostCommentBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, Barrier topBarrier, Barrier endBarrier, ImageView avatarImage,
      Guideline guideline, LottieAnimationView likeAnimation, UserProfileBinding8 actionsView,
      ConstraintLayout bodyLayout, ConstraintLayout replyLayout, Barrier contentBarrier,
      TextView authorText, TextView timeText, TextView likeCountText, TextView replyCountText,
      TextView editedText, Barrier footerBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.topBarrier = topBarrier;
    this.endBarrier = endBarrier;
    this.avatarImage = avatarImage;
    this.guideline = guideline;
    this.likeAnimation = likeAnimation;
    this.actionsView = actionsView;
    this.bodyLayout = bodyLayout;
    this.replyLayout = replyLayout;
    this.contentBarrier = contentBarrier;
    this.authorText = authorText;
    this.timeText = timeText;
    this.likeCountText = likeCountText;
    this.replyCountText = replyCountText;
    this.editedText = editedText;
    this.footerBarrier = footerBarrier;
  }

  @NonNull
  public final View separator;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final Guideline guideline;

  /**
   * likeAnimation is a LottieAnimationView from the Lottie library rather than a plain ImageView.
   */
  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final UserProfileBinding8 actionsView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView editedText;

  @NonNull
  public final Barrier footerBarrier;

  @Nullable
  protected PostCommentModel mComment;

  @Nullable
  protected String mCommentText;

  /**
   * The same CommentActionListener type is stored as mViewModel in GroupAnswerBinding2.
   */
  @Nullable
  protected CommentActionListener mViewModel;
}
