/*
 * Binds a post comment model and its flags to a comment row. Each setter stores its variable, ORs
 * one bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock, works out texts and visibilities only for the groups whose bits are set,
 * and writes them into the views. The included profile layout in binding slot 11 is a child
 * binding: it receives the comment, the author listener and the profile, is invalidated and given
 * the lifecycle owner together with this binding, and is executed at the end of every pass. Taps
 * on five views reach onItemClick through PositionClickListener ids 1 to 5, which forwards the
 * current comment to the author or reactions listener.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.comments.CommentUserData;
import com.miretra.android.appdata.dto.comments.ImageData;
import com.miretra.android.appdata.dto.comments.PostCommentModel;
import com.miretra.android.appdata.dto.comments.UbuntuBy;
import com.miretra.android.data.model.comment.ReactionData;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.HapticTextView;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;
import app.comments.CommentActionListener;
import app.comments.CommentActionListener2;
import app.listener.PositionClickListener;

import java.util.HashMap;

public class PostCommentBinding9 extends PostCommentBinding8 implements PositionClickListener.ItemClickCallback {

  /**
   * Slot 0, the root, contains one included layout whose binding lands in slot 11 of the 21-entry
   * bindings array; mapBindings uses this entry to build footerBinding.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views that have ids but no bound expressions, mapped to slots 12 to 20 so that mapBindings
   * finds them and the constructor can hand them to the superclass.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(0, new String[] {"layout_profile_comment_32dp"}, new int[] {11}, new int[] { R.layout.layout_profile_comment_32dp});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_start, 12);
    sViewsWithIds.put(R.id.guidelineUserNameStart, 13);
    sViewsWithIds.put(R.id.guideline_end, 14);
    sViewsWithIds.put(R.id.barrierUserDetailTop, 15);
    sViewsWithIds.put(R.id.guideline_profile_bottom, 16);
    sViewsWithIds.put(R.id.ubuntu_barrier, 17);
    sViewsWithIds.put(R.id.comment_barrier_start, 18);
    sViewsWithIds.put(R.id.comment_barrier_end, 19);
    sViewsWithIds.put(R.id.iv_ubantu, 20);
  }
  /**
   * Built once in the constructor, each with a fixed id that selects a case in onItemClick, and
   * attached to views only on a full-invalidation pass.
   */
  private final View.OnClickListener profileClickListener;
  private final View.OnClickListener moreClickListener;
  private final View.OnClickListener likeClickListener;
  private final View.OnClickListener replyClickListener;
  private final View.OnClickListener shareClickListener;
  /**
   * Low bits mark what changed: 0x1 the profile of comment.from, 0x2 the include, 0x4 comment, 0x8
   * reactions, 0x10 highlighted, 0x20 author, 0x40 expanded, 0x80 selected, 0x100 everything. It
   * starts as all ones, and the constructor's invalidateAll then sets it to 0x100. Every read and
   * write of it happens under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public PostCommentBinding9(DataBindingComponent bindingComponent, View root) {
    // Scans root for the 21 bound, included and id-carrying views, fills an array indexed as in
    // the static maps, and hands that array to the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private PostCommentBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 covers slot 0 for the observed profile and slot 1 for the include.
    // Each argument is cast from its mapped slot, so a view of another type in that slot fails
    // with ClassCastException.
    super(bindingComponent, root, 2
        , (Barrier) bindings[15]
        , (Barrier) bindings[19]
        , (Barrier) bindings[18]
        , (ShapeableImageView) bindings[5]
        , (Guideline) bindings[14]
        , (Barrier) bindings[16]
        , (Guideline) bindings[12]
        , (Guideline) bindings[13]
        , (LottieAnimationView) bindings[20]
        , (PostCommentBinding3) bindings[11]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (HapticTextView) bindings[8]
        , (TextView) bindings[2]
        , (Barrier) bindings[17]
        , (View) bindings[6]
        );
    // Slots 0 to 10 carried binding tags that mapBindings used to find them; the tags are cleared
    // once the views are held.
    this.avatarImage.setTag(null);
    // Makes this binding the include's container, so rebind requests from the child are routed
    // through this binding.
    setContainedBinding(this.footerBinding);
    this.rootLayout.setTag(null);
    this.repliesList.setTag(null);
    this.nameText.setTag(null);
    this.timeText.setTag(null);
    this.bodyText.setTag(null);
    this.likeCountText.setTag(null);
    this.replyText.setTag(null);
    this.actionText.setTag(null);
    this.moreText.setTag(null);
    this.divider.setTag(null);
    // Stores this binding as the root's tag, so DataBindingUtil.getBinding(root) returns it.
    setRootTag(root);
    // The ids match the cases of onItemClick: 4 goes to onUbuntuCountClick, 5 to onReactionsClick,
    // 1 to onPrivacyTagClick, 2 to onUserNameClick and 3 to onCommentImageClick.
    this.profileClickListener = new PositionClickListener(this, 4);
    this.moreClickListener = new PositionClickListener(this, 5);
    this.likeClickListener = new PositionClickListener(this, 1);
    this.replyClickListener = new PositionClickListener(this, 2);
    this.shareClickListener = new PositionClickListener(this, 3);
    // Marks every group dirty, so the first pass computes and writes all views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
    }
    this.footerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.footerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Forwards the owner to the include, so both bindings observe with the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.footerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeProfile((UserProfileModel) object, fieldId);
        case 1 :
            return onChangeProfileCommentView((PostCommentBinding3) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProfileCommentView(PostCommentBinding3 ProfileCommentView, int fieldId) {
    // Only fieldId 0 sets bit 0x2 and returns true; any other property id is ignored and triggers
    // no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
    // Only fieldId 0 sets bit 0x1. That bit re-runs the 0x105 group, which rebuilds the display
    // name and passes the profile to the include.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a setter called during this pass sets
    // fresh bits for the next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Variables are copied to locals once, so the whole pass works on one set of values even if a
    // setter replaces a field meanwhile; the new value is handled by the following pass.
    PostCommentModel comment = this.comment;
    String commentTemplateText = null;
    Boolean highlighted = this.highlighted;
    CommentActionListener author = this.author;
    Boolean expanded = this.expanded;
    Boolean selected = this.selected;
    ReactionData commentTemplate = null;
    String commentPrivacy = null;
    boolean commentPrivacyPublicCaseInsensitive = false;
    String privacy = null;
    float topMarginContent = 0f;
    HashMap<String, UbuntuBy> ubuntuBy = null;
    boolean ubuntuByMissing = false;
    boolean ubuntuByEmpty = false;
    boolean ubuntuByMissingOrEmpty = false;
    int ubuntuBySize = 0;
    String commentText = null;
    boolean commentTextEmpty = false;
    String commentCreatedAt = null;
    ImageData commentImage = null;
    String commentImageThumbnailUrl = null;
    boolean commentImageMissing = false;
    boolean commentTemplateTextEmpty = false;
    String isPublicLabel = null;
    int commentTextEmptyViewVisibility = 0;
    int commentImageMissingViewVisibility = 0;
    int commentTemplateTextEmptyViewVisibility = 0;
    String actionCountAsString = null;
    String actionTextValue = null;
    boolean actionHidden = true;
    int actionViewVisibility = 0;
    boolean authorSelfExternal = false;
    boolean authorSelfOrUbuntuByMissing = false;
    boolean authorSelf = false;
    UserProfileModel authorProfile = null;
    CommentUserData commentUserData = null;
    boolean viewPublicPrivateTag = false;
    boolean privacyTagAllowed = false;
    String authorProfileFirstName = null;
    String authorDisplayName = null;
    boolean highlightedValue = false;
    int highlightedViewVisibility = 0;
    boolean expandedValue = false;
    boolean selectedValue = false;
    int selectedViewVisibility = 0;
    int viewPublicPrivateTagViewVisibility = 0;

    // The bits above 0x1FF record which side of each condition was taken; some of them gate later reads.
    if ((dirtyFlags & 0x105L) != 0) {

        // Only a comment change or a full invalidation re-reads the comment's content. With a null
        // comment every read value stays null, so the text checks come out empty, the image counts
        // as missing and the privacy counts as private.
        if ((dirtyFlags & 0x104L) != 0) {
            if (comment != null) {
                commentTemplate = comment.getCommentTemplate();
                commentPrivacy = comment.getCommentPrivacy();
                ubuntuBy = comment.getUbuntuBy();
                commentText = comment.getText();
                commentCreatedAt = comment.getCreatedAtValue();
                commentImage = comment.getCommentImage();
            }

            if (commentTemplate != null) {
                commentTemplateText = commentTemplate.getText();
            }
            // The comparison ignores case, so "PUBLIC" and "Public" both count as public; a null
            // privacy counts as private and yields the label "Private Comments" below.
            commentPrivacyPublicCaseInsensitive = commentPrivacy != null ? commentPrivacy.equalsIgnoreCase("public") : false;
            if((dirtyFlags & 0x104L) != 0) {
                if(commentPrivacyPublicCaseInsensitive) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }

            // A null ubuntuBy is kept apart from an empty map: null skips the size read gated by
            // bit 0x800000 further down.
            ubuntuByMissing = ubuntuBy == null;
            commentTextEmpty = TextUtils.isEmpty(commentText);
            commentImageMissing = commentImage == null;
            if((dirtyFlags & 0x104L) != 0) {
                if(ubuntuByMissing) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x104L) != 0) {
                if(commentTextEmpty) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x104L) != 0) {
                if(commentImageMissing) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }

            commentImageThumbnailUrl = commentImage != null ? commentImage.getThumbnailUrl() : null;
            commentTemplateTextEmpty = TextUtils.isEmpty(commentTemplateText);
            isPublicLabel = commentPrivacyPublicCaseInsensitive ? "Public Comments" : "Private Comments";
            commentTextEmptyViewVisibility = commentTextEmpty ? View.GONE : View.VISIBLE;
            // A comment with no text gets the dimen_2 top margin instead of dimen_12 on the image
            // view; both sizes are read from that view's resources.
            topMarginContent = ((commentTextEmpty) ? (this.avatarImage.getResources().getDimension(R.dimen.dimen_2)) : (this.avatarImage.getResources().getDimension(R.dimen.dimen_12)));
            commentImageMissingViewVisibility = commentImageMissing ? View.GONE : View.VISIBLE;
            if((dirtyFlags & 0x104L) != 0) {
                if(commentTemplateTextEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            commentTemplateTextEmptyViewVisibility = commentTemplateTextEmpty ? View.GONE : View.VISIBLE;
        }

        // Runs on comment or profile changes: isSelf and from are read again even when only the
        // profile changed, because the display name and the include's author depend on both.
        if(comment != null) {
            // read comment.isSelf()
            authorSelf = comment.getSelf();
            // read comment.from
            commentUserData = comment.getFrom();
        }
        if((dirtyFlags & 0x105L) != 0) {
            if(authorSelf) {
                    dirtyFlags |= 0x400000000L;
            }
            else {
                    dirtyFlags |= 0x200000000L;
            }
        }
        if((dirtyFlags & 0x104L) != 0) {
            // read !comment.isSelf()
            authorSelfExternal = !authorSelf;
            if((dirtyFlags & 0x104L) != 0) {
                if(authorSelfExternal) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }

        if(commentUserData != null) {
            // read from.profile
            authorProfile = commentUserData.getProfile();
        }
        // Observes the profile as local field 0 and replaces any earlier registration; with a null
        // profile nothing is observed, so a replaced profile no longer triggers rebinds.
        updateRegistration(0, authorProfile);
    }
    if((dirtyFlags & 0x110L) != 0) {
        // safeUnbox turns a null Boolean into false, so an unset highlighted flag leaves the
        // divider visible.
        highlightedValue = ViewDataBinding.safeUnbox(highlighted);
        if((dirtyFlags & 0x110L) != 0) {
            if(highlightedValue) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        highlightedViewVisibility = highlightedValue ? View.GONE : View.VISIBLE;
    }
    if((dirtyFlags & 0x144L) != 0) {
        // A null expanded counts as collapsed, which hides the privacy tag further down.
        expandedValue = ViewDataBinding.safeUnbox(expanded);
        if((dirtyFlags & 0x144L) != 0) {
            if(expandedValue) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
    }
    if((dirtyFlags & 0x180L) != 0) {
        // True shows repliesList and nameText; null or false hides both.
        selectedValue = ViewDataBinding.safeUnbox(selected);
        if((dirtyFlags & 0x180L) != 0) {
            if(selectedValue) {
                    dirtyFlags |= 0x1000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000L;
            }
        }
        selectedViewVisibility = selectedValue ? View.VISIBLE : View.GONE;
    }
    // Read only when expanded is true (bit 0x400000). A null privacy allows the tag, while
    // "secretMessage" in any letter case blocks it.
    if((dirtyFlags & 0x400000L) != 0) {
        // read comment.Privacy
        privacy = comment != null ? comment.getPrivacy() : null;
        // read !comment.Privacy.equalsIgnoreCase("secretMessage")
        privacyTagAllowed = !(privacy != null ? privacy.equalsIgnoreCase("secretMessage") : false);
    }
    // The size is read only when ubuntuBy is non-null (bit 0x800000); a null map leaves the size
    // at 0 and ubuntuByEmpty false.
    if((dirtyFlags & 0x800000L) != 0) {
        ubuntuBySize = ubuntuBy != null ? ubuntuBy.size() : 0;
        ubuntuByEmpty = ubuntuBySize == 0;
    }
    // The first name is read only for another user's comment; for the user's own comment the name
    // becomes "You" below.
    if((dirtyFlags & 0x200000000L) != 0 && authorProfile != null) {
        // read from.Profile.FirstName
        authorProfileFirstName = authorProfile.getFirstName();
    }
    if((dirtyFlags & 0x104L) != 0) {
        // True when the comment is not the user's own or has no ubuntuBy map; only the opposite
        // case, the user's own comment with a map, can show the count.
        authorSelfOrUbuntuByMissing = authorSelfExternal ? true : ubuntuByMissing;
        if((dirtyFlags & 0x104L) != 0) {
            if(authorSelfOrUbuntuByMissing) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
    }
    // The tag needs expanded true and a privacy that is not secret. The else branch runs only in
    // passes where the 0x144 writes are skipped, so its false value is never shown.
    if((dirtyFlags & 0x144L) != 0) {
        if(!expandedValue) {
            privacyTagAllowed = false;
        }
        if((dirtyFlags & 0x144L) != 0) {
            if(privacyTagAllowed) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
    }
    else {
        privacyTagAllowed = false;
    }
    if((dirtyFlags & 0x104L) != 0) {
        ubuntuByMissingOrEmpty = ubuntuByMissing ? true : ubuntuByEmpty;
        if((dirtyFlags & 0x104L) != 0) {
            if(ubuntuByMissingOrEmpty) {
                    dirtyFlags |= 0x10000000000L;
            }
            else {
                    dirtyFlags |= 0x8000000000L;
            }
        }
    }
    if((dirtyFlags & 0x105L) != 0) {
        // For example, the user's own comment shows "You"; another user's comment whose profile is
        // null leaves the name null.
        authorDisplayName = authorSelf ? "You" : authorProfileFirstName;
    }
    // Reached only when the tag is allowed (bit 0x10000), and then the comment's own flag decides.
    if((dirtyFlags & 0x10000L) != 0 && comment != null) {
        // read comment.viewPublicPrivateTag()
        viewPublicPrivateTag = comment.getViewPublicPrivateTag();
    }
    // Runs when the count will appear as text (bit 0x8000000000) or may decide the action's
    // visibility (bit 0x20000); for example, a map with 3 entries gives "3".
    if((dirtyFlags & 0x8000020000L) != 0) {
        if(ubuntuBy != null) {
            ubuntuBySize = ubuntuBy.size();
        }
        if((dirtyFlags & 0x8000000000L) != 0) {
            actionCountAsString = "" + ubuntuBySize;
        }
        if((dirtyFlags & 0x20000L) != 0) {
            ubuntuByEmpty = ubuntuBySize == 0;
        }
    }
    // For example, expanded true, privacy "public" and getViewPublicPrivateTag() true show
    // likeCountText; expanded false or privacy "secretMessage" hide it.
    if((dirtyFlags & 0x144L) != 0) {
        if(!privacyTagAllowed) {
            viewPublicPrivateTag = false;
        }
        if((dirtyFlags & 0x144L) != 0) {
            if(viewPublicPrivateTag) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
        }
        viewPublicPrivateTagViewVisibility = viewPublicPrivateTag ? View.VISIBLE : View.GONE;
    }
    // The action starts hidden, and only the user's own comment with a non-empty ubuntuBy map can
    // show it. For example, the user's own comment with 3 entries gets visible text "3"; another
    // user's comment stays hidden whatever its map holds; a null or empty map gives empty text.
    if((dirtyFlags & 0x104L) != 0) {
        if(!authorSelfOrUbuntuByMissing) {
            actionHidden = ubuntuByEmpty;
        }
        actionTextValue = ubuntuByMissingOrEmpty ? "" : actionCountAsString;
        if((dirtyFlags & 0x104L) != 0) {
            if(actionHidden) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
        }
        actionViewVisibility = actionHidden ? View.GONE : View.VISIBLE;
    }
        // The listeners never change after construction, so they are attached only on full
        // invalidation: avatarImage uses id 3, nameText id 5, likeCountText id 1, actionText id 4
        // and moreText id 2.
        if ((dirtyFlags & 0x100L) != 0) {
            this.avatarImage.setOnClickListener(shareClickListener);
            this.nameText.setOnClickListener(moreClickListener);
            this.likeCountText.setOnClickListener(likeClickListener);
            this.actionText.setOnClickListener(profileClickListener);
            this.moreText.setOnClickListener(replyClickListener);
        }
        // Writes the content that follows a comment change: image, visibility and margin, template
        // text, the public or private label, the created-at text, the count, and the comment
        // handed to the include.
        if ((dirtyFlags & 0x104L) != 0) {
            this.avatarImage.setVisibility(commentImageMissingViewVisibility);
            ImageBinding.setImage(this.avatarImage, commentImageThumbnailUrl);
            AppBindingKt.setTopMargin(this.avatarImage, topMarginContent);
            this.footerBinding.setComment(comment);
            this.timeText.setVisibility(commentTextEmptyViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, commentTemplateText);
            this.bodyText.setVisibility(commentTemplateTextEmptyViewVisibility);
            ImageBinding.setVisibility(this.bodyText, commentTemplateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, isPublicLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, commentCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, actionTextValue);
            this.actionText.setVisibility(actionViewVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The author listener reaches the include as its comment state.
            this.footerBinding.setCommentState(author);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.footerBinding.setCommentAuthor(authorProfile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, authorDisplayName);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.repliesList.setVisibility(selectedViewVisibility);
            this.nameText.setVisibility(selectedViewVisibility);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.likeCountText.setVisibility(viewPublicPrivateTagViewVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.divider.setVisibility(highlightedViewVisibility);
        }
    // Runs the include's pending bindings after this pass has handed it the comment, the author
    // and the profile, so it binds the new values in the same pass.
    ViewDataBinding.executeBindingsOn(this.footerBinding);
  }

  @Override
  public void setAuthor(CommentActionListener author) {
    this.author = author;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setExpanded(Boolean expanded) {
    this.expanded = expanded;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }

  @Override
  public void setComment(PostCommentModel comment) {
    this.comment = comment;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  /**
   * Bit 0x10 drives only the divider's visibility.
   */
  public void setIsHighlighted(Boolean highlighted) {
    this.highlighted = highlighted;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }

  @Override
  public void setReactions(CommentActionListener2 reactions) {
    this.reactions = reactions;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  public void setSelected(Boolean selected) {
    this.selected = selected;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (19 == variableId) {
        setAuthor((CommentActionListener) variable);
    }
    else if (74 == variableId) {
        setExpanded((Boolean) variable);
    }
    else if (98 == variableId) {
        setComment((PostCommentModel) variable);
    }
    else if (77 == variableId) {
        setIsHighlighted((Boolean) variable);
    }
    else if (117 == variableId) {
        setReactions((CommentActionListener2) variable);
    }
    else if (127 == variableId) {
        setSelected((Boolean) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public final void onItemClick(int position, View view) {
        switch(position) {
            case 1: {
                PostCommentModel comment = this.comment;
                CommentActionListener author = this.author;
                boolean authorNotNull = (author) != (null);
                if (authorNotNull) {
                    author.onPrivacyTagClick(comment);
                }
                break;
            }
            case 2: {
                PostCommentModel comment1 = this.comment;
                CommentActionListener author1 = this.author;
                boolean authorNotNull1 = (author1) != (null);
                if (authorNotNull1) {
                    author1.onUserNameClick(comment1);
                }
                break;
            }
            case 3: {
                PostCommentModel comment2 = this.comment;
                CommentActionListener author2 = this.author;
                boolean authorNotNull2 = (author2) != (null);
                if (authorNotNull2) {
                    author2.onCommentImageClick(comment2);
                }
                break;
            }
            case 4: {
                PostCommentModel comment3 = this.comment;
                CommentActionListener author3 = this.author;
                boolean authorNotNull3 = (author3) != (null);
                if (authorNotNull3) {
                    author3.onUbuntuCountClick(comment3);
                }
                break;
            }
            case 5: {
                PostCommentModel comment4 = this.comment;
                CommentActionListener2 reactions = this.reactions;
                boolean reactionsNotNull = (reactions) != (null);
                if (reactionsNotNull) {
                    reactions.onReactionsClick(view, comment4);
                }
                break;
            }
        }
    }

}
