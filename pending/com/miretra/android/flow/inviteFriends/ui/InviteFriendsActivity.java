/*
 * Hosts the invite-friends flow in a single container. On first creation it reads the OPEN_VIEW
 * extra and adds one of two fragments under a tag: an invite fragment set up as a birthday invite,
 * or an info fragment. On every creation it installs a FragmentHolder2 before the fragment is
 * chosen. It also keeps a lazily built map from view id to view that serves repeated lookups until
 * it is cleared.
 */
package com.miretra.android.flow.inviteFriends.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.miretra.android.base.LWBaseActivity;
import com.miretra.android.R;
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment;
import com.miretra.android.navigation.FragmentHolder2;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class InviteFriendsActivity extends LWBaseActivity {

    private HashMap cachedViews;
    public LWMasterDialogFragment currentFragment;
    public String currentFragmentTag;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.invite_friends_activity);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        getWindow().addFlags(Integer.MIN_VALUE);
        String stringExtra = getIntent().getStringExtra("OPEN_VIEW");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        setFragmentHolder(new FragmentHolder2(supportFragmentManager, 0, this, 2, null));
        // The fragment is only added when there is no saved state, because after recreation the
        // fragment manager restores the earlier fragment and adding it again would stack a second
        // copy. On recreation the two fields are not assigned.
        if (bundle == null) {
            // Only the exact value arg_val_invite_user_view selects the birthday invite. A missing
            // extra (null) or any other value leads to the info screen.
            if (Intrinsics.areEqual(stringExtra, "arg_val_invite_user_view")) {
                InviteFriendsFragment inviteFriendsFragment = new InviteFriendsFragment();
                this.currentFragment = inviteFriendsFragment;
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("arg_val_is_birthday_invite", true);
                // The birthday user name and id are copied from the activity's intent into the
                // fragment's arguments, and absent extras are stored as null.
                bundle2.putString("arg_val_birthday_username", getIntent().getStringExtra("arg_val_birthday_username"));
                bundle2.putString("arg_val_birthday_user_id", getIntent().getStringExtra("arg_val_birthday_user_id"));
                inviteFriendsFragment.setArguments(bundle2);
                this.currentFragmentTag = " invite_friends";
            } else {
                this.currentFragment = new InviteInfoFragmentNew();
                this.currentFragmentTag = "invite_info";
            }
            LWBaseActivity.FragmentHelper fragmentHelper = LWBaseActivity.Companion;
            LWMasterDialogFragment fragment = this.currentFragment;
            // Both fields were assigned just above in either branch, so these throws are not
            // reached on this path.
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragment");
                throw null;
            }
            String str = this.currentFragmentTag;
            if (str != null) {
                LWBaseActivity.FragmentHelper.addFragment$default(fragmentHelper, this, R.id.container, fragment, str, false, 16, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tag");
                throw null;
            }
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // A miss stores whatever findViewById returns, including null. A stored null is looked up
        // again on the next call, because get cannot tell it apart from a missing key.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clearing sends later lookups back to findViewById. A cache that was never used is still
        // null and is left alone.
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
