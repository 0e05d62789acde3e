/*
 * Builds a fixed cache of typefaces when constructed and answers later lookups from it. The init
 * block takes the source's primary fonts whose style is StyleKind.Two and, if weight/style pairs
 * are given, narrows them to the first selector match for each pair with repeats dropped. It then
 * resolves each remaining font to a Typeface. resolve runs the same selector over the cached keys
 * only, so any font it picks has a cached Typeface, and passes that to TypefaceHelper.apply.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface

@Deprecated("This is not supported after downloadable fonts.")
internal class FontFamily2(
    fontsSource: AppConstants,
    context: Context,
    weights: List<Pair4<FontWeight, FontStyle>>? = null,
    val selector: RangeSelector = DEFAULT_SELECTOR,
) : FontProvider {

    private val typefaces: Map<Sized, Typeface>

    init {
        val maxWeight = fontsSource.primary
                .filter { it.style == StyleKind.Two }
        // With no requested weights, every StyleKind.Two font is kept and resolved.
        val subWeights = when {
            weights == null -> maxWeight
            else -> {
                val withWeights = ListHelpers.filterNotNull(
                    weights.map { weight ->
                        CollectionHelpers.firstOrNull(
                            selector.select(
                                maxWeight,
                                weight.first,
                                weight.second.constructorImpl(),
                            )
                        )
                    }
                )
                // If the filtered list comes back null, the unnarrowed list of StyleKind.Two fonts
                // is used instead.
                if (withWeights == null) {
                    maxWeight
                } else {
                    // Keeps only the first occurrence of each matched font.
                    val seen = TrackingSet<Sized>(withWeights.size)
                    withWeights.filter { seen.add(it) }
                }
            }
        }

        // An empty candidate list is reported before any resolving is tried.
        if (subWeights.isEmpty()) {
            "".let { Logger3.illegalState(it) }
        }

        // The insertion order of subWeights is kept, so the key list that resolve builds comes in
        // the same order.
        val rawCache = LinkedHashMap<Sized, Typeface>()
        for (font in subWeights) {
            // A font whose resolution throws is logged and left out of the map, so resolve can
            // never select it.
            try {
                rawCache[font] = TypefaceResolver.resolve(context, font)
            } catch (e: Exception) {
                ("" + font)
                    .let { Logger3.illegalState(it) }
            }
        }
        typefaces = rawCache
    }

    override val appConstants: FontSource = fontsSource

    override fun resolve(weight: FontWeight, italic: Int, style: Int): Typeface {
        val font = CollectionHelpers.firstOrNull(
            selector.select(
                ArrayList(typefaces.keys),
                weight,
                italic,
            )
        )
        if (null == font) {
            "".let(Logger3::error)
        }
        val result = typefaces[font] ?: run {
            "".let(Logger3::error)
        }
        return TypefaceHelper.apply(style, result, font, weight, italic) as Typeface
    }

    private companion object {

        val DEFAULT_SELECTOR = RangeSelector()
    }
}
