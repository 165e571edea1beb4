/*
 * Renders a header chip from a Header model: the background and alpha of the content container,
 * the title text with its trailing lock drawable and bold state, and a done icon. setHeader, or
 * setVariable with id 98, stores the model and raises bit 0x1; invalidateAll raises 0x2.
 * executeBindings recomputes and writes everything whenever either bit is set. Bits from 0x4
 * upward are set only on a local copy of the flags to record which branch each value took, and of
 * those only 0x40 is read again, to decide whether the selected-state border is needed.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import com.miretra.android.R;
import com.miretra.android.lwcore.model.Header;

public class HeaderItemBinding2 extends HeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HeaderItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled from binding tags alone, since no id table is given. The
        // constructor clears the tag on each of the four views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeaderItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
        );
        this.root.setTag(null);
        this.content.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setHeader(@Nullable Header header) {
        this.mHeader = header;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Header header = mHeader;

        float headerContentAlpha = 0;
        float headerTextAlpha = 0;
        Drawable lockDrawable = null;
        Boolean headerSelected = null;
        int headerDoneVisibility = 0;
        String headerLabel = null;
        boolean headerLabelIsLock = false;
        boolean headerCurrentGet = false;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean headerReleased = false;
            Boolean headerCurrent = null;
            Boolean headerDone = null;

            // With a null header every input keeps its default: not released, null Booleans that
            // unbox to false, and a null label.
            if (header != null) {
                headerLabel = header.getLabel();
                headerReleased = header.getReleased();
                headerCurrent = header.getCurrent();
                headerDone = header.getDone();
                headerSelected = header.getSelected();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (headerReleased) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x4000L;
                }
            }

            String headerLabelToLowerCase = headerLabel != null ? headerLabel.toLowerCase() : null;

            // Released headers show the content fully opaque with the text at 0.7. Unreleased ones
            // fade the content to 0.3 while the text and icon stay at 1.0.
            headerContentAlpha = headerReleased ? 1.0f : 0.3f;
            headerTextAlpha = headerReleased ? 0.7f : 1.0f;
            // safeUnbox turns a null Boolean into false, so a missing current or done flag behaves
            // like false.
            headerCurrentGet = ViewDataBinding.safeUnbox(headerCurrent);
            boolean headerDoneGet = ViewDataBinding.safeUnbox(headerDone);

            if ((dirtyFlags & 0x3L) != 0) {
                if (headerCurrentGet) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (headerDoneGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // The label is lowercased before the comparison, so labels such as Lock or LOCK also
            // count as the lock label.
            headerLabelIsLock = headerLabelToLowerCase != null ? headerLabelToLowerCase.equals("lock") : false;

            if ((dirtyFlags & 0x3L) != 0) {
                if (headerLabelIsLock) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }

            headerDoneVisibility = headerDoneGet ? View.VISIBLE : View.GONE;
            // The drawable is loaded with the title text's context and later passed to
            // setDrawableEnd. Any other label gets null, which removes an earlier end drawable.
            lockDrawable = headerLabelIsLock
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleText.getContext(), R.drawable.ic_lock_summary)
                    : null;
        }

        // a "lock" label is shown as an icon without text
        if ((dirtyFlags & 0x3L) != 0) {
            if (headerLabelIsLock) {
                headerLabel = "";
            }
        } else {
            // This value is never written when neither bit is set, because the view updates at the
            // end share the same 0x3 guard.
            headerLabel = null;
        }

        Drawable selectedDrawable = null;
        // Bit 0x40 is set above only when the header is not current, so the selected or unselected
        // border is loaded only in that case. A current header leaves selectedDrawable null.
        if ((dirtyFlags & 0x40L) != 0) {
            boolean headerGetSelected = ViewDataBinding.safeUnbox(headerSelected);
            if ((dirtyFlags & 0x40L) != 0) {
                if (headerGetSelected) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            selectedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(content.getContext(), headerGetSelected
                    ? R.drawable.rounded_corner_orange_boundary_20dp
                    : R.drawable.rounded_corner_grey_boundary_20dp);
        }

        Drawable drawableBackground = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: current=false with selected=true gives the orange 20dp border.
            // current=false with selected=null unboxes to false and gives the grey one.
            // current=true gives the tomato-red border whatever selected is.
            drawableBackground = headerCurrentGet
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(content.getContext(), R.drawable.rounded_corner_tomato_red_boundary_20dp)
                    : selectedDrawable;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // setAlpha needs API 11, so the three alpha updates are skipped on older builds while
            // the other writes still run.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.content.setAlpha(headerContentAlpha);
                this.titleText.setAlpha(headerTextAlpha);
                this.icon.setAlpha(headerTextAlpha);
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.content, drawableBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.titleText, lockDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, headerLabel);
            // The raw Boolean is passed rather than its unboxed value, so a null selected flag
            // reaches setBoldTypeface as null.
            AppBindingKt.setBoldTypeface(this.titleText, headerSelected);
            // Done shows the icon as VISIBLE. Anything else, including null, uses GONE so the icon
            // takes no space.
            this.icon.setVisibility(headerDoneVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setHeader((Header) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
