/*
 * Binds a journal layout whose content area is a ViewStub, wrapped in a ViewStubProxy so the
 * binding made when the stub inflates is linked to this one. The three setters only store the
 * model, caption and streak in superclass fields, without setting dirty bits or requesting a
 * rebind. executeBindings writes nothing into views itself: it clears its flag and runs the
 * pending bindings of the stub's binding when that binding exists.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class JournalPartialBinding2 extends JournalStreakBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.view_stub_content, 3);
        sViewsWithIds.put(R.id.view_gradient, 4);
        sViewsWithIds.put(R.id.tv_prompt, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
    }

    public JournalPartialBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private JournalPartialBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ViewStub in slot 3 is wrapped in a ViewStubProxy. The guidelines are passed end then
        // start, which is the reverse of their slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.container.setTag(null);
        // Links the proxy back to this binding so the binding created on inflation belongs to this
        // one.
        this.stub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark bindings as pending.
                mDirtyFlags = 0x8L;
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
        // Ids 98, 41 and 112 select the partial model, caption and streak; any other id returns
        // false.
        if (98 == variableId) {
            setPartialModel((com.miretra.android.appdata.view.journal.PartialModel) variable);
        }
        else if (41 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else if (112 == variableId) {
            setStreak((com.miretra.android.lwcore.model.ProfileStreak) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPartialModel(com.miretra.android.appdata.view.journal.PartialModel PartialModel) {
        // The value is only stored: no dirty bit is set and no rebind is requested, and the same
        // holds for setCaption and setStreak.
        this.partial = PartialModel;
    }
    public void setCaption(java.lang.String Caption) {
        this.label = Caption;
    }
    public void setStreak(com.miretra.android.lwcore.model.ProfileStreak Streak) {
        this.streak = Streak;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The stub's binding is null until the stub inflates, so before that a pass only clears
        // the flag.
        if (stub.getBinding() != null) {
            executeBindingsOn(stub.getBinding());
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
