/*
 * Binds one answer row from a FilledContentModel. The row shows the author's initials or profile
 * image, the name or "You", and the first answer text; it also sets the visibility of the option
 * views and the animation, and shows a replies total only on the current user's own answer.
 * Setters store the content, click listener or current user id, set a dirty bit and request a
 * rebind; executeBindings() takes and clears the bits under the lock and updates the view groups
 * whose masks they hit. The author's profile is registered as observed object 0, and its field
 * changes come back through onFieldChange() as bit 0x1 or 0x10. The constructor's invalidateAll()
 * sets 0x20, which also attaches the footer click listener.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import answers.ReactableViewHolder;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;
import app.listener.PositionClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.appdata.dto.response.UbuntuByInfo;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.Map;

/**
 * The single PositionClickListener calls back into onItemClick() with id 1.
 */
public class ReplyItemBindingImpl extends ContentDetailBinding implements PositionClickListener.ItemClickCallback {

    // This layout includes no other layouts
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    // Mapping of view IDs to their binding indexes
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The barrier, anchor view and replies list have ids but no expressions. They take slots 9
        // to 11, after the root and the eight bound views.
        VIEWS_WITH_IDS = new SparseIntArray();

        VIEWS_WITH_IDS.put(com.miretra.android.R.id.ubuntu_barrier, 9);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.anchor_view, 10);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.recycler_view_replies, 11);
    }

    /**
     * Set on footerText only, in the 0x20 block of executeBindings().
     */
    private final View.OnClickListener mReplyClickListener;
    /**
     * The constructor's invalidateAll() replaces this with 0x20, which every mask in executeBindings() contains.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 12-entry array, and the private constructor casts each entry to its view
     * type.
     */
    public ReplyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    // Determine if the user data binding has changed
    private boolean onChangeProfile(UserProfileModel user, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            case 110:
                synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Ids 98, 19 and 41 go to the content, the click listener and the current user id; any other
     * id returns false. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean handledVariableBinding = true;

        // Determine which variable has changed
        switch(variableId) {
            case 98:
                setContent((FilledContentModel<BlankGeneralModel>) variableValue);
                break;
            case 19:
                setSection((ReactableViewHolder.CommentsClickListener) variableValue);
                break;
            case 41:
                setCurrentUserId((String) variableValue);
                break;
            default:
                handledVariableBinding = false;
                break;
        }

        return handledVariableBinding;
    }

    @Override
    public void setSection(ReactableViewHolder.CommentsClickListener userHeader) {
        this.sectionListener = userHeader;
        synchronized(this) {
            // No mask in executeBindings() contains 0x4, so this rebind changes nothing on screen. Clicks read
            // sectionListener when they happen.
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(19);

        // Determine which data has changed, and re-render only those views
        super.requestRebind();
    }

    /**
     * The content feeds nearly every view. Its bit is in masks 0x22, 0x23, 0x2a and 0x33, so a new
     * value recomputes every block.
     */
    @Override
    public void setContent(FilledContentModel<BlankGeneralModel> commentBlock) {
        this.content = commentBlock;
        synchronized(this) {
            // 0x2 is part of every content mask in executeBindings().
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(98);

        // Determine which data has changed, and re-render only those views
        super.requestRebind();
    }

    /**
     * The id is stored in heading. Bit 0x8 reaches only the 0x2a block, which hands the author id
     * and this id to profile click tracking on three views.
     */
    public void setCurrentUserId(String userId) {
        this.heading = userId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(41);

        // Determine which data has changed, and re-render only those views
        super.requestRebind();
    }

    /// Marks every binding as dirty and requests a rebind
    @Override
    public void invalidateAll() {
        // Replaces the pending bits rather than adding to them. This layout has no included
        // binding to forward the call to.
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }

        super.requestRebind();
    }

    /// Determines if the binding has changed without rendering it
    @Override
    public boolean hasPendingBindings() {
        // Only this binding's bits count, since the layout has no child bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Slot 0 is the root ConstraintLayout, 1 to 8 are the bound views and 9 to 11 the id-only
     * views. The 1 passed up is the single observed-object slot, used for the author profile.
     */
    private ReplyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            1,
            (View) bindings[10],
            (LottieAnimationView) bindings[6],
            (ConstraintLayout) bindings[0],
            (RecyclerView) bindings[11],
            (TextView) bindings[8],
            (TextView) bindings[4],
            (ImageView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[5],
            (TextView) bindings[7],
            (TextView) bindings[3],
            (Barrier) bindings[9]
        );

        // Initialize member variables
        this.animation.setTag(null);
        // mapBindings used these views' tags to find them, and the tags are cleared here.
        // setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.image.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.footerText.setTag(null);
        this.actionText.setTag(null);
        this.setRootTag(root);

        // Save event listeners
        this.mReplyClickListener = new PositionClickListener(this, 1);

        // Cause execution of all data bindings before invalidation
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int objectId, Object object, int fieldId) {
        // Only object id 0, the author's profile passed in executeBindings(), is handled.
        switch (objectId) {
            case 0:
                // Check if 'user' has changed
                return this.onChangeProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }

    /// Render the bindings attached to this layout
    @Override
    protected void executeBindings() {
        // Take the pending dirty flags
        long dirtyFlags;
        // Because the bits are copied and zeroed under the lock, bits set by a setter during this
        // pass are kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }

        // heading holds the current user id set by setCurrentUserId().
        FilledContentModel<BlankGeneralModel> localContent = this.content;
        String localUserId = this.heading;

        String answerText;
        int repliesCount;
        String repliesText;
        boolean isDummyUser;
        UbuntuByInfo repliesSet;
        String userId;
        int options;
        int firstInitialVisibilityValue;
        int imageVisibilityValue;
        String userProfileImage;
        String lastName;
        boolean isYouValue;
        String firstName;
        String initials;

        // Check if the answer has changed
        if ((dirtyFlags & 0x3bL) != 0) {
            // Mask 0x3b is every bit except 0x4, so any change other than the click listener
            // enters here. A null content gives a null author, and every value derived from it
            // falls back: no user id, no profile, and isYouValue false.
            AnsweredBy userAnswerInfo = localContent != null ?
                localContent.getAnsweredBy()
                : null;

            // Check if the userId property has changed
            if ((dirtyFlags & 0x2aL) != 0) {
                // Mask 0x2a adds the current user id (0x8), because the author id is also needed
                // for click tracking.
                userId = userAnswerInfo != null ? userAnswerInfo.getUserId() : null;

                if ((dirtyFlags & 0x22L) != 0) {
                    // The placeholder "dummy" user hides the options
                    isDummyUser = userId != null ? userId.equals("dummy") : false;
                    if (isDummyUser) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                    // The dummy user hides both option
                    // views.
                    options = isDummyUser ? View.GONE : View.VISIBLE;
                } else {
                    options = View.VISIBLE;
                    isDummyUser = false;
                }
            } else {
                options = View.VISIBLE;
                isDummyUser = false;
                userId = null;
            }

            // Check if the profile data has changed
            if ((dirtyFlags & 0x33L) != 0) {
                // Registering slot 0 follows the author currently shown, so only that author's
                // changes reach onChangeProfile(). A null profile unregisters the slot.
                UserProfileModel userProfile = userAnswerInfo != null ? userAnswerInfo.getProfile() : null;
                super.updateRegistration(0, userProfile);

                // Initials and names are rebuilt on a content change, a whole-profile change or a
                // full invalidation, but not on field 110.
                if ((dirtyFlags & 0x23L) != 0) {
                    if (userProfile != null) {
                        lastName = userProfile.getLastName();
                        firstName = userProfile.getFirstName();
                    } else {
                        firstName = null;
                        lastName = null;
                    }

                    // Build the user's initials
                    String lastInitial;
                    // Example: "ada" and "lovelace" give "a" and "l", then "AL". An empty name
                    // gives "" for its part, while a null name stays null and the concatenation
                    // inserts the text "null". toUpperCase uses the default locale.
                    if (lastName != null) {
                        lastInitial = lastName.isEmpty() ? "" : lastName.substring(0, 1);
                    } else {
                        lastInitial = null;
                    }
                    String firstInitial;
                    if (firstName != null) {
                        firstInitial = firstName.isEmpty() ? "" : firstName.substring(0, 1);
                    } else {
                        firstInitial = null;
                    }
                    String upperLastInitial = lastInitial != null ? lastInitial.toUpperCase() : null;
                    initials = (firstInitial != null ? firstInitial.toUpperCase() : null) + upperLastInitial;
                } else {
                    firstName = null;
                    initials = null;
                    lastName = null;
                }

                // Get the profile image's URL
                userProfileImage = userProfile != null ? userProfile.getProfileImageURL() : null;

                // Check if the URL is empty
                boolean isProfileImageURLEmpty = TextUtils.isEmpty(userProfileImage);
                // An empty or null URL hides the image and shows the initials text in primaryText.
                // A URL does the reverse.
                if ((dirtyFlags & 0x33L) != 0) {
                    if (isProfileImageURLEmpty) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                    }
                }

                // Set the image and fallback visibility values
                imageVisibilityValue = isProfileImageURLEmpty ? View.GONE : View.VISIBLE;
                firstInitialVisibilityValue = isProfileImageURLEmpty ? View.VISIBLE : View.GONE;
            } else {
                firstName = null;
                initials = null;
                userProfileImage = null;
                lastName = null;
                firstInitialVisibilityValue = View.VISIBLE;
                imageVisibilityValue = View.VISIBLE;
            }

            // Determine if the current user wrote this answer
            if ((dirtyFlags & 0x23L) != 0) {
                // A null author counts as not the current user. The bit pairs set below decide
                // whether the replies set is checked (0x200) and whether the full name is built
                // (0x4000).
                isYouValue = userAnswerInfo != null ? userAnswerInfo.getYou() : false;

                if ((dirtyFlags & 0x22L) != 0) {
                    if (isYouValue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                    }
                }

                if ((dirtyFlags & 0x23L) != 0) {
                    if (isYouValue) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                isYouValue = false;
            }

            // Example: an ubuntu total of 5 gives repliesCount 5 and repliesText "5", and a null
            // set gives 0 and "0". Only the "answer_0" entry of the answer text map is shown.
            if ((dirtyFlags & 0x22L) != 0) {
                Answers answerTextGroup;
                if (localContent != null) {
                    repliesSet = localContent.getUbuntuBy();
                    answerTextGroup = localContent.getAnswers();
                } else {
                    answerTextGroup = null;
                    repliesSet = null;
                }

                repliesCount = repliesSet != null ? repliesSet.getTotal() : 0;

                // Get the answer text map from the answer text group
                Map<String, String> answerTextMap = answerTextGroup != null ? answerTextGroup.getText() : null;

                repliesText = "" + repliesCount;

                // Get the text for the first question
                answerText = answerTextMap != null ? answerTextMap.get("answer_0") : null;
            } else {
                answerText = null;
                repliesCount = 0;
                repliesSet = null;
                repliesText = null;
            }
        } else {
            answerText = null;
            repliesCount = 0;
            repliesText = null;
            firstName = null;
            initials = null;
            isYouValue = false;
            userProfileImage = null;
            lastName = null;
            firstInitialVisibilityValue = View.VISIBLE;
            imageVisibilityValue = View.VISIBLE;
            userId = null;
            options = View.VISIBLE;
            isDummyUser = false;
            repliesSet = null;
        }

        // Determine if the replies set has data
        boolean hasRepliesSet = (dirtyFlags & 0x200L) != 0 ? repliesSet != null : false;

        // Set the full name value
        String localUserName = (dirtyFlags & 0x4000L) != 0 ?
            firstName + " " + lastName
            : null;

        // The animation is hidden for the dummy user and for own answers
        int ubuntuVisibility;
        if ((dirtyFlags & 0x22L) != 0) {
            boolean hideUbuntu = isDummyUser || isYouValue;
            if (hideUbuntu) {
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x400000L;
            }
            ubuntuVisibility = hideUbuntu ? View.GONE : View.VISIBLE;
        } else {
            ubuntuVisibility = View.VISIBLE;
        }

        // The replies set counts only on the user's own answer, and otherwise hasRepliesSet is
        // forced false. Bit 0x80 then gates the count test below.
        if ((dirtyFlags & 0x22L) != 0) {
            if (!isYouValue) {
                hasRepliesSet = false;
            }
            if (hasRepliesSet) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        } else {
            hasRepliesSet = false;
        }

        // Own answers are shown as "You"
        if ((dirtyFlags & 0x23L) != 0) {
            if (isYouValue) {
                localUserName = "You";
            }
        } else {
            // Outside 0x23 the name stays null, but actionText's text is set only under the same
            // mask.
            localUserName = null;
        }

        // Determine if the replies total should be shown
        boolean showRepliesCount = (dirtyFlags & 0x80L) != 0 && repliesCount != 0;
        int repliesTotalVisibility;
        // Example: the own answer with total 4 shows "4". The own answer with total 0, a null set,
        // or another user's answer sets footerText GONE.
        if ((dirtyFlags & 0x22L) != 0) {
            if (!hasRepliesSet) {
                showRepliesCount = false;
            }
            if (showRepliesCount) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            repliesTotalVisibility = showRepliesCount ? View.VISIBLE : View.GONE;
        } else {
            repliesTotalVisibility = View.VISIBLE;
        }

        // Bind view properties
        if ((dirtyFlags & 0x22L) != 0) {
            // These views depend only on the content, so a change to the profile or the user id
            // alone leaves them unchanged.
            animation.setVisibility(ubuntuVisibility);
            titleText.setVisibility(options);
            TextViewBindingAdapter.setText(subtitleText, answerText);
            secondaryText.setVisibility(options);
            TextViewBindingAdapter.setText(footerText, repliesText);
            footerText.setVisibility(repliesTotalVisibility);
        }

        // Load the user's profile image
        if ((dirtyFlags & 0x33L) != 0) {
            // ImageBinding.loadImageWithFallback receives the URL even when it is empty, although
            // the image view itself is hidden in that case.
            image.setVisibility(imageVisibilityValue);
            ImageBinding.loadImageWithFallback(image, userProfileImage);
            primaryText.setVisibility(firstInitialVisibilityValue);
        }

        if ((dirtyFlags & 0x2aL) != 0) {
            // Each view gets the author id and the current user id. The block reruns when either
            // id or the content changes.
            AppBindingKt.setProfileClickTracking(image, userId, localUserId, null);
            AppBindingKt.setProfileClickTracking(primaryText, userId, localUserId, null);
            AppBindingKt.setProfileClickTracking(actionText, userId, localUserId, null);
        }

        if ((dirtyFlags & 0x23L) != 0) {
            // Initials and name are both set to null outside this mask, but these writes share the
            // mask, so the nulls never reach the views.
            TextViewBindingAdapter.setText(primaryText, initials);
            TextViewBindingAdapter.setText(actionText, localUserName);
        }

        // Check if the click listeners have changed
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached on the first render and again after invalidateAll(), and the listener
            // object stays the same.
            footerText.setOnClickListener(mReplyClickListener);
        }
    }

    /// Handle click callback interface functions
    @Override
    public final void onItemClick(int positionId, View view) {
        // The position id is not checked, since footerText's listener is the only one. Content and
        // listener are read at click time; a null listener makes the click do nothing, and a null
        // content is passed as it is.
        FilledContentModel<BlankGeneralModel> localContent = this.content;
        ReactableViewHolder.CommentsClickListener localHandler = this.sectionListener;

        if (localHandler != null) {
            localHandler.onItemClicked(localContent);
        }
    }

}
