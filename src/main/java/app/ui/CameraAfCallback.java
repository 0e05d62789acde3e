/*
 * Watches Camera2 capture results for autofocus and, once focus has settled, tells the
 * controller's host to refresh focus. onCaptureResult checks each result's AF mode and state and
 * logs what it sees. On an inactive state it sets locked and calls refreshFocus. onBegin later
 * reads locked and, when set, logs and calls the host's update. Every path of onCaptureResult
 * returns an already completed future holding TRUE, so callers never wait on it.
 */
package app.ui;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public class CameraAfCallback implements CaptureListener3 {
    public final CameraController controller;
    /**
     * Set by onCaptureResult when AF goes inactive; onBegin does nothing while it is false.
     */
    public boolean locked = false;

    public CameraAfCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onBegin() {
        if (this.locked) {
            String tag = CacheUtils.decodeString("", (short) (Constants.value() ^ 0xffffd8b6));
            short offset = (short) (KeySeed.value() ^ 0xffff84d2);
            short factor = (short) (KeySeed.value() ^ 0xffffeda8);
            // Decodes the log message code point by code point.
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[count] = codec.fromValue(codec.toValue(codePoint)
                        - (KeyTable.keys[count % KeyTable.keys.length] ^ count * factor + offset));
                count++;
            }
            TaggedLogger.log(tag, new String(codePoints, 0, count));
            this.controller.getHost().update(true, false);
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public PendingResult<Boolean> onCaptureResult(TotalCaptureResult result) {
        // Built before any checks so the null, skipped and matching paths all return the same
        // completed TRUE result.
        PendingResult<Boolean> future = PendingResults.immediateFuture(Boolean.TRUE);
        if (result == null) {
            return future;
        }
        Integer mode = result.get(CaptureResult.CONTROL_AF_MODE);
        // Continues only when the AF mode is present and equals 1 or 2, the Camera2 auto and macro
        // focus modes. A null mode or any other mode, such as continuous focus, skips logging and
        // locking.
        if (!(mode == null || (mode != 1 && mode != 2))) {
            short key = (short) (SeedSource.value() ^ 0x3a14);
            // Decodes the log message code point by code point.
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[count] = codec.fromValue(key + key + key + count + codec.toValue(codePoint));
                count++;
            }
            String message = new String(codePoints, 0, count);
            String str = DigestHelper.digest("", (short) (Seeds.value() ^ 0xfffff06f), (short) (Seeds.value() ^ 0xffffa3ea));
            TaggedLogger.log(str, message);
            Integer state = result.get(CaptureResult.CONTROL_AF_STATE);
            // State 0 is CONTROL_AF_STATE_INACTIVE. A null state counts as not inactive, so
            // nothing is locked.
            if (state != null && state == 0) {
                TaggedLogger.log(str, RuntimeChecks.decodeString("", (short) (Seeds.value() ^ 0xffffc2c2), (short) (Seeds.value() ^ 0xffffce73)));
                this.locked = true;
                this.controller.getHost().refreshFocus(null, false);
            }
        }
        return future;
    }
}
