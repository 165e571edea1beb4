/*
 * Four upload states with no attached data; DEFAULT is declared first, so its ordinal is 0.
 */
package app.image;

public enum UploadStatus {
    DEFAULT, STARTED, SUCCESS, FAILED
}
