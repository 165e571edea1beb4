/*
 * Binds a friends-answer model and a name string to a layout with a RecyclerView and a title
 * TextView. The friendsModel and nameText setters store the value, set a dirty bit and request a
 * rebind. executeBindings then copies and clears the bits, works out the title text and visibility
 * from the model's profile list, and pushes them and the list data into the views. The blank model
 * and subtitle setters store their values without scheduling a rebind. The dirty word is guarded
 * by this object's monitor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnsweredByFriendsBinding4 extends AnsweredByFriendsBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 0x2: friendsModel, 0x8: nameText, 0x10: invalidate all; higher bits are set while binding
    private long dirtyFlags = -1;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }


    public AnsweredByFriendsBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a three-slot array. Slot 0 is the root layout, 1 the list and 2 the
        // title, and the casts in the private constructor rely on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private AnsweredByFriendsBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields means no model is observed, so changes arrive only through the
        // setters.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Without this first invalidate, the views would stay unbound until some variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are replaced by the single
                // invalidate-all bit. Every mask in executeBindings includes that bit.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means some bit has been set since the last executeBindings cleared the word.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id this layout does not declare returns false. A value of the wrong type throws
        // ClassCastException from the cast.
        if (10 == variableId) {
            setBlankModel((com.miretra.android.lwcore.model.BlankGeneralModel) variable);
        }
        else if (4 == variableId) {
            setFriendsModel((com.miretra.android.appdata.dto.response.daily.AnsweredByFriends) variable);
        }
        else if (86 == variableId) {
            setSubtitleText((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setNameText((java.lang.String) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFriendsModel(@Nullable com.miretra.android.appdata.dto.response.daily.AnsweredByFriends FriendsModel) {
        // The value is stored before the bit is set, so the rebind that requestRebind schedules
        // reads the new model.
        this.mFriendsModel = FriendsModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setNameText(@Nullable java.lang.String NameText) {
        this.mNameText = NameText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.miretra.android.appdata.dto.response.daily.AnsweredByFriends friendsModel = this.mFriendsModel;
        int viewViewGONEViewVISIBLE = 0;
        java.util.List<com.miretra.android.lwcore.model.AnsweredBy> friendsModelFriendsFewProfiles = null;
        boolean friendsModelNull = false;
        java.lang.String nameText = this.mNameText;
        java.lang.String sharedText = null;

        // 0x12 means friendsModel or invalidate-all; only then are the title text and visibility
        // recomputed.
        if ((dirtyFlags & 0x12L) != 0) {

                // read friendsModel == null
                friendsModelNull = (friendsModel) == (null);
                if (friendsModelNull) {
                        // Bits 0x20 and above are set only on the local copy to record which
                        // branch ran. 0x20 (model present) gates the emptiness check further down.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                com.miretra.android.appdata.dto.response.daily.Friends<com.miretra.android.lwcore.model.AnsweredBy> friendsModelFriends = null;
                if (friendsModel != null) {
                    // read friendsModel.friends
                    friendsModelFriends = friendsModel.getFriends();
                }
                if (friendsModelFriends != null) {
                    // read friendsModel.friends.fewProfiles
                    friendsModelFriendsFewProfiles = friendsModelFriends.getFewProfiles();
                }

                // read friendsModel.friends.fewProfiles.size() > 1
                boolean friendsPeopleModelSizeInt0 = ((friendsModelFriendsFewProfiles != null) ? (friendsModelFriendsFewProfiles.size()) : (0)) > (1);
                // Example: a list of 2 profiles gives true and "have shared". One profile, an
                // empty list or a null anywhere on the way gives false and "has shared".
                if (friendsPeopleModelSizeInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read ((friendsModel.friends.fewProfiles.size() > 1) ? "have" : "has") + " shared"
                sharedText = ((friendsPeopleModelSizeInt0) ? ("have") : ("has")) + " shared";
        }
        // the profile list is only checked for emptiness when friendsModel is set
        boolean friendsModelFriendsPeopleEmpty = (((dirtyFlags & 0x20L) != 0) && (friendsModelFriendsFewProfiles != null)) ? friendsModelFriendsFewProfiles.isEmpty() : false;
        // Together with the line above, the title is hidden when the model is null or its profile
        // list is empty. A non-null model whose friends or profile list is null leaves the flag
        // false, so the title stays visible and reads "has shared".
        if ((dirtyFlags & 0x12L) != 0) {

                if (friendsModelNull) {
                        friendsModelFriendsPeopleEmpty = true;
                }
                if (friendsModelFriendsPeopleEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read (friendsModel == null || friendsModel.friends.fewProfiles.empty) ? View.GONE : View.VISIBLE
                if (friendsModelFriendsPeopleEmpty) {
                        // Otherwise the value stays 0, which equals View.VISIBLE.
                        viewViewGONEViewVISIBLE = View.GONE;
                }
        }
        // 0x1a adds the nameText bit, so the list adapter reruns when either the model or the name
        // changes.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter gets the raw model and name, which may be null.
            app.binding.AppBindingKt.setFriendsList(this.list, friendsModel, nameText);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Text and visibility are set in the same pass, so a model whose list becomes empty
            // hides the title at once.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, sharedText);
            this.titleView.setVisibility(viewViewGONEViewVISIBLE);
        }
    }

    @Override
    public void setBlankModel(@Nullable com.miretra.android.lwcore.model.BlankGeneralModel BlankModel) {
        // This only stores the value: no dirty bit is set and no rebind is requested.
        this.mBlankModel = BlankModel;
    }
    @Override
    public void setSubtitleText(@Nullable java.lang.String SubtitleText) {
        // Like setBlankModel, this only stores the value.
        this.mSubtitleText = SubtitleText;
    }
}
