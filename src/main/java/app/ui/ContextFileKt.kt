/*
 * Builds a File by appending a decoded suffix to name and passing the combined name to file.
 */
package app.ui

import android.content.Context

import java.io.File

internal fun Context.contextFile(name: String): File {
    return file(
        name + SuffixCipher.decode(
            "",
            (SuffixKey.value() xor 0xffffd33e.toInt()).toShort(),
            (SuffixKey.value() xor 0xffffaf60.toInt()).toShort()
        )
    )
}
