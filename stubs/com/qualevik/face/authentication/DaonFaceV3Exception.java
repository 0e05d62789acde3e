/*
 * Stand-in for the vendor face SDK (a binary library no registry serves, GUIDE rule 8): the exception
 * its face-template engine throws, with the engine's error code.
 */
package com.qualevik.face.authentication;

public class DaonFaceV3Exception extends Exception {
    private final int errorCode;

    public DaonFaceV3Exception(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
