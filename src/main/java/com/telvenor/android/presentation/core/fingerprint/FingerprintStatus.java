/*
 * Holds one mutable scan status code and an optional message, which a FingerprintReader updates
 * and reports to its handlers; the codes run from ERROR (-1) to SCANNER_POWERED_OFF (7), and
 * statusName() turns each into text.
 */
package com.telvenor.android.presentation.core.fingerprint;

/**
 * Status and messages
 */
public class FingerprintStatus {
    public final static int ERROR = -1;
    public final static int SUCCESS = 0;
    public final static int INITIALISED = 1;
    public final static int READY_TO_SCAN = 2;
    public final static int FINGER_DETECTED = 3;
    public final static int RECEIVING_IMAGE = 4;
    public final static int SCANNER_POWERED_ON = 5;
    public final static int FINGER_LIFTED = 6;
    public final static int SCANNER_POWERED_OFF = 7;

    private int status;
    private String message;

    public FingerprintStatus() {
        // A new status starts as INITIALISED with an empty message.
        this.setStatus(FingerprintStatus.INITIALISED);
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int newStatus) {
        status = newStatus;
        // Clears any earlier error message, so getMessage() returns an empty string after every
        // plain status change.
        message = "";
    }

    public void setError(int newStatus, String errorMessage) {
        status = newStatus;
        // Accepts any code, not only ERROR; FingerprintReader sends the message only when the code
        // is ERROR.
        message = errorMessage;
    }

    public static String statusName(int stat) {
        String res = "";
        switch (stat) {
            case ERROR:
                res = "ERROR";
                break;
            case SUCCESS:
                res = "SUCCESS";
                break;
            case INITIALISED:
                res = "INITIALISED";
                break;
            case READY_TO_SCAN:
                res = "READY_TO_SCAN";
                break;
            case FINGER_DETECTED:
                res = "FINGER_DETECTED";
                break;
            case RECEIVING_IMAGE:
                res = "RECEIVING_IMAGE";
                break;
            case SCANNER_POWERED_ON:
                res = "SCANNER_POWERED_ON";
                break;
            case FINGER_LIFTED:
                res = "FINGER_LIFTED";
                break;
            case SCANNER_POWERED_OFF:
                res = "SCANNER_POWERED_OFF";
                break;
        }

        // A code outside the constants gives an empty string.
        return res;
    }
}
