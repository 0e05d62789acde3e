/*
 * Model factory where every create overload ends in the Class-based one, which passes construction
 * to ModelInstantiator; the companion holds one shared factory and exposes the default provider
 * key.
 */
package app.ui

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

open class AppSingleton : ViewModelProviderFactory {
    override fun <T : CloseableScope> create(modelClass: Class<T>): T {
        return ModelInstantiator.createInstance(modelClass)
    }

    override fun <T : CloseableScope> create(modelClass: Class<T>, extras: ModelExtras): T {
        // Extras are ignored, so a model built with extras matches one built without.
        return create(modelClass)
    }

    override fun <T : CloseableScope> create(
        modelClass: KTypeRef<T>,
        extras: ModelExtras
    ): T {
        // The type reference becomes a Class and goes through the extras overload.
        return create(modelClass.toClass(), extras)
    }
    companion object {
        private var instance: AppSingleton? = null

        @JvmField
        val defaultKey = ModelProviderKeys.defaultKey

        // Lazily creates the shared instance on first access.
        @JvmStatic
        fun getInstance(): AppSingleton {
            if (instance == null) {
                instance = AppSingleton()
            }
            return instance!!
        }
    }
}
