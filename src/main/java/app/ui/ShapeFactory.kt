/*
 * Creates a ValueSource2 by passing the context and the flag straight to a new ProgressionAdapter.
 */
package app.ui

object ShapeFactory {

    @JvmStatic
    fun create(
            context: SourceContext,
            useShortDateFormat: Boolean,
    ): ValueSource2 {
        return ProgressionAdapter(
                context,
                useShortDateFormat,
        )
    }
}
