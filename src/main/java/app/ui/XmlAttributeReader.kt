/*
 * Reads typed values from a TypedArray, mostly through AttributeReaders helpers that also consult
 * the XML parser. After each read it folds the array's changing-configuration flags into depth.
 * Callers first obtain the array through obtainStyledAttributes, then pass it to the getters.
 * depth ends up as the bitwise OR of the flags of every array touched, so it shows which
 * configuration changes may alter the values read. As a data class, its equality and copy cover
 * only parser and depth, not tracker.
 */
package app.ui

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

data class XmlAttributeReader(
    val parser: XmlPullParser,
    var depth : Int = 0
) {

    @JvmField
    val tracker = ParseBuffer()

    // accumulates the changing configurations of every attribute read
    private fun track(value: Int) { depth = value or depth }

    // ────────────────────────────────
    //  attribute access helpers
    // ────────────────────────────────

    fun obtainStyledAttributes(
        res   : Resources,
        theme : Resources.Theme,
        attrs : AttributeSet,
        set   : IntArray
    ): TypedArray {
        val a = AttributeReaders
            .obtainAttributes(res, theme, attrs, set)
        // The flags are tracked as soon as the array is obtained, so they count even if no getter
        // is called afterwards.
        track(a.changingConfigurations)
        return a
    }

    fun getNamedColor(
        a      : TypedArray,
        theme  : Resources.Theme,
        name   : String,
        idx    : Int,
        default: Int
    ): ColorValue {
        val v = AttributeReaders
            .namedColor(a, parser, theme, name, idx, default)
        // For example, depth 0x4 and flags 0x200 leave depth at 0x204, and reading another
        // attribute with the same flags changes nothing.
        track(a.changingConfigurations)
        return v
    }

    fun getFloat(
        a: TypedArray,
        idx: Int,
        default: Float
    ): Float {
        // Unlike the named getters, this reads by index only and does not consult the parser.
        val v = a.getFloat(idx, default)
        track(a.changingConfigurations)
        return v
    }

    fun getInt(
        a: TypedArray,
        idx: Int,
        default: Int
    ): Int {
        val v = a.getInt(idx, default)
        track(a.changingConfigurations)
        return v
    }

    fun getString(
        a: TypedArray,
        idx: Int
    ): String? {
        val v = a.getString(idx)
        track(a.changingConfigurations)
        return v
    }

    fun getNamedInt(
        a      : TypedArray,
        name   : String,
        idx    : Int,
        default: Int
    ): Int {
        val v = AttributeReaders
            .namedInt(a, parser, name, idx, default)
        track(a.changingConfigurations)
        return v
    }

    fun getNamedFloat(
        a      : TypedArray,
        name   : String,
        idx    : Int,
        default: Float
    ): Float {
        val v = AttributeReaders
            .namedFloat(a, parser, name, idx, default)
        track(a.changingConfigurations)
        return v
    }

    fun getNamedBoolean(
        a      : TypedArray,
        name   : String,
        idx    : Int,
        default: Boolean
    ): Boolean {
        val v = AttributeReaders
            .namedBoolean(a, parser, name, idx, default)
        track(a.changingConfigurations)
        return v
    }

    fun getDimension(
        a: TypedArray,
        idx: Int,
        default: Float
    ): Float {
        // Returns the dimension converted to pixels by TypedArray.getDimension, or the default
        // when the attribute is absent.
        val v = a.getDimension(idx, default)
        track(a.changingConfigurations)
        return v
    }

    fun getColorStateList(
        a      : TypedArray,
        theme  : Resources.Theme,
        name   : String,
        catId  : Int
    ): ColorStateList? {

        // The result may be null, and the flags are tracked either way.
        val csl = AttributeReaders
            .namedColorStateList(a, parser, theme, name, catId)
        track(a.changingConfigurations)
        return csl
    }
}
