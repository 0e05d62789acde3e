package app.ui

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/** Returns true if any item of this [ClipData] has a [Uri] with the expected scheme. */
internal fun ClipData.hasUri(): Boolean {
    for (i in 0 until itemCount) {
        if (getItemAt(i).uri?.scheme == StringCipher.decode(
                "Ubbi[el",
                (CipherSeed.value() xor 0xffffa9fa.toInt()).toShort(),
                (CipherSeed.value() xor 0xffffdb32.toInt()).toShort(),
            )
        ) return true
    }
    return false
}

/** Unwraps the [Activity] context for this [View], or null if not hosted in an activity. */
internal fun View.findActivity(): Activity? {
    var ctx: Context = context
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

/** Requests drag permissions for [event] when its clip data holds a matching [Uri] and [host]'s settings allow it. */
internal fun requestDragPermissions(host: OwnerBase, event: Event) {
    if (dragEvent(event).clipData.hasUri() && host.settings.isEnabled()) {
        host.getView().findActivity()?.let { DragPermissionsCompat.request(it, dragEvent(event)) }
    }
}
