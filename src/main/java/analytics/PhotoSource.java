/*
 * Photo source constants, each holding one display string returned by getMethods, such as "Camera
 * Icon".
 */
package analytics;

public enum PhotoSource {

    PHOTO("Photo"),
    CAMERA_ICON("Camera Icon"),
    TEXT("Text");

    private final String methods;

    PhotoSource(String method) {
        this.methods = method;
    }

    public final String getMethods() {
        return methods;
    }

}
