/*
 * Binds one comment row. It copies a PostCommentModel's text, image, template, timestamp, author
 * and ubuntu map into the row's views and an included layout, and routes three click listeners to
 * a CommentActionListener. Setters store the comment or listener, set a dirty bit and request a
 * rebind; executeBindings() later takes and clears the bits under the object's lock and updates
 * only the view groups whose masks they hit. The author's profile is registered as an observed
 * object, so its changes come back through onFieldChange() and set bit 0x1. The click listeners
 * are attached only under bit 0x10, which the constructor's invalidateAll() sets before the first
 * render.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ImageBinding;
import app.comments.CommentActionListener;
import app.listener.PositionClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.miretra.android.appdata.dto.comments.CommentUserData;
import com.miretra.android.appdata.dto.comments.ImageData;
import com.miretra.android.appdata.dto.comments.PostCommentModel;
import com.miretra.android.appdata.dto.comments.UbuntuBy;
import com.miretra.android.data.model.comment.ReactionData;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.HashMap;

/**
 * The three PositionClickListener fields call back into onItemClick() with their position id, and
 * that id selects the listener method that is called.
 */
public class CommentItemBindingImpl extends CommentItemBinding implements PositionClickListener.ItemClickCallback {

    // Included layouts of this binding
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    static {
        // Slot 0, the root layout, holds one include. Its binding is placed at index 7 of the
        // 14-slot array, which the constructor casts to PostCommentBinding3.
        INCLUDES.setIncludes(
            0,
            new String[] {"layout_profile_comment_32dp"},
            new int[] {7},
            new int[] {com.miretra.android.R.layout.layout_profile_comment_32dp}
        );
    }

    // Mapping of view IDs to their binding indexes
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Views that have an id but no binding expression get slots 8 to 13, after the seven bound
        // views and the include. The constructor casts these slots to guidelines, barriers and the
        // animation view.
        VIEWS_WITH_IDS = new SparseIntArray();

