/*
 * Wraps an optional ArrangementSpec as an inline value, with shared null and default instances.
 */
package app.ui

@JvmInline
internal value class InlineWrapper2 private constructor(val spec: ArrangementSpec?) {
    companion object {

        /**
         * No value
         */
        val nullValue = InlineWrapper2(null)

        val defaultValue = InlineWrapper2(ModifierDefaults.defaultSpec())
    }
}
