package com.miretra.android;

/**
 * The build's constants, as the Android build would generate them for this app. BUILD_ENV names the
 * backend environment the build targets: this build runs against the local replacement server.
 */
public final class BuildConfig {
    public static final String BUILD_ENV = "dev";
}
