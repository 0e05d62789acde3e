/*
 * Stand-in for the vendor face SDK (a binary library no registry serves, GUIDE rule 8): the face-quality
 * engine. It measures what a frame's luma plane shows by itself (exposure, sharpness, grey-level spread,
 * evenness of the light between the halves) and finds no face, so every face measure is zero and fails.
 */
package com.qualevik.face.quality;

import android.content.res.AssetManager;

public class DaonFaceQuality {
    /** Read by the app to find out whether the library's class loads. */
    public static int a = 1;

    private int exposure, sharpness, grayscaleDensity;
    private float uniformLighting;
    private float thresholdFaceConfidence, thresholdOnlyOneFaceConfidence, thresholdEyesFoundConfidence,
            thresholdEyesOpenConfidence, thresholdUniformLightingConfidence, thresholdFrontalPoseConfidence,
            thresholdGlobalFaceQualityScore, minFaceDetectionSize;
    private int thresholdInterEyesDistance, thresholdRollAngle, thresholdSharpness, thresholdExposure,
            thresholdGrayscaleDensity;

    public DaonFaceQuality(AssetManager assets) {
    }

    public void ProcessFrame(byte[] yuv, int width, int height, int rotation, int flags, boolean detailed)
            throws DaonFaceQualityException {
        if (yuv == null || width < 2 || height < 1 || yuv.length < width * height) {
            throw new DaonFaceQualityException(1, "frame too small");
        }
        long sum = 0, edges = 0, left = 0, right = 0;
        boolean[] levels = new boolean[256];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = yuv[y * width + x] & 0xff;
                sum += luma;
                levels[luma] = true;
                if (x > 0) edges += Math.abs(luma - (yuv[y * width + x - 1] & 0xff));
                if (x < width / 2) left += luma; else right += luma;
            }
        }
        int pixels = width * height;
        exposure = (int) (sum / pixels);
        sharpness = (int) (edges / (pixels - height));
        int spread = 0;
        for (boolean level : levels) if (level) spread++;
        grayscaleDensity = spread;
        float half = pixels / 2f;
        uniformLighting = 1f - Math.abs(left / half - right / (pixels - half)) / 255f;
    }

    public void close() {
    }

    public float getFaceFoundConfidence() { return 0f; }
    public float getOnlyOneFaceConfidence() { return 0f; }
    public float getFaceContinuityConfidence() { return 0f; }
    public float getFrontalPoseConfidence() { return 0f; }
    public float getEyesFoundConfidence() { return 0f; }
    public float getEyesOpenConfidence() { return 0f; }
    public float getGlobalFaceQualityScore() { return 0f; }
    public int getInterEyesDistance() { return 0; }
    public int getPoseAngleRoll() { return 0; }
    public int getLeftEyePositionX() { return 0; }
    public int getLeftEyePositionY() { return 0; }
    public int getRightEyePositionX() { return 0; }
    public int getRightEyePositionY() { return 0; }
    public int getFaceBoxUpperLeftCornerX() { return 0; }
    public int getFaceBoxUpperLeftCornerY() { return 0; }
    public int getFaceBoxLowerRightCornerX() { return 0; }
    public int getFaceBoxLowerRightCornerY() { return 0; }
    public boolean isOnlyOneFacePass() { return false; }
    public boolean isFaceContinuityPass() { return false; }
    public boolean isFrontalPosePass() { return false; }
    public boolean isEyesFoundPass() { return false; }
    public boolean isEyesOpenPass() { return false; }
    public boolean isPoseAngleRollPass() { return false; }

    public float getUniformLightingConfidence() { return uniformLighting; }
    public int getSharpness() { return sharpness; }
    public int getExposure() { return exposure; }
    public int getGrayscaleDensity() { return grayscaleDensity; }
    public boolean isUniformLightingPass() { return uniformLighting >= thresholdUniformLightingConfidence; }
    public boolean isSharpnessPass() { return sharpness >= thresholdSharpness; }
    public boolean isExposurePass() { return exposure >= thresholdExposure; }
    public boolean isGrayscaleDensityPass() { return grayscaleDensity >= thresholdGrayscaleDensity; }

    public float getThresholdFaceConfidence() { return thresholdFaceConfidence; }
    public int getThresholdInterEyesDistance() { return thresholdInterEyesDistance; }
    public float getThresholdGlobalFaceQualityScore() { return thresholdGlobalFaceQualityScore; }
    public void setThresholdFaceConfidence(float value) { thresholdFaceConfidence = value; }
    public void setThresholdOnlyOneFaceConfidence(float value) { thresholdOnlyOneFaceConfidence = value; }
    public void setThresholdEyesFoundConfidence(float value) { thresholdEyesFoundConfidence = value; }
    public void setThresholdEyesOpenConfidence(float value) { thresholdEyesOpenConfidence = value; }
    public void setThresholdUniformLightingConfidence(float value) { thresholdUniformLightingConfidence = value; }
    public void setThresholdFrontalPoseConfidence(float value) { thresholdFrontalPoseConfidence = value; }
    public void setThresholdGlobalFaceQualityScore(float value) { thresholdGlobalFaceQualityScore = value; }
    public void setMinFaceDetectionSize(float value) { minFaceDetectionSize = value; }
    public void setThresholdInterEyesDistance(int value) { thresholdInterEyesDistance = value; }
    public void setThresholdRollAngleInDegrees(int value) { thresholdRollAngle = value; }
    public void setThresholdSharpness(int value) { thresholdSharpness = value; }
    public void setThresholdExposure(int value) { thresholdExposure = value; }
    public void setThresholdGrayscaleDensity(int value) { thresholdGrayscaleDensity = value; }
}
