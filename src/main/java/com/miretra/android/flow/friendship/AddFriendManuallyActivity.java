/*
 * Hosts AddFriendManuallyFragment. On creation it sets the activity layout, then replaces whatever
 * sits in the container view with a new fragment instance. This also happens on every recreation.
 */
package com.miretra.android.flow.friendship;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.miretra.android.R;

public final class AddFriendManuallyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.send_card_activity);
        FragmentTransaction f = this.getSupportFragmentManager().beginTransaction();
        f.replace(R.id.container, new AddFriendManuallyFragment());
        f.commit();
    }
}
