/*
 * Walks an XML resource with a pull parser and builds a set of configuration entries. Three kinds
 * of top-level element each become a TagSet, ShareSheetConfig or CacheConfig, and two kinds of
 * child element are folded into the most recently opened entry. parseXml tracks that open entry in
 * three local variables, at most one of which is non-null after any container tag, and replaces
 * the entry in the result set each time a child extends it. The read helpers pull styled
 * attributes for the current tag from the theme, and resolveComponent turns attribute strings into
 * ComponentName objects, rejecting missing names.
 */
package app.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Parses provider XML resource into model objects.
 */
class ProviderXmlParser {

    /**
     * Public entry point that returns null when resId names no XML resource, and otherwise the set
     * built by parseXml, which may be empty; parser errors and the IllegalArgumentExceptions
     * raised for misplaced or incomplete elements propagate to the caller.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun parse(context: Context, resId: Int): Set<AbstractHolder2>? {
        return parseXml(context, resId)
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun parseXml(context: Context, resId: Int): MutableSet<AbstractHolder2>? {
        val resources = context.resources
        // A missing resource yields null rather than an exception, while any other failure from
        // getXml still propagates.
        val parser = try { resources.getXml(resId) } catch (e: Resources.NotFoundException) { return null }
        // As a HashSet, entries that compare equal collapse into one, and iteration order does not
        // follow document order.
        val entries: MutableSet<AbstractHolder2> = HashSet<AbstractHolder2>()

        // These hold the most recently opened container of each kind; opening one container clears
        // the other two, so child elements always attach to the last container seen.
        var tagSet: TagSet? = null
        var shareSheet: ShareSheetConfig? = null
        var cacheConfig: CacheConfig? = null

        // The loop ends at END_DOCUMENT or at an END_TAG whose depth is not greater than this
        // starting depth.
        val startDepth: Int = parser.getDepth()
        var event: Int = parser.next()
        while (event != XmlPullParser.END_DOCUMENT && (event != XmlPullParser.END_TAG || parser.getDepth() > startDepth)) {
            // Only start tags are examined, and one tag name built at runtime is skipped outright;
            // text, end tags and unrecognised names just advance the parser.
            if (parser.getEventType() == XmlPullParser.START_TAG &&
                StringCrypt.decode("", (ShiftSeed.value() xor 0xffff80c4.toInt()).toShort()) != parser.getName()
            ) {
                val root: String? = parser.getName()
                if (root != null) {
                    // Tag names are matched by hash first, then by their decoded text
                    when (root.hashCode()) {

                        1793077963 -> {
                            val s = (ShiftSeed.value() xor 0xffff8526.toInt()).toShort()
                            val s1 = (ShiftSeed.value() xor 0xfffff97d.toInt()).toShort()
                            val codes = IntArray("".length)
                            val reader = CodePointReader("")
                            var i = 0
                            while (reader.hasNext()) {
                                val codePoint = reader.nextCodePoint()
                                val codec = CharCodec.forCodePoint(codePoint)
                                codes[i] = codec.fromValue(codec.toValue(codePoint) - (s + i) + s1)
                                i++
                            }
                            // A hash match whose full name differs falls through with no change to
                            // any state.
                            if (root == String(codes, 0, i)) {
                                // Opens a TagSet as the current container; it starts with no
                                // activities and grows through later activity tags.
                                tagSet = readTagSet(context, parser)
                                entries.add(tagSet)
                                cacheConfig = null
                                shareSheet = null
                            }
                        }

                        2050988213 -> {
                            val s = (OffsetSeed.value() xor 0xffffb2d0.toInt()).toShort()
                            val s1 = (OffsetSeed.value() xor 0xffff8eb5.toInt()).toShort()
                            val codes = IntArray("".length)
                            val reader = CodePointReader("")
                            var i = 0
                            while (reader.hasNext()) {
                                val codePoint = reader.nextCodePoint()
                                val codec = CharCodec.forCodePoint(codePoint)
                                codes[i] = codec.fromValue(codec.toValue(codePoint) - ((i * s1) xor s.toInt()))
                                i++
                            }
                            if (root == String(codes, 0, i)) {
                                // Opens a ShareSheetConfig whose intent targets the component
                                // named in the tag, resolved against the app package.
                                shareSheet = readShareSheet(context, parser)
                                entries.add(shareSheet)
                                cacheConfig = null
                                tagSet = null
                            }
                        }

                        520447504 -> {
                            val s = (OffsetSeed.value() xor 0xffffbb7d.toInt()).toShort()
                            val codes = IntArray("".length)
                            val reader = CodePointReader("")
                            var i = 0
                            while (reader.hasNext()) {
                                val codePoint = reader.nextCodePoint()
                                val codec = CharCodec.forCodePoint(codePoint)
                                codes[i] = codec.fromValue(
                                    codec.toValue(codePoint) - (StringCrypt.table[i % StringCrypt.table.size].toInt() xor (s + i))
                                )
                                i++
                            }
                            if (root == String(codes, 0, i)) {
                                // Opens a CacheConfig, which can take a preview filter but no
                                // activity children, since the activity branch rejects tags while
                                // only a CacheConfig is open.
                                cacheConfig = readCacheConfig(context, parser)
                                entries.add(cacheConfig)
                                tagSet = null
                                shareSheet = null
                            }
                        }

                        1579230604 -> {
                            val s = (MaskSeed.value() xor 0xffffcee4.toInt()).toShort()
                            val codes = IntArray("".length)
                            val reader = CodePointReader("")
                            var i = 0
                            while (reader.hasNext()) {
                                val codePoint = reader.nextCodePoint()
                                val codec = CharCodec.forCodePoint(codePoint)
                                codes[i] = codec.fromValue(codec.toValue(codePoint) - (s + i))
                                i++
                            }
                            if (root == String(codes, 0, i)) {
                                // A preview filter is only accepted after a cache container has
                                // been opened; otherwise the whole parse aborts with an
                                // IllegalArgumentException.
                                if (cacheConfig == null) {
                                    throw IllegalArgumentException(TextCipher.decode("", (BaseSeed.value() xor 0x3550).toShort()))
                                }
                                val pov: ActivityComponentFilter = this.readPreviewInfo(context, parser)
                                // The old entry is removed before the returned one is added, so
                                // the set holds only the latest version of this container.
                                entries.remove(cacheConfig)
                                cacheConfig = cacheConfig.withFilter(pov)
                                entries.add(cacheConfig)
                            }
                        }

                        511422343 -> {
                            val s = (PrimarySeed.value() xor 0xffff97f7.toInt()).toShort()
                            val s1 = (PrimarySeed.value() xor 0xffffb834.toInt()).toShort()
                            val codes = IntArray("".length)
                            val reader = CodePointReader("")
                            var i = 0
                            while (reader.hasNext()) {
                                val codePoint = reader.nextCodePoint()
                                val codec = CharCodec.forCodePoint(codePoint)
                                codes[i] = codec.fromValue(s + i + codec.toValue(codePoint) - s1)
                                i++
                            }
                            if (root == String(codes, 0, i)) {
                                // Activity tags need an open TagSet or ShareSheetConfig; before
                                // any container, or after a CacheConfig, the tag is rejected with
                                // an IllegalArgumentException whose message is built at runtime.
                                if (tagSet == null && shareSheet == null) {
                                    val s2 = (PrimarySeed.value() xor 0xffffc06c.toInt()).toShort()
                                    val s3 = (PrimarySeed.value() xor 0xffff982d.toInt()).toShort()
                                    val messageCodes = IntArray("".length)
                                    val messageReader = CodePointReader("")
                                    var j = 0
                                    while (messageReader.hasNext()) {
                                        val messagePoint = messageReader.nextCodePoint()
                                        val messageCodec = CharCodec.forCodePoint(messagePoint)
                                        val value = messageCodec.toValue(messagePoint)
                                        messageCodes[j] = messageCodec.fromValue(
                                            (StringCrypt.table[j % StringCrypt.table.size].toInt() xor (s2 + s2 + j * s3)) + value
                                        )
                                        j++
                                    }
                                    throw IllegalArgumentException(String(messageCodes, 0, j))
                                }
                                val entry: ActivityEntry = this.readActivityInfo(context, parser)
                                // At most one of the two is non-null here, because opening either
                                // container clears the other, so the else-if only orders the
                                // checks.
                                if (tagSet != null) {
                                    entries.remove(tagSet)
                                    tagSet = tagSet.withActivity(entry)
                                    entries.add(tagSet)
                                } else if (shareSheet != null) {
                                    entries.remove(shareSheet)
                                    shareSheet = shareSheet.withActivity(entry)
                                    entries.add(shareSheet)
                                }
                            }
                        }

                    }
                }
            }
            // The parser advances after every event, including skipped ones; the read helpers only
            // read attributes, so the parser is still on the same start tag when control returns
            // here.
            event = parser.next()
        }
        // If no recognised tag appeared, the returned set is empty.
        return entries
    }

    /**
     * Reads the enabled flag, which defaults to false when absent; the activity set starts empty
     * and is filled by parseXml.
     */
    private fun readTagSet(context: Context, parser: XmlResourceParser): TagSet {
        val a: TypedArray = context.getTheme().obtainStyledAttributes(parser, ProviderAttrs.TAG_ATTRS, 0, 0)
        val flag: Boolean = a.getBoolean(ProviderAttrs.TAG_ENABLED, false)
        return TagSet(emptySet(), flag)
    }

