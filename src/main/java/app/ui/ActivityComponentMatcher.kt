/*
 * Matches Android component names against whitelist entries, where an entry may be exact or may
 * contain a target sequence that acts as a wildcard. matchesActivity tries the activity's own
 * component first and then the component in its launch intent. matchesComponent compares package
 * and class separately, and each side falls back to matchesPattern. The tag and each target or
 * marker string are rebuilt at runtime from an encoded form using a seed.
 */
package app.ui

import android.app.Activity
import android.content.ComponentName

object ActivityComponentMatcher {
    const val DEBUG = false

    // Built at class initialization from its encoded form.
    @JvmField
    val tag: String = run {
        // Each code point is decoded, shifted up by the seed plus its position, and re-encoded, so
        // the same input character yields different output at different positions.
        val seed = (TagSeed.value() xor 0x1f85).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCode()
            val codec = CharCodec.of(code)
            codes[count] = codec.encode(seed + count + codec.decode(code))
            count++
        }
        String(codes, 0, count)
    }

    /**
     * The caller passes the real component value as whitelisted and the matcher's value as actual.
     * The target is rebuilt by subtracting three times the seed plus the position from each code
     * point.
     */
    private fun matchesPattern(whitelisted: String, actual: String): Boolean {
        val seed = (PatternSeed.value() xor 0x5214).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCode()
            val codec = CharCodec.of(code)
            codes[count] = codec.encode(codec.decode(code) - (seed + seed + seed + count))
            count++
        }
        val target = String(codes, 0, count)
        if (!actual.contains(target)) return false
        // A matcher that is exactly the target matches any value.
        if (actual == target) return true

        // Otherwise the target must appear exactly once and only at the end, or the matcher is
        // rejected with an exception instead of returning false.
        if (actual.indexOf(target) != actual.lastIndexOf(target) || !actual.endsWith(target)) {
            throw IllegalArgumentException(
                PairKeyDecoder.text(
                    "",
                    (MessageSeed.value() xor 0xffffdc4e.toInt()).toShort(),
                    (MessageSeed.value() xor 0xffff9099.toInt()).toShort()
                )
            )
        }
        // Only the matcher's final character is dropped, and the rest is used as a required prefix
        // of the real value.
        return whitelisted.startsWith(actual.substring(0, actual.length - 1))
    }

    /**
     * Check if an activity component matches a whitelisted component name.
     */
    fun matchesActivity(activity: Activity, whitelisted: ComponentName): Boolean {
        // A match on either the activity's component or its intent's component is enough.
        if (matchesComponent(activity.componentName, whitelisted)) return true
        val fromIntent = activity.intent?.component
        if (fromIntent == null) {
            return false
        }
        return matchesComponent(fromIntent, whitelisted)
    }

    /**
     * Check if an [actual] activity component matches a [matcher].
     */
    fun matchesComponent(actual: ComponentName?, matcher: ComponentName): Boolean {
        val marker = DualKeyDecoder.text(
            "",
            (ComponentSeed.value() xor 0xfffffdad.toInt()).toShort(),
            (ComponentSeed.value() xor 0xfffff383.toInt()).toShort()
        )

        // A null component matches only a matcher whose package and class both equal the marker.
        if (actual == null) {
            if (matcher.packageName != marker || matcher.className != marker) {
                return false
            }
            return true
        }

        // A non-null component containing the marker fails this require and throws
        // IllegalArgumentException.
        require(!actual.toString().contains(marker)) {
            SingleKeyDecoder.text("", (TagSeed.value() xor 0x76d1).toShort())
        }
        // Both checks run before the result is decided.
        val packageMatches = matcher.packageName == actual.packageName || matchesPattern(
            actual.packageName,
            matcher.packageName
        )
        val classMatches = matcher.className == actual.className || matchesPattern(
            actual.className,
            matcher.className
        )
        if (!packageMatches || !classMatches) {
            return false
        }
        return true
    }
}
