/*
 * Binds a joined-clubs header: an avatar image, a title view whose visibility depends on the
 * activity count, and a subtitle that shows the header's title. setHeader stores the model, sets
 * bit 0x1 and schedules a rebind. executeBindings snapshots and clears the flags, and when bit 0x1
 * or the full-invalidate bit 0x2 is set it reads the header once and pushes the image url,
 * visibility and text to the views. A null header is treated like a count of zero with a null url
 * and null title.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBinding;

public class JoinedClubsHeaderBinding3 extends ClubCircularHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts imageResource = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // frame_container has an id but no expression, so it is found by id and placed in slot 4.
        // Slots 1 to 3 come from binding tags.
        viewIds.put(com.miretra.android.R.id.frame_container, 4);
    }
    private long dirtyFlags = -1L;

    public JoinedClubsHeaderBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, three tagged views and the frame container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, imageResource, viewIds));
    }

    private JoinedClubsHeaderBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in this order: root (0), frame container (4), avatar (1),
        // title (2), subtitle (3).
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.container.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit. The 0x3 mask in executeBindings covers both it and
            // the header bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 98 is accepted. Any other id returns false.
        if (98 == variableId) {
            setHeader((com.miretra.android.flow.clubs.model.JoinedClubsHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(@Nullable com.miretra.android.flow.clubs.model.JoinedClubsHeader Header) {
        this.mHeader = Header;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String headerImageUrl = null;
        boolean headerActivityCountEQ0 = false;
        java.lang.String headerTitle = null;
        int titleTextVisibility = 0;
        int headerActivityCount = 0;
        com.miretra.android.flow.clubs.model.JoinedClubsHeader header = this.mHeader;

        // For example, setHeader after the first bind leaves flags at 0x1, and 0x1 & 0x3 is
        // nonzero, so all three views are refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {

                if (header != null) {
                    // read header.imageUrl
                    headerImageUrl = header.getImageUrl();
                    // read header.title
                    headerTitle = header.getTitle();
                    // read header.activityCount
                    headerActivityCount = header.getActivityCount();
                }


                // read header.activityCount == 0
                headerActivityCountEQ0 = (headerActivityCount) == (0);
            // Bits 0x8 and 0x4 record which branch of the visibility conditional was taken. They
            // are set only on the local copy and are not read again in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(headerActivityCountEQ0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        // An activityCount of 0 gives INVISIBLE, so the title keeps its space in the layout but is
        // not drawn, while a count of 3 gives VISIBLE. A null header leaves the count at 0, which
        // also gives INVISIBLE.
        titleTextVisibility = ((headerActivityCountEQ0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBinding.setImageOrHide(this.avatarImage, headerImageUrl);
            this.titleText.setVisibility(titleTextVisibility);
            // header.title is written to the subtitle view. The title view only receives its
            // visibility here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, headerTitle);
        }
    }
}
