/*
 * Stand-in for the vendor face SDK (a binary library no registry serves, GUIDE rule 8): the mask detector.
 * It finds no face in a frame, so it reports no_face and leaves the face data empty.
 */
package com.qualevik.face.maskdetector;

import android.content.res.AssetManager;

public class DaonFaceMaskDetector {
    public enum Result { single_face, no_face }

    public DaonFaceMaskDetector(AssetManager assets) {
    }

    public Result detectSingleFace(byte[] nv21, int width, int height, int orientation, int flags,
                                   DaonFaceMaskDetectorData data, DetectorParams params)
            throws DaonFaceMaskDetectorException {
        if (nv21 == null || nv21.length < width * height) {
            throw new DaonFaceMaskDetectorException("frame too small");
        }
        return Result.no_face;
    }

    public void close() {
    }
}
