package app.ui

import kotlin.jvm.internal.Lambda

/**
 * Function that always yields no [TextFieldSessionScope].
 */
object NullProvider2 : Lambda<TextFieldSessionScope?>(0), ValueProducer<TextFieldSessionScope?> {

    override operator fun invoke(): TextFieldSessionScope? = null

}
