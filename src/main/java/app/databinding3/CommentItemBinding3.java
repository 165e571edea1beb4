/*
 * Binds one comment row's views to a PostCommentModel and a CommentActionListener. The setters
 * record a change bit in mDirtyFlags under the object's lock and request a rebind. executeBindings
 * later takes those bits and derives text, image URLs and visibilities from the post. It writes
 * only the views whose inputs changed, then runs the nested actions binding. Three
 * PositionClickListener instances route clicks on image1, text6 and text7 back through
 * onItemClick, which passes the current post to the listener.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ImageBinding;
import app.comments.CommentActionListener;
import app.listener.PositionClickListener;

import com.miretra.android.appdata.dto.comments.CommentUserData;
import com.miretra.android.appdata.dto.comments.ImageData;
import com.miretra.android.appdata.dto.comments.PostCommentModel;
import com.miretra.android.appdata.dto.comments.ReplyTo;
import com.miretra.android.appdata.dto.comments.ReplyToData;
import com.miretra.android.data.model.comment.ReactionData;
import com.miretra.android.lwcore.model.UserProfileModel;

/**
 * Implements ItemClickCallback so that the click listeners built in the private constructor can
 * call back into onItemClick with their fixed source numbers.
 */
public class CommentItemBinding3 extends PostCommentDetailBinding implements PositionClickListener.ItemClickCallback {

	/**
	 * Describes the one included layout that mapBindings inflates into slot 9 as the nested
	 * actions binding; it is filled in the static block.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	/**
	 * Maps layout view ids to their slots in the bindings array, so mapBindings can place views
	 * that have no bound expression.
	 */
	private static final SparseIntArray sViewsWithIds;

	// Pending change bits: 0x1 actions include, 0x2 profile, 0x4 post, 0x8 listener, 0x20 full rebind.
	private long mDirtyFlags = -1L;

	/**
	 * These three listeners are built once in the constructor with sources 3, 1 and 2, and are
	 * attached to views only on a full rebind.
	 */
	private final View.OnClickListener mOnOptionsClickListener;

	private final View.OnClickListener mOnLikeClickListener;

	private final View.OnClickListener mOnReplyClickListener;