    private fun readShareSheet(context: Context, parser: XmlResourceParser): ShareSheetConfig {
        val a: TypedArray = context.theme.obtainStyledAttributes(parser, ProviderAttrs.SHARE_ATTRS, 0, 0)

        val componentName: String? = a.getString(ProviderAttrs.SHARE_NAME)
        val xDpi: Float = a.getFloat(ProviderAttrs.SHARE_SCALE, 0f)
        // Dimensions come back in pixels and are truncated toward zero, so 12.7 becomes 12;
        // missing attributes give 0, and gravity falls back to 3.
        val xPosition: Int = a.getDimension(ProviderAttrs.SHARE_WIDTH, 0f).toInt()
        val yPosition: Int = a.getDimension(ProviderAttrs.SHARE_HEIGHT, 0f).toInt()
        val gravity: Int = a.getInt(ProviderAttrs.SHARE_GRAVITY, 3)

        // The share target is required, because a missing or empty name makes resolveComponent
        // throw and so aborts the whole parse.
        val resolved: ComponentName = resolveComponent(context.applicationContext.packageName, componentName)
        return ShareSheetConfig(emptySet(), Intent().setComponent(resolved), xPosition, yPosition, xDpi, gravity)
    }

    private fun readCacheConfig(context: Context, parser: XmlResourceParser): CacheConfig {
        val a: TypedArray = context.theme.obtainStyledAttributes(parser, ProviderAttrs.CACHE_ATTRS, 0, 0)
        val xDpi: Float = a.getFloat(ProviderAttrs.CACHE_RATIO, 0f)
        val xPosition: Int = a.getDimension(ProviderAttrs.CACHE_WIDTH, 0f).toInt()
        val yPosition: Int = a.getDimension(ProviderAttrs.CACHE_HEIGHT, 0f).toInt()
        val gravity: Int = a.getInt(ProviderAttrs.CACHE_GRAVITY, 3)

        val flag1: Boolean = a.getBoolean(ProviderAttrs.CACHE_FLAG1, false)
        // Only the second flag defaults to true; the first and third default to false.
        val flag2: Boolean = a.getBoolean(ProviderAttrs.CACHE_FLAG2, true)
        val flag3: Boolean = a.getBoolean(ProviderAttrs.CACHE_FLAG3, false)

        return CacheConfig(emptySet(), flag1, flag2, flag3, xPosition, yPosition, xDpi, gravity)
    }

