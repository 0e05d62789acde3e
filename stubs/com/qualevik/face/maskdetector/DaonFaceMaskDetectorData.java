/*
 * Stand-in for the vendor face SDK (a binary library no registry serves, GUIDE rule 8): what the mask
 * detector found about a face.
 */
package com.qualevik.face.maskdetector;

public class DaonFaceMaskDetectorData {
    public double maskConfidence;
    public double leftMouthY;
}
