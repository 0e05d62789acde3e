/*
 * Stand-in for the vendor face SDK (a binary library no registry serves, GUIDE rule 8): a face template,
 * here the brightness grid DaonFaceV3 makes; two templates match by the correlation of their grids.
 */
package com.qualevik.face.authentication;

import java.nio.ByteBuffer;

public class DaonFaceV3Template {
    private float[] values;

    public DaonFaceV3Template() {
    }

    DaonFaceV3Template(float[] values) {
        this.values = values;
    }

    public boolean isEmpty() {
        return values == null || values.length == 0;
    }

    public byte[] serialize() {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
        for (float value : values) {
            buffer.putFloat(value);
        }
        return buffer.array();
    }

    public void deserialize(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        values = new float[data.length / 4];
        for (int i = 0; i < values.length; i++) {
            values[i] = buffer.getFloat();
        }
    }

    public void close() {
        values = null;
    }

    /** Similarity of two templates from 0 to 1: the correlation of their grids, moved into that range. */
    public static float match(DaonFaceV3Template first, DaonFaceV3Template second) throws DaonFaceV3Exception {
        if (first.isEmpty() || second.isEmpty() || first.values.length != second.values.length) {
            throw new DaonFaceV3Exception(2, "templates do not compare");
        }
        double meanA = 0, meanB = 0;
        int n = first.values.length;
        for (int i = 0; i < n; i++) {
            meanA += first.values[i] / n;
            meanB += second.values[i] / n;
        }
        double dot = 0, normA = 0, normB = 0;
        for (int i = 0; i < n; i++) {
            double a = first.values[i] - meanA, b = second.values[i] - meanB;
            dot += a * b;
            normA += a * a;
            normB += b * b;
        }
        if (normA == 0 || normB == 0) {
            return normA == normB ? 1f : 0f;
        }
        return (float) ((dot / Math.sqrt(normA * normB) + 1) / 2);
    }
}
