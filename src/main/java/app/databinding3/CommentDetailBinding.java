/*
 * Binds a PostCommentModel, a CommentActionListener and a post id onto a comment detail layout
 * that embeds two included bindings, menuButton and mediaView. Setters record what changed as bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, derives
 * texts and visibilities from the comment, and writes only the views whose inputs changed. It then
 * runs both included bindings. The sender's UserProfileModel is observed under local field 1, so a
 * change to it sets bit 0x2 and refreshes only the profile and the name. Clicks on avatarImage and
 * footerText return through onItemClick, which forwards them to the callback.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.AppUtils;
import app.binding.ImageBinding;
import app.comments.CommentActionListener;
import app.listener.PositionClickListener;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.comments.CommentUserData;
import com.miretra.android.appdata.dto.comments.ImageData;
import com.miretra.android.appdata.dto.comments.PostCommentModel;
import com.miretra.android.appdata.dto.comments.ReplyTo;
import com.miretra.android.appdata.dto.comments.ReplyToData;
import com.miretra.android.data.model.comment.ReactionData;
import com.miretra.android.lwcore.model.UserProfileModel;

public class CommentDetailBinding extends PostCommentBinding implements PositionClickListener.ItemClickCallback {
  /**
   * Tells mapBindings that root slot 0 contains an included layout bound into slot 12, and that
   * slot 1 contains one bound into slot 11.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids that carry no binding expression to slots 13 to 26, so mapBindings can hand them
   * to the superclass constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x40.
   * Every read and write of it here happens inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  /**
   * Built in the constructor with this binding and the tags 1 and 2, which are the same tags
   * onItemClick switches on to pick a callback method.
   */
  private final android.view.View.OnClickListener mCallback1;

  private final android.view.View.OnClickListener mCallback2;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    sIncludes.setIncludes(0, new String[] {"comment_ubuntu_detail_screen_layout"}, new int[] {12}, new int[] {R.layout.comment_ubuntu_detail_screen_layout});
    sIncludes.setIncludes(1, new String[] {"layout_profile_24dp"}, new int[] {11}, new int[] {R.layout.layout_profile_24dp});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrierVerticalProfileEnd, 13);
    sViewsWithIds.put(R.id.guideline_start, 14);
    sViewsWithIds.put(R.id.guideline_start_main, 15);
    sViewsWithIds.put(R.id.guideline_end, 16);
    sViewsWithIds.put(R.id.tag_barrier_reaction, 17);
    sViewsWithIds.put(R.id.secret_img_view, 18);
    sViewsWithIds.put(R.id.tv_secret_msg, 19);
    sViewsWithIds.put(R.id.guideline_profile_start, 20);
    sViewsWithIds.put(R.id.guideline_profile_bottom, 21);
    sViewsWithIds.put(R.id.guideline_secret_bottom, 22);
    sViewsWithIds.put(R.id.view_comment_container, 23);
    sViewsWithIds.put(R.id.comment_barrier_start, 24);
    sViewsWithIds.put(R.id.comment_barrier_end, 25);
    sViewsWithIds.put(R.id.barrierUbuntuStart, 26);
  }

  public CommentDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Resolves all 27 slots of the view tree in one pass, then delegates to the private
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private CommentDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the number of observable local fields, matching the three cases in onFieldChange.
    // Each bindings[] cast must match the slot that mapBindings filled.
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.Barrier) bindings[26]
        , (androidx.constraintlayout.widget.Barrier) bindings[13]
        , (androidx.constraintlayout.widget.Barrier) bindings[25]
        , (androidx.constraintlayout.widget.Barrier) bindings[24]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (androidx.constraintlayout.widget.Barrier) bindings[21]
        , (androidx.constraintlayout.widget.Guideline) bindings[20]
        , (androidx.constraintlayout.widget.Barrier) bindings[22]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (app.databinding3.UserProfileBinding8) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.Barrier) bindings[17]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (app.databinding3.PostCommentBinding11) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[23]
        );
    // These tags were used only to locate the views during mapping and are cleared once the views
    // are held.
    this.avatarImage.setTag(null);
    this.setContainedBinding(menuButton);
    this.headerLayout.setTag(null);
    this.bodyLayout.setTag(null);
    this.likeCount.setTag(null);
    this.replyCount.setTag(null);
    this.timeText.setTag(null);
    this.replyIcon.setTag(null);
    this.nameText.setTag(null);
    this.bodyText.setTag(null);
    this.dateText.setTag(null);
    this.setContainedBinding(mediaView);
    this.footerText.setTag(null);
    this.setRootTag(root);
    this.mCallback1 = new app.listener.PositionClickListener(this, 1);
    this.mCallback2 = new app.listener.PositionClickListener(this, 2);
    // Marks everything dirty, so the first executeBindings also attaches the click listeners.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are checked under the lock first. Pending work in either included binding also
    // makes this return true.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (menuButton.hasPendingBindings()) {
      return true;
    }
    if (mediaView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs. 0x40 alone enters every top-level branch of executeBindings,
        // because each of those masks (0x4a, 0x48, 0x60, 0x50, 0x40) includes it.
        mDirtyFlags = 0x40L;
    }
    // Cascades to both included bindings before one rebind is requested.
    menuButton.invalidateAll();
    mediaView.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    // localFieldId is the registration index. 0 and 2 are the included bindings; 1 is the profile
    // registered in executeBindings. Unknown ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedCommentLayout((app.databinding3.PostCommentBinding11) obj, fieldId);
      case 1 :
        return onChangeProfile((com.miretra.android.lwcore.model.UserProfileModel) obj, fieldId);
      case 2 :
        return onChangeProfileLayout((app.databinding3.UserProfileBinding8) obj, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedCommentLayout(app.databinding3.PostCommentBinding11 IncludedCommentLayout, int fieldId) {
    // Only fieldId 0 marks the bit and returns true. Any other property id is ignored and returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProfile(com.miretra.android.lwcore.model.UserProfileModel Profile, int fieldId) {
    // Bit 0x2 falls inside mask 0x4a but not 0x48. A profile change therefore recomputes only the
    // self flag, the profile and the display name.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProfileLayout(app.databinding3.UserProfileBinding8 ProfileLayout, int fieldId) {
    // Same rule as the other handlers: only fieldId 0 sets a bit, here 0x4.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    menuButton.setLifecycleOwner(lifecycleOwner);
    mediaView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // 98, 19 and 41 are the ids that setComment, setCallback and setPostId pass to
    // notifyPropertyChanged. Any other id returns false, so the caller knows it was not handled.
    boolean variableSet = true;
    if (98 == variableId) {
      setComment((com.miretra.android.appdata.dto.comments.PostCommentModel) variable);
    } else if (19 == variableId) {
      setCallback((app.comments.CommentActionListener) variable);
    } else if (41 == variableId) {
      setPostId((java.lang.String) variable);
    } else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCallback(app.comments.CommentActionListener callback) {
    // In executeBindings the callback reaches only mediaView.setAuthor (mask 0x50). onItemClick
    // also reads this field at click time.
    this.callback = callback;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setPostId(java.lang.String postId) {
    // postId reaches only menuButton.setName, under mask 0x60.
    this.postId = postId;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void setComment(PostCommentModel comment) {
    // Bit 0x8 drives almost every view. onItemClick also reads this field directly when a click
    // happens.
    this.comment = comment;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reading and zeroing the flags in one locked step means a setter that runs during binding
    // leaves its bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Fields are copied to locals once, so the whole pass works from a single set of inputs.
    PostCommentModel comment = this.comment;
    CommentActionListener callback = this.callback;
    String postId = this.postId;

    ReplyTo replyTo;
    String commentTemplateText;
    boolean hasReplyTo;
    ReplyToData answer;
    boolean isSecretMessage;
    String thumbnailUrl;
    int templateTextVisibility;
    boolean commentGetSelf;
    UserProfileModel profileUserProfileModel;
    String answeredBy;
    int viewAllVisibility;
    int bodyTextVisibility;
    int imageVisibility;
    String relativeTime;
    String answerUrl;

    // 0x08 = comment changed, 0x02 = profile changed, 0x40 = full rebind; higher bits track branch outcomes
    if ((dirtyFlags & 0x4aL) != 0L) {
      if ((dirtyFlags & 0x48L) != 0L) {
        ReactionData commentCommentTemplate;
        boolean viewAll;
        String commentText;
        ImageData commentCommentImage;
        long createdAt;
        String commentPrivacy;
        // A null comment falls back to nulls, false and createdAt 0. That hides avatarImage,
        // replyCount and footerText, and the relative time is computed from 0.
        if (comment != null) {
          commentCommentTemplate = comment.getCommentTemplate();
          answeredBy = comment.getAnsweredBy();
          replyTo = comment.getReplyTo();
          viewAll = comment.getViewAll();
          commentPrivacy = comment.getPrivacy();
          commentText = comment.getText();
          commentCommentImage = comment.getCommentImage();
          createdAt = comment.getCreatedAt();
        } else {
          createdAt = 0L;
          commentPrivacy = null;
          commentCommentTemplate = null;
          answeredBy = null;
          replyTo = null;
          commentText = null;
          commentCommentImage = null;
          viewAll = false;
        }
        if ((dirtyFlags & 0x48L) != 0L) {
          // Each OR like this records which side of a condition was taken. Later masks test these
          // bits instead of keeping the booleans.
          dirtyFlags |= viewAll ? 0x40000000000L : 0x20000000000L;
        }
        if (commentCommentTemplate != null) {
          commentTemplateText = commentCommentTemplate.getText();
        } else {
          commentTemplateText = null;
        }
        hasReplyTo = replyTo != null;
        // With viewAll true, footerText is VISIBLE. With false it is GONE, so it takes no layout
        // space.
        viewAllVisibility = viewAll ? View.VISIBLE : View.GONE;
        boolean bodyTextEmpty = TextUtils.isEmpty(commentText);
        boolean commentImageNull = commentCommentImage == null;
        // AppUtils turns the createdAt value into the text later shown in bodyText.
        relativeTime = AppUtils.getRelativeTimeText(createdAt);
        if ((dirtyFlags & 0x48L) != 0L) {
          if (hasReplyTo) {
            dirtyFlags = dirtyFlags | 0x400L | 0x100000000L;
          } else {
            dirtyFlags = dirtyFlags | 0x200L | 0x80000000L;
          }
        }
        if ((dirtyFlags & 0x8000L) != 0L) {
          dirtyFlags |= hasReplyTo ? 0x400000L : 0x200000L;
        }
        if ((dirtyFlags & 0x48L) != 0L) {
          dirtyFlags |= bodyTextEmpty ? 0x4000L : 0x2000L;
        }
        if ((dirtyFlags & 0x48L) != 0L) {
          dirtyFlags |= commentImageNull ? 0x1000000000L : 0x800000000L;
        }
        if (replyTo != null) {
          answer = replyTo.getAnswer();
        } else {
          answer = null;
        }
        if (commentPrivacy != null) {
          // The match ignores case, so any capitalisation of "secretMessage" counts as secret. A
          // null privacy is never secret.
          isSecretMessage = commentPrivacy.equalsIgnoreCase("secretMessage");
        } else {
          isSecretMessage = false;
        }
        if ((dirtyFlags & 0x2000048L) != 0L) {
          dirtyFlags |= isSecretMessage ? 0x1000L : 0x800L;
        }
        // The thumbnail URL becomes avatarImage's image, and a missing comment image also hides
        // that view.
        thumbnailUrl = commentCommentImage != null ? commentCommentImage.getThumbnailUrl() : null;
        boolean templateTextEmpty = TextUtils.isEmpty(commentTemplateText);
        bodyTextVisibility = bodyTextEmpty ? View.GONE : View.VISIBLE;
        imageVisibility = commentImageNull ? View.GONE : View.VISIBLE;
        if ((dirtyFlags & 0x48L) != 0L) {
          dirtyFlags |= templateTextEmpty ? 0x100000L : 0x80000L;
        }
        answerUrl = answer != null ? answer.getUrl() : null;
        // The template text shows in timeText only when it is non-empty; otherwise timeText is
        // GONE.
        templateTextVisibility = templateTextEmpty ? View.GONE : View.VISIBLE;
      } else {
        commentTemplateText = null;
        thumbnailUrl = null;
        answeredBy = null;
        replyTo = null;
        relativeTime = null;
        answer = null;
        answerUrl = null;
        isSecretMessage = false;
        templateTextVisibility = View.VISIBLE;
        hasReplyTo = false;
        viewAllVisibility = View.VISIBLE;
        bodyTextVisibility = View.VISIBLE;
        imageVisibility = View.VISIBLE;
      }
      CommentUserData commentGetFrom;
      if (comment != null) {
        // Self and sender are read even when only the profile changed, because both feed the
        // display name.
        commentGetSelf = comment.getSelf();
        commentGetFrom = comment.getFrom();
      } else {
        commentGetFrom = null;
        commentGetSelf = false;
      }
      if ((dirtyFlags & 0x4aL) != 0L) {
        dirtyFlags |= commentGetSelf ? 0x4000000000L : 0x2000000000L;
      }
      if (commentGetFrom != null) {
        profileUserProfileModel = commentGetFrom.getProfile();
      } else {
        profileUserProfileModel = null;
      }
      // Re-registering under id 1 follows whichever profile the current comment holds. Later
      // changes to that object arrive in onFieldChange as case 1.
      updateRegistration(1, profileUserProfileModel);
    } else {
      profileUserProfileModel = null;
      answeredBy = null;
      commentTemplateText = null;
      thumbnailUrl = null;
      replyTo = null;
      answer = null;
      relativeTime = null;
      answerUrl = null;
      isSecretMessage = false;
      templateTextVisibility = View.VISIBLE;
      hasReplyTo = false;
      commentGetSelf = false;
      viewAllVisibility = View.VISIBLE;
      bodyTextVisibility = View.VISIBLE;
      imageVisibility = View.VISIBLE;
    }

    String answerType;
    boolean isTextAnswer;
    boolean isImageAnswer;
    // Starts as "weekly card id is empty", then narrowed to secret messages only
    boolean secretMessageShown;
    // Entered only if the comment is secret (0x1000) or has a reply (0x400 or 0x100000000), so
    // answer fields are not read otherwise.
    if ((dirtyFlags & 0x100401400L) != 0L) {
      if ((dirtyFlags & 0x1000L) != 0L) {
        // Example: privacy "secretMessage" with an empty weekly card id gives true, so nameText
        // later reads "Secret Message".
        secretMessageShown = TextUtils.isEmpty(comment != null ? comment.getWeeklyCardId() : null);
      } else {
        secretMessageShown = false;
      }
      if ((dirtyFlags & 0x100400400L) != 0L) {
        if (comment != null) {
          replyTo = comment.getReplyTo();
        }
        if (replyTo != null) {
          answer = replyTo.getAnswer();
        }
        if (answer != null) {
          answerType = answer.getType();
        } else {
          answerType = null;
        }
        if ((dirtyFlags & 0x400400L) != 0L) {
          // A null answer or answer type leaves isTextAnswer false. The check ignores case, so
          // "Text" also matches.
          if (answerType != null) {
            isTextAnswer = answerType.equalsIgnoreCase("text");
          } else {
            isTextAnswer = false;
          }
          if ((dirtyFlags & 0x400L) != 0L) {
            dirtyFlags |= isTextAnswer ? 0x1000000L : 0x800000L;
          }
        } else {
          isTextAnswer = false;
        }
        if ((dirtyFlags & 0x100000000L) != 0L && answerType != null) {
          isImageAnswer = answerType.equalsIgnoreCase("image");
        } else {
          isImageAnswer = false;
        }
      } else {
        answerType = null;
        isTextAnswer = false;
        isImageAnswer = false;
      }
    } else {
      answerType = null;
      isTextAnswer = false;
      isImageAnswer = false;
      secretMessageShown = false;
    }

    // The first name is read only for comments that are not the user's own (bit 0x2000000000).
    String firstName = (dirtyFlags & 0x2000000000L) != 0L && profileUserProfileModel != null ? profileUserProfileModel.getFirstName() : null;

    boolean isImageReply;
    if ((dirtyFlags & 0x48L) != 0L) {
      if (!isSecretMessage) {
        secretMessageShown = false;
      }
      // An image reply needs both a replyTo and an answer type of "image".
      if (hasReplyTo) {
        isImageReply = isImageAnswer;
      } else {
        isImageReply = false;
      }
      if ((dirtyFlags & 0x48L) != 0L) {
        if (secretMessageShown) {
          dirtyFlags = dirtyFlags | 0x10000L | 0x40000000L;
        } else {
          dirtyFlags = dirtyFlags | 0x8000L | 0x20000000L;
        }
      }
      if ((dirtyFlags & 0x48L) != 0L) {
        dirtyFlags |= isImageReply ? 0x10000000000L : 0x8000000000L;
      }
    } else {
      isImageReply = false;
      secretMessageShown = false;
    }

    String displayName;
    if ((dirtyFlags & 0x4aL) != 0L) {
      // Example: self true shows "You" in dateText. Otherwise it shows the sender's first name, or
      // null if the sender or profile is missing.
      displayName = commentGetSelf ? "You" : firstName;
    } else {
      displayName = null;
    }

    boolean commentViewTag;
    // viewTag is read here only for image replies, because only they can show replyIcon.
    if ((dirtyFlags & 0x10000000000L) != 0L && comment != null) {
      commentViewTag = comment.getViewTag();
    } else {
      commentViewTag = false;
    }

    boolean showReplyText;
    if ((dirtyFlags & 0x8000L) != 0L && hasReplyTo) {
      showReplyText = isTextAnswer;
    } else {
      showReplyText = false;
    }

    if ((dirtyFlags & 0x800000L) != 0L && answerType != null) {
      isImageAnswer = answerType.equalsIgnoreCase("image");
    }

    // nameText shows "Secret Message" for a shown secret; otherwise it shows the answer URL, which
    // is null when there is no reply.
    String replyText = (dirtyFlags & 0x48L) != 0L ? (secretMessageShown ? "Secret Message" : answerUrl) : null;
    int replyIconVisibility;
    if ((dirtyFlags & 0x48L) != 0L) {
      if (secretMessageShown) {
        showReplyText = true;
      }
      boolean showReplyIcon;
      // Example: an image reply with viewTag true makes replyIcon VISIBLE and loads answerUrl into
      // it. Any other case leaves it GONE.
      if (isImageReply) {
        showReplyIcon = commentViewTag;
      } else {
        showReplyIcon = false;
      }
      if ((dirtyFlags & 0x48L) != 0L) {
        dirtyFlags |= showReplyText ? 0x10000000L : 0x8000000L;
      }
      if ((dirtyFlags & 0x48L) != 0L) {
        dirtyFlags |= showReplyIcon ? 0x100000000000L : 0x80000000000L;
      }
      replyIconVisibility = showReplyIcon ? View.VISIBLE : View.GONE;
    } else {
      replyIconVisibility = View.VISIBLE;
      showReplyText = false;
    }

    boolean isTextOrImageAnswer;
    if ((dirtyFlags & 0x400L) != 0L) {
      isTextOrImageAnswer = isTextAnswer || isImageAnswer;
    } else {
      isTextOrImageAnswer = false;
    }
    if ((dirtyFlags & 0x48L) != 0L) {
      if (!hasReplyTo) {
        isTextOrImageAnswer = false;
      }
      if ((dirtyFlags & 0x48L) != 0L) {
        dirtyFlags |= isTextOrImageAnswer ? 0x4000000L : 0x2000000L;
      }
    } else {
      isTextOrImageAnswer = false;
    }

    if ((dirtyFlags & 0x10000000L) != 0L && comment != null) {
      commentViewTag = comment.getViewTag();
    }

    boolean secretOrReplyAnswer;
    if ((dirtyFlags & 0x48L) != 0L) {
      // likeCount can show only for a shown secret or for a reply whose answer is text or image.
      secretOrReplyAnswer = secretMessageShown || isTextOrImageAnswer;
      if ((dirtyFlags & 0x48L) != 0L) {
        dirtyFlags |= secretOrReplyAnswer ? 0x100L : 0x80L;
      }
    } else {
      secretOrReplyAnswer = false;
    }

    int replyTextVisibility;
    if ((dirtyFlags & 0x48L) != 0L) {
      boolean replyTextShown;
      if (showReplyText) {
        // Example: a text reply with viewTag true makes nameText VISIBLE with the answer URL. With
        // viewTag false it is GONE.
        replyTextShown = commentViewTag;
      } else {
        replyTextShown = false;
      }
      if ((dirtyFlags & 0x48L) != 0L) {
        dirtyFlags |= replyTextShown ? 0x40000L : 0x20000L;
      }
      replyTextVisibility = replyTextShown ? View.VISIBLE : View.GONE;
    } else {
      replyTextVisibility = View.VISIBLE;
    }

    if ((dirtyFlags & 0x100L) != 0L && comment != null) {
      commentViewTag = comment.getViewTag();
    }

    int tagVisibility;
    if ((dirtyFlags & 0x48L) != 0L) {
      // Example: an image reply with viewTag true shows likeCount and replyIcon, but nameText
      // stays GONE because isTextAnswer is false.
      if (!secretOrReplyAnswer) {
        commentViewTag = false;
      }
      if ((dirtyFlags & 0x48L) != 0L) {
        dirtyFlags |= commentViewTag ? 0x400000000L : 0x200000000L;
      }
      tagVisibility = commentViewTag ? View.VISIBLE : View.GONE;
    } else {
      tagVisibility = View.VISIBLE;
    }

    // Listeners are attached only on a full rebind, since the two callback objects never change.
    if ((dirtyFlags & 0x40L) != 0L) {
        this.avatarImage.setOnClickListener(mCallback1);
        this.footerText.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x48L) != 0L) {
        this.avatarImage.setVisibility(imageVisibility);
        // ImageBinding loads the thumbnail with its own rounding. The visibility set just above
        // already hides the view when there is no image.
        ImageBinding.setRoundedImage10(this.avatarImage, thumbnailUrl);
        this.menuButton.setAvatarUrl(answeredBy);
        this.likeCount.setVisibility(tagVisibility);
        this.replyCount.setVisibility(bodyTextVisibility);
        TextViewBindingAdapter.setText(this.timeText, commentTemplateText);
        this.timeText.setVisibility(templateTextVisibility);
        ImageBinding.setVisibility(this.timeText, commentTemplateText);
        this.replyIcon.setVisibility(replyIconVisibility);
        ImageBinding.setRoundedImage50(this.replyIcon, answerUrl);
        TextViewBindingAdapter.setText(this.nameText, replyText);
        this.nameText.setVisibility(replyTextVisibility);
        TextViewBindingAdapter.setText(this.bodyText, relativeTime);
        // mediaView gets the whole comment and binds its own fields when executeBindingsOn runs at
        // the end.
        this.mediaView.setComment(comment);
        this.footerText.setVisibility(viewAllVisibility);
    }
    if ((dirtyFlags & 0x60L) != 0L) {
        this.menuButton.setName(postId);
    }
    if ((dirtyFlags & 0x4aL) != 0L) {
        // The profile is pushed on comment, profile or full changes, matching the mask under which
        // it was read.
        this.menuButton.setUserProfile(profileUserProfileModel);
        TextViewBindingAdapter.setText(this.dateText, displayName);
    }
    if ((dirtyFlags & 0x50L) != 0L) {
        this.mediaView.setAuthor(callback);
    }
    // Included bindings run last, so they apply the values set on them earlier in this pass.
    ViewDataBinding.executeBindingsOn(menuButton);
    ViewDataBinding.executeBindingsOn(mediaView);
  }

    @Override
    public final void onItemClick(int viewTag, View view) {

        // Both fields are read at click time, so a click uses whatever comment and callback are
        // current, even before a rebind.
        PostCommentModel comment = this.comment;
        CommentActionListener callback = this.callback;
        // With a null callback both clicks do nothing. The comment passed on may be null if none
        // was set.
        boolean hasCallback = callback != null;
        switch(viewTag) {
            case 1: {
                if(hasCallback) {
                    callback.onAvatarClick(comment);
                }
                return;
            }
            case 2: {
                if(hasCallback) {
                    callback.onFooterClick(comment);
                }
                return;
            }
        }
}
}
