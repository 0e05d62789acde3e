/*
 * Resolves a typeface for a font request through the owner's cache. A cached hit is returned
 * directly, while a miss creates a provider, registers it with the owner and loads from it.
 */
package app.ui

import android.graphics.Typeface

class TypefaceLoader4 (
  @JvmField val owner: TextLayout3
) : (AppConstants?, FontWeight, FontStyle, InsetsTypeFlags) -> Typeface {
  fun loadTypeface(familyID: AppConstants?, weight: FontWeight, style: FontStyle, synthesis: InsetsTypeFlags): Typeface {
    val cacheKey = owner.cache().resolve(familyID, weight, style, synthesis)
    // Only a ValueWithFlag result holds a ready Typeface; any other result is wrapped and loaded.
    if (cacheKey !is ValueWithFlag) {
      val provider = FontEntry(cacheKey, TextLayout3.scopeOf(owner))
      // The provider is stored on the owner before loading.
      TextLayout3.store(owner, provider)
      return provider.load()
    } else {
      return cacheKey.value as Typeface
    }
  }

  override fun invoke(p1: AppConstants?, p2: FontWeight, p3: FontStyle, p4: InsetsTypeFlags): Typeface = loadTypeface(p1, p2, p3, p4)
}
