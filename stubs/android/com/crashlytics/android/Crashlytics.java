// Plain stand-in for the old Fabric Crashlytics kit (a crash-reporting service, not rebuilt): the kit handed to
// Fabric.with; it does nothing more.
package com.crashlytics.android;

public class Crashlytics {
    @Override
    public String toString() {
        return "Crashlytics";
    }
}
