// Plain stand-in (stubs/robolectric): the host's part for the app's process start. On a device
// MireTraApplication.onCreate runs once per process and starts Koin once; Robolectric creates a new
// application for every test in the same JVM, so the Koin context of the previous test is stopped
// before the app's own onCreate runs again.
package miretra.host;

import android.app.Application;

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

    @Implementation
    protected void onCreate() {
        GlobalContext.INSTANCE.stop();
        Shadow.directlyOn(realMireTraApplication, "com.miretra.android.MireTraApplication", "onCreate");
    }
}
