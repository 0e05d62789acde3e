/*
 * Builds a preferences data store delegate from a file name, an optional corruption handler,
 * migrations and a coroutine scope.
 */
package app.ui

import android.content.Context
import androidx.datastore.preferences.core.Preferences

object DataStoreFactory {

    /**
     * Default arguments are evaluated on each call, so each call without a scope gets a scope
     * built freshly from FeatureFlags10.provider() combined with JobFactory.create().
     */
    fun create(
        fileName: String,
        corruptionHandler: FileCorruptionHandler<Preferences>? = null,
        migrations: SingleArgFunction<in Context, out List<out PreferenceMigration<Preferences>>> = PreferenceMigrationsProvider.defaultMigrations,
        scope: Request2 = CoroutineUtilsKt2.scopeOf(FeatureFlags10.provider().plus(JobFactory.create())),
        ): SuspendTransform<Context, CollectableState<Preferences>> {

        return PreferenceDataStoreDelegate(fileName, corruptionHandler, migrations, scope)

    }
}
