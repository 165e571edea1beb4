/*
 * Binds a relationship state holder onto a home card. The card has a date text, a combined
 * name-and-type subtitle and an avatar that gives way to a text view when there is no image URL,
 * plus two clickable views that accept or decline a request. setViewModel stores the holder and
 * marks bit 0x10. executeBindings reads four ObservableField values from the holder and registers
 * them as local fields 0 to 3. A later change to one field then sets only its own bit and reruns
 * only the views that depend on it. Clicks go through PositionClickListener back to onItemClick,
 * which calls the holder method picked by the source id.
 */
package app.databinding3;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ImageBinding;
import app.listener.PositionClickListener;

public class HomeActionsBinding extends HomeCardBinding implements PositionClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvDiv has no binding expression and is captured only by id, in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.tvDiv, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback36;

    public HomeActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves the four observed local fields: date, name, type and image URL.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        this.homeCard.setTag(null);
        this.homeTitle.setTag(null);
        this.homeIcon.setTag(null);
        this.homeSubtitle.setTag(null);
        this.homeAction.setTag(null);
        this.homeBadge.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new PositionClickListener(this, 2);
        // 2 and 1 are the source ids passed back to onItemClick. 2 is accept, 1
        // is decline.
        mCallback36 = new PositionClickListener(this, 1);
        // invalidateAll runs after both listeners are built, because its 0x20 bit is what makes
        // executeBindings attach them. It also replaces the all-ones starting value that the field
        // initializer set after super returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask used by executeBindings, so all views and both click
                // listeners are refreshed.
                mDirtyFlags = 0x20L;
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
            // Only id 45 is accepted. Other ids return false and change nothing.
            if (45 == variableId) {
                setViewModel((com.miretra.android.flow.home.vm.RelationshipStateHolder) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.miretra.android.flow.home.vm.RelationshipStateHolder ViewModel) {
        this.mHomeViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of the 0x31, 0x36 and 0x38 masks, so a new holder causes all four
            // fields to be fetched and registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateRegistration indices in executeBindings: 0 is date,
        // 1 is name, 2 is type and 3 is image URL.
        switch (localFieldId) {
            case 0 :
                return onChangeDateField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTypeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateField(androidx.databinding.ObservableField<java.lang.String> DateField, int fieldId) {
        // Each handler reacts only to field id 0, which is the id an ObservableField reports when
        // it is set. Any other id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameField(androidx.databinding.ObservableField<java.lang.String> NameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTypeField(androidx.databinding.ObservableField<java.lang.String> TypeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrl(androidx.databinding.ObservableField<java.lang.String> ImageUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateFieldGet = null;
        java.lang.String nameAndTypeText = null;
        java.lang.String imageUrlFieldGet = null;
        int textViewVisibility = 0;
        int avatarImageVisibility = 0;
        com.miretra.android.flow.home.vm.RelationshipStateHolder homeViewModel = this.mHomeViewModel;

        // 0x3f is the union of all six source bits. Each group below checks only the bits its own
        // views depend on.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 means the date field changed, a new holder was set, or everything was
            // invalidated.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> dateField = null;
                if (homeViewModel != null) {
                    // read viewModel.dateField
                    dateField = homeViewModel.getRelationshipDateState();
                }
                // Registering even a null field drops the listener on the previous one, so the old
                // holder's field no longer marks this binding dirty.
                updateRegistration(0, dateField);
                if (dateField != null) {
                    dateFieldGet = dateField.get();
                }
            }

            // 0x36 covers a name or type change plus a new holder or full invalidation. Both
            // fields are read again together because they form one string.
            if ((dirtyFlags & 0x36L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> nameField = null;
                androidx.databinding.ObservableField<java.lang.String> typeField = null;
                if (homeViewModel != null) {
                    // read viewModel.nameField
                    nameField = homeViewModel.getRelationshipNameState();
                    // read viewModel.typeField
                    typeField = homeViewModel.getRelationshipTypeState();
                }
                updateRegistration(1, nameField);
                updateRegistration(2, typeField);
                java.lang.String nameFieldGet = nameField != null ? nameField.get() : null;
                java.lang.String typeFieldGet = typeField != null ? typeField.get() : null;

                // read (nameField.get() + " " + typeField.get()).trim()
                java.lang.String nameAndType = ((nameFieldGet != null ? nameFieldGet : "") + (" ")) + (typeFieldGet != null ? typeFieldGet : "");
                // Nulls become empty strings before the join. A null name with type "friend" gives
                // " friend", which is trimmed to "friend". Both null give an empty subtitle.
                nameAndTypeText = nameAndType.trim();
            }

            // 0x38 means the image URL field changed, a new holder was set, or everything was
            // invalidated.
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> imageUrlField = null;
                if (homeViewModel != null) {
                    // read viewModel.imageUrlField
                    imageUrlField = homeViewModel.getRelationshipStatusState();
                }
                updateRegistration(3, imageUrlField);
                if (imageUrlField != null) {
                    imageUrlFieldGet = imageUrlField.get();
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing holder or field counts
                // as no image.
                boolean imageUrlEmpty = TextUtils.isEmpty(imageUrlFieldGet);
                if (imageUrlEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                // without an image the text takes the avatar's place
                textViewVisibility = imageUrlEmpty ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                avatarImageVisibility = imageUrlEmpty ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
        }
        // Listeners are attached only on full invalidation. onItemClick reads the holder when the
        // click happens, so replacing the holder needs no reattach.
        if ((dirtyFlags & 0x20L) != 0) {

            // The accept listener goes on the title and the decline listener on the badge.
            this.homeTitle.setOnClickListener(mCallback37);
            this.homeBadge.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // homeAction gets both the visibility chosen above and, in the 0x31 block below, the
            // date text.
            this.homeIcon.setVisibility(avatarImageVisibility);
            ImageBinding.loadImageWithFallback(this.homeIcon, imageUrlFieldGet);
            this.homeAction.setVisibility(textViewVisibility);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            TextViewBindingAdapter.setText(this.homeSubtitle, nameAndTypeText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.homeAction, dateFieldGet);
        }
    }
    // callback impls
    public final void onItemClick(int sourceViewId, android.view.View callbackArg_0) {
        // viewModel.acceptRequest()
        com.miretra.android.flow.home.vm.RelationshipStateHolder homeViewModel = this.mHomeViewModel;
        // viewModel.declineRequest()
        com.miretra.android.flow.home.vm.RelationshipStateHolder homeViewModel1 = this.mHomeViewModel;
        // viewModel != null
        boolean homeViewModelJavaLangObjectNull = false;



        // With no holder set, or with an id other than 1 or 2, the click does nothing. The holder
        // is read from the field at click time, not captured when the listener was built.
        switch(sourceViewId) {
            case 2: {
                // viewModel != null
                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {


                    homeViewModel.acceptRequest();
                }
                break;
            }
            case 1: {
                // viewModel != null
                homeViewModelJavaLangObjectNull = (homeViewModel1) != (null);
                if (homeViewModelJavaLangObjectNull) {


                    homeViewModel1.declineRequest();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateField
        flag 1 (0x2L): nameField
        flag 2 (0x4L): typeField
        flag 3 (0x8L): imageUrlField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): imageUrlField.get() not empty
        flag 7 (0x80L): imageUrlField.get() empty
        flag 8 (0x100L): imageUrlField.get() not empty
        flag 9 (0x200L): imageUrlField.get() empty
    flag mapping end*/
}
