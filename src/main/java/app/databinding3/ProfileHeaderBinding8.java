/*
 * Concrete data binding that pushes a display name, bio, verified flag, count and image URL into a
 * profile header's views. Each setter stores its value, sets one bit in dirtyFlags under the
 * object lock, notifies its property id and requests a rebind. executeBindings later snapshots and
 * clears the bits and updates only the views whose bits are set. setVariable maps integer variable
 * ids to those setters, and invalidateAll marks a full rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileHeaderBinding8 extends ProfileHeaderBinding7 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the three barrier ids to slots 5, 6 and 7 of the eight-slot array that mapBindings
     * fills; slots 0 to 4 hold the root and the tagged views.
     */
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * The setters and executeBindings use these bits: 0x1 name, 0x2 bio, 0x4 verified, 0x8 count,
     * 0x10 image URL, 0x20 full rebind, 0x40 count present and 0x80 count null.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.miretra.android.R.id.barrier_start, 5);
        viewsWithIds.put(com.miretra.android.R.id.barrier_top, 6);
        viewsWithIds.put(com.miretra.android.R.id.barrier_bottom, 7);
    }

    public ProfileHeaderBinding8(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, includes,
                viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id it does not handle. Known ids are cast without checks, so a
        // value of the wrong type throws ClassCastException.
        if (38 == variableId) {
            setDisplayName((String) variable);
        } else if (146 == variableId) {
            setBio((String) variable);
        } else if (68 == variableId) {
            setVerified((Boolean) variable);
        } else if (132 == variableId) {
            setCount((Integer) variable);
        } else if (111 == variableId) {
            setProfileImgUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDisplayName(String displayName) {
        mUserName = displayName;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setVerified(Boolean verified) {
        this.mIsVerified = verified;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.mCount = count;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    // bio
    @Override
    public void setBio(String bio) {
        mSubtitle = bio;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    // Executes all bindings in one go.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a setter that runs while views are being
            // updated sets its bit for the next pass instead of having it lost.
            this.dirtyFlags = 0L;
        }
        String displayName = mUserName;
        String bio12 = mSubtitle;

        Boolean verified = mIsVerified;
        Integer count = this.mCount;
        String img = mTitle;

        boolean isVerified;
        boolean notVerified;

        // non-zero when no count is set
        int type1;

        // used for `detailText`.
        int countColor;

        // Build UI states.
        if ((dirtyFlags & 0x24L) != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset flag counts as not verified.
            isVerified = safeUnbox(verified);
            notVerified = safeUnbox(!isVerified);
        } else {
            isVerified = false;
            notVerified = false;
        }

        // For example, setCount(null) makes type1 1 and sets 0x80, so countColor becomes the black
        // resource. setCount with a color resource id makes type1 0 and sets 0x40, so that integer
        // is resolved through getColor.
        if ((dirtyFlags & 0x28L) != 0L) {
            if (count == null) {
                type1 = 1;
            } else {
                type1 = 0;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                if (type1 != 0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            type1 = 0;
        }

        // Set count color
        if ((dirtyFlags & 0x40L) != 0L) {
            int color = safeUnbox(count);
            // The count value is passed as a color resource id rather than used as a number, and
            // an id that does not exist makes getColor throw.
            countColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), color);
        } else {
            countColor = 0;
        }

        // Update count color
        if ((dirtyFlags & 0x28L) != 0L) {
            if (type1 != 0) {
                countColor = getColorFromResource(detailText, com.miretra.android.R.color.black);
            }
        } else {
            countColor = 0;
        }

        if ((dirtyFlags & 0x24L) != 0L) {
            // Exactly one of card and nameText gets true, because notVerified is the negation of
            // isVerified.
            app.binding.AppBindingKt.setVisibleOrGone(card, isVerified);
            app.binding.AppBindingKt.setVisibleOrGone(nameText, notVerified);
        }

        if ((dirtyFlags & 0x30L) != 0L) {
            // img is read from mTitle, which setProfileImgUrl writes.
            app.binding.AppBindingKt.setImageUrlOrDefault(avatarImage, img);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, displayName);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(detailText, bio12);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            detailText.setTextColor(countColor);
        }
    }

    @Override
    public void setProfileImgUrl(String imageUrl) {
        this.mTitle = imageUrl;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {

        return false;
    }

    /**
     * Slot 0 is the root ConstraintLayout, slots 1 to 4 are the tagged views, and slots 5 to 7 are
     * the barriers, passed to the superclass in the order bottom, start, top.
     */
    private ProfileHeaderBinding8(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (Barrier) bindings[7],
                (Barrier) bindings[5], (Barrier) bindings[6], (CardView) bindings[2],
                (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[4]);

        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.card.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(_root);

        // Marks a full rebind so that the first executeBindings updates every view.
        invalidateAll();
    }
}
