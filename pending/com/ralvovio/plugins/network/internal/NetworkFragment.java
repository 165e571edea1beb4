/*
 * Fragment that inflates Layouts.networkFragment through the Fragment constructor taking a layout
 * id.
 */
package com.ralvovio.plugins.network.internal;

import androidx.fragment.app.Fragment;

import res.Layouts;

public final class NetworkFragment extends Fragment {

    public NetworkFragment() {
        super(Layouts.networkFragment);
    }

}
