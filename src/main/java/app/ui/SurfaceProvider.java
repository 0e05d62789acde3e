/*
 * Supplies a Surface to at most one attached Item with identical resolution and image format. The
 * surface future is created along with the provider. Attaching an item links the item's initial
 * future to the stored completer and wires release and termination listeners on the I/O and main
 * executors. Cleanup releases any output handle and cancels the completer when no item is bound.
 */
package app.ui;

import android.util.Size;
import android.view.Surface;

public class SurfaceProvider extends Item {

    public final AsyncResult<Surface> surfaceFuture = FutureAdapter.getFuture(
            new CompleterCallback(this, 0));
    /**
     * Set through setCompleter; doCleanup and attachItem both use it.
     */
    public ResultCompleter<Surface> surfaceCompleter;
    public SurfaceOutputHandle surfaceOutput;
    public Item boundItem;

    public SurfaceProvider(Size resolution, int imageFormat) {
        super(resolution, imageFormat);
    }

    /**
     * Stores the completer and returns a label made of a constant prefix followed by this object's
     * hash code.
     */
    private Object attachCompleter(ResultCompleter<Surface> completer) {
        this.surfaceCompleter = completer;
        return new StringBuilder(TextUnmasker.unmask("",
                (short) (SeedSource.value() ^ 0xffff9d4d))).append(hashCode()).toString();
    }

    private void doCleanup() {
        SurfaceOutputHandle output = surfaceOutput;
        if (output != null) {
            output.release();
        }
        // Only an unattached provider cancels its completer; once an item is bound, that item's
        // initial future is linked to the completer instead.
        if (boundItem == null) {
            surfaceCompleter.cancel();
        }
    }

    public static void runCleanup(SurfaceProvider provider) {
        provider.doCleanup();
    }

    public static Object setCompleter(SurfaceProvider provider, ResultCompleter<Surface> completer) {
        return provider.attachCompleter(completer);
    }

    @Override
    public void onCleanup() {
        super.onCleanup();
        // Work after the superclass cleanup is handed to ThreadChecker.post as a
        // DispatchRunnable2.
        ThreadChecker.post(new DispatchRunnable2(this, 2));
    }

    public boolean attachItem(Item item, Runnable onTermination)
            throws ConfigException2 {
        ThreadChecker.check();
        Checks2.checkNotNull(item);
        Item current = this.boundItem;
        boolean sameFormat = false;
        // Attaching the same item again returns false with no change, while a different item fails
        // the next check. For example: attach A returns true, attach A again returns false, attach
        // B fails.
        if (current == item) {
            return false;
        }
        Checks2.checkArgument(current == null,
                TextDecoder.decodePair("",
                        (short) (MaskSource.value() ^ 0xffff8c93), (short) (MaskSource.value() ^ 0xffffd1ba)));
        // the attached item must match this provider's size and format
        boolean sameResolution = getResolution().equals(item.getResolution());
        Size resolution = getResolution();
        Size resolution2 = item.getResolution();
        String prefix = TextShifter.shift("", (short) (RandomSource2.value() ^ 0x7a8a));
        StringBuilder sb = new StringBuilder(prefix).append(resolution);
        String separator = TextRotator.rotate("", (short) (MaskSource.value() ^ 0xffff99b1));
        StringBuilder sb3 = sb.append(separator).append(resolution2);
        String suffix = TextDecoder.decode("", (short) (MaskSource.value() ^ 0xfffff805));
        // Sizes are compared with equals, so 1920x1080 against 1280x720 fails, and the message
        // lists both sizes.
        Checks2.checkState(sameResolution, sb3.append(suffix).toString());
        if (getImageFormat() == item.getImageFormat()) {
            sameFormat = true;
        }
        int format = getImageFormat();
        int format2 = item.getImageFormat();
        short s3 = (short) (Seeds.value() ^ 0xffff8808);
        short s4 = (short) (Seeds.value() ^ 0xffffdcfb);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharMapper mapper = CharMapper.forChar(c);
            chars[index] = mapper.charOf(s3 + index + mapper.codeOf(c) + s4);
            index++;
        }
        String formatPrefix = new String(chars, 0, index);
        // Formats are compared as ints; format 1 against format 2 fails, with both values in the
        // message.
        Checks2.checkState(sameFormat, new StringBuilder(formatPrefix).append(format).append(separator).append(format2).append(suffix).toString());
        Checks2.checkArgument(!isInUse(),
                TextMapper.map("", (short) (SeedGenerator2.value() ^ 0x6cd4)));
        // boundItem is set only after every check passes, so a failed check leaves the provider
        // unattached.
        this.boundItem = item;
        // The completer is linked before markRequested, so it is connected by the time the item is
        // requested.
        FutureLinks.addCallbackChecked(item.getInitialFuture(), this.surfaceCompleter);
        item.markRequested();
        // When this provider's release future completes, DispatchRunnable15 runs for the item on
        // the I/O executor; onTermination runs on the main executor when the item terminates.
        getReleaseFuture().addListener(new DispatchRunnable15(item, 1), ExecutorKeys.ioExecutor());
        item.getTerminationFuture().addListener(onTermination, ExecutorKeys.mainExecutor());
        return true;
    }

    @Override
    public AsyncResult<Surface> getSurfaceFuture() {
        return this.surfaceFuture;
    }

    public boolean isAttached() {
        return this.boundItem != null;
    }

    public void setOutput(SurfaceOutputHandle surfaceOutputHandle) {
        // An output handle can be set only once; a second call fails the check.
        Checks2.checkArgument(this.surfaceOutput == null,
                TextMapper.mapPair("",
                        (short) (SlotStore.value() ^ 0x918), (short) (SlotStore.value() ^ 0x6943)));
        this.surfaceOutput = surfaceOutputHandle;
    }

    public boolean canAttach() {
        ThreadChecker.check();
        // True only with no item bound and this provider not in use, matching the checks
        // attachItem applies before binding.
        return this.boundItem == null && !isInUse();
    }
}
