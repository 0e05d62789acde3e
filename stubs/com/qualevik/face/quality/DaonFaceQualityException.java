/*
 * Stand-in for the vendor face SDK (a binary library no registry serves, GUIDE rule 8): the exception of
 * its face-quality engine, with the engine's error code.
 */
package com.qualevik.face.quality;

public class DaonFaceQualityException extends Exception {
    private final int errorCode;

    public DaonFaceQualityException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
