/*
 * Builds ConfigStrings instances. The class-based create is the only overload with its own logic,
 * and the others forward to the interface defaults.
 */
package app.ui

class ConfigStringsFactory : ComponentFactory {
    override fun <T : CloseableScope> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of ConfigStrings. Any other class is rejected.
        if (modelClass.isAssignableFrom(ConfigStrings::class.java)) {
            return ConfigStrings() as T
        }
        throw IllegalArgumentException()
    }

    override fun <T : CloseableScope> create(taskIndex: ReflectedClass<T>, extras: CreationExtras): T {
        return super.create(taskIndex, extras)
    }

    override fun <T : CloseableScope> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        return super.create(modelClass, extras)
    }
}
