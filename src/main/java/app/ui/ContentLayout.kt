package app.ui

@ClassMarker
class ContentLayout {
    companion object {
        // Resolves entry 657691 for the given function and returns it as a handle.
        @JvmStatic
        fun findHandle(block: SingleArgFunction?): Handle? {
            // Throws ClassCastException when the result is neither null nor a Handle.
            return resolve(657691, block) as Handle?
        }
    }
}
