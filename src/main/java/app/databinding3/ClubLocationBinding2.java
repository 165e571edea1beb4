/*
 * Binds one club-location feed row. setVariable routes eight ids to setters. Seven of those
 * setters store a field, mark their own bit in mDirtyFlags and request a rebind. executeBindings
 * later reads every field once and updates only the views whose masks overlap the dirty bits. Bit
 * 0x100 comes from invalidateAll and is in every mask, so the pass after construction writes all
 * views. The location drives the tag, the subtitle feeds the tag and name line and picks cityText
 * or addressText, and the club title fills distanceText.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel;
import com.miretra.android.lwcommonui.model.UserLocationModel;
import com.miretra.android.view.widgets.LocationFeedTag;

import app.binding.AppBindingKt;

public class ClubLocationBinding2 extends LocationFeedBinding2 {



    /**
     * Null because this row has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout containerLayout;
    /**
     * One bit per input: 0x1 id, 0x2 title, 0x4 location, 0x8 enabled, 0x10 subtitle, 0x40 club
     * info, 0x80 city, 0x100 full refresh. It is read and written only under synchronized(this).
     * The -1 start is replaced with 0x100 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;


    public ClubLocationBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 10-slot array that the private constructor
        // casts into typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        // Views in this table are found by id and land in slots 7 to 9 of the bindings array;
        // slots 0 to 6 are filled by mapBindings from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_adjust, 7);
        sViewsWithIds.put(R.id.lin_below, 9);
        sViewsWithIds.put(R.id.txt_new, 8);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id maps to one setter, and a value of the wrong type throws ClassCastException from
        // the cast. An unknown id changes nothing and returns false so the caller can tell it was
        // not handled.
        if (133 == variableId) {
            setLocationId((Long) variable);
        } else if (99 == variableId) {
            setLocationTitle((String) variable);
        } else if (88 == variableId) {
            setLocation((UserLocationModel) variable);
        } else if (69 == variableId) {
            setLocationEnabled((Boolean) variable);
        } else if (143 == variableId) {
            setLocationSubtitle((String) variable);
        } else if (100 == variableId) {
            setLocationFlag((Boolean) variable);
        } else if (20 == variableId) {
            setClubInfo((ClubInfoModel) variable);
        } else if (41 == variableId) {
            setLocationCity((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClubInfo(@Nullable ClubInfoModel ClubInfo) {
        // Every setter follows the same order: store the value, mark its bit under the lock,
        // notify property listeners with its id, then requestRebind so executeBindings runs later.
        // Here bit 0x40 only reaches mask 0x140, the distanceText update.
        this.clubInfo = ClubInfo;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLocationCity(@Nullable String LocationCity) {
        // Bit 0x80 appears only in mask 0x190, so changing the city alone reruns setLocationText
        // on nameText but not the dummy visibility swap, which needs 0x110.
        this.locationCity = LocationCity;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLocationEnabled(@Nullable Boolean LocationEnabled) {


        // Stored in locationFlag, which executeBindings turns into the visibility of
        // locationIdView.
        this.locationFlag = LocationEnabled;
        synchronized (this) {
            // Bit 0x8 reaches only mask 0x108, the visibility of locationIcon.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setLocationTitle(@Nullable String LocationTitle) {

        // Bit 0x2 reaches only mask 0x102, the text of nameText.
        this.locationTitle = LocationTitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setter called while views are
            // being written sets a fresh bit and schedules another pass instead of having its bit
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once so every view in this pass is computed from the same
        // set of values.
        Long locationId = this.locationId;
        String locationTitle = this.locationTitle;
        UserLocationModel location = this.userLocation;
        Boolean locationFlag = this.locationFlag;
        String locationSubtitle = this.locationSubtitle;
        ClubInfoModel clubInfo = this.clubInfo;
        String locationCity = this.locationCity;
        // read androidx.databinding.ViewDataBinding.safeUnbox(locationId)
        long androidxDatabindingViewDataBindingSafeUnboxLocationId = (dirtyFlags & 0x101L) != 0 ? ViewDataBinding.safeUnbox(locationId) : 0L;
        long dirtyLocation = dirtyFlags & 0x104L;
        int viewVisibleOrGoneLocationNull;
        if (dirtyLocation != 0) {
            // A null location hides locationTag; any non-null location shows it.
            boolean locationIsNull = location == null;

            if(dirtyLocation != 0) {
                if(locationIsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // read location == null ? View.GONE : View.VISIBLE
            viewVisibleOrGoneLocationNull = locationIsNull ? View.GONE : View.VISIBLE;
        } else {
            // This default is never applied, since the setVisibility on locationTag is gated by
            // the same 0x104 mask.
            viewVisibleOrGoneLocationNull = View.VISIBLE;
        }
        long dirtyLocationFlag = dirtyFlags & 0x108L;
        int viewVisibleOrGoneAndroidxDatabindingViewDataBindingSafeUnboxLocationFlag;
        if (dirtyLocationFlag != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(locationFlag)
                boolean androidxDatabindingViewDataBindingSafeUnboxLocationFlag = ViewDataBinding.safeUnbox(locationFlag);
            if(dirtyLocationFlag != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLocationFlag) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(locationFlag) ? View.VISIBLE : View.GONE
            viewVisibleOrGoneAndroidxDatabindingViewDataBindingSafeUnboxLocationFlag = androidxDatabindingViewDataBindingSafeUnboxLocationFlag ? View.VISIBLE : View.GONE;
        } else {
            viewVisibleOrGoneAndroidxDatabindingViewDataBindingSafeUnboxLocationFlag = View.VISIBLE;
        }
        int viewGoneIfDummy;
        int viewVisibleIfDummy;
        // 0x110 lies inside 0x190, so this test passes only when the subtitle bit or 0x100 is set.
        // A city-only change falls to the else branch.
        if ((dirtyFlags & 0x190L) != 0 && (dirtyFlags & 0x110L) != 0) {
            boolean subtitleIsDummy;

                // A null subtitle counts as not "dummy". Example: subtitle "dummy" gives cityText
                // VISIBLE and addressText GONE; null or "Paris" gives the reverse.
                if (locationSubtitle != null) {
                    // read locationSubtitle.equals("dummy")
                    subtitleIsDummy = locationSubtitle.equals("dummy");
                } else {
                    subtitleIsDummy = false;
                }
            if((dirtyFlags & 0x110L) != 0) {
                if(subtitleIsDummy) {
                        dirtyFlags |= 0x1000L | 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x20000L;
                }
            }

            // read locationSubtitle.equals("dummy") ? View.GONE : View.VISIBLE
            viewGoneIfDummy = subtitleIsDummy ? View.GONE : View.VISIBLE;
            // read locationSubtitle.equals("dummy") ? View.VISIBLE : View.GONE
            viewVisibleIfDummy = subtitleIsDummy ? View.VISIBLE : View.GONE;
        } else {
            // Unused defaults, because the swap below runs only under 0x110, which implies the
            // branch above ran.
            viewGoneIfDummy = View.VISIBLE;
            viewVisibleIfDummy = View.VISIBLE;
        }
        long dirtyClubInfo = dirtyFlags & 0x140L;
        String clubInfoTitle;
        int viewVisibleOrGoneClubInfoTitleIsEmpty;
        if (dirtyClubInfo != 0) {

            // Without club info the title is null, which the emptiness test below treats as empty.
            if (clubInfo != null) {
                // read clubInfo.title
                clubInfoTitle = clubInfo.getTitle();
            } else {
                clubInfoTitle = null;
            }


                // read TextUtils.isEmpty(clubInfo.title)
                boolean clubInfoTitleIsEmpty = TextUtils.isEmpty(clubInfoTitle);
            if(dirtyClubInfo != 0) {
                if(clubInfoTitleIsEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // read TextUtils.isEmpty(clubInfo.title) ? View.GONE : View.VISIBLE
            viewVisibleOrGoneClubInfoTitleIsEmpty = clubInfoTitleIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            clubInfoTitle = null;
            viewVisibleOrGoneClubInfoTitleIsEmpty = View.VISIBLE;
        }

        if ((dirtyFlags & 0x104L) != 0) {
            this.locationTag.setVisibility(viewVisibleOrGoneLocationNull);
        }
        // Mask 0x114 reruns the tag when the location or the subtitle changes. A null location
        // skips the call, and the tag was already hidden when it became null. A null subtitle is
        // passed as "".
        if ((dirtyFlags & 0x114L) != 0) {
            // The tag's text is the author's place, bound as the widget binds it.
            if (location != null) this.locationTag.bindLocation(locationSubtitle != null ? locationSubtitle : "", location);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The text is set and the visibility applied together, so an empty title both clears
            // and hides the view.
            TextViewBindingAdapter.setText(this.distanceText, clubInfoTitle);
            this.distanceText.setVisibility(viewVisibleOrGoneClubInfoTitleIsEmpty);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.locationIcon.setVisibility(viewVisibleOrGoneAndroidxDatabindingViewDataBindingSafeUnboxLocationFlag);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // The name line gets the author's first name; the setLocationText call below makes a
            // tap on it open the author's profile (user id, event tag).
            TextViewBindingAdapter.setText(this.nameText, locationTitle);
        }
        // This runs after the title setText when both masks hit, so setLocationText always acts on
        // nameText after its title is in place. It passes subtitle, city and a null last argument.
        if ((dirtyFlags & 0x190L) != 0) {
            AppBindingKt.setLocationText(this.nameText, locationSubtitle, locationCity, null);
        }
        // Gated by 0x110 and not 0x190, so the visibilities change only when the subtitle itself
        // or a full refresh is pending.
        if ((dirtyFlags & 0x110L) != 0) {
            // A "dummy" user id swaps the two views: cityText is shown and the time line
            // (addressText) is hidden. Any other value does the opposite.
            this.cityText.setVisibility(viewVisibleIfDummy);
            this.addressText.setVisibility(viewGoneIfDummy);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // A null id reaches bindLongValue as 0 through the safeUnbox above.
            AppBindingKt.bindLongValue(this.addressText, androidxDatabindingViewDataBindingSafeUnboxLocationId);
        }
    }

    /**
     * Slots map as 0 container, 1 nameText, 2 cityText, 3 addressText, 4 locationIcon, 5
     * distanceText, 6 locationTag, 7 lin_adjust, 8 txt_new, 9 lin_below. The 0 passed to super
     * means no observable local fields.
     */
    private ClubLocationBinding2(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (LocationFeedTag) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        // Clearing the tags that mapBindings used to locate these views leaves them free for other
        // use.
        this.locationIcon.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.nameText.setTag(null);
        this.locationTag.setTag(null);
        this.cityText.setTag(null);
        this.addressText.setTag(null);
        this.distanceText.setTag(null);
        setRootTag(root);
        // Sets 0x100 and schedules the first full pass, so the views show defaults until then.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered here, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    public void setLocationId(@Nullable Long LocationId) {
        // Bit 0x1 reaches only mask 0x101, the numeric value on addressText.
        this.locationId = LocationId;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setLocationSubtitle(@Nullable String LocationSubtitle) {


        // Bit 0x10 is in masks 0x114, 0x190 and 0x110, so one subtitle change touches locationTag,
        // nameText and the cityText/addressText swap.
        this.locationSubtitle = LocationSubtitle;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setLocation(@Nullable UserLocationModel Location) {
        // Bit 0x4 reaches masks 0x104 and 0x114: the tag's visibility and its bound content.
        this.userLocation = Location;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one set by a setter after the last pass, means views are out of
        // date.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment instead of OR is enough: 0x100 is in every mask, so the next
                // pass recomputes everything any other bit would.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Only stores into locationEnabled. No dirty bit is set and no rebind is requested.
     */
    @Override
    public void setLocationFlag(@Nullable Boolean LocationFlag) {
        this.locationEnabled = LocationFlag;
    }
}
