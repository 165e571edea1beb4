/*
 * Binds a location feed row. A user location model toggles the location tag, a visible flag
 * toggles the icon, and club info fills the label and shows or hides it. A subtitle fills the
 * first line. A title chooses which of the second and third lines is shown, and it also sets click
 * tracking on the first line together with the location string and an event handler. A user id
 * feeds a relative time into the third line. Setters store into base fields and set one bit each;
 * executeBindings() takes and clears all bits under the lock and writes only the views whose mask
 * matches. No observable is registered, so only setters trigger rebinds.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics4.UserProfileClickedEvent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel;
import com.miretra.android.lwcommonui.model.UserLocationModel;
import com.miretra.android.view.widgets.LocationFeedTag;

/**
 * Bits: 0x1 userId, 0x2 mTitle, 0x4 location model, 0x8 visible, 0x10 mLabel, 0x20 handler, 0x40
 * club info, 0x80 mLocation, 0x100 full rebind. Every mask in executeBindings() includes 0x100.
 */
public class LocationFeedBinding extends ClubLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Slots 7 and 8 are found by id; slots 0 to 6 come from view tags, 9 slots in all.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.lin_adjust, 7);
        VIEW_IDS.put(R.id.lin_below, 8);
    }

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout4;

    public LocationFeedBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, LocationFeedBinding.INCLUDES, LocationFeedBinding.VIEW_IDS));
    }

    private LocationFeedBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // Local field count 0: this binding observes no objects.
        super(bindingComponent, view, 0,(LinearLayout) array[7]/* (android.widget.LinearLayout) linAdjust */,(LinearLayout) array[8] /*(android.widget.LinearLayout) linBelow */,(LocationFeedTag) array[6]/* (com.miretra.android.view.widgets.LocationFeedTag) locationFeedTag */,(TextView)array[2]/* (android.widget.TextView) label */,
                (ImageView) array[4]/* (android.widget.ImageView) iconView */,(TextView)array[1]/* (android.widget.TextView) line1 */,(TextView)array[3]/* (android.widget.TextView) line2 */,(TextView)array[5]/* (android.widget.TextView) line3 */);
        this.mDirtyFlags = -1;
        this.locationTag.setTag(null);
        (this.rootLayout4 = (ConstraintLayout) array[0]).setTag(null);
        this.label.setTag(null);
        this.iconView.setTag(null);
        this.line1.setTag(null);
        this.line2.setTag(null);
        this.line3.setTag(null);
        this.setRootTag(view);
        // Sets 0x100 over the -1 above, so the first pass writes every view.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        final boolean handled = true;
        // Each id maps to one setter, and any id not listed returns false. Ids 88 and 41 both
        // concern location but fill different fields: 88 the UserLocationModel, 41 the string used
        // in click tracking.
        if (133 == variableId) {
            this.setUserId((Long) value);
        } else if (99 == variableId) {
            this.setSubtitle((String) value);
        } else if (88 == variableId) {
            this.setLocation((UserLocationModel) value);
        } else if (69 == variableId) {
            this.setVisible((Boolean) value);
        } else if (143 == variableId) {
            this.setTitle((String) value);
        } else if (147 == variableId) {
            this.setAnnouncement((UserProfileClickedEvent) value);
        } else if (20 == variableId) {
            this.setClubInfo((ClubInfoModel) value);
        } else {
            if (41 != variableId) {
                return false;
            }
            this.setLocation2((String) value);
        }
        return handled;
    }

    @Override
    public void setLocation2(@Nullable final String mLocation) {
        super.location = mLocation;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable final Boolean mVisible) {
        super.visible = mVisible;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable final String mTitle) {
        super.subtitle = mTitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setUserId(@Nullable final Long mUserId) {
        super.userId = mUserId;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable final String mLabel) {
        super.title = mLabel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so bits set while this pass runs are kept for the
            // next one.
            this.mDirtyFlags = 0L;
        }
        final Long mUserId = super.userId;
        final String mTitle = super.subtitle;
        final UserLocationModel mUserLocation = super.userLocation;
        final Boolean mVisible = super.visible;
        final String mLabel = super.title;
        final UserProfileClickedEvent mHandler = super.handler;
        final ClubInfoModel mClubInfo = super.clubInfo;
        final String mLocation = super.location;
        // Unboxed only when 0x1 or 0x100 is set. safeUnbox turns a null id into 0, and the result
        // is used only under the same mask below.
        final long userId = (mDirtyFlags & 0x101L) != 0L ? ViewDataBinding.safeUnbox(mUserId) : 0L;
        final long locationDirty = mDirtyFlags & 0x104L;
        final int gone = 8;
        int locationVisibility;
        // Example: setLocation(null) sets 0x4, so locationTag gets GONE; a non-null model gives
        // VISIBLE. The VISIBLE of the else branch is never written, because the write uses the
        // same 0x104 mask.
        if (locationDirty != 0L) {
            final boolean noLocation = mUserLocation == null;
            if (locationDirty != 0L) {
                mDirtyFlags |= noLocation ? 16384L : 8192L;
            }
            if (noLocation) {
                locationVisibility = View.GONE;
            } else {
                locationVisibility = View.VISIBLE;
            }
        } else {
            locationVisibility = View.VISIBLE;
        }
        final long visibleDirty = mDirtyFlags & 0x108L;
        int iconVisibility;
        if (visibleDirty != 0L) {
            // A null Boolean unboxes to false, so an unset flag hides the icon.
            final boolean visible = ViewDataBinding.safeUnbox(mVisible);
            if (visibleDirty != 0L) {
                mDirtyFlags |= visible ? 1024L : 512L;
            }
            if (!visible) {
                iconVisibility = View.GONE;
            } else {
                iconVisibility = View.VISIBLE;
            }
        } else {
            iconVisibility = View.VISIBLE;
        }
        int line3Visibility;
        int line2Visibility;
        long labelDirty;
        // 0x110 lies inside 0x1B0, so the second test alone decides. A title equal to "dummy"
        // shows line2 and hides line3; any other title, null included, does the reverse. For
        // example, setTitle("dummy") gives line2 VISIBLE and line3 GONE.
        if ((mDirtyFlags & 0x1B0L) != 0L && (labelDirty = mDirtyFlags & 0x110L) != 0L) {
            boolean isDummy;
            if (mLabel != null) {
                isDummy = mLabel.equals("dummy");
            } else {
                isDummy = false;
            }
            if (labelDirty != 0L) {
                if (isDummy) {
                    mDirtyFlags |= 0x1000L | 262144L;
                } else {
                    mDirtyFlags |= 0x800L | 131072L;
                }
            }
            line3Visibility = isDummy ? View.GONE : View.VISIBLE;
            line2Visibility = isDummy ? View.VISIBLE : View.GONE;
        } else {
            line3Visibility = View.VISIBLE;
            line2Visibility = View.VISIBLE;
        }
        final long clubInfoDirty = mDirtyFlags & 0x140L;
        String title = null;
        int labelVisibility;
        // The title stays null when club info is null, and TextUtils.isEmpty treats null and ""
        // alike. The label is therefore hidden unless the club info has a non-empty title; gone
        // holds View.GONE's value.
        if (clubInfoDirty != 0L) {
            if (mClubInfo != null) {
                title = mClubInfo.getTitle();
            }
            final boolean empty = TextUtils.isEmpty(title);
            if (clubInfoDirty != 0L) {
                mDirtyFlags |= empty ? 65536L : 32768L;
            }
            labelVisibility = !empty ? 0 : gone;
        } else {
            labelVisibility = View.VISIBLE;
        }
        // Each write is guarded by the mask of the values it uses, so one setter touches only its
        // own views: setVisible alone (0x8) writes just iconView.
        if ((mDirtyFlags & 0x104L) != 0L) {
            this.locationTag.setVisibility(locationVisibility);
        }
        if ((mDirtyFlags & 0x140L) != 0L) {
            TextViewBindingAdapter.setText(this.label, title);
            this.label.setVisibility(labelVisibility);
        }
        if ((mDirtyFlags & 0x108L) != 0L) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((mDirtyFlags & 0x102L) != 0L) {
            TextViewBindingAdapter.setText(this.line1, mTitle);
        }
        // 0x1B0 covers title, handler, location and full rebind; any of them resets line1's click
        // tracking.
        if ((mDirtyFlags & 0x1B0L) != 0L) {
            AppBindingKt.setProfileClickTracking(this.line1, mLabel, mLocation, mHandler);
        }
        // Both lines are written together, so after each such pass exactly one of them is visible.
        if ((mDirtyFlags & 0x110L) != 0L) {
            this.line2.setVisibility(line2Visibility);
            this.line3.setVisibility(line3Visibility);
        }
        // The relative time is written to line3 even while the title switch hides it.
        if ((mDirtyFlags & 0x101L) != 0L) {
            AppBindingKt.setRelativeTime(this.line3, userId);
        }
    }

    /**
     * Only the label depends on this value, both for its text and its visibility.
     */
    public void setClubInfo(@Nullable final ClubInfoModel mClubInfo) {
        super.clubInfo = mClubInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Stores the handler passed to line1's click tracking.
     */
    public void setAnnouncement(@Nullable final UserProfileClickedEvent mHandler) {
        super.handler = mHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(147);
        super.requestRebind();
    }

    /**
     * Only the location tag depends on this model, and only on whether it is null.
     */
    public void setLocation(@Nullable final UserLocationModel mUserLocation) {
        super.userLocation = mUserLocation;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, which is in every mask in executeBindings(), so the next pass writes every view.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }
}
