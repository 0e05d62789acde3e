/*
 * Immutable pairing of an integer code with a non-null Surface, implementing SurfaceResult with
 * value-based equality.
 */
package app.ui;

import android.view.Surface;

public final class SurfaceResult2 extends SurfaceResult {

    public final int code;

    public final Surface surface;

    public SurfaceResult2(int code, Surface surface) {
        this.code = code;
        if (surface != null) {
            this.surface = surface;
        } else {
            // A null surface is rejected at construction, so equals and hashCode can dereference
            // surface without checking.
            String message = StringCrypt.decode("", (short) (SlotStore.nextInt() ^ 0x109));
            NullPointerException exception = new NullPointerException(message);
            throw exception;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            // Compares through the SurfaceResult getters, so another SurfaceResult implementation
            // with the same code and an equal surface also counts as equal.
            if (other instanceof SurfaceResult) {
                SurfaceResult result = (SurfaceResult) other;
                if (this.code == result.getCode() && this.surface.equals(result.getSurface())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // 0xf4243 is 1000003, the same as the multiplier: code 0 contributes 1000003 * 1000003,
        // wrapping on int overflow, which is then XORed with the surface's hash.
        return (this.code ^ 0xf4243) * 1000003 ^ this.surface.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder(ProcessUtils.decodeString("", (short) (Seeds.nextInt() ^ 0xfffffb1f)))
                .append(this.code)
                .append(CryptoUtils.decode("", (short) (RandomSource2.nextInt() ^ 0x7372)))
                .append(this.surface)
                .append(CacheUtils.decodeWithOffset("", (short) (Seeds.nextInt() ^ 0xffffc463), (short) (Seeds.nextInt() ^ 0xffff98ff)))
                .toString();
    }

    @Override
    public final Surface getSurface() {
        return this.surface;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