    private fun readPreviewInfo(context: Context, parser: XmlResourceParser): ActivityComponentFilter {
        val a: TypedArray = context.theme.obtainStyledAttributes(parser, ProviderAttrs.PREVIEW_ATTRS, 0, 0)

        // The first two strings are required component names, resolved the same way as the share
        // target, while the title may be null and is stored as is.
        val subTitleActivity: String? = a.getString(ProviderAttrs.PREVIEW_ACTION)
        val sourceActivity: String? = a.getString(ProviderAttrs.PREVIEW_ACTIVITY)
        val subTitle: String? = a.getString(ProviderAttrs.PREVIEW_TITLE)

        val pkg: String = context.applicationContext.packageName
        val sourceName: ComponentName = resolveComponent(pkg, subTitleActivity)
        val resultName: ComponentName = resolveComponent(pkg, sourceActivity)

        return ActivityComponentFilter(sourceName, resultName, subTitle)
    }

    private fun readActivityInfo(context: Context, parser: XmlResourceParser): ActivityEntry {
        val a: TypedArray = context.theme.obtainStyledAttributes(parser, ProviderAttrs.ACTIVITY_ATTRS, 0, 0)
        val componentName: String? = a.getString(ProviderAttrs.ACTIVITY_NAME)
        // The extra string is optional and is passed through unchanged, possibly null.
        val spaceAfter: String? = a.getString(ProviderAttrs.ACTIVITY_EXTRA)

        val pkg: String = context.applicationContext.packageName
        val component: ComponentName = resolveComponent(pkg, componentName)
        return ActivityEntry(component, spaceAfter)
    }

