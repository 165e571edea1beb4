// Plain stand-in for the old Fabric SDK (a crash-reporting service, not rebuilt): records the kits it is started
// with in the log under the tag Fabric.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Object... kits) {
        Log.i("Fabric", "started with " + Arrays.toString(kits));
    }
}
