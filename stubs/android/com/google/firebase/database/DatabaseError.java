// Replacement for the Firebase Realtime Database SDK (in-memory, see FirebaseDatabase): an error handed to
// listeners and callbacks.
package com.google.firebase.database;

public class DatabaseError {
    /** The code the SDK gives an error that wraps a client-side exception. */
    public static final int USER_CODE_EXCEPTION = -11;

    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(USER_CODE_EXCEPTION, "User code called from the Firebase Database runloop threw an exception:\n" + e);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public RuntimeException toException() {
        return new RuntimeException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
