/*
 * Declares a callback type that exposes one read-only Bundle property.
 */
package app.ui

import android.os.Bundle

internal interface AnimationCallback {
    val bundle: Bundle
}
