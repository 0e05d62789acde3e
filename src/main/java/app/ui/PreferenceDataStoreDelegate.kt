/*
 * Supplies a Preferences store through a property on Context, building it on first read via
 * PreferenceDataStoreFactory and returning that instance afterwards. Creation uses double-checked
 * locking, and the file is named from name under the application context.
 */
package app.ui

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that lazily creates a single Preferences store per delegate,
 * using the application context.
 */
class PreferenceDataStoreDelegate(
    private val name: String,
    private val serializer: Serializer<Preferences>,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope3,
) : ReadOnlyProperty<Context, CollectableState<Preferences>> {
    /**
     * Volatile, so a store published by one thread is seen fully built by threads reading outside
     * the lock.
     */
    @Volatile
    private var instance: CollectableState<Preferences>? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): CollectableState<Preferences> {
        return instance ?: synchronized(lock) {
            // Rechecked inside the lock because another thread may have created the store while
            // this one waited.
            instance ?: run {
                val applicationContext = thisRef.applicationContext
                val created = PreferenceDataStoreFactory.create(
                    serializer = serializer,
                    produceMigrations = produceMigrations(applicationContext),
                    scope = scope,
                    produceFile = {
                        applicationContext.preferencesDataStoreFile(name)
                    },
                )
                instance = created
                created
            }
        }
    }
}
