/*
 * Holds references to a question layout's container, four text views and its root, with no
 * variables or binding expressions. Its only state is one dirty bit: invalidateAll sets it and
 * executeBindings clears it, so hasPendingBindings reports a pending pass after construction.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class QuestionBinding extends StatsPanelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Indices 1 to 5 of the six-slot array; the root takes index 0.
        viewsWithIds.put(R.id.question_container, 1);
        viewsWithIds.put(R.id.question_tv, 2);
        viewsWithIds.put(R.id.refresh_question, 3);
        viewsWithIds.put(R.id.share_question, 4);
        viewsWithIds.put(R.id.type_your_question, 5);
    }

    // views
    private final android.widget.RelativeLayout rootLayout;

    // pending binding bits
    private long dirtyFlags = -1;

    public QuestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private QuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
        // The root is kept in a private field because it is not among the views passed to the
        // superclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to push, so clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a full rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int bindingId) {
            return false;
    }
}
