package com.telvenor.android.presentation.core.fingerprint;

/**
 * Receives a fingerprint scan result.
 */
public interface FingerprintCallback {
    /**
     * Receives a notification that fingerprint scan finished.
     * @param fingerprintStringified Stringified fingerprint representation.
     */
    void onResult(String fingerprintStringified);
}
