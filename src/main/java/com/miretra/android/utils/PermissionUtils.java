package com.miretra.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PermissionUtils implements LifecycleObserver {

    private Lifecycle lifecycleOwner;
    private androidx.appcompat.app.AlertDialog dialog;


    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Dismisses any open dialog and drops the reference so it is not held past destroy.
     * Observer removal is skipped when lifecycleOwner has not been set.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.dialog = null;
        removeLifecycleObserver();
    }

    private final void removeLifecycleObserver() {
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.removeObserver(this);
        }
    }

    public static final class Companion {
        public final boolean isContactsPermissionGranted(Context context) {
            // Only PERMISSION_GRANTED counts as granted. Any other value returns false.
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