	public CommentItemBinding3(DataBindingComponent bindingComponent, View root) {
		// Collects the root's 25 views into an array using the include and id tables, then hands
		// that array to the private constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Takes and clears the pending bits under the lock, so a change that arrives while views
		// are being written sets fresh bits for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		PostCommentModel postModel = this.mPost;
		CommentActionListener dataListener = this.mUser;
		int secretImageVisibility = 0;
		ReplyTo replyModel;
		String commentTemplateText;
		boolean isVisibleComponent;
		ReplyToData replyData;
		boolean isSecretPost;
		String imageUrl;
		boolean isSelf;
		int postImgVisibility;
		int postTextIsEmpty;
		int commentImgVisibility;
		int imageVisibility;
		String replyImgUrl;
		// Post-derived values are recomputed only when the profile, the post or a full rebind is
		// pending; otherwise each local falls back to null, false or VISIBLE.
		if ((dirtyFlags & 0x26L) != 0L) {
			long postFlags = dirtyFlags & 0x24L;
			if (postFlags != 0L) {
				ReactionData commentTemplate;
				boolean postViewAll;
				String postText;
				ImageData commentTemplateImage;
				String postPrivacy;
				if (postModel != null) {
					commentTemplate = postModel.getCommentTemplate();
					replyModel = postModel.getReplyTo();
					postViewAll = postModel.getViewAll();
					postPrivacy = postModel.getPrivacy();
					postText = postModel.getText();
					commentTemplateImage = postModel.getCommentImage();
				} else {
					postPrivacy = null;
					commentTemplate = null;
					replyModel = null;
					postText = null;
					commentTemplateImage = null;
					postViewAll = false;
				}
				if (postFlags != 0L) {
					// Besides the pending bits, the local dirtyFlags also collects bits that
					// record which side of each condition was taken; later steps test those bits
					// to decide whether a dependent value must be computed.
					dirtyFlags |= postViewAll ? 2199023255552L : 1099511627776L;
				}
				if (commentTemplate != null) {
					commentTemplateText = commentTemplate.getText();
				} else {
					commentTemplateText = null;
				}
				// A reply exists exactly when the post has a ReplyTo object; this gates both the
				// reply-text path and the reply-image path below.
				isVisibleComponent = replyModel != null;
				// This value drives text7, the options target, which shows only when the post's
				// view-all flag is true.
				postImgVisibility = postViewAll ? View.VISIBLE : View.GONE;
				boolean isEmptyPostText = TextUtils.isEmpty(postText);
				boolean isNoImageView = commentTemplateImage == null;
				if ((dirtyFlags & 0x24L) != 0L) {
					if (isVisibleComponent) {
						dirtyFlags = dirtyFlags | 0x200L | 0x80000000L;
					} else {
						dirtyFlags = dirtyFlags | 0x100L | 0x40000000L;
					}
				}
				if ((dirtyFlags & 0x4000L) != 0L) {
					dirtyFlags |= isVisibleComponent ? 2097152L : 1048576L;
				}
				if ((dirtyFlags & 0x24L) != 0L) {
					dirtyFlags |= isEmptyPostText ? 8192L : 4096L;
				}
				if ((dirtyFlags & 0x24L) != 0L) {
					dirtyFlags |= isNoImageView ? 34359738368L : 17179869184L;
				}
				if (replyModel != null) {
					replyData = replyModel.getAnswer();
				} else {
					replyData = null;
				}
				if (postPrivacy != null) {
					// Privacy is compared without regard to case, and a null privacy counts as not
					// secret.
					isSecretPost = postPrivacy.equalsIgnoreCase("secretMessage");
				} else {
					isSecretPost = false;
				}
				if ((dirtyFlags & 0x1000024L) != 0L) {
					if (isSecretPost) {
						dirtyFlags |= 0x800L;
					} else {
						dirtyFlags |= 0x400L;
					}
				}
				imageUrl = commentTemplateImage != null ? commentTemplateImage.getThumbnailUrl() : null;
				boolean isNoCommentText = TextUtils.isEmpty(commentTemplateText);
				postTextIsEmpty = isEmptyPostText ? View.GONE : View.VISIBLE;
				imageVisibility = isNoImageView ? View.GONE : View.VISIBLE;
				if ((dirtyFlags & 0x24L) != 0L) {
					dirtyFlags |= isNoCommentText ? 524288L : 262144L;
				}
				// The answer's URL serves both as image4's source and as text5's text, unless the
				// secret label takes its place.
				replyImgUrl = replyData != null ? replyData.getUrl() : null;
				commentImgVisibility = isNoCommentText ? View.GONE : View.VISIBLE;
			} else {
				commentTemplateText = null;
				imageUrl = null;
				replyModel = null;
				replyData = null;
				replyImgUrl = null;
				isSecretPost = false;
				isVisibleComponent = false;
				// Reached when only the profile changed: these defaults are never applied, because
				// the views that use them are written only when the post bits are set.
				postImgVisibility = View.VISIBLE;
				postTextIsEmpty = View.VISIBLE;
				commentImgVisibility = View.VISIBLE;
				imageVisibility = View.VISIBLE;
			}
			if (postModel != null) {
				// Read even on a profile-only change, because the name shown in text6 depends on
				// whether the comment is the user's own.
				isSelf = postModel.getSelf();
			} else {
				isSelf = false;
			}
			if ((dirtyFlags & 0x26L) != 0L) {
				if (isSelf) {
					dirtyFlags |= 0x2000000000L;
				} else {
					dirtyFlags |= 0x1000000000L;
				}
			}
		} else {
			commentTemplateText = null;
			imageUrl = null;
			replyModel = null;
			replyData = null;
			replyImgUrl = null;
			isSecretPost = false;
			isVisibleComponent = false;
			isSelf = false;
			postImgVisibility = View.VISIBLE;
			postTextIsEmpty = View.VISIBLE;
			commentImgVisibility = View.VISIBLE;
			imageVisibility = View.VISIBLE;
		}

		String postReplyType;
		boolean isAnswerText;
		boolean isAnswerImage;
		String userFirstName;
		boolean showTag;
		if ((dirtyFlags & 0x1080200a00L) != 0L) {
			if ((0x800L & dirtyFlags) != 0L) {
				// A secret post qualifies for the tag only when its weekly card id is null or
				// empty.
				showTag = TextUtils.isEmpty(postModel != null ? postModel.getWeeklyCardId() : null);
			} else {
				showTag = false;
			}
			if ((dirtyFlags & 0x80200200L) != 0L) {
				if (postModel != null) {
					// Reads the reply again from the post, because this block also runs on passes
					// where the earlier post block did not set replyModel.
					replyModel = postModel.getReplyTo();
				}
				if (replyModel != null) {
					replyData = replyModel.getAnswer();
				}
				if (replyData != null) {
					postReplyType = replyData.getType();
				} else {
					postReplyType = null;
				}
				if ((dirtyFlags & 0x200200L) != 0L) {
					if (postReplyType != null) {
						// The answer type is matched against "text" and "image" without regard to
						// case; a missing answer or type counts as neither.
						isAnswerText = postReplyType.equalsIgnoreCase("text");
					} else {
						isAnswerText = false;
					}
					if ((dirtyFlags & 0x200L) != 0L) {
						if (isAnswerText) {
							dirtyFlags |= 0x800000L;
						} else {
							dirtyFlags |= 0x400000L;
						}
					}
				} else {
					isAnswerText = false;
				}
				if ((0x80000000L & dirtyFlags) != 0L && postReplyType != null) {
					isAnswerImage = postReplyType.equalsIgnoreCase("image");
				} else {
					isAnswerImage = false;
				}
			} else {
				postReplyType = null;
				isAnswerText = false;
				isAnswerImage = false;
			}
			// The author's first name is looked up only for a post that is not the user's own.
			if ((0x1000000000L & dirtyFlags) != 0L) {
				CommentUserData postUserData;
				if (postModel != null) {
					postUserData = postModel.getFrom();
				} else {
					postUserData = null;
				}
				UserProfileModel userProfile;
				if (postUserData != null) {
					userProfile = postUserData.getProfile();
				} else {
					userProfile = null;
				}
				// Registers the profile as observed slot 1, so a later change to the profile
				// reaches onProfileChanged and rebinds the name.
				updateRegistration(1, userProfile);
				if (userProfile != null) {
					userFirstName = userProfile.getFirstName();
				} else {
					userFirstName = null;
				}
			} else {
				userFirstName = null;
			}
		} else {
			userFirstName = null;
			postReplyType = null;
			isAnswerText = false;
			isAnswerImage = false;
			showTag = false;
		}

		long replyFlags = dirtyFlags & 0x24L;
		boolean isReplyImage;
		if (replyFlags != 0L) {
			// The tag can show only on a secret post; the weekly-card check alone does not make it
			// show.
			if (!isSecretPost) {
				showTag = false;
			}
			if (isVisibleComponent) {
				// The reply image path needs both a reply and an answer of type image.
				isReplyImage = isAnswerImage;
			} else {
				isReplyImage = false;
			}
			if (replyFlags != 0L) {
				if (showTag) {
					dirtyFlags = dirtyFlags | 0x8000L | 536870912L;
				} else {
					dirtyFlags = dirtyFlags | 0x4000L | 268435456L;
				}
			}
			if ((dirtyFlags & 0x24L) != 0L) {
				if (isReplyImage) {
					dirtyFlags |= 0x8000000000L;
				} else {
					dirtyFlags |= 0x4000000000L;
				}
			}
		} else {
			isReplyImage = false;
			showTag = false;
		}
		if ((dirtyFlags & 0x26L) != 0L) {
			if (isSelf) {
				// The user's own comment is labelled "You" instead of the author's first name.
				userFirstName = "You";
			}
		} else {
			// Outside a profile, post or full-rebind change the name stays null, and text6 is not
			// written.
			userFirstName = null;
		}
		boolean viewTag;
		if ((dirtyFlags & 0x8000000000L) != 0L && postModel != null) {
			viewTag = postModel.getViewTag();
		} else {
			viewTag = false;
		}
		boolean showReplyText;
		if ((dirtyFlags & 0x4000L) != 0L && isVisibleComponent) {
			showReplyText = isAnswerText;
		} else {
			showReplyText = false;
		}
		if ((dirtyFlags & 0x400000L) != 0L && postReplyType != null) {
			isAnswerImage = postReplyType.equalsIgnoreCase("image");
		}
		long textFlags = dirtyFlags & 0x24L;
		// text5 gets the literal "Secret Message" when the tag applies and the answer's URL
		// otherwise. For example, a secret post with no weekly card shows the label whatever the
		// reply holds.
		String commentText = textFlags != 0L ? showTag ? "Secret Message" : replyImgUrl : null;
		int replyImgVisibility;
		if (textFlags != 0L) {
			if (showTag) {
				// A shown tag turns the reply-text path on, so text5 can show the secret label
				// even when the answer is an image.
				showReplyText = true;
			}
			boolean showReplyImage;
			if (isReplyImage) {
				// image4 shows only for an image answer on a post whose view-tag flag is true; in
				// every other case it is GONE.
				showReplyImage = viewTag;
			} else {
				showReplyImage = false;
			}
			if (textFlags != 0L) {
				if (showReplyText) {
					dirtyFlags |= 0x8000000L;
				} else {
					dirtyFlags |= 0x4000000L;
				}
			}
			if ((dirtyFlags & 0x24L) != 0L) {
				dirtyFlags |= showReplyImage ? 8796093022208L : 4398046511104L;
			}
			replyImgVisibility = showReplyImage ? View.VISIBLE : View.GONE;
		} else {
			replyImgVisibility = View.VISIBLE;
			showReplyText = false;
		}
		// From here on, set when the reply answer is text or image.
		if ((dirtyFlags & 0x200L) != 0L) {
			if (isAnswerText) {
				isAnswerImage = true;
			}
		} else {
			isAnswerImage = false;
		}
		long answerFlags = dirtyFlags & 0x24L;
		if (answerFlags != 0L) {
			// Without a reply the flag is cleared whatever the answer type.
			if (!isVisibleComponent) {
				isAnswerImage = false;
			}
			if (answerFlags != 0L) {
				dirtyFlags |= isAnswerImage ? 33554432L : 16777216L;
			}
		} else {
			isAnswerImage = false;
		}
		if ((dirtyFlags & 0x8000000L) != 0L && postModel != null) {
			viewTag = postModel.getViewTag();
		}
		long tagFlags = dirtyFlags & 0x24L;
		if (tagFlags != 0L) {
			if (isAnswerImage) {
				// A text or image answer also turns the tag flag on, so layout2 can show for a
				// plain reply as well as for a secret post.
				showTag = true;
			}
			if (tagFlags != 0L) {
				if (showTag) {
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}
		} else {
			showTag = false;
		}
		long commentFlags = dirtyFlags & 0x24L;
		int commentTextVisibility;
		if (commentFlags != 0L) {
			boolean showCommentText;
			if (showReplyText) {
				// text5 shows only when the reply-text path is on and the post's view-tag flag is
				// true.
				showCommentText = viewTag;
			} else {
				showCommentText = false;
			}
			if (commentFlags != 0L) {
				dirtyFlags |= showCommentText ? 131072L : 65536L;
			}
			if (!showCommentText) {
				commentTextVisibility = View.GONE;
			} else {
				commentTextVisibility = View.VISIBLE;
			}
		} else {
			commentTextVisibility = View.VISIBLE;
		}
		if ((dirtyFlags & 0x80L) != 0L && postModel != null) {
			viewTag = postModel.getViewTag();
		}
		// layout2 keeps its starting value of VISIBLE only when both the tag flag and the post's
		// view-tag flag are true. For example, a secret post whose view-tag flag is false hides
		// it.
		long secretFlags = dirtyFlags & 0x24L;
		if (secretFlags != 0L) {
			if (!showTag) {
				viewTag = false;
			}
			if (secretFlags != 0L) {
				dirtyFlags |= viewTag ? 8589934592L : 4294967296L;
			}
			if (!viewTag) {
				secretImageVisibility = View.GONE;
			}
		}
		// Listeners are attached only on a full rebind; they read mPost and mUser at click time,
		// so later setter calls need no new listeners.
		if ((dirtyFlags & 0x20L) != 0L) {
			this.image1.setOnClickListener(mOnReplyClickListener);
			this.text6.setOnClickListener(mOnLikeClickListener);
			this.text7.setOnClickListener(mOnOptionsClickListener);
		}
		// All post-derived values are written together: the ImageBinding helpers load the rounded
		// images, and the post is also handed to the nested actions binding.
		if ((dirtyFlags & 0x24L) != 0L) {
			this.image1.setVisibility(imageVisibility);
			ImageBinding.setRoundedImage10(this.image1, imageUrl);
			this.layout2.setVisibility(secretImageVisibility);
			this.text4.setVisibility(postTextIsEmpty);
			TextViewBindingAdapter.setText(this.text1, commentTemplateText);
			this.text1.setVisibility(commentImgVisibility);
			ImageBinding.setVisibility(this.text1, commentTemplateText);
			this.image4.setVisibility(replyImgVisibility);
			ImageBinding.setRoundedImage50(this.image4, replyImgUrl);
			TextViewBindingAdapter.setText(this.text5, commentText);
			this.text5.setVisibility(commentTextVisibility);
			this.actionsInclude.setComment(postModel);
			this.text7.setVisibility(postImgVisibility);
		}
		if ((dirtyFlags & 0x26L) != 0L) {
			TextViewBindingAdapter.setText(this.text6, userFirstName);
		}

		if ((dirtyFlags & 0x28L) != 0L) {
			// The listener is passed to the nested binding as its author when the listener bit or
			// the full-rebind bit is pending.
			this.actionsInclude.setAuthor(dataListener);
		}
		// Runs the nested binding's own pending work on each pass, after this binding's views have
		// been set.
		executeBindingsOn(actionsInclude);
	}

	@Override
	public boolean hasPendingBindings() {
        // Reports pending work from either this binding or the nested actions binding, so a dirty
        // child still causes a rebind under a clean parent.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (actionsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Ids 98, 19 and 41 go to setPost, setUser and setText; any other id returns false to show
		// that the variable was not taken.
		boolean variableSet = true;
		if (98 == variableId) {
			setPost((PostCommentModel) variable);
		} else if (19 == variableId) {
			setUser((CommentActionListener) variable);
		} else if (41 == variableId) {
			setText((String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void invalidateAll() {
        synchronized (this) {
                // Replaces the pending bits rather than adding to them; the full-rebind bit 0x20
                // is part of every view-writing mask in executeBindings. The nested binding is
                // invalidated as well.
                mDirtyFlags = 0x20L;
        }
        actionsInclude.invalidateAll();
        requestRebind();
	}

	@Override
	public final void onItemClick(int source, View view) {
		// Sources match those given to the three listeners: 1 is like, 2 is reply and 3 is
		// options. Each case reads the current post and listener at click time and does nothing
		// when no listener is set.
		switch (source) {
			case 1:
			{
				PostCommentModel _post = this.mPost;
				CommentActionListener _user = this.mUser;
				boolean _userNotNull = (_user != null);
				if (_userNotNull) {
					_user.onLikeClick(_post);
				}
				break;
			}
			case 3:
			{
				PostCommentModel _post = this.mPost;
				CommentActionListener _user = this.mUser;
				boolean _userNotNull = (_user != null);
				if (_userNotNull) {
					_user.onOptionsClick(_post);
				}
				break;
			}
			case 2:
			{
				PostCommentModel _post = this.mPost;
				CommentActionListener _user = this.mUser;
				boolean _userNotNull = (_user != null);
				if (_userNotNull) {
					_user.onReplyClick(_post);
				}
				break;
			}
		}
	}

	@Override
	public void setUser(CommentActionListener user) {

		// Sets bit 0x8, which is tested only by the author assignment to the nested binding, then
		// notifies property 19 and schedules a rebind.
		this.mUser = user;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(19);
		super.requestRebind();
	}

	@Override
	public void setPost(PostCommentModel post) {

		// Sets bit 0x4, which is part of the masks for every post-derived view, then notifies
		// property 98 and schedules a rebind.
		this.mPost = post;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(98);
		super.requestRebind();
	}

	@Override
	public void setText(String text) {
		this.mText = text;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Dispatches on the observed slot: slot 1 is the profile registered in executeBindings,
		// and slot 0 is handled as the nested actions binding. Any other slot reports no change.
		switch (localFieldId) {
			case 0 :
				return onReactionChanged((PostCommentBinding12) object, fieldId);
			case 1 :
				return onProfileChanged((UserProfileModel) object, fieldId);
		}
		return false;
	}
	private boolean onReactionChanged(PostCommentBinding12 object, int fieldId) {
		// Only a whole-object change, field id 0, sets a pending bit and returns true.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onProfileChanged(UserProfileModel object, int fieldId) {
		// A whole-object change to the profile sets bit 0x2, which makes the next pass recompute
		// the name in text6.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
		@Override
	public void setLifecycleOwner(
			LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the owner on so that the nested actions binding follows the same lifecycle as
		// this one.
		this.actionsInclude.setLifecycleOwner(lifecycleOwner);
	}
	
    private CommentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 2 reserves two observed slots, matching the two cases in onFieldChange; the
            // views are taken from the mapped array by slot index.
            super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.Barrier) bindings[23]
                , (androidx.constraintlayout.widget.Barrier) bindings[22]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[24]
                , (androidx.constraintlayout.widget.Barrier) bindings[19]
                , (androidx.constraintlayout.widget.Guideline) bindings[18]
                , (androidx.constraintlayout.widget.Barrier) bindings[20]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Barrier) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[4]
                , (PostCommentBinding12) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[21]
                );
        this.image1.setTag(null);
        this.layout1.setTag(null);
        this.layout2.setTag(null);
        this.text4.setTag(null);
        this.text1.setTag(null);
        this.image4.setTag(null);
        this.text5.setTag(null);
        this.text6.setTag(null);
        // Registers the actions include as a child binding of this one.
        setContainedBinding(actionsInclude);
        this.text7.setTag(null);
        setRootTag(root);
        // Each listener carries the source number that onItemClick switches on.
        this.mOnOptionsClickListener = new PositionClickListener(this, 3);
        this.mOnLikeClickListener = new PositionClickListener(this, 1);
        this.mOnReplyClickListener = new PositionClickListener(this, 2);
        // Schedules the first full bind once every view and listener is in place.
        invalidateAll();
    }
	
        static {
                // Sized to the 25 slots: the include at root index 0 fills slot 9, and the id
                // table fills slots 10 to 24.
                sIncludes = new ViewDataBinding.IncludedLayouts(25);
                sIncludes.setIncludes(0, new String[] { "comment_ubuntu_layout"}, new int[] { 9}, new int[] { com.miretra.android.R.layout.comment_ubuntu_layout});
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(com.miretra.android.R.id.iv_reply_icon, 10);
                sViewsWithIds.put(com.miretra.android.R.id.ll_main_container, 11);
                sViewsWithIds.put(com.miretra.android.R.id.guideline_start, 12);
                sViewsWithIds.put(com.miretra.android.R.id.guideline_start_main, 13);
                sViewsWithIds.put(com.miretra.android.R.id.guideline_end, 14);
                sViewsWithIds.put(com.miretra.android.R.id.tag_barrier_reaction, 15);
                sViewsWithIds.put(com.miretra.android.R.id.secret_img_view, 16);
                sViewsWithIds.put(com.miretra.android.R.id.tv_secret_msg, 17);
                sViewsWithIds.put(com.miretra.android.R.id.guideline_profile_start, 18);
                sViewsWithIds.put(com.miretra.android.R.id.guideline_profile_bottom, 19);
                sViewsWithIds.put(com.miretra.android.R.id.guideline_secret_bottom, 20);
                sViewsWithIds.put(com.miretra.android.R.id.view_comment_container, 21);
                sViewsWithIds.put(com.miretra.android.R.id.comment_barrier_start, 22);
                sViewsWithIds.put(com.miretra.android.R.id.comment_barrier_end, 23);
                sViewsWithIds.put(com.miretra.android.R.id.guidelineMainEnd, 24);
        }

}
