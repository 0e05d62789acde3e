/*
 * Chooses StylusHandwritingHelper for a view on API 34 and later, otherwise InputMethodKeyHandler.
 */
package app.ui

import android.os.Build
import android.view.View

@JvmField
val ViewHolderFactory = { view: View ->
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) StylusHandwritingHelper(view)
    else InputMethodKeyHandler(view)
}
