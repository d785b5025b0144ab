// Stand-in for Google's User Messaging Platform form error (Google's Maven is not reachable here).
// The stand-ins never fail, so none is made here.
package com.google.android.ump;

public class FormError {
    private final int code;
    private final String message;

    FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
