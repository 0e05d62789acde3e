package app.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import org.w3c.dom.NamedNodeMap
import org.w3c.dom.Node
import java.lang.reflect.InvocationTargetException
import java.util.Locale

internal fun String.formatText(allowFormatting: Boolean): CharSequence {
    return if (allowFormatting) {
        MarkupParser.parse(this, 0)
    } else {
        this
    }
}
internal fun String.loadText(allowFormatting: Boolean): CharSequence {
    return formatText(allowFormatting)
}
internal fun Node.collectText(): String {
    val children = childNodes
    val length = childNodes.length
    if (length == 0) {
        return textContent
    }
    var text = ""
    for (position in 0 until length) {
        val child = children.item(position)
        val name = child.nodeName.uppercase(Locale.ROOT)
        val part = if (name == TextTag.PLAIN.tagName) {
            child.textContent
        } else if (name == TextTag.MARKED.tagName) {
            val content = child.textContent
            // Text placed before the content, decoded at runtime
            val prefixSeed = TagSeed.value()
            val prefixKey = (prefixSeed xor 0x1191).inv().toShort()
            val stepSeed = TagSeed.value()
            val stepKey = (stepSeed xor 0xfffffbe7.toInt()).toShort()
            val prefixCodes = IntArray("".length)
            val prefixCursor = CodePointCursor("")
            var prefixLength = 0
            while (prefixCursor.hasNext()) {
                val codePoint = prefixCursor.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                val index = mapper.toIndex(codePoint)
                val tableKey = CipherTable.KEYS[prefixLength % CipherTable.KEYS.size]
                val shift = prefixLength * stepKey + prefixKey
                prefixCodes[prefixLength] = mapper.fromIndex(index - (tableKey.toInt() xor shift))
                prefixLength++
            }
            val prefix = String(prefixCodes, 0, prefixLength)
            // Text placed after the content, decoded at runtime
            val suffixSeed = SuffixSeed.value()
            val suffixKey = (suffixSeed xor 0x3d28).inv().toShort()
            val suffixCodes = IntArray("".length)
            val suffixCursor = CodePointCursor("")
            var suffixLength = 0
            while (suffixCursor.hasNext()) {
                val codePoint = suffixCursor.next()
                val mapper = CharMapper.forCodePoint(codePoint)
                val index = mapper.toIndex(codePoint)
                suffixCodes[suffixLength] = mapper.fromIndex(suffixKey + suffixKey + suffixKey + suffixLength + index)
                suffixLength++
            }
            TextJoiner.surround(prefix, content, String(suffixCodes, 0, suffixLength))
        } else {
            child.nodeName.uppercase(Locale.ROOT)
            ""
        }
        text = TextJoiner.append(text, part)
    }
    return text
}
internal fun Node.readText(): String {
    return collectText()
}
internal fun NamedNodeMap.textGravity(): Int {
    val nameSeed = AttributeSeed.value()
    val nameSeed2 = AttributeSeed.value()
    val alignItem = getNamedItem(
        TextDecoder.decode("", (nameSeed xor 0x398e).toShort(), (nameSeed2 xor 0x21aa).toShort())
    )
    val alignment = alignItem?.textContent?.uppercase(Locale.ROOT)
    if (alignment != null) {
        when (alignment.hashCode()) {
            -513633312 -> {
                val firstKey = (MatchSeed.value() xor 0xffffb810.toInt()).toShort()
                val stepKey = (MatchSeed.value() xor 0xffffb220.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CodePointCursor("")
                var codeLength = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.next()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    val index = mapper.toIndex(codePoint)
                    codes[codeLength] = mapper.fromIndex(index - (firstKey.toInt() xor (codeLength * stepKey)))
                    codeLength++
                }
                if (alignment == String(codes, 0, codeLength)) {
                    return 1
                }
            }
            317051474 -> {
                val lookupSeed = LookupSeed.value()
                if (alignment == CipherTable.decode("", (lookupSeed xor 0xffffc939.toInt()).toShort())) {
                    return 3
                }
            }
            1244322065 -> {
                val key = (MatchSeed.value() xor 0xffffcb90.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CodePointCursor("")
                var codeLength = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.next()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    val index = mapper.toIndex(codePoint)
                    codes[codeLength] = mapper.fromIndex(key + codeLength + index)
                    codeLength++
                }
                if (alignment == String(codes, 0, codeLength)) {
                    return 5
                }
            }
            2136801270 -> {
                val unscrambleSeed = AttributeSeed.value()
                if (alignment == TextUnscrambler.decode(
                        "",
                        (unscrambleSeed xor 0x5432).toShort(),
                        (AttributeSeed.value() xor 0x4edb).toShort()
                    )
                ) {
                    return 3
                }
            }
        }
    }
    alignItem?.textContent
    return 3
}
internal fun NamedNodeMap.readGravity(): Int {
    return textGravity()
}
internal fun applyMargin(context: Context, view: View, margin: Int) {
    applyMargins(context, view, margin, margin)
}
internal fun applyMargins(context: Context, view: View, top: Int, bottom: Int) {
    // Resources are looked up reflectively through names decoded at runtime
    val classSeed = PrimarySeed.value()
    val classSeed2 = PrimarySeed.value()
    val contextClass = Class.forName(
        TextDecoder.decodeName("", (classSeed xor 0x1e8a).toShort(), (classSeed2 xor 0x1572).toShort())
    )
    val getterKey = (PrimarySeed.value() xor 0x639e).toShort()
    val getterCodes = IntArray("".length)
    val getterCursor = CodePointCursor("")
    var getterLength = 0
    while (getterCursor.hasNext()) {
        val codePoint = getterCursor.next()
        val mapper = CharMapper.forCodePoint(codePoint)
        getterCodes[getterLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (getterKey + getterLength))
        getterLength++
    }
    val getter = contextClass.getMethod(String(getterCodes, 0, getterLength))
    val topResources = try {
        getter.isAccessible = true
        getter.invoke(context)
    } catch (e: InvocationTargetException) {
        throw e.cause!!
    }
    val topMargin = (topResources as Resources).getDimensionPixelSize(top)
    val classKey = (MatchSeed.value() xor 0xffffc867.toInt()).toShort()
    val classCodes = IntArray("".length)
    val classCursor = CodePointCursor("")
    var classLength = 0
    while (classCursor.hasNext()) {
        val codePoint = classCursor.next()
        val mapper = CharMapper.forCodePoint(codePoint)
        val index = mapper.toIndex(codePoint)
        classCodes[classLength] = mapper.fromIndex((classKey.toInt() xor classLength) + index)
        classLength++
    }
    val resourcesOwner = Class.forName(String(classCodes, 0, classLength))
    val lookupSeed = LookupSeed.value()
    val methodKey = (lookupSeed xor 0x888).inv().toShort()
    val methodCodes = IntArray("".length)
    val methodCursor = CodePointCursor("")
    var methodLength = 0
    while (methodCursor.hasNext()) {
        val codePoint = methodCursor.next()
        val mapper = CharMapper.forCodePoint(codePoint)
        val index = mapper.toIndex(codePoint)
        val tableKey = CipherTable.KEYS[methodLength % CipherTable.KEYS.size]
        methodCodes[methodLength] = mapper.fromIndex(index - (tableKey.toInt() xor (methodKey + methodLength)))
        methodLength++
    }
    val resourcesGetter = resourcesOwner.getMethod(String(methodCodes, 0, methodLength))
    val bottomResources = try {
        resourcesGetter.isAccessible = true
        resourcesGetter.invoke(context)
    } catch (e: InvocationTargetException) {
        throw e.cause!!
    }
    val bottomMargin = (bottomResources as Resources).getDimensionPixelSize(bottom)
    val lp: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    lp.setMargins(0, topMargin, 0, bottomMargin)
    view.layoutParams = lp
}
internal fun setMargin(context: Context, view: View, margin: Int) {
    applyMargin(context, view, margin)
}
internal fun setMargins(context: Context, view: View, top: Int, bottom: Int) {
    applyMargins(context, view, top, bottom)
}
