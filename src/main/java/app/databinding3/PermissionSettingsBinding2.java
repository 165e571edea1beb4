/*
 * Connects a permission settings screen to a view model. Four switches mirror LiveData booleans, a
 * text shows the reminder time, a group's visibility follows the reminder flag, and an included
 * binding gets a fixed label and a selected state. The view model setter and six change observers
 * OR bits into mDirtyFlags. executeBindings copies the mask, re-reads and re-registers only the
 * LiveData the set bits name, and then pushes the values to views. Switch toggles flow back
 * through four reusable listener wrappers that forward to the view model, and a click on the
 * header text reaches onItemClick through a position listener.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import app.listener.PositionClickListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PermissionSettingsBinding2 extends PermissionSettingsBinding implements PositionClickListener.ItemClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Final and assigned once in the constructor, then attached to headerText on every
     * full-invalidate pass.
     */
    private final View.OnClickListener mCallback1;
    static {
        // Slot count 19 matches mapBindings. The include inside the root, slot 0, has its binding
        // in slot 7, which is cast to StateBaseBinding below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[]{"app_toolbar"},
            new int[]{7},
            new int[]{com.miretra.android.R.layout.app_toolbar});
        // The views without expressions occupy slots 8 to 18 and are found by id. The bound views
        // use slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.tv_notification, 8);
        sViewsWithIds.put(com.miretra.android.R.id.tv_reminder, 9);
        sViewsWithIds.put(com.miretra.android.R.id.tv_time, 10);
        sViewsWithIds.put(com.miretra.android.R.id.tv_notification_permission, 11);
        sViewsWithIds.put(com.miretra.android.R.id.line_1, 12);
        sViewsWithIds.put(com.miretra.android.R.id.tv_contacts, 13);
        sViewsWithIds.put(com.miretra.android.R.id.tv_contact_permission, 14);
        sViewsWithIds.put(com.miretra.android.R.id.tv_privacy_policy, 15);
        sViewsWithIds.put(com.miretra.android.R.id.line_location, 16);
        sViewsWithIds.put(com.miretra.android.R.id.tv_location, 17);
        sViewsWithIds.put(com.miretra.android.R.id.tv_location_permission, 18);
    }
    // listeners
    private PermissionSettingsBinding2.DailyReminderListener mDailyReminderListener;
    /**
     * The four listener fields are created lazily in executeBindings and reused on later passes.
     * Each pass only re-points them at the current view model through setValue.
     */
    private PermissionSettingsBinding2.NotificationSwitchListener mNotificationListener;
    private PermissionSettingsBinding2.LocationSwitchListener mLocationListener;
    private PermissionSettingsBinding2.ContactsSwitchListener mContactsListener;

    /**
     * All bits set until invalidateAll runs. 0x1 is notification, 0x2 the included binding, 0x4
     * location, 0x8 contacts, 0x10 reminder time, 0x20 reminder enabled, 0x40 the view model and
     * 0x80 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public PermissionSettingsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PermissionSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local fields. Their ids 0 to 5 must match both the onFieldChange switch and
        // the indexes passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Group) bindings[2]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[16]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.SwitchCompat) bindings[5]
                , (androidx.appcompat.widget.SwitchCompat) bindings[6]
                , (androidx.appcompat.widget.SwitchCompat) bindings[4]
                , (androidx.appcompat.widget.SwitchCompat) bindings[1]
                , (app.dialog.binding.StateBaseBinding) bindings[7]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
        );
        this.container.setTag(null);
        this.permissionGroup.setTag(null);
        this.headerText.setTag(null);
        this.switch1.setTag(null);
        this.switch2.setTag(null);
        this.switch3.setTag(null);
        this.switch4.setTag(null);
        // Makes the included binding a child, so its invalidation, pending state, lifecycle owner
        // and passes follow this binding.
        setContainedBinding(listAdapter);
        setRootTag(root);
        // Must be assigned before the first pass, because the 0x80 block attaches it to
        // headerText. Index 1 reaches onItemClick, which ignores it.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is set in every read mask (0xfd, 0xc0, 0xc1, 0xc4, 0xc8, 0xd0 and 0xe0) and
                // also gates the one-time block. A full invalidate therefore re-reads every
                // LiveData and rewrites every view.
                mDirtyFlags = 0x80L;
        }
        // Also invalidates the child, so its views are redrawn together with this one.
        listAdapter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when only the child has work, even if this binding's own mask is zero.
        if (listAdapter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. Any other returns false so the caller knows the variable was
        // not set here.
        if (151 == variableId) {
            setViewModel((com.miretra.android.flow.setting.permission.vm.PermissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.miretra.android.flow.setting.permission.vm.PermissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every read mask, so a new view model, or null, forces a re-read
            // of all five LiveData and re-points all four listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listAdapter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id says which LiveData fired. Each handler sets the bit for that one value, so
        // the next pass re-reads only it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNotificationPermissionEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbar((app.dialog.binding.StateBaseBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsLocationPermissionEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsContactPermissionEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelReminderTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsReminderEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.dialog.binding.StateBaseBinding Toolbar, int fieldId) {
        // Only fieldId 0 counts as a change here. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNotificationPermissionEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNotificationPermissionEnabled, int fieldId) {
        // Like the other handlers, this reacts only to fieldId 0 and sets a single bit. Here that
        // is 0x1 for the notification flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLocationPermissionEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLocationPermissionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsContactPermissionEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsContactPermissionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReminderTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReminderTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReminderEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsReminderEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // The mask is copied and cleared atomically. A LiveData update that arrives during the
            // pass then lands in the fresh mask for the next pass.
            mDirtyFlags = 0;
        }
        // The boolean defaults are false and the others null. When the view model or a LiveData
        // value is missing, the switches end up unchecked, the text null and the listeners
        // detached.
        boolean viewModelIsNotificationPermissionEnabledGet = false;
        boolean viewModelIsLocationPermissionEnabledGet = false;
        boolean viewModelIsContactPermissionEnabledGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReminderTime = null;
        com.miretra.android.flow.setting.permission.vm.PermissionViewModel viewModel = mViewModel;
        java.lang.String viewModelReminderTimeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNotificationPermissionEnabled = null;
        java.lang.Boolean viewModelIsReminderEnabledGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLocationPermissionEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsReminderEnabled = null;
        PermissionSettingsBinding2.DailyReminderListener viewModelAndroidxDatabindingViewDataBindingCompatBoundListenerOnDailyReminderCheckChangedAndroidWidgetCompoundButtonBooleanViewModel = null;
        PermissionSettingsBinding2.NotificationSwitchListener viewModelAndroidxDatabindingViewDataBindingCompatBoundListenerOnNotificationCheckChangedAndroidWidgetCompoundButtonBooleanViewModel = null;
        PermissionSettingsBinding2.LocationSwitchListener viewModelAndroidxDatabindingViewDataBindingCompatBoundListenerOnLocationCheckChangedAndroidWidgetCompoundButtonBooleanViewModel = null;
        PermissionSettingsBinding2.ContactsSwitchListener viewModelAndroidxDatabindingViewDataBindingCompatBoundListenerOnContactsCheckChangedAndroidWidgetCompoundButtonBooleanViewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsContactPermissionEnabled = null;
        boolean viewModelIsReminderEnabledAndroidDatabindingLibraryDynamicUtilBoxStyleO = false;

        // 0xfd is every bit except 0x2. A change reported only for the included binding skips all
        // view model reads and just runs the child pass at the end.
        if ((dirtyFlags & 0xfdL) != 0) {
        // 0xc0 is a new view model or a full invalidate. Only then are the switch listeners
        // re-pointed; LiveData changes alone leave them as they are.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onDailyReminderCheckChanged
                    viewModelAndroidxDatabindingViewDataBindingCompatBoundListenerOnDailyReminderCheckChangedAndroidWidgetCompoundButtonBooleanViewModel = (((mDailyReminderListener == null) ? (mDailyReminderListener = new PermissionSettingsBinding2.DailyReminderListener()) : mDailyReminderListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read viewModel::onNotificationCheckChanged
                    viewModelAndroidxDatabindingViewDataBindingCompatBoundListenerOnNotificationCheckChangedAndroidWidgetCompoundButtonBooleanViewModel = (((mNotificationListener == null) ? (mNotificationListener = new PermissionSettingsBinding2.NotificationSwitchListener()) : mNotificationListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read viewModel::onLocationCheckChanged
                    viewModelAndroidxDatabindingViewDataBindingCompatBoundListenerOnLocationCheckChangedAndroidWidgetCompoundButtonBooleanViewModel = (((mLocationListener == null) ? (mLocationListener = new PermissionSettingsBinding2.LocationSwitchListener()) : mLocationListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read viewModel::onContactsCheckChanged
                    viewModelAndroidxDatabindingViewDataBindingCompatBoundListenerOnContactsCheckChangedAndroidWidgetCompoundButtonBooleanViewModel = (((mContactsListener == null) ? (mContactsListener = new PermissionSettingsBinding2.ContactsSwitchListener()) : mContactsListener).setValue(viewModel));
                }
        }
        // 0xc1 means the notification LiveData emitted, or the view model changed, or a full
        // invalidate.
        if ((dirtyFlags & 0xc1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isNotificationPermissionEnabled()
                    viewModelIsNotificationPermissionEnabled = viewModel.isNotificationPermissionEnabled();
                }
                // Registers under id 0. A different LiveData moves the observer to it, and null
                // drops the old observation, so emissions from a replaced view model no longer
                // trigger rebinds.
                updateLiveDataRegistration(0, viewModelIsNotificationPermissionEnabled);


                if (viewModelIsNotificationPermissionEnabled != null) {
                    // read viewModel.isNotificationPermissionEnabled().getValue()
                    viewModelIsNotificationPermissionEnabledGet = ViewDataBinding.safeUnbox(viewModelIsNotificationPermissionEnabled.getValue());
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLocationPermissionEnabled()
                    viewModelIsLocationPermissionEnabled = viewModel.isLocationPermissionEnabled();
                }
                updateLiveDataRegistration(2, viewModelIsLocationPermissionEnabled);


                if (viewModelIsLocationPermissionEnabled != null) {
                    // read viewModel.isLocationPermissionEnabled().getValue()
                    viewModelIsLocationPermissionEnabledGet = ViewDataBinding.safeUnbox(viewModelIsLocationPermissionEnabled.getValue());
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isContactPermissionEnabled()
                    viewModelIsContactPermissionEnabled = viewModel.isContactPermissionEnabled();
                }
                updateLiveDataRegistration(3, viewModelIsContactPermissionEnabled);


                if (viewModelIsContactPermissionEnabled != null) {
                    // read viewModel.isContactPermissionEnabled().getValue()
                    viewModelIsContactPermissionEnabledGet = ViewDataBinding.safeUnbox(viewModelIsContactPermissionEnabled.getValue());
                }
        }
        // 0xd0 covers reminder-time emissions, a view model change or an invalidate. The string is
        // kept as is, including null.
        if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getReminderTime()
                    viewModelReminderTime = viewModel.getReminderTime();
                }
                updateLiveDataRegistration(4, viewModelReminderTime);


                if (viewModelReminderTime != null) {
                    // read viewModel.getReminderTime().getValue()
                    viewModelReminderTimeGet = viewModelReminderTime.getValue();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isReminderEnabled()
                    viewModelIsReminderEnabled = viewModel.isReminderEnabled();
                }
                updateLiveDataRegistration(5, viewModelIsReminderEnabled);


                // Kept boxed here because the value may be null. The unbox just after turns null
                // into false before it drives visibility and the switch.
                if (viewModelIsReminderEnabled != null) {
                    // read viewModel.isReminderEnabled().getValue()
                    viewModelIsReminderEnabledGet = viewModelIsReminderEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isReminderEnabled().getValue())
                viewModelIsReminderEnabledAndroidDatabindingLibraryDynamicUtilBoxStyleO = ViewDataBinding.safeUnbox(viewModelIsReminderEnabledGet);
        }
        }
        // A single reminder flag drives two views. The permission group is shown or hidden and
        // switch4 mirrors the same value.
        if ((dirtyFlags & 0xe0L) != 0) {

            AppBindingKt.setVisibleOrGone(this.permissionGroup, viewModelIsReminderEnabledAndroidDatabindingLibraryDynamicUtilBoxStyleO);
            CompoundButtonBindingAdapter.setChecked(this.switch4, viewModelIsReminderEnabledAndroidDatabindingLibraryDynamicUtilBoxStyleO);
        }
        // Runs only on a full invalidate, since no other bit selects it. These values don't depend
        // on the view model, so they are set once per invalidate instead of on every change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.headerText.setOnClickListener(mCallback1);
            this.listAdapter.setSelected(true);
            // The label is read from resources through the root view's context. A configuration
            // change therefore needs a fresh invalidate to pick up a new string.
            this.listAdapter.setLabel(getRoot().getResources().getString(com.miretra.android.R.string.permissions));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null reminder time is passed through and shown as empty text.
            TextViewBindingAdapter.setText(this.headerText, viewModelReminderTimeGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switch1, viewModelIsContactPermissionEnabledGet);
        }
        // Statement order matters. Within a pass, switch1 and switch4 get their checked state
        // before the listeners are attached, while switch2 and switch3 get theirs after. A
        // LiveData-driven state change on switch2 or switch3 can therefore reach the view model's
        // check-changed callback, and on the first pass switch1 and switch4 change with no
        // listener attached.
        if ((dirtyFlags & 0xc0L) != 0) {

            // A null wrapper, which happens when there is no view model, is passed through. This
            // leaves each switch with no check-changed listener.
            CompoundButtonBindingAdapter.setListeners(this.switch1, viewModelAndroidxDatabindingViewDataBindingCompatBoundListenerOnContactsCheckChangedAndroidWidgetCompoundButtonBooleanViewModel, null);
            CompoundButtonBindingAdapter.setListeners(this.switch2, viewModelAndroidxDatabindingViewDataBindingCompatBoundListenerOnLocationCheckChangedAndroidWidgetCompoundButtonBooleanViewModel, null);
            CompoundButtonBindingAdapter.setListeners(this.switch3, viewModelAndroidxDatabindingViewDataBindingCompatBoundListenerOnNotificationCheckChangedAndroidWidgetCompoundButtonBooleanViewModel, null);
            CompoundButtonBindingAdapter.setListeners(this.switch4, viewModelAndroidxDatabindingViewDataBindingCompatBoundListenerOnDailyReminderCheckChangedAndroidWidgetCompoundButtonBooleanViewModel, null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switch2, viewModelIsLocationPermissionEnabledGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switch3, viewModelIsNotificationPermissionEnabledGet);
        }
        // The child pass runs after the label and selected state are pushed, so the child shows
        // them in the same frame.
        ViewDataBinding.executeBindingsOn(listAdapter);
    }

    // Click on the reminder time text
    @Override
    public final void onItemClick(int index, android.view.View view) {
        // The view model is read at click time, not at bind time. A click before any view model is
        // set does nothing.
        com.miretra.android.flow.setting.permission.vm.PermissionViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onReminderTimeClick();
        }
    }
    /**
     * All four wrappers share one pattern. setValue stores the view model and returns null for a
     * null model, so its result can be handed straight to setListeners, and onCheckedChanged
     * forwards the button and its new state to one view model method.
     */
    public static class NotificationSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        private com.miretra.android.flow.setting.permission.vm.PermissionViewModel value;
        public PermissionSettingsBinding2.NotificationSwitchListener setValue(com.miretra.android.flow.setting.permission.vm.PermissionViewModel viewModel) {
            this.value = viewModel;
            // Returning null instead of this is what detaches the listener when the view model is
            // cleared.
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0,boolean arg1) {
            this.value.onNotificationCheckChanged(arg0, arg1);        }
    }
    public static class ContactsSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        private com.miretra.android.flow.setting.permission.vm.PermissionViewModel value;
        public PermissionSettingsBinding2.ContactsSwitchListener setValue(com.miretra.android.flow.setting.permission.vm.PermissionViewModel viewModel) {
            this.value = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0,boolean arg1) {
            this.value.onContactsCheckChanged(arg0, arg1);        }
    }
    public static class DailyReminderListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        private com.miretra.android.flow.setting.permission.vm.PermissionViewModel value;
        public PermissionSettingsBinding2.DailyReminderListener setValue(com.miretra.android.flow.setting.permission.vm.PermissionViewModel viewModel) {
            this.value = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0,boolean arg1) {
            this.value.onDailyReminderCheckChanged(arg0, arg1);        }
    }
    public static class LocationSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        private com.miretra.android.flow.setting.permission.vm.PermissionViewModel value;
        public PermissionSettingsBinding2.LocationSwitchListener setValue(com.miretra.android.flow.setting.permission.vm.PermissionViewModel viewModel) {
            this.value = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0,boolean arg1) {
            this.value.onLocationCheckChanged(arg0, arg1);        }
    }
}
