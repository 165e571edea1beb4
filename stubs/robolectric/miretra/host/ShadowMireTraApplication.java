// Plain stand-in (stubs/robolectric): the host's part for the app's process start. On a device
// MireTraApplication.onCreate runs once per process and starts Koin once; Robolectric creates a new
// application for every test in the same JVM, so the Koin context of the previous test is stopped
// before the app's own onCreate runs again. A device has an Android id (Settings.Secure.ANDROID_ID);
// Robolectric's settings have none, so the host gives the process one first. A device creates the
// manifest's content providers as the process starts, before the application's onCreate; Robolectric
// creates them on first use, so the host asks for androidx.startup's provider (WorkManager's
// initializer) once per process (the JVM) first. The screens of earlier tests stay registered on the process-wide
// default EventBus (Robolectric never stops them) and would answer this test's events; like a new process, each
// application starts with a new default bus. FileProvider keeps the roots it read (the process's files
// directories, new for every test here) in a process-wide cache; a new process starts with it empty. So does
// Material's SnackbarManager, whose current snackbar (an earlier test's, its timeout dropped with that test's
// looper) would keep every later snackbar waiting.
package miretra.host;

import android.app.Application;
import android.provider.Settings;

import org.koin.core.context.GlobalContext;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;

@Implements(className = "com.miretra.android.MireTraApplication", isInAndroidSdk = false)
public class ShadowMireTraApplication extends ShadowApplication {

    @RealObject
    private Application realMireTraApplication;

    private static boolean providersStarted;

    @Implementation
    protected void onCreate() {
        if (!providersStarted) {
            providersStarted = true;
            realMireTraApplication.getContentResolver()
                    .acquireContentProviderClient(realMireTraApplication.getPackageName() + ".androidx-startup").close();
        }
        GlobalContext.INSTANCE.stop();
        try {
            staticField("org.greenrobot.eventbus.EventBus", "defaultInstance").set(null, null);
            ((java.util.Map<?, ?>) staticField("androidx.core.content.FileProvider", "sCache").get(null)).clear();
            staticField("com.google.android.material.snackbar.SnackbarManager", "snackbarManager").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Settings.Secure.putString(realMireTraApplication.getContentResolver(), Settings.Secure.ANDROID_ID,
                Long.toHexString(Double.doubleToLongBits(Math.random())));
        Shadow.directlyOn(realMireTraApplication, "com.miretra.android.MireTraApplication", "onCreate");
    }

    /** A process-wide (static) field of a class the app loads, opened for the reset above. */
    private java.lang.reflect.Field staticField(String className, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = Class.forName(className, true, realMireTraApplication.getClassLoader()).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
