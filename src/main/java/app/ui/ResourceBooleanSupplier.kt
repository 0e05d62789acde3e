package app.ui

import android.content.res.Resources
import kotlin.jvm.internal.Lambda

internal object ResourceBooleanSupplier : Lambda<Boolean>(1), Function1<Resources?, Boolean> {
    override fun invoke(r: Resources?): Boolean = true
}
