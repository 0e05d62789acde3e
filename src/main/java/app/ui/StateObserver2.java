/*
 * Maps a Boolean callback result onto a CameraControl. onSuccess turns the value into on or off,
 * and updateState calls start or stop only when that value differs from the state recorded in
 * changed. refresh detaches the observer: it forces the state off, stopping the control if it was
 * on, then drops the control, after which later results only update the flag and log. onSuccess
 * and refresh pass the main-thread check result to Checks2, while onError only logs the throwable.
 */
package app.ui;

public class StateObserver2 implements Callback3<Boolean> {
    /**
     * Last applied state. It starts false, so only a true result can trigger the first start.
     */
    public boolean changed = false;
    public CameraControl control;

    public StateObserver2(CameraControl cameraControl) {
        this.control = cameraControl;
    }

    /**
     * Returning early on an unchanged value means start or stop never runs twice in a row for the
     * same state.
     */
    private void updateState(boolean z) {
        if (this.changed == z) {
            return;
        }
        // The flag changes before the control is checked for null, so even a detached observer
        // records the latest state.
        this.changed = z;
        CameraControl cameraControl = this.control;
        if (cameraControl != null) {
            if (z) {
                cameraControl.start();
                return;
            } else {
                cameraControl.stop();
                return;
            }
        }
        // This is reached only when no control is attached; the change is logged instead of
        // applied.
        String tag = StringCrypt.decode("", (short) (RandomSource2.nextValue() ^ 0x1cb9));
        short nextValue = (short) (RandomSource2.nextValue() ^ 0x3c1b);
        short nextValue2 = (short) (RandomSource2.nextValue() ^ 0x2c10);
        StringBuilder sb = new StringBuilder("".length());
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasMore()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharEntry charEntry = CharEntry.entryFor(nextCodePoint);
            sb.appendCodePoint(charEntry.toCodePoint(charEntry.offsetOf(nextCodePoint) - (i * nextValue2 ^ nextValue)));
            i++;
        }
        TaggedLogger.info(tag, sb.toString());
    }

    @Override
    public void onError(Throwable th) {
        short nextValue = (short) (SeedProvider.nextValue() ^ 0x30b7);
        short nextValue2 = (short) (SeedProvider.nextValue() ^ 0x3595);
        StringBuilder sb = new StringBuilder("".length());
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasMore()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharEntry charEntry = CharEntry.entryFor(nextCodePoint);
            sb.appendCodePoint(charEntry.toCodePoint(((nextValue + i) + charEntry.offsetOf(nextCodePoint)) - nextValue2));
            i++;
        }
        String sb2 = sb.toString();
        short nextValue3 = (short) (RandomSource2.nextValue() ^ 0x3af4);
        short nextValue4 = (short) (RandomSource2.nextValue() ^ 0x3398);
        StringBuilder sb3 = new StringBuilder("".length());
        StringCursor stringCursor2 = new StringCursor("");
        int i2 = 0;
        while (stringCursor2.hasMore()) {
            int nextCodePoint2 = stringCursor2.nextCodePoint();
            CharEntry charEntry2 = CharEntry.entryFor(nextCodePoint2);
            sb3.appendCodePoint(charEntry2.toCodePoint((StringCrypt.keys[i2 % StringCrypt.keys.length] ^ nextValue3 + nextValue3 + i2 * nextValue4) + charEntry2.offsetOf(nextCodePoint2)));
            i2++;
        }
        TaggedLogger.errorWithThrowable(sb2, sb3.toString(), th);
    }

    public void refresh() {
        // The main-thread result goes to Checks2.check together with a message, so this method is
        // meant to run on the main thread.
        boolean isMainThread = ThreadChecker.isMainThread();
        short nextValue = (short) (Seeds.nextValue() ^ 0xfffff7d2);
        short nextValue2 = (short) (Seeds.nextValue() ^ 0xffff91e0);
        StringBuilder sb = new StringBuilder("".length());
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasMore()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharEntry charEntry = CharEntry.entryFor(nextCodePoint);
            sb.appendCodePoint(charEntry.toCodePoint((charEntry.offsetOf(nextCodePoint) - (nextValue + i)) + nextValue2));
            i++;
        }
        Checks2.check(isMainThread, sb.toString());
        // Logs the current state before teardown.
        String str = StringCrypt.decodeText("", (short) (SeedSource.nextValue() ^ 0xffffc973)) + this.changed;
        String tag = Html2.repeat("", (short) (SeedGenerator2.nextValue() ^ 0x28bf));
        TaggedLogger.info(tag, str);
        CameraControl cameraControl = this.control;
        // When already detached, refresh only logs and returns, so a second call changes nothing.
        if (cameraControl == null) {
            short nextValue5 = (short) (RandomSource2.nextValue() ^ 0x21eb);
            StringBuilder sb3 = new StringBuilder("".length());
            StringCursor stringCursor3 = new StringCursor("");
            int i3 = 0;
            while (stringCursor3.hasMore()) {
                int nextCodePoint3 = stringCursor3.nextCodePoint();
                CharEntry charEntry3 = CharEntry.entryFor(nextCodePoint3);
                sb3.appendCodePoint(charEntry3.toCodePoint(charEntry3.offsetOf(nextCodePoint3) - (StringCrypt.keys[i3 % StringCrypt.keys.length] ^ nextValue5 + i3)));
                i3++;
            }
            TaggedLogger.info(tag, sb3.toString());
            return;
        }
        // The order matters: updateState needs the control still set to call stop, so clearing the
        // reference first would skip the stop. If the state is already false, updateState returns
        // early and stop is not called.
        updateState(false);
        this.control = null;
    }

    @Override
    public void onSuccess(Boolean bool) {
        boolean isMainThread = ThreadChecker.isMainThread();
        short nextValue = (short) (SeedSource.nextValue() ^ 0xffffdca4);
        StringBuilder sb = new StringBuilder("".length());
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasMore()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharEntry charEntry = CharEntry.entryFor(nextCodePoint);
            sb.appendCodePoint(charEntry.toCodePoint(charEntry.offsetOf(nextCodePoint) - ((nextValue + nextValue) + i)));
            i++;
        }
        Checks2.check(isMainThread, sb.toString());
        // Boolean.TRUE.equals treats null as false, so a null result stops the control just as
        // false does.
        updateState(Boolean.TRUE.equals(bool));
    }
}
