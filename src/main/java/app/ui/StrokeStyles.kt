/*
 * Maps integer stroke cap and join codes to Android Paint enums by comparing each code against
 * known palette values in order.
 */
package app.ui

/**
 * Any code that matches none of the three known values falls back to BUTT.
 */
internal fun Int.toCap(): android.graphics.Paint.Cap = when {
    ColorPalette2.isSame(this, ColorPalette2.butt()) -> android.graphics.Paint.Cap.BUTT
    ColorPalette2.isSame(this, ColorPalette2.round()) -> android.graphics.Paint.Cap.ROUND
    ColorPalette2.isSame(this, ColorPalette2.square()) -> android.graphics.Paint.Cap.SQUARE
    else -> android.graphics.Paint.Cap.BUTT
}

/**
 * Any code that matches none of the three known values falls back to MITER.
 */
internal fun Int.toJoin(): android.graphics.Paint.Join = when {
    KeyPalette2.isSame(this, KeyPalette2.miter()) -> android.graphics.Paint.Join.MITER
    KeyPalette2.isSame(this, KeyPalette2.joinRound()) -> android.graphics.Paint.Join.ROUND
    KeyPalette2.isSame(this, KeyPalette2.bevel()) -> android.graphics.Paint.Join.BEVEL
    else -> android.graphics.Paint.Join.MITER
}
