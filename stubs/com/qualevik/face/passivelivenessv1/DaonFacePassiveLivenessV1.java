/*
 * Stand-in for the vendor face SDK (a binary library no registry serves, GUIDE rule 8): the passive
 * liveness engine. It keeps the last frame it was given (NV21, upright size as declared) as its best
 * frame, in grey, but cannot judge liveness: an assessment with frames answers 1 (not live), score 0.
 */
package com.qualevik.face.passivelivenessv1;

import android.content.res.AssetManager;

public class DaonFacePassiveLivenessV1 {
    private int width, height;
    private byte[] lastFrame;

    public DaonFacePassiveLivenessV1(AssetManager assets) {
    }

    public void setNativeRotation(int rotation) {}
    public void setNativeColorSpace(int colorSpace) {}
    public void setDevicePlatform(int platform) {}
    public void setContinuity(int continuity) {}
    public void setUprightFrameWidth(int width) { this.width = width; }
    public void setUprightFrameHeight(int height) { this.height = height; }

    public void queryPreviewSensorData(double gyroX, double gyroY, double gyroZ, long time) {}

    /** Takes a frame; 0 when it holds the declared frame size, -1 when it is too short. */
    public int queryPreviewFrameData(byte[] frame, long time) throws DaonFacePassiveLivenessV1Exception {
        if (frame == null || frame.length < width * height) return -1;
        lastFrame = frame;
        return 0;
    }

    public void clearFrameData() {
        lastFrame = null;
    }

    /** -1 without frames; 1 (not live) otherwise, since the stand-in cannot judge liveness. */
    public int doLivenessAssessment() throws DaonFacePassiveLivenessV1Exception {
        return lastFrame == null ? -1 : 1;
    }

    public double getScoreLiveness() { return 0; }

    /** No face template: the stand-in finds no face. */
    public byte[] createTemplate(int quality) throws DaonFacePassiveLivenessV1Exception {
        return null;
    }

    /** The best (last) frame as RGB bytes, its luma as grey. */
    public byte[] getBestFrameRGBArray() {
        if (lastFrame == null) return null;
        byte[] rgb = new byte[width * height * 3];
        for (int i = 0; i < width * height; i++) {
            rgb[3 * i] = rgb[3 * i + 1] = rgb[3 * i + 2] = lastFrame[i];
        }
        return rgb;
    }

    public long getBestFrameWidth() { return width; }
    public long getBestFrameHeight() { return height; }

    public void close() {
        lastFrame = null;
    }
}
