/*
 * Stand-in for the vendor face SDK (a binary library no registry serves, GUIDE rule 8): the face-template
 * engine. It does not find faces; its template is the frame's brightness pattern (an 8 x 8 grid of the
 * luma plane's averages), which is enough for the app's enrol-and-compare flow to run.
 */
package com.qualevik.face.authentication;

import android.content.res.AssetManager;

public class DaonFaceV3 {
    static final int GRID = 8;

    public DaonFaceV3(AssetManager assets) {
    }

    /** A template of a YUV frame (its luma plane first) of the given size. */
    public DaonFaceV3Template createTemplate(byte[] yuv, int width, int height, int orientation, int flags)
            throws DaonFaceV3Exception {
        if (yuv == null || width < GRID || height < GRID || yuv.length < width * height) {
            throw new DaonFaceV3Exception(1, "frame too small");
        }
        float[] cells = new float[GRID * GRID];
        int[] counts = new int[GRID * GRID];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int cell = (y * GRID / height) * GRID + x * GRID / width;
                cells[cell] += yuv[y * width + x] & 0xff;
                counts[cell]++;
            }
        }
        for (int i = 0; i < cells.length; i++) {
            cells[i] /= counts[i];
        }
        return new DaonFaceV3Template(cells);
    }

    public void close() {
    }
}
