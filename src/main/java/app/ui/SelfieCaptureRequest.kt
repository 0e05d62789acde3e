/*
 * Builds a RequestData from the current time and the two constructor flags, and stores it under
 * Constants8.defaultItems in the ValueStore passed to invoke.
 */
package app.ui

class SelfieCaptureRequest(
    val timeSource: TimeSource3,
    val mirrored: Boolean,
    val flipped: Boolean,
) : LambdaBase(1), SingleArgFunction {
    override fun invoke(p1: Any?) {
        updateRequest(p1 as ValueStore);
    }

    fun updateRequest(store: ValueStore) {
        val now = timeSource.currentTime();
        val facingMode = if (mirrored) FacingMode.MIRRORED else FacingMode.NORMAL;
        val orientation = if (flipped) Orientation.ROTATED else Orientation.UPRIGHT;
        // True unless the time, with the top bit of each 32-bit half cleared, equals this constant
        // exactly.
        val isTrusted = (now and 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L;
        val data = RequestData(facingMode, now, orientation, isTrusted, null);
        store.put(Constants8.defaultItems, data);
    }
}
