/*
 * Stand-in for the vendor face SDK (a binary library no registry serves, GUIDE rule 8): the active
 * liveness recognizer. It finds no face, so it adds nothing to the result bundle it is handed.
 */
package com.qualevik.sdk.face.liveness;

import android.content.Context;
import android.os.Bundle;

public class SensoryFaceRecognizer {
    private boolean running = true;

    public SensoryFaceRecognizer(Context context, int mode) {
    }

    public Bundle analyze(byte[] image, int width, int height, Bundle result) {
        return running ? result : null;
    }

    public void stop() {
        running = false;
    }
}
