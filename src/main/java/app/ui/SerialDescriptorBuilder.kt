package app.ui

class SerialDescriptorBuilder {
    companion object {
        /**
         * build returns its first String argument, or an empty string if there is none.
         */
        @JvmStatic fun build(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
