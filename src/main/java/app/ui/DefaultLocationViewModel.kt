package app.ui

class DefaultLocationViewModel : TaskConstants<Any>() {
    companion object {
        @JvmField
        final val DEFAULT = DefaultLocationViewModel()
    }
}
