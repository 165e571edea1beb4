/*
 * Binds a CommonDialogModel's three LiveData strings to the confirm, title and footer text views
 * and tracks which source changed through dirty bits. setModel raises the model bit.
 * executeBindings registers each LiveData in a local field slot, so when one of them emits,
 * onFieldChange maps its slot to a bit and the library schedules a rebind. Each pass reads the
 * flags, re-registers and reads only the LiveData whose bits are set, and writes only the affected
 * views.
 */
package app.dialog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.lwcommonui.BindingIds;
import com.miretra.android.lwcommonui.IdRes;
import com.miretra.android.lwcommonui.model.CommonDialogModel;

public class CommonDialogContentBinding extends LottieTextBinding {

    private static final IncludedLayouts includes;
    /**
     * Slots 4 to 7 are found by id; slots 0 to 3 have no id entry and are located by mapBindings
     * without one.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(IdRes.animationView, 4);
        viewsWithIds.put(IdRes.detailText, 5);
        viewsWithIds.put(IdRes.separatorView, 6);
        viewsWithIds.put(IdRes.hintText, 7);
    }

    /**
     * Bits 0x1, 0x2 and 0x4 mark a change in local field slots 0, 1 and 2, 0x8 a new model, and
     * 0x10 full invalidation; -1 sets them all until invalidateAll runs.
     */
    private long dirtyFlags = -1;
    /**
     * The root ConstraintLayout from slot 0, kept so its tag can be cleared.
     */
    private final ConstraintLayout rootLayout;

    public CommonDialogContentBinding(DataBindingComponent bindingComponent,
                                      View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private CommonDialogContentBinding(DataBindingComponent bindingComponent,
                                       View root, Object[] bindings) {
        // The count of 3 reserves one observer slot for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 3, (LottieAnimationView) bindings[4],
                (View) bindings[6], (TextView) bindings[7], (TextView) bindings[3],
                (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        confirmText.setTag(null);
        titleText.setTag(null);
        footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, and every mask in executeBindings includes it, so the next pass
            // refreshes all three texts.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the one given to updateLiveDataRegistration: 0 holds the title LiveData, 1
        // the message and 2 the dialog handler, and each handler raises that slot's bit.
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeModelDialogHandler((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeModelMessage((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelTitle(MutableLiveData<String> model, int fieldId) {
        // Only the whole-value notification id counts; returning true tells the library that a
        // rebind is needed.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 carries the message LiveData, so bit 0x2 leads to the titleText update.
     */
    private boolean onChangeModelDialogHandler(MutableLiveData<String> model, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 carries the dialog handler LiveData, so bit 0x4 leads to the confirmText update.
     */
    private boolean onChangeModelMessage(MutableLiveData<String> model, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model id is accepted; other ids return false.
        if (BindingIds.model == variableId) {
            setModel((CommonDialogModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(CommonDialogModel model) {
        // Bit 0x8 is in all three masks, so a new model re-reads and re-registers every LiveData.
        mDialogModel = model;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take a snapshot and clear it inside the lock, so a change that arrives mid-pass
            // raises bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelMessageValue = null;
        String modelDialogHandlerValue = null;
        String modelTitleValue = null;
        CommonDialogModel model = mDialogModel;
        LiveData<String> modelTitle = null;
        LiveData<String> modelDialogHandler = null;
        LiveData<String> modelMessage = null;
        // 0x1F is every bit; each inner mask joins one slot bit with the model and invalidation
        // bits, for example 0x19 = 0x10 | 0x8 | 0x1.
        if ((0x1FL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    modelTitle = model.getMTitle();
                }
                // Registration runs even when modelTitle is null, which drops the observer left on
                // a previous model's LiveData.
                updateLiveDataRegistration(0, modelTitle);
                if (modelTitle != null) {
                    modelTitleValue = modelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1AL) != 0) {
                if (model != null) {
                    modelMessage = model.getMMessage();
                }
                updateLiveDataRegistration(1, modelMessage);
                if (modelMessage != null) {
                    modelMessageValue = modelMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x1CL) != 0) {
                if (model != null) {
                    modelDialogHandler = model.getMDialogHandler();
                }
                // Example: only the dialog handler emits, raising 0x4; 0x4 & 0x19 and 0x4 & 0x1A
                // are zero, so only this block and the confirmText write run.
                updateLiveDataRegistration(2, modelDialogHandler);
                if (modelDialogHandler != null) {
                    modelDialogHandlerValue = modelDialogHandler.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1CL) != 0) {
            // A null value, from a null model or a LiveData with no value yet, is passed to
            // setText unchanged.
            TextViewBindingAdapter.setText(this.confirmText, modelDialogHandlerValue);
        }
        if ((dirtyFlags & 0x1AL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelMessageValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The title LiveData feeds footerText and the message feeds titleText, as written
            // here.
            TextViewBindingAdapter.setText(this.footerText, modelTitleValue);
        }
    }
}
