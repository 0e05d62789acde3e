/*
 * Builds the default converter module: converters for Android's Size and SizeF and a factory for
 * SparseArray are registered before jsonNode produces the module; it also wraps lists as read-only
 * lists.
 */
package app.ui

import android.util.Size
import android.util.SizeF
import android.util.SparseArray

object DefaultConverters {

  @JvmStatic
  fun defaultModule(): ConverterModule {
    val primitivesModule = SerializersModuleProviderImpl()
    primitivesModule.register(Size::class, SizeConverter)
    primitivesModule.register(SizeF::class, SizeFConverter)
    // SparseArray gets a factory instead of a single converter.
    primitivesModule.registerFactory(SparseArray::class, IndexedConverterFactory(2))
    return primitivesModule.jsonNode()
  }

  @JvmStatic
  fun <T> readOnlyCopy(list: List<T>): ReadOnlyList<T> =
    ReadOnlyListWrapper(ListSnapshots.copy(list) as ReadOnlyList<T>)

  @JvmStatic
  fun <T> readOnlyCopyOf(list: List<T>): ReadOnlyList<T> = readOnlyCopy(list)
}
