/*
 * Holds a shared context key whose default comes from DefaultSpecFactory, plus a FloatSpecImpl
 * instance; onStart and onStop do nothing.
 */
package app.ui

object DefaultSpecs {
    @JvmStatic
    val key: ContextKey<FloatSpecProvider?> = ContextKeyFactory.create(DefaultSpecFactory.instance)
    @JvmStatic
    val instance: FloatSpecProvider? = FloatSpecImpl()
    @JvmStatic
    fun onStart() {
    }

    @JvmStatic
    fun onStop() {
    }
}
