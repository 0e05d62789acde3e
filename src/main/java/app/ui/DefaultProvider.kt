/*
 * Supplies DefaultFormats.default through one shared INSTANCE, so callers need no new provider.
 */
package app.ui

/**
 * Supplies the default [FormatConfig].
 */
public class DefaultProvider : Function0<FormatConfig> {
    override fun invoke(): FormatConfig = DefaultFormats.default

    public companion object {
        @JvmField
        public val INSTANCE: DefaultProvider = DefaultProvider()
    }
}
