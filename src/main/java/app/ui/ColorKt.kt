/*
 * Kotlin extensions over android.graphics.Color for three color forms: packed ARGB Int values,
 * packed Long colors that carry a color space, and Color objects. Each extension calls a static
 * Color method or does a bit shift, and none keeps state. Destructuring order differs by form, so
 * check which form a value has before unpacking it.
 */
package app.ui

import android.graphics.Color
import android.graphics.ColorSpace

/**
 * The Named overloads look up the enum through ColorSpace.get and then convert.
 */
public fun kotlin.Int.convertTo (colorSpace: ColorSpace.Named): kotlin.Long {
    return Color.convert(this, ColorSpace.get(colorSpace))
}

public fun kotlin.Long.getColorSpace (): ColorSpace {
    return Color.colorSpace(this)
}

/**
 * Int destructuring runs alpha, red, green, blue. For 0x80FF4000, component1 is 0x80 (128),
 * component2 is 0xFF, component3 is 0x40 and component4 is 0x00. The mask is needed because shr
 * keeps the sign bit: without it, that negative Int would give -128 here.
 */
public operator fun kotlin.Int.component1 (): kotlin.Int {
    return (this shr 24) and 0xff
}

/**
 * Composites [c] over this color.
 */
public operator fun Color.plus (c: Color): Color {
    return ColorBlending.compositeColors(c, this)
}

public fun kotlin.Long.toArgb (): kotlin.Int {
    return Color.toArgb(this)
}

public operator fun kotlin.Int.component2 (): kotlin.Int {
    return (this shr 16) and 0xff
}

public operator fun kotlin.Int.component3 (): kotlin.Int {
    return (this shr 8) and 0xff
}

public fun kotlin.Long.isSrgb (): kotlin.Boolean {
    return Color.isSrgb(this)
}

public operator fun kotlin.Int.component4 (): kotlin.Int {
    return this and 0xff
}

public fun kotlin.Int.getLuminance (): kotlin.Float {
    return Color.luminance(this)
}

public fun kotlin.Int.toColor (): Color {
    return Color.valueOf(this)
}

/**
 * Packs an sRGB ARGB Int into the Long color form, so the Long extensions in this file can read
 * it.
 */
public fun kotlin.Int.toColorLong (): kotlin.Long {
    return Color.pack(this)
}

public fun kotlin.Int.getGreen (): kotlin.Int {
    return (this shr 8) and 0xff
}

public fun kotlin.Long.isWideGamut (): kotlin.Boolean {
    return Color.isWideGamut(this)
}

public fun kotlin.Int.getAlpha (): kotlin.Int {
    return (this shr 24) and 0xff
}

public fun kotlin.Int.getBlue (): kotlin.Int {
    return this and 0xff
}

public fun kotlin.Int.getRed (): kotlin.Int {
    return (this shr 16) and 0xff
}

public fun kotlin.Int.convertTo (colorSpace: ColorSpace): kotlin.Long {
    return Color.convert(this, colorSpace)
}

public operator fun Color.component3 (): kotlin.Float {
    return getComponent(2)
}

/**
 * Long destructuring runs red, green, blue, alpha as floats, unlike the Int order, which puts
 * alpha first.
 */
public operator fun kotlin.Long.component1 (): kotlin.Float {
    return Color.red(this)
}

public operator fun kotlin.Long.component2 (): kotlin.Float {
    return Color.green(this)
}

public operator fun Color.component2 (): kotlin.Float {
    return getComponent(1)
}

public fun kotlin.Long.toColor (): Color {
    return Color.valueOf(this)
}

public fun kotlin.Long.getLuminance (): kotlin.Float {
    return Color.luminance(this)
}

public operator fun Color.component4 (): kotlin.Float {
    return getComponent(3)
}

public operator fun kotlin.Long.component3 (): kotlin.Float {
    return Color.blue(this)
}

/**
 * For a Color object, components follow its color space's own order, with alpha as the last
 * component. For sRGB that is red, green, blue, alpha.
 */
public operator fun Color.component1 (): kotlin.Float {
    return getComponent(0)
}

public operator fun kotlin.Long.component4 (): kotlin.Float {
    return Color.alpha(this)
}

/**
 * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
 */
public fun kotlin.String.toColorInt (): kotlin.Int {
    return Color.parseColor(this)
}

public fun kotlin.Long.convertTo (colorSpace: ColorSpace.Named): kotlin.Long {
    return Color.convert(this, ColorSpace.get(colorSpace))
}

public fun kotlin.Long.getBlue (): kotlin.Float {
    return Color.blue(this)
}

public fun kotlin.Long.getGreen (): kotlin.Float {
    return Color.green(this)
}

public fun kotlin.Long.getAlpha (): kotlin.Float {
    return Color.alpha(this)
}

public fun kotlin.Long.getRed (): kotlin.Float {
    return Color.red(this)
}

public fun kotlin.Long.convertTo (colorSpace: ColorSpace): kotlin.Long {
    return Color.convert(this, colorSpace)
}

public fun Color.convertTo (colorSpace: ColorSpace.Named): Color {
    return convert(ColorSpace.get(colorSpace))
}

public fun Color.convertTo (colorSpace: ColorSpace): Color {
    return convert(colorSpace)
}
