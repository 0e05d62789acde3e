/*
 * Fetches a system service from the context of the bridge's view and returns it as an
 * InputMethodManager.
 */
package app.ui

import android.view.inputmethod.InputMethodManager

/**
 * Looks up the [InputMethodManager] from the context of the service's view.
 */
public class InputMethodLookup(
    val outer: TextInputBridge,
) : Function0<InputMethodManager> {

    override fun invoke(): InputMethodManager {
        // The service name comes from TextDecoder.decode and is built at run time.
        val systemService = TextInputBridge.view(outer).context.getSystemService(
            TextDecoder.decode(
                "",
                (KeySeed.value() xor 0xffffd5a2.toInt()).toShort(),
                (KeySeed.value() xor 0xffffeaf5.toInt()).toShort(),
            ),
        )
        // The cast throws if the lookup returns null or another type.
        return systemService as InputMethodManager
    }
}
