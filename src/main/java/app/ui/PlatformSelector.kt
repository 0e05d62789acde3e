/*
 * Picks the TouchHandler3 implementation for the running Android version and throws first when
 * isPlatformSupported returns false.
 */
package app.ui

import android.os.Build

object PlatformSelector {
    fun select(): TouchHandler3 {
        if (!isPlatformSupported()) {
            throw UnsupportedOperationException(CryptoUtil.decryptString("", (PcgRandom.nextInt() xor 0xfffffcbc.toInt()).toShort()))
        }
        // API level 28 alone gets MagnifierFactory; every other supported level gets
        // MagnifierPlatform.
        return if (Build.VERSION.SDK_INT == 28) MagnifierFactory else MagnifierPlatform
    }
}
