/*
 * Launch activity that shows SplashFragment full screen in its container, sets up Crashlytics
 * through Fabric and counts app launches for logged-in users. A launcher MAIN start that lands on
 * an existing task is finished at once, before any of that setup or counting. The status bar is
 * recolored to the app background color in onPostCreate.
 */
package com.miretra.android.flow.splash;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.miretra.android.base.LWBaseActivity;
import com.miretra.android.R;
import com.miretra.android.data.configs.AppPrefs;
import com.miretra.android.flow.splash.ui.SplashFragment;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

public final class SplashActivity extends LWBaseActivity {
    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher intent on top of an existing task just resumes that task
        if (!this.isTaskRoot() && this.getIntent().hasCategory("android.intent.category.LAUNCHER") && this.getIntent().getAction() != null && this.getIntent().getAction().equals("android.intent.action.MAIN")) {
            this.finish();
        } else {
            this.setFullScreen();
            this.setContentView(R.layout.activity_splash);
            Fabric.with(this, new Crashlytics());
            SplashFragment fragment = new SplashFragment();
            // SplashFragment is placed in R.id.container through the FragmentTransaction returned
            // by j(), and j() is then called on that transaction.
            FragmentTransaction transaction = this.getSupportFragmentManager().j();
            transaction.s(R.id.container, fragment);
            transaction.j();

            // The launch count grows only when the IS_LOGINED flag is true, and a flag that was
            // never stored reads as false.
            if (AppPrefs.INSTANCE.getBoolean("IS_LOGINED", false)) {
                AppPrefs.INSTANCE.incrementAppLaunchCount();
            }

        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.app_background));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // After clearing, later lookups go back to findViewById.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // The int id is boxed as the map key; a null from findViewById is stored but reads back as
        // null, so that id is looked up again on every call.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
