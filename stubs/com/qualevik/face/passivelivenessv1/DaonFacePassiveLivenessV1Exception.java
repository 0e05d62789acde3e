/*
 * Stand-in for the vendor face SDK (a binary library no registry serves, GUIDE rule 8): the exception of
 * its passive-liveness engine, with the engine's error code.
 */
package com.qualevik.face.passivelivenessv1;

public class DaonFacePassiveLivenessV1Exception extends Exception {
    private final int errorCode;

    public DaonFacePassiveLivenessV1Exception(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
