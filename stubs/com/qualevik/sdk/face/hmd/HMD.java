/*
 * Stand-in for the vendor face SDK (a binary library no registry serves, GUIDE rule 8): the head-movement
 * detector. It runs between start and stop but sees no head, so each frame's output bundle is empty.
 */
package com.qualevik.sdk.face.hmd;

import android.content.Context;
import android.os.Bundle;

public class HMD {
    private boolean started;
    private int width, height;

    public void initialise(Context context) {
    }

    public void start(int width, int height, int rotation, int flags) {
        this.width = width;
        this.height = height;
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public Bundle processImage(byte[] image) {
        if (!started || image == null || image.length < width * height) return null;
        return new Bundle();
    }

    public void setConfig(Bundle config) {
    }

    public void stop() {
        started = false;
    }

    public void destroy() {
        stop();
    }
}
