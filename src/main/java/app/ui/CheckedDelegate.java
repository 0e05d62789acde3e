/*
 * Wraps a CameraControl and checks a capability set before each operation. enable, setZoomRatio,
 * setExposureCompensation and setFocusMode each call CameraCapabilities.supports with a fixed
 * code. When that check fails, the method returns an already-failed future holding an
 * IllegalStateException and never calls the wrapped control. submitCapture instead passes the
 * options through CameraCapabilities.resolve and forwards the result, failing the same way when it
 * gets null. cancelFocusAndMetering is always forwarded, and getControl returns the same control
 * that was handed to DelegateBase.
 */
package app.ui;

public class CheckedDelegate extends DelegateBase {
    /**
     * This is the same instance passed to super, so getControl and every forwarded call reach the
     * control the caller supplied.
     */
    public final CameraControl delegate;
    public final ValueKey capabilities;

    public CheckedDelegate(CameraControl cameraControl, ValueKey capabilities) {
        super(cameraControl);
        this.delegate = cameraControl;
        this.capabilities = capabilities;
    }

    public ValueKey getCapabilities() {
        return capabilities;
    }

    @Override
    public CameraControl getControl() {
        return this.delegate;
    }

    @Override
    public ListenableFuture<Void> enable(boolean enabled) {
        // enable is gated on code 6, zoom and exposure on code 0, and focus on code 7, so editing
        // one number changes which capability blocks that call.
        if (!CameraCapabilities.supports(this.capabilities, 6)) {
            // decode the message text
            short seed = (short) (SlotStore.next() ^ 0x495e);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharMapper mapper = CharMapper.of(ch);
                codes[i] = mapper.fromCode(mapper.toCode(ch)
                        - (KeyTable.key[i % KeyTable.key.length] ^ seed + i));
                i++;
            }
            String decrypt = new String(codes, 0, i);
            // The failure is delivered through the future rather than thrown, so callers see it
            // only when they inspect or listen to the result.
            return Futures.immediateFailedFuture(new IllegalStateException(decrypt));
        }
        return this.delegate.enable(enabled);
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float value) {
        if (!CameraCapabilities.supports(this.capabilities, 0)) {
            return Futures.immediateFailedFuture(new IllegalStateException(KeyTable.decrypt("",
                    (short) (SeededRandom.next() ^ 0xffffad00))));
        }
        return this.delegate.setZoomRatio(value);
    }

    @Override
    public ListenableFuture<Void> setExposureCompensation(float value) {
        if (!CameraCapabilities.supports(this.capabilities, 0)) {
            return Futures.immediateFailedFuture(new IllegalStateException(ZipEntryVerifier.decryptPair("",
                    (short) (SlotStore.next() ^ 0x4f1f), (short) (SlotStore.next() ^ 0xe7e))));
        }
        return this.delegate.setExposureCompensation(value);
    }

    @Override
    public ListenableFuture<Integer> setFocusMode(int mode) {
        if (!CameraCapabilities.supports(this.capabilities, 7)) {
            return Futures.immediateFailedFuture(new IllegalStateException(CacheUtils.decodeWithOffset("",
                    (short) (SeedGenerator.next() ^ 0xffffc688), (short) (SeedGenerator.next() ^ 0xffffd27c))));
        }
        return this.delegate.setFocusMode(mode);
    }

    @Override
    public ListenableFuture<Void> cancelFocusAndMetering() {
        // There is no capability check here, so cancelling focus and metering reaches the wrapped
        // control in every case.
        return this.delegate.cancelFocusAndMetering();
    }

    @Override
    public ListenableFuture<CaptureInfo> submitCapture(CaptureRequestOptions captureRequestOptions) {
        // The wrapped control receives the options returned by resolve, not the caller's
        // originals; a null return is treated as unsupported, and nothing is forwarded.
        CaptureRequestOptions resolve = CameraCapabilities.resolve(this.capabilities, captureRequestOptions);
        if (resolve == null) {
            // decode the message text
            short seed = (short) (SeedSource.next() ^ 0xffffa93a);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharMapper mapper = CharMapper.of(ch);
                codes[i] = mapper.fromCode(mapper.toCode(ch) - (seed ^ i));
                i++;
            }
            String decrypt = new String(codes, 0, i);
            return Futures.immediateFailedFuture(new IllegalStateException(decrypt));
        }
        return this.delegate.submitCapture(resolve);
    }
}
