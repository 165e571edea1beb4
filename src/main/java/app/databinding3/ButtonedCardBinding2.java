/*
 * Binds a card layout (a button, two text views and an included header layout) to a card object
 * and a header string. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and rewrites
 * only the views whose bits were set. The included footer binding is invalidated, polled for
 * pending work, given the lifecycle owner and executed together with this binding, so its state
 * follows this one.
 */
package app.databinding3;

import android.view.View;

public class ButtonedCardBinding2 extends ButtonedCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 5 matches the five binding slots that the constructor maps. setIncludes
        // places the included header layout at slot 4 inside the root at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"view_header_string"}, new int[] {4}, new int[] {com.miretra.android.R.layout.view_header_string});
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public ButtonedCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a 5-element array: index 0 is the root, 1 to 3
        // are the plain views and 4 is the included binding.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ButtonedCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed local fields. Only field 0, the footer
        // binding, is handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (app.databinding3.StringLabelBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on these views were only needed to find them during mapping, so they are cleared
        // once the references are held.
        this.button.setTag(null);
        // Registers the footer as a child binding of this one so the base class can manage it.
        setContainedBinding(this.footer);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.title.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Starting fully invalidated makes the first executeBindings write every view, not just
        // those a setter touched.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit no setter uses (0x1 footer change, 0x2 card, 0x4 header text). It
                // is part of both masks in executeBindings (0xa and 0xc), so it forces both blocks
                // to run.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included header.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if this binding or its footer has dirty state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The footer gets the same lifecycle owner, so observation in the included layout follows
        // this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids that match neither branch leave nothing stored and return false. A value of the
        // wrong type fails at the cast with ClassCastException.
        if (98 == variableId) {
            setCard((com.miretra.android.appdata.dto.response.activity.ButtonedCard) variable);
        }
        else if (53 == variableId) {
            setHeaderText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderText(java.lang.String headerText) {
        this.text = headerText;
        synchronized(this) {
            // 0x4 is the header-text bit, tested only by the 0xc mask in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public void setCard(com.miretra.android.appdata.dto.response.activity.ButtonedCard card) {
        this.card = card;
        synchronized(this) {
            // 0x2 is the card bit, tested only by the 0xa mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the footer) is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((app.databinding3.StringLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(app.databinding3.StringLabelBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x1 appears in neither 0xa nor 0xc, so a footer change only marks this
                        // binding as pending and rewrites none of its own views.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and reset inside the lock, so a setter that runs while
            // views are being written adds its bit to the fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretra.android.appdata.dto.response.activity.ButtonedCard card = this.card;
        java.lang.String headerText = this.text;
        java.lang.String cardTitle = null;
        java.lang.String cardButtonText = null;
        java.lang.String cardDescription = null;
        boolean cardJavaLangObjectNull = false;



        // 0xa is 0x8 or 0x2. After setCard alone, the flags are 0x2 and the block runs. After
        // setHeaderText alone, they are 0x4, 0x4 & 0xa is 0, and the card views are left alone.
        if ((dirtyFlags & 0xaL) != 0) {


            // With a null card, all three strings stay null and are written as such to the views
            // below.
            cardJavaLangObjectNull = (card) != (null);
            if (cardJavaLangObjectNull) {


                cardTitle = card.getTitle();
                cardButtonText = card.getButtonText();
                cardDescription = card.getDescription();
            }
        }
        // Same mask as the read block, so views are written exactly when the values were re-read.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, cardButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, cardTitle);
        }
        // 0xc is 0x8 or 0x4, so the footer label is refreshed after setHeaderText or a full
        // invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            this.footer.setLabelText(headerText);
        }
        // The footer's own pending bindings run now, after its label text was set above, so the
        // new text reaches its views in this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(footer);
    }
    // Bits of pending changes; every bit is set until the first binding.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
