/*
 * Hosts SamplePathFragment: it copies the spark_id and blanks_general intent extras into fragment
 * arguments and puts the fragment in R.id.container. Views can also be looked up through a per-id
 * cache.
 */
package com.miretra.android.flow.path.ui;

import android.os.Bundle;
import android.view.View;

import com.miretra.android.base.LWBaseActivity;
import com.miretra.android.R;
import com.miretra.android.flow.path.ui.ui.samplepath.SamplePathFragment;

import java.util.HashMap;

public final class SamplePathActivity extends LWBaseActivity {
    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_path_activity);
        // On recreation the fragment manager restores the earlier fragment, so adding a fresh one
        // here would give a second copy.
        if (savedInstanceState != null) {
            return;
        }
        Bundle arguments = new Bundle();
        // A missing extra is stored as null, and the fragment then receives null for that key.
        arguments.putString("spark_id", getIntent().getStringExtra("spark_id"));
        arguments.putParcelable("blanks_general", getIntent().getParcelableExtra("blanks_general"));
        SamplePathFragment fragment = new SamplePathFragment();
        fragment.setArguments(arguments);
        // The back-stack flag and slide direction take replaceFragment's defaults (true, none).
        LWBaseActivity.replaceFragment(this, R.id.container, fragment, "", true, null);
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Caches findViewById results by boxed id; a null result reads back as null, so that id is
     * looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
