/*
 * Creates a view model through a factory and falls back to older create overloads when the newer
 * ones are not implemented.
 */
package app.ui

object InvokeCompat {
    @JvmStatic
    fun <VM : CloseableScope> createViewModel(
        factory: ViewModelProviderFactory,
        modelClass: ReflectedClass<VM>,
        extras: CreationExtras
    ): VM {
        // Each AbstractMethodError moves one step down, first to the class object with extras and
        // then to the class object alone.
        return try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                @Suppress("DEPRECATION")
                factory.create(ClassMapping.javaClassOf(modelClass), extras) as VM
            } catch (e1: AbstractMethodError) {
                @Suppress("DEPRECATION")
                factory.create(ClassMapping.javaClassOf(modelClass)) as VM
            }
        }
    }
}
