/*
 * Singleton function that maps any Context to ItemRegistry.all() and ignores the context itself.
 */
package app.ui

import android.content.Context
import androidx.datastore.preferences.core.Preferences

object PreferenceMigrationsProvider : Lambda(1), Function1<Context, List<ItemStore2<Preferences>>> {
    override fun invoke(p1: Context): List<ItemStore2<Preferences>> = ItemRegistry.all()
}
