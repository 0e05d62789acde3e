/*
 * Builds DrawableSpec values that pair a light and dark resource id with a mode number and a
 * Resources predicate. Each factory fixes the mode: 0 with a chosen or default predicate, 1 with
 * FalseResourcesFunction, and 2 with ResourceBooleanSupplier.
 */
package app.ui

import android.content.res.Resources
import kotlin.jvm.JvmStatic

public object ResourceSpecFactory {
  @JvmStatic
  public fun ofPredicate(
      lightResId: Int,
      darkResId: Int,
      predicate: SingleArgFunction<Resources, Boolean> =
          ResourceBooleanFlagProvider,
  ): DrawableSpec = DrawableSpec(lightResId = lightResId, darkResId = darkResId, mode = 0, predicate = predicate)

  /**
   * One id serves as both light and dark resource.
   */
  @JvmStatic
  public fun ofSupplier(resId: Int): DrawableSpec =
      DrawableSpec(lightResId = resId, darkResId = resId, mode = 2, predicate = ResourceBooleanSupplier)

  /**
   * Java callers do not see Kotlin default arguments, so this explicit overload supplies the
   * default predicate.
   */
  @JvmStatic
  public fun ofPredicate(lightResId: Int, darkResId: Int): DrawableSpec =
    ofPredicate(lightResId, darkResId, ResourceBooleanFlagProvider)

  @JvmStatic
  public fun ofFalse(lightResId: Int, darkResId: Int): DrawableSpec =
    DrawableSpec(lightResId = lightResId, darkResId = darkResId, mode = 1, predicate = FalseResourcesFunction)
}
