/*
 * Drives a participant list screen from five Boolean variables. Each setter stores a value, ORs
 * its own dirty bit (0x2, 0x4, 0x8, 0x10 or 0x20) and requests a rebind; invalidateAll uses 0x40,
 * and a change reported by the included binding uses 0x1. executeBindings takes a snapshot of the
 * bits, clears them, and recomputes only the outputs whose masks intersect the snapshot: footer
 * button state and title visibility, subtitle action text, the primary count label and secondary
 * visibility. The included binding is executed, invalidated and checked for pending work together
 * with this one.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.dialog.binding.BaseButtonImageBinding;

public class ParticipantListBinding extends FeatureFlagsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) holds an include of common_toolbar whose binding lands in slot 6; 13
        // is the total slot count, also passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{6}, new int[]{com.miretra.android.R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.tv_title, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tv_type, 8);
        sViewsWithIds.put(com.miretra.android.R.id.cl_inner, 9);
        sViewsWithIds.put(com.miretra.android.R.id.iv_add, 10);
        sViewsWithIds.put(com.miretra.android.R.id.rv_user_list, 11);
        sViewsWithIds.put(com.miretra.android.R.id.guideline4, 12);
    }
    /**
     * Holds the slot-0 root, which the superclass constructor call does not receive.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public ParticipantListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Reached through onFieldChange for local field 0. Only field id 0 marks bit 0x1 and returns
     * true; any other id leaves the flags unchanged and returns false.
     */
    private boolean onChangeToolbar(BaseButtonImageBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding so that it uses the same lifecycle as this
        // one.
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id routes to one setter; a value that is not a Boolean makes the cast throw
        // ClassCastException.
        if (75 == variableId) {
            setShowActions((Boolean) variable);
        }
        else if (82 == variableId) {
            setShowEmpty((Boolean) variable);
        }
        else if (65 == variableId) {
            setShowHeader((Boolean) variable);
        }
        else if (73 == variableId) {
            setShowFooter((Boolean) variable);
        }
        else if (62 == variableId) {
            setShowBanner((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowBanner(Boolean ShowBanner) {
        this.mShowHeader = ShowBanner;
        synchronized (this) {
            // Bit 0x20 is only inside mask 0x6c, so this change refreshes just the footer button
            // state and the title visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setShowHeader(Boolean ShowHeader) {
        this.mShowBanner = ShowHeader;
        synchronized (this) {
            // Bit 0x8 lies in masks 0x4a, 0x6c and 0x48, so this change refreshes the subtitle
            // action text, the footer and title, and the secondary visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setShowFooter(Boolean ShowFooter) {
        this.mShowActions = ShowFooter;
        synchronized (this) {
            // Bit 0x10 is only inside mask 0x50, so this change rewrites just the primary label.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setShowActions(Boolean ShowActions) {
        this.mShowFooter = ShowActions;
        synchronized (this) {
            // Bit 0x2 is only inside mask 0x4a, so this change refreshes just the subtitle action
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setShowEmpty(Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized (this) {
            // Bit 0x4 is only inside mask 0x6c, so this change refreshes the footer button state
            // and the title visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean BooleanshowBanner = false;
        int Int = 0;
        boolean BooleanshowHeader = false;
        String StringToStringText25 = null;
        boolean ShowActionsBooleanbox = false;
        boolean ShowEmptyBooleanbox = false;
        Boolean ShowFooter = this.mShowFooter;
        Boolean ShowEmpty = this.mShowEmpty;
        Boolean ShowBanner = this.mShowBanner;
        boolean ShowFooterBooleanbox = false;
        Boolean ShowActions = this.mShowActions;
        boolean BannerOrEmpty = false;
        int titleVisibility = 0;

        Boolean ShowHeader = this.mShowHeader;
        // Unboxed only when bit 0x2, 0x8 or 0x40 is set; safeUnbox turns a null Boolean into
        // false.
        ShowFooterBooleanbox = ((dirtyFlags & 0x4aL) != 0) ? safeUnbox(ShowFooter) : false;
        if ((dirtyFlags & 0x6cL) != 0) {

            ShowEmptyBooleanbox = safeUnbox(ShowEmpty);
            BooleanshowHeader = safeUnbox(ShowHeader);
            if ((dirtyFlags & 0x8000L) != 0) {
                if (BooleanshowHeader) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // Every bit of 0x6c is also in 0x6e, so this block runs exactly when 0x6c matches; it
        // supplies the banner value that the later 0x6c steps read.
        if (((dirtyFlags & 0x6eL) != 0) && ((dirtyFlags & 0x6cL) != 0)) {
            BooleanshowBanner = safeUnbox(ShowBanner);
            if ((dirtyFlags & 0x48L) != 0) {
                if (BooleanshowBanner) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6cL) != 0) {
                if (BooleanshowBanner) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                // The secondary text is VISIBLE only for true; false or null gives GONE.
                Int = (BooleanshowBanner) ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            ShowActionsBooleanbox = safeUnbox(ShowActions);
            if ((dirtyFlags & 0x50L) != 0) {
                if (ShowActionsBooleanbox) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Gives the plural label for true and the singular label for false or null.
            StringToStringText25 = (ShowActionsBooleanbox) ? "Participants"
                    : "Participant";
        }
        // BannerOrEmpty is true when either the banner or the empty value is true; when it is
        // false, bit 0x8000 is set in the local copy, and the title test below reads that bit.
        if ((dirtyFlags & 0x6cL) != 0) {
            if (BooleanshowBanner) {
                BannerOrEmpty = true;
            } else {
                BannerOrEmpty = ShowEmptyBooleanbox;
            }
            if ((dirtyFlags & 0x6cL) != 0) {
                if (BannerOrEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            // When BannerOrEmpty is false, bit 0x8000 has just been set, so the title follows the
            // header value. For example, banner=false, empty=false, header=true gives VISIBLE;
            // header=false gives GONE; banner=true gives GONE whatever the header is.
            titleVisibility = (BannerOrEmpty) ? View.GONE : (((dirtyFlags & 0x8000L) != 0) && !BooleanshowHeader) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            AppBindingKt.setSubmitButtonState(footerLayout, BooleanshowBanner, BooleanshowHeader, ShowEmptyBooleanbox);
            titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // Passes the unboxed footer value but the raw Boolean banner field, so a null banner
            // reaches the adapter as null.
            AppBindingKt.setConversationActionText(subtitleText, ShowFooterBooleanbox, ShowBanner);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(primaryText, StringToStringText25);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            secondaryText.setVisibility(Int);
        }
        // Runs on every pass, whatever the dirty bits are, so the included binding applies its own
        // pending changes.
        executeBindingsOn(emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included binding also counts as pending here.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 belongs to every output mask (0x4a, 0x6c, 0x50, 0x48), so the next pass
            // recomputes every view of this binding; the included binding is invalidated as well.
            mDirtyFlags = 0x40L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    private ParticipantListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0, the id that onFieldChange routes to
        // onChangeToolbar.
        super(bindingComponent, root, 1,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (BaseButtonImageBinding) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout.setTag(null);
        // Registers the included binding as a child of this binding.
        setContainedBinding(emptyState);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // invalidate all the bindings
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseButtonImageBinding) object, fieldId);
        }
        return false;
    }
}