    /**
     * Resolves a component string against the given package. For example, under com.ex the string
     * "org.x.Foo" gives package com.ex with class org.x.Foo, and "org.x/Foo" gives package org.x
     * with class org.x.Foo, unless Foo is the one name excluded below.
     */
    private fun resolveComponent(packageName: String, componentName: CharSequence?): ComponentName {
        // Null or empty names are rejected with an IllegalArgumentException, which is what makes
        // the name attributes read by the helpers mandatory.
        if (componentName == null || componentName.length == 0) {
            val s1 = (BaseSeed.value() xor 0x26cf).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                codes[i] = codec.fromValue(s1 + i + codec.toValue(codePoint))
                i++
            }
            throw IllegalArgumentException(String(codes, 0, i))
        }
        var pkg: String = packageName
        var name: String = componentName.toString()
        // If the name starts with '.', resolve it relative to the package
        if (name.get(0) == '.') {
            // The package is joined directly, so ".ui.Main" under com.ex becomes com.ex.ui.Main.
            name = pkg + name
            return ComponentName(pkg, name)
        }

        // Check for "com.package.name/ComponentClass" syntax
        val separatorIndex: Int = name.indexOf('/')
        // An index above 0 requires a non-empty package part, so a leading '/' is not treated as a
        // separator.
        if (separatorIndex > 0) {
            pkg = name.substring(0, separatorIndex)
            name = name.substring(separatorIndex + 1)
        }

        // If there's no dot in the component name, it's a bare class name in same package
        if (name != RuntimeChecks.decodeString(
                "",
                (PrimarySeed.value() xor 0xffffdfe8.toInt()).toShort(),
                (PrimarySeed.value() xor 0xffffae72.toInt()).toShort()
            ) && name.indexOf('.') < 0
        ) {
            // The class is prefixed with the current package, which is the part before '/' when
            // one was given, so "org.x/Foo" becomes org.x.Foo under package org.x.
            return ComponentName(pkg, StringBuilder(pkg).append('.').append(name).toString())
        }

        // Names that already contain a dot, and the one excluded bare name, are kept unchanged
        // under the current package.
        return ComponentName(pkg, name)
    }
}