        VIEWS_WITH_IDS.put(com.miretra.android.R.id.guideline_start, 8);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.guideline_profile_start, 9);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.tag_barrier, 10);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.ubuntu_barrier, 11);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.iv_ubantu, 12);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.comment_barrier_top, 13);
    }

    /**
     * Each listener is a PositionClickListener over this object. They are final and created once,
     * so the views keep the same instances across rebinds.
     */
    private final View.OnClickListener mDeleteClickListener;
    private final View.OnClickListener mLikeClickListener;
    private final View.OnClickListener mReplyClickListener;
    /**
     * The constructor's invalidateAll() replaces this with 0x10. Every mask tested in executeBindings() contains 0x10, so
     * either value makes the first render update all views.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 14-entry array (indexes 0 to 13) from the inflated root, and the private
     * constructor casts each entry to its view type.
     */
    public CommentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * The field is written outside the lock and only the dirty bit is guarded, so a rebind that
     * runs later reads whatever comment is current at that time.
     */
    @Override
    public void setCommentModel(PostCommentModel commentModel) {
        comment = commentModel;
        synchronized(this) {
            // Bit 0x4 reaches every view fed from the comment, through the 0x14 and 0x15 blocks in
            // executeBindings().
            mDirtyFlags |= 0x4L;
        }

        // 98 and 19 are the variable ids that setVariable() maps to these two setters.
        // notifyPropertyChanged informs observers of this binding's properties.
        notifyPropertyChanged(98);

        // Determine which data has changed, and re-render only those views
        super.requestRebind();
    }

    @Override
    public void setUserHeader(CommentActionListener userHeader) {
        this.listener = userHeader;
        synchronized(this) {
            // Bit 0x8 only reaches commentBinding.setCommentState (mask 0x18). Click callbacks read
            // the listener field when the click happens.
            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(19);

        // Determine which data has changed, and re-render only those views
        super.requestRebind();
    }

    /**
     * Returns false for ids this layout does not declare, so a caller can try a variable on
     * bindings that lack it. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean handledVariableBinding = true;

        // Determine which variable has changed
        switch(variableId) {
            case 98:
                setCommentModel((PostCommentModel) variableValue);
                break;
            case 19:
                setUserHeader((CommentActionListener) variableValue);
                break;
            default:
                handledVariableBinding = false;
                break;
        }

        return handledVariableBinding;
    }

    /**
     * The included layout gets the same owner, so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Call up in inheritance tree and adapt to new lifecycle owner
        super.setLifecycleOwner(lifecycleOwner);

        // Pass new lifecycle owner to child layouts
        commentBinding.setLifecycleOwner(lifecycleOwner);
    }

    /// Marks every binding as dirty and requests a rebind
    @Override
    public void invalidateAll() {
        // Overwrites all pending bits with 0x10 rather than adding to them. Every mask in executeBindings()
        // includes 0x10, so this alone redraws every view.
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }

        // Pass binding command to child layout bindings
        commentBinding.invalidateAll();

        // Determine which data has changed, and re-render only those views
        requestRebind();
    }

    /// Determines if the binding has changed without rendering it
    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits first under the lock, then asks the included binding, so a
        // change pending only in the child still reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Check if the child layout has changed
        return commentBinding.hasPendingBindings();
    }

    /**
     * Index 0 is the root ConstraintLayout, 1 to 6 the bound views, 7 the included binding and 8
     * to 13 the id-only views. The 2 passed up is the number of observed-object slots, which
     * matches the ids 0 and 1 handled in onFieldChange().
     */
    private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            2,
            (Barrier) bindings[13],
            (ShapeableImageView) bindings[2],
            (Guideline) bindings[9],
            (Guideline) bindings[8],
            (LottieAnimationView) bindings[12],
            (PostCommentBinding3) bindings[7],
            (ConstraintLayout) bindings[0],
            (Barrier) bindings[10],
            (TextView) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[5],
            (TextView) bindings[6],
            (TextView) bindings[1],
            (Barrier) bindings[11]
        );

        // Initialize member variables
        this.avatarImage.setTag(null);
        // Makes the included binding a child of this one.
        this.setContainedBinding(this.commentBinding);
        // mapBindings used these views' tags to find them. The tags are cleared once the views are
        // held in fields.
        this.rootLayout.setTag(null);
        this.authorName.setTag(null);
        this.timeText.setTag(null);
        this.likesText.setTag(null);
        this.repliesText.setTag(null);
        this.actionText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        this.setRootTag(root);

        // Save event listeners
        this.mDeleteClickListener = new PositionClickListener(this, 3);
        // Position ids 1 to 3 are what onItemClick switches on. The listeners are created before
        // the invalidateAll() call below because the first render attaches them under bit 0x10.
        this.mLikeClickListener = new PositionClickListener(this, 1);
        this.mReplyClickListener = new PositionClickListener(this, 2);

        // Cause execution of all data bindings before invalidation
        this.invalidateAll();
    }

    /**
     * Object id 0 is the profile registered in executeBindings(), and id 1 is the included
     * binding. Returning true makes the framework schedule a rebind; an unknown id returns false
     * and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int objectId, Object object, int fieldId) {
        switch (objectId) {
            case 0:
                // Check if 'profile' has changed
                return this.onChangeProfile((UserProfileModel) object, fieldId);
            case 1:
                // Check if 'profileComment' has changed
                return this.onChangeProfileComment((PostCommentBinding3) object, fieldId);
        }
        return false;
    }

    /// Render the bindings attached to this layout
    @Override
    protected void executeBindings() {
        // Take the pending dirty flags
        long dirtyFlags;
        // Because the bits are copied and zeroed under the lock, a setter that runs during
        // rendering sets fresh bits for the next pass and its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }

        // Fields are read once into locals, so the whole pass uses one comment and one listener
        // even if a setter runs meanwhile.
        PostCommentModel localCommentModel = this.comment;
        CommentActionListener localCommentHandler = this.listener;
        HashMap<String, UbuntuBy> ubuntuByMap;
        boolean isUbuntuByNull;
        String commentImageUrl;
        boolean isSelf;
        boolean isNotSelf;
        UserProfileModel profile;
        String localCommentTemplateText;
        int commentAuthorVisibility;
        String localCommentCreatedAtText;
        int commentTemplateVisibility;
        int commentImageVisibility;

        // Check if the comment or its profile has changed
        boolean hasCommentChanged = (dirtyFlags & 0x15L) != 0;
        // Mask 0x15 covers a new comment (0x4), a profile change (0x1) and invalidateAll (0x10). A
        // profile change alone skips the 0x14 branch, so only the author, the self flag and the
        // name text are worked out again.
        if (hasCommentChanged) {
            boolean hasUbuntuEntryChanged = (dirtyFlags & 0x14L) != 0;
            if (hasUbuntuEntryChanged) {
                ReactionData localCommentTemplate;
                String localCommentText;
                ImageData localCommentImage;
                // A null comment leaves all five values null. That later hides the text, image and
                // template views and clears the texts.
                if (localCommentModel != null) {
                    localCommentTemplate = localCommentModel.getCommentTemplate();
                    ubuntuByMap = localCommentModel.getUbuntuBy();
                    localCommentText = localCommentModel.getText();
                    localCommentCreatedAtText = localCommentModel.getCreatedAtValue();
                    localCommentImage = localCommentModel.getCommentImage();
                } else {
                    localCommentTemplate = null;
                    ubuntuByMap = null;
                    localCommentText = null;
                    localCommentCreatedAtText = null;
                    localCommentImage = null;
                }

                // Get the template text
                if (localCommentTemplate != null) {
                    localCommentTemplateText = localCommentTemplate.getText();
                } else {
                    localCommentTemplateText = null;
                }

                // Each boolean picks one bit of a pair (0x1000/0x800, 0x40/0x20, 0x10000/0x8000,
                // 0x400/0x200). Later steps test some of these bits to decide whether a derived
                // value is computed.
                isUbuntuByNull = ubuntuByMap == null;
                boolean isCommentTextEmpty = TextUtils.isEmpty(localCommentText);
                boolean isCommentImageNull = localCommentImage == null;
                if (hasUbuntuEntryChanged) {
                    if (isUbuntuByNull) {
                        // Of this pair, later code tests only 0x800, a non-null map, and that bit
                        // gates the first count of the map entries.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                if ((dirtyFlags & 0x14L) != 0) {
                    if (isCommentTextEmpty) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                if ((dirtyFlags & 0x14L) != 0) {
                    if (isCommentImageNull) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // Get the image URL from the image data
                commentImageUrl = localCommentImage != null ? localCommentImage.getThumbnailUrl() : null;

                // Template text that is null or empty, for example because the template itself is
                // null, gives GONE for the template text view.
                boolean isTemplateTextEmpty = TextUtils.isEmpty(localCommentTemplateText);
                // The comment text view is hidden when the
                // text is null or empty, as for an image-only comment.
                commentAuthorVisibility = isCommentTextEmpty ? View.GONE : View.VISIBLE;
                // commentImageVisibility is applied to avatarImage, so a comment without image
                // data hides that view.
                commentImageVisibility = isCommentImageNull ? View.GONE : View.VISIBLE;

                if ((dirtyFlags & 0x14L) != 0) {
                    if (isTemplateTextEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                commentTemplateVisibility = isTemplateTextEmpty ? View.GONE : View.VISIBLE;
            } else {
                // This branch means only the profile changed. These defaults never reach a view,
                // since every view they feed is bound under mask 0x14.
                commentAuthorVisibility = View.VISIBLE;
                commentTemplateVisibility = View.VISIBLE;
                isUbuntuByNull = false;
                commentImageVisibility = View.VISIBLE;
                commentImageUrl = null;
                localCommentTemplateText = null;
                ubuntuByMap = null;
                localCommentCreatedAtText = null;
            }

            CommentUserData localUserData;
            if (localCommentModel != null) {
                // isSelf is read on every 0x15 pass, so a change to the profile alone still shows
                // "You" for the user's own comment.
                isSelf = localCommentModel.getSelf();
                localUserData = localCommentModel.getFrom();
            } else {
                isSelf = false;
                localUserData = null;
            }

            if ((dirtyFlags & 0x15L) != 0) {
                if (isSelf) {
                    // 0x80000 (not self) is the bit that later allows the first and last names to
                    // be joined.
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }

            if ((dirtyFlags & 0x14L) != 0) {
                // isNotSelf only matters under 0x14, where it feeds shouldHideUbuntu. In every
                // other case it stays false.
                isNotSelf = !isSelf;
                if (isNotSelf) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            } else {
                isNotSelf = false;
            }

            // Registering slot 0 replaces any previous profile, so only the current author's
            // changes reach onChangeProfile(). A null profile unregisters the slot.
            profile = localUserData != null ? localUserData.getProfile() : null;
            super.updateRegistration(0, profile);
        } else {
            // Only the listener or the included layout changed. The values set here are not used,
            // since the blocks that read them also need 0x14 or 0x15.
            isUbuntuByNull = false;
            isSelf = false;
            isNotSelf = false;
            commentAuthorVisibility = View.VISIBLE;
            commentTemplateVisibility = View.VISIBLE;
            commentImageVisibility = View.VISIBLE;
            commentImageUrl = null;
            localCommentTemplateText = null;
            profile = null;
            ubuntuByMap = null;
            localCommentCreatedAtText = null;
        }

        // Count the ubuntu entries
        int ubuntuCount;
        boolean hideUbuntuCount;
        // Example: a map with 3 entries gives ubuntuCount 3 and hideUbuntuCount false; an empty
        // map gives 0 and true. A null map never sets 0x800, so this count is skipped.
        if ((dirtyFlags & 0x800L) != 0) {
            ubuntuCount = ubuntuByMap != null ? ubuntuByMap.size() : 0;
            hideUbuntuCount = ubuntuCount == 0;
        } else {
            ubuntuCount = 0;
            hideUbuntuCount = false;
        }

        // Set the user's full name value
        String localUserName;
        // A null profile or a null name becomes the text "null" in the string concatenation, so a
        // null profile yields "null null".
        if ((dirtyFlags & 0x80000L) != 0) {
            String firstName;
            String lastName;
            if (profile != null) {
                firstName = profile.getFirstName();
                lastName = profile.getLastName();
            } else {
                firstName = null;
                lastName = null;
            }
            localUserName = firstName + " " + lastName;
        } else {
            localUserName = null;
        }

        // The count is hidden on other users' comments or without ubuntu data
        boolean shouldHideUbuntu;
        if ((dirtyFlags & 0x14L) != 0) {
            shouldHideUbuntu = isNotSelf || isUbuntuByNull;
            if (shouldHideUbuntu) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        } else {
            shouldHideUbuntu = false;
        }

        boolean isUbuntuByEmpty;
        if ((dirtyFlags & 0x14L) != 0) {
            // isUbuntuByEmpty is true for a null map or a map with no entries, and it turns the
            // shown count into an empty string. The other outcome sets bit 0x200000, which allows
            // the numeric text below.
            isUbuntuByEmpty = isUbuntuByNull || hideUbuntuCount;
            if (isUbuntuByEmpty) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
        } else {
            isUbuntuByEmpty = false;
        }

        // Own comments are shown as "You"
        if ((dirtyFlags & 0x15L) != 0) {
            // For the user's own comment the joined name was never built, because 0x80000 is set
            // only for other users. "You" is therefore the only name value in that case.
            if (isSelf) {
                localUserName = "You";
            }
        } else {
            // Outside 0x15 the name is null, but actionText is written only under 0x15, so this
            // null never reaches the view.
            localUserName = null;
        }

        // Set the ubuntu count string value
        String ubuntuCountValue;
        // Mask 0x200080 is hit when the map has entries or when the count is not hidden by the
        // author rule. The map size is read again here because the first count ran only under
        // 0x800.
        if ((dirtyFlags & 0x200080L) != 0) {
            if (ubuntuByMap != null) {
                ubuntuCount = ubuntuByMap.size();
            }
            // Example: a map with 2 entries sets 0x200000 and yields "2". A null or empty map
            // leaves the value null, and the shown string then becomes empty.
            ubuntuCountValue = (dirtyFlags & 0x200000L) != 0 ? "" + ubuntuCount : null;
            if ((dirtyFlags & 0x80L) != 0) {
                hideUbuntuCount = ubuntuCount == 0;
            }
        } else {
            ubuntuCountValue = null;
        }

        String ubuntuCountString;
        int ubuntuCountVisibility;
        // Hiding for another user's comment or for a null map overrides the count test. Example:
        // another user's comment with 4 entries keeps the text "4" but sets the view GONE, while
        // the own comment with 4 entries shows "4".
        if ((dirtyFlags & 0x14L) != 0) {
            if (shouldHideUbuntu) {
                hideUbuntuCount = true;
            }
            ubuntuCountString = isUbuntuByEmpty ? "" : ubuntuCountValue;
            if (hideUbuntuCount) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            ubuntuCountVisibility = hideUbuntuCount ? View.GONE : View.VISIBLE;
        } else {
            ubuntuCountString = null;
            ubuntuCountVisibility = View.VISIBLE;
        }

        // Check if the click listeners have changed
        if ((dirtyFlags & 0x10L) != 0) {
            // These are attached only under 0x10, that is on the first render and after
            // invalidateAll(). avatarImage calls onItemClick with id 2, repliesText with id 3 and
            // actionText with id 1.
            avatarImage.setOnClickListener(mReplyClickListener);
            repliesText.setOnClickListener(mDeleteClickListener);
            actionText.setOnClickListener(mLikeClickListener);
        }

        // Bind view properties
        if ((dirtyFlags & 0x14L) != 0) {
            // These views depend on the comment, so a new comment rebinds all of them, and the
            // included layout receives the comment too.
            avatarImage.setVisibility(commentImageVisibility);
            ImageBinding.setImage(avatarImage, commentImageUrl);

            commentBinding.setComment(localCommentModel);
            authorName.setVisibility(commentAuthorVisibility);
            TextViewBindingAdapter.setText(timeText, localCommentTemplateText);
            timeText.setVisibility(commentTemplateVisibility);
            ImageBinding.setVisibility(timeText, localCommentTemplateText);
            TextViewBindingAdapter.setText(likesText, localCommentCreatedAtText);
            TextViewBindingAdapter.setText(repliesText, ubuntuCountString);
            repliesText.setVisibility(ubuntuCountVisibility);
        }

        // The included layout receives the listener on the first render and whenever
        // setUserHeader() runs.
        if ((dirtyFlags & 0x18L) != 0) {
            commentBinding.setCommentState(localCommentHandler);
        }

        // The author profile goes to the included layout under the same mask as the name text, so
        // both follow profile changes.
        if ((dirtyFlags & 0x15L) != 0) {
            commentBinding.setCommentAuthor(profile);
            TextViewBindingAdapter.setText(actionText, localUserName);
        }

        // Execute the included layout's pending bindings
        ViewDataBinding.executeBindingsOn(commentBinding);
    }

    /// Handle click callback interface functions
    @Override
    public final void onItemClick(int positionId, View view) {
        // A null listener makes the click do nothing, and an id other than 1, 2 or 3 falls through
        // the switch and is ignored. The current comment is passed as it is, even when null.
        PostCommentModel localCommentModel;
        CommentActionListener localCommentHandler;

        switch(positionId) {
            case 1:
                localCommentModel = this.comment;
                localCommentHandler = this.listener;

                if (localCommentHandler != null) {
                    // Id 1 comes from actionText, the view that shows the name.
                    localCommentHandler.onUserClick(localCommentModel);
                }
                break;
            case 2:
                localCommentModel = this.comment;
                localCommentHandler = this.listener;

                if (localCommentHandler != null) {
                    // Id 2 comes from avatarImage, the view that shows the comment image.
                    localCommentHandler.onImageClick(localCommentModel);
                }
                break;
            case 3:
                localCommentModel = this.comment;
                localCommentHandler = this.listener;

                if (localCommentHandler != null) {
                    // Id 3 comes from repliesText, the view that shows the ubuntu count.
                    localCommentHandler.onUbuntuCountClick(localCommentModel);
                }
                break;
        }
    }

    // Determine if the profile data binding has changed
    private boolean onChangeProfile(UserProfileModel profile, int fieldId) {
        // Field id 0 is the data binding id for a change to the whole object. Other field ids
        // return false, so a change to a single property of the profile does not rebind this row.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    // Bit 0x1 reaches the 0x15 blocks: the author in the included layout and the
                    // name text.
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    // Determine if the profileComment data binding has changed
    private boolean onChangeProfileComment(PostCommentBinding3 profileComment, int fieldId) {
        // Field 0 of the included layout sets bit 0x2, which hasPendingBindings() reports as pending.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        // Other field ids of the included binding are ignored and cause no rebind.
        return false;
    }

}
