/*
 * Turns camera2 capture callbacks into CaptureListener calls, reporting each started, completed or
 * failed capture with an integer request id read from the request's tag. The tag is expected to be
 * a PropertyBag; a request without such a tag, or without the id entry, reports -1. On completion
 * the tag's properties and the TotalCaptureResult are wrapped together in a Camera2Metadata.
 * Failures pass a fixed MessageEvent reason and take no details from the CaptureFailure.
 */
package app.ui;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultDispatcher extends CameraCaptureSession.CaptureCallback {
    public final CaptureListener listener;

    public CaptureResultDispatcher(CaptureListener listener) {
        // A null listener is rejected here, so every callback below can call it without checking.
        if (listener == null) {
            throw new NullPointerException(StringCrypt.decrypt("", (short) (SeedGenerator.nextSeed() ^ 0xffff8c2c)));
        }
        this.listener = listener;
    }

    /**
     * Reads the id under a fixed key and gives -1 when the tag is missing, is not a PropertyBag,
     * or holds no value for the key, so listeners must treat -1 as an unknown request.
     */
    private int requestId(CaptureRequest request) {
        if (request.getTag() instanceof PropertyBag) {
            Integer requestId = (Integer) ((PropertyBag) request.getTag()).getInteger(
                    CryptoUtil.decodeString("", (short) (SeededRandom.nextValue() ^ 0xffffc7c4)));
            return requestId == null ? -1 : requestId;
        } else {
            return -1;
        }
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session,
                                   CaptureRequest request,
                                   TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);

        Object tag = request.getTag();
        PropertyBag properties;
        // A non-null tag must be a PropertyBag or checkArgument fails the callback; a null tag
        // falls back to an empty bag so the result still reaches the listener.
        if (tag != null) {
            boolean isPropertyBag = tag instanceof PropertyBag;
            // Decode the check message character by character.
            short seed = (short) (SeedGenerator2.seedValue() ^ 0x11c);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                GlyphCodec codec = GlyphCodec.forChar(ch);
                codes[count] = codec.fromCode(seed + seed + count + codec.toCode(ch));
                count++;
            }
            ArgumentChecks.checkArgument(isPropertyBag, new String(codes, 0, count));
            properties = (PropertyBag) tag;
        } else {
            properties = PropertyBag.empty();
        }
        // The id is read from the tag again here, so a tag lacking the id entry still delivers the
        // result, with -1.
        listener.onResult(requestId(request), new Camera2Metadata(properties, result));
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session,
                                CaptureRequest request,
                                CaptureFailure failure) {
        super.onCaptureFailed(session, request, failure);

        // Every failure gets this same reason, whatever the CaptureFailure says.
        MessageEvent reason = new MessageEvent(FailureReasons.reasonError);
        listener.onFailure(requestId(request), reason);
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession session,
                                 CaptureRequest request,
                                 long timestamp,
                                 long frameNumber) {
        super.onCaptureStarted(session, request, timestamp, frameNumber);
        // Only the id is passed on; the timestamp and frame number are not forwarded.
        listener.onStarted(requestId(request));
    }
}
