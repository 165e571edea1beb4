/*
 * Maps a layout with an animation view, title, subtitle and done button but binds no values to
 * them. executeBindings() only clears mDirtyFlags. The three setters just store their argument in
 * a superclass field, setting no flag and requesting no rebind. setVariable routes ids 130, 134
 * and 26 to those setters, and the root view in slot 0 is the only one whose tag is cleared.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class AnimatedDoneBinding extends AchievementChecklistBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.miretra.android.R.id.animationView, 1);
        viewsWithIds.put(com.appsflyer.R.id.title, 2);
        viewsWithIds.put(com.miretra.android.R.id.subtitle, 3);
        viewsWithIds.put(com.miretra.android.R.id.btn_done, 4);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public AnimatedDoneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private AnimatedDoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, so the slots are passed as 1, 4, 3, 2.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[1]
                , (AppCompatButton) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings() reads no variables, so this bit only keeps hasPendingBindings() true until the next pass clears
            // it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable was not applied here.
        if (130 == variableId) {
            setSubTitle((java.lang.String) variable);
        } else if (134 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (26 == variableId) {
            this.setCta((com.miretra.android.appdata.dto.response.Cta) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every bit without touching a view. hasPendingBindings() is false after the
            // first pass and stays false, since no setter sets a bit.
            mDirtyFlags = 0;
        }
    }
    /**
     * Only stores the value, with no flag set and no rebind requested. setTitle and setCta below
     * behave the same way.
     */
    public void setSubTitle(java.lang.String subTitle) {
        this.subtitleValue = subTitle;
    }
    public void setTitle(java.lang.String Title) {
        this.titleValue = Title;
    }

    public void setCta(com.miretra.android.appdata.dto.response.Cta inputModel) {
        this.achievement = inputModel;
    }
}
