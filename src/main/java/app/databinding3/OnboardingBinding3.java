/*
 * Holds direct references to the views of an onboarding layout that has no bound variables and no
 * expressions. The constructor maps twenty slots, passes nineteen of them to the parent and keeps
 * the root layout itself. invalidateAll marks one bit and requests a rebind, and executeBindings
 * only clears the flags. Text, images and visibility are therefore never set here and come from
 * the layout or from code that uses the exposed views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OnboardingBinding3 extends ItemDetailBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Every child view is found by id and lands in slots 1 to 19; slot 0 is the root.
     */
    private static final SparseIntArray VIEW_IDS;

    private final ConstraintLayout rootLayout;
    
    /**
     * Holds -1 until the constructor's invalidateAll sets 0x1; after that it holds only 0 or 0x1.
     */
    private long dirtyFlags = -1;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.miretra.android.R.id.tv_skip, 1);
        VIEW_IDS.put(com.miretra.android.R.id.tv_dp, 2);
        VIEW_IDS.put(com.miretra.android.R.id.img_profile_pic, 3);
        VIEW_IDS.put(com.miretra.android.R.id.img_profile_camera, 4);
        VIEW_IDS.put(com.miretra.android.R.id.profile_pic_bottom_barrier, 5);
        VIEW_IDS.put(com.miretra.android.R.id.profile_pic_end_barrier, 6);
        VIEW_IDS.put(com.miretra.android.R.id.txt_greeting_title, 7);
        VIEW_IDS.put(com.miretra.android.R.id.txt_greeting_message, 8);
        VIEW_IDS.put(com.miretra.android.R.id.txt_instruction_title, 9);
        VIEW_IDS.put(com.miretra.android.R.id.img_pen, 10);
        VIEW_IDS.put(com.miretra.android.R.id.txt_instruction_1, 11);
        VIEW_IDS.put(com.miretra.android.R.id.img_search, 12);
        VIEW_IDS.put(com.miretra.android.R.id.txt_instruction_2, 13);
        VIEW_IDS.put(com.miretra.android.R.id.img_group, 14);
        VIEW_IDS.put(com.miretra.android.R.id.txt_instruction_3, 15);
        VIEW_IDS.put(com.miretra.android.R.id.txt_first_question_note, 16);
        VIEW_IDS.put(com.miretra.android.R.id.tv_im_ready, 17);
        VIEW_IDS.put(com.miretra.android.R.id.guide_instructions, 18);
        VIEW_IDS.put(com.miretra.android.R.id.fragment_container, 19);
    }

    public OnboardingBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS));
    }
    private OnboardingBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order rather than slot order, so
        // slot 19 comes first. Each slot must keep the view type its cast expects.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[19]
                , (Guideline) bindings[18]
                , (ImageView) bindings[14]
                , (ImageView) bindings[10]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[12]
                , (Barrier) bindings[5]
                , (Barrier) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[17]
                , (TextView) bindings[1]
                , (TextView) bindings[16]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[9]
        );
        // The root is not a parent parameter, so it is cast and stored here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings return true until the first pass runs.
        invalidateAll();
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports it as handled without storing anything.
        return true;
    }

    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only resets the flags, which ends the pending
            // state that hasPendingBindings reports.
            this.dirtyFlags = 0;
        }
    }
}
