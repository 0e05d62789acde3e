/*
 * Stand-in for the vendor face SDK (a binary library no registry serves, GUIDE rule 8): the exception of
 * its mask detector.
 */
package com.qualevik.face.maskdetector;

public class DaonFaceMaskDetectorException extends Exception {
    public DaonFaceMaskDetectorException(String message) {
        super(message);
    }
}
