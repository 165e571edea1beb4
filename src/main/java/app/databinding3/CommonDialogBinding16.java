/*
 * Binds four string LiveData values of a dialog model (title, message, handler and cancel) into
 * the title, message, positive and negative text views, and keeps them current. setModel or
 * setVariable(98) stores the model and sets bit 16. Each LiveData change arrives through
 * onFieldChange and sets its own bit, 1, 2, 4 or 8, and invalidateAll sets bit 32. executeBindings
 * takes and clears those bits under the lock. It then re-reads and re-registers only the LiveData
 * whose mask matches and writes only the matching text views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public class CommonDialogBinding16 extends CommonDialogPanelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_root, 5);
        sViewsWithIds.put(com.miretra.android.R.id.iv_top_img, 6);
    }
    // status
    private long mDirtyFlags = -1L;

    public CommonDialogBinding16(DataBindingComponent component, View view) {
        // Seven slots: 0 is the coordinator root, 1 to 4 are the tagged text views, and 5 and 6
        // are the two views listed in sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local field slot that updateLiveDataRegistration assigned in executeBindings,
        // so slots 0 to 3 are title, message, handler and cancel; any other slot is ignored.
        switch (i) {
            case 0:
                return onChangeModelTitle((androidx.lifecycle.MutableLiveData<String>) obj, i2);
            case 1:
                return onChangeModelMessage((androidx.lifecycle.MutableLiveData<String>) obj, i2);
            case 2:
                return onChangeModelDialogHandler((androidx.lifecycle.MutableLiveData<String>) obj, i2);
            case 3:
                return onChangeModelCancel((androidx.lifecycle.MutableLiveData<String>) obj, i2);
        }
        return false;
    }

    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData<String> title, int i) {
        // Only property id 0, a change of the whole LiveData value, marks the field dirty; any
        // other id returns false and schedules nothing.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeModelMessage(androidx.lifecycle.MutableLiveData<String> message, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeModelDialogHandler(androidx.lifecycle.MutableLiveData<String> dialogHandler, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeModelCancel(androidx.lifecycle.MutableLiveData<String> cancel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask in executeBindings, so it forces all four texts to be
            // re-read and rewritten.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        LiveData<String> mCancel;
        LiveData<String> mMessage;
        LiveData<String> mTitle;
        LiveData<String> mDialogHandler;
        synchronized (this) {
            // The flags are copied and cleared inside one lock, so a change that lands during
            // binding sets a fresh bit for the next pass.
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        CommonDialogModel commonDialogModel = this.dialog;
        // 63 is the union of bits 1, 2, 4, 8, 16 and 32. Each inner mask is one field bit plus 16
        // and 32. For example, 49 = 1 + 16 + 32, so the title is refreshed when its LiveData
        // changes, when the model is replaced or when everything is invalidated.
        if ((63 & j) != 0) {
            if ((49 & j) != 0) {
                // if model is notnull get title
                if (commonDialogModel != null) {
                    mTitle = commonDialogModel.getMTitle();
                } else {
                    mTitle = null;
                }
                // observe the title LiveData
                updateLiveDataRegistration(0, mTitle);
                if (mTitle != null) {
                    str6 = mTitle.getValue();
                }
            }
            if ((50 & j) != 0) {
                if (commonDialogModel != null) {
                    mMessage = commonDialogModel.getMMessage();
                } else {
                    mMessage = null;
                }
                // With a null model the LiveData is null, so str8 stays null and the message view
                // is later set to null text.
                updateLiveDataRegistration(1, mMessage);
                if (mMessage != null) {
                    str8 = mMessage.getValue();
                }
            }
            if ((52 & j) != 0) {
                if (commonDialogModel != null) {
                    // The handler LiveData's value is a string, and it becomes the text of the
                    // positive view.
                    mDialogHandler = commonDialogModel.getMDialogHandler();
                } else {
                    mDialogHandler = null;
                }
                updateLiveDataRegistration(2, mDialogHandler);
                if (mDialogHandler != null) {
                    str5 = mDialogHandler.getValue();
                }
            }
            if ((56 & j) != 0) {
                if (commonDialogModel != null) {
                    mCancel = commonDialogModel.getMCancel();
                } else {
                    mCancel = null;
                }
                updateLiveDataRegistration(3, mCancel);
                if (mCancel != null) {
                    str7 = mCancel.getValue();
                }
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when its string was
        // re-read in this pass.
        if ((j & 56) != 0) {
            TextViewBindingAdapter.setText(this.negativeText, str7);
        }
        if ((j & 52) != 0) {
            TextViewBindingAdapter.setText(this.positiveText, str5);
        }
        if ((50 & j) != 0) {
            TextViewBindingAdapter.setText(this.messageText, str8);
        }
        if ((49 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str6);
        }
    }

    private CommonDialogBinding16(DataBindingComponent component, View view, Object[] objArr) {
        // The 4 is the number of observed local fields, matching slots 0 to 3 in onFieldChange;
        // the four TextViews come from mapBindings slots 1 to 4.
        super(component, view, 4, (CoordinatorLayout) objArr[0], (ConstraintLayout) objArr[5], (ImageView) objArr[6], (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[2], (TextView) objArr[1]);
        // Clears the tags that mapBindings used to find these views.
        this.coordinator.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.positiveText.setTag(null);
        this.negativeText.setTag(null);
        setRootTag(view);
        // Leaves bit 32 set, so the first executeBindings fills all four texts.
        invalidateAll();
    }

    public void setModel(CommonDialogModel model) {
        this.dialog = model;
        synchronized (this) {
            // Bit 16 is in all four masks, so a new model re-reads and re-registers every LiveData
            // field.
            this.mDirtyFlags |= 16L;
        }
        // Property observers of variable 98 are told about the new model before the rebind is
        // requested.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z;
        // 98 is the generated id of the bound variable
        if (98 == i) {
            setModel((CommonDialogModel) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
