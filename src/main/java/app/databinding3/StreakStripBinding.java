/*
 * Shows an answered-by-friends header on a streak strip. Its text comes from
 * AppBindingKt.setHintsLink, built from the friends' message, the subtitle and the blank-general
 * model. Its visibility depends on that model's sample flag. Seven variables are accepted, but
 * only setBlankGeneral, setAnsweredByFriends and setAnsweredSubtitle mark dirty bits and request a
 * rebind. executeBindings reads those three fields under the 0x81 and 0xc3 masks and writes the
 * header's visibility and text.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import app.binding.AppUtils;

public class StreakStripBinding extends AnsweredByFriendsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four layout views are captured by id only, in slots 2 to 5. Slot 1 is the header and
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.lin_streak_strip, 2);
        sViewsWithIds.put(com.miretra.android.R.id.img_streak_round_bg, 3);
        sViewsWithIds.put(com.miretra.android.R.id.txt_days_completed, 4);
        sViewsWithIds.put(com.miretra.android.R.id.txt_streak_text, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StreakStripBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StreakStripBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.answeredHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in both the 0x81 and 0xc3 masks, so visibility and text are both
                // recomputed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Dispatches by variable id. Unknown ids return false and change nothing.
            if (10 == variableId) {
                setBlankGeneral((com.miretra.android.lwcore.model.BlankGeneralModel) variable);
            }
            else if (4 == variableId) {
                setAnsweredByFriends((com.miretra.android.appdata.dto.response.daily.AnsweredByFriends) variable);
            }
            else if (86 == variableId) {
                setAnsweredTime((java.lang.String) variable);
            }
            else if (114 == variableId) {
                setRemindedBy((com.miretra.android.appdata.dto.response.daily.RemindedBy) variable);
            }
            else if (7 == variableId) {
                setCallbacks((AppUtils.Companion) variable);
            }
            else if (17 == variableId) {
                setAnsweredTitle((java.lang.String) variable);
            }
            else if (41 == variableId) {
                setAnsweredSubtitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAnsweredByFriends(com.miretra.android.appdata.dto.response.daily.AnsweredByFriends AnsweredByFriends) {
        this.mAnsweredByFriends = AnsweredByFriends;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setBlankGeneral(com.miretra.android.lwcore.model.BlankGeneralModel BlankGeneral) {
        this.mBlankGeneral = BlankGeneral;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * This setter and the next three store their value only, with no dirty bit or rebind request.
     * executeBindings reads none of these fields.
     */
    @Override
    public void setAnsweredTime(java.lang.String AnsweredTime) {
        this.mAnsweredTime = AnsweredTime;
    }
    @Override
    public void setRemindedBy(com.miretra.android.appdata.dto.response.daily.RemindedBy RemindedBy) {
        this.mRemindedBy = RemindedBy;
    }
    public void setCallbacks(AppUtils.Companion Callbacks) {
        this.mAnsweredAction = Callbacks;
    }
    @Override
    public void setAnsweredTitle(java.lang.String AnsweredTitle) {
        this.mAnsweredTitle = AnsweredTitle;
    }
    @Override
    public void setAnsweredSubtitle(java.lang.String AnsweredSubtitle) {
        this.mAnsweredSubtitle = AnsweredSubtitle;
        // 0x40 sits only in the 0xc3 mask, so a new subtitle rewrites the header text but leaves
        // its visibility alone.
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(41);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean blankGeneralSample = null;
        com.miretra.android.lwcore.model.BlankGeneralModel blankGeneral = this.mBlankGeneral;
        boolean blankGeneralSampleNull = false;
        com.miretra.android.appdata.dto.response.daily.AnsweredByFriends answeredByFriends = this.mAnsweredByFriends;
        java.lang.String answeredByFriendsMessage = null;
        java.lang.String answeredSubtitle = this.mAnsweredSubtitle;
        // Visibility is written only when 0x81 is set, and a null sample then keeps these visible
        // defaults.
        boolean showHints = true;
        int hintsTextVisibility = android.view.View.VISIBLE;

        // 0xc3 joins blankGeneral (0x1), answeredByFriends (0x2), answeredSubtitle (0x40) and full
        // invalidation (0x80).
        if ((dirtyFlags & 0xc3L) != 0) {

            // The sample is read again only when blankGeneral changed or everything was
            // invalidated. 0x100 or 0x200 records whether it was non-null or null for the checks
            // below.
            if ((dirtyFlags & 0x81L) != 0) {
                if (blankGeneral != null) {
                    // read blankGeneral.sample
                    blankGeneralSample = blankGeneral.getSample();
                }
                // read blankGeneral.sample == null
                blankGeneralSampleNull = (blankGeneralSample) == (null);
                if (blankGeneralSampleNull) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }

            // The message is read again on any 0xc3 change, because setHintsLink needs it together
            // with the subtitle and the model.
            if (answeredByFriends != null) {
                // read answeredByFriends.message
                answeredByFriendsMessage = answeredByFriends.getMessage();
            }
        }
        // The 0x100 guard means unboxing happens only for a sample read as non-null in this pass.
        // Otherwise the result is false.
        boolean blankGeneralSampleTrue = (dirtyFlags & 0x100L) != 0 && ViewDataBinding.safeUnbox(blankGeneralSample);
        // For example, sample false sets 0x100, so blankGeneralSampleTrue is false, showHints is
        // false and the header becomes GONE. Sample null, or a null blankGeneral, sets 0x200 and
        // the header stays VISIBLE.
        if ((dirtyFlags & 0x81L) != 0) {
            // hints stay visible unless the sample flag is explicitly false
            if (!blankGeneralSampleNull) {
                showHints = blankGeneralSampleTrue;
            }
            if (showHints) {
                    dirtyFlags |= 0x800L;
            } else {
                    dirtyFlags |= 0x400L;
            }
            if (!showHints) {
                hintsTextVisibility = android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0x81L) != 0) {

            this.answeredHeader.setVisibility(hintsTextVisibility);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            // setHintsLink runs on any 0xc3 change and receives blankGeneral even when it is null.
            AppBindingKt.setHintsLink(this.answeredHeader, answeredByFriendsMessage, answeredSubtitle, blankGeneral);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blankGeneral
        flag 1 (0x2L): answeredByFriends
        flag 2 (0x4L): answeredTime
        flag 3 (0x8L): remindedBy
        flag 4 (0x10L): answeredAction
        flag 5 (0x20L): answeredTitle
        flag 6 (0x40L): answeredSubtitle
        flag 7 (0x80L): null
        flag 8 (0x100L): blankGeneral.sample != null
        flag 9 (0x200L): blankGeneral.sample == null
        flag 10 (0x400L): hints hidden
        flag 11 (0x800L): hints shown
    flag mapping end*/
}
