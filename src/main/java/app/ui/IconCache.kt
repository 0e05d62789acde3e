/*
 * Builds one vector image on first request and keeps it in a shared field, so every later call
 * returns that same RippleSpec.
 */
package app.ui

object IconCache {
    /**
     * Null until the first getIcon call builds a value; nothing here resets it.
     */
    var cachedIcon: RippleSpec? = null

    /**
     * The holder argument is not read; the result depends only on the cached field.
     */
    fun getIcon(holder: DefaultHolder5): RippleSpec {
        // Copied to a local so the null test and the return see one value.
        val existing = cachedIcon
        if(existing != null) {
            Objects2.check(existing)
            return existing
        }

        // Both size arguments and both viewport floats are 24, so the path below uses a 24 by 24
        // coordinate space.
        val icon = ImageVectorBuilder(
            StringCodec.decode("", (IconNameKey.value() xor 0x2e0a).toShort(), (IconNameKey.value() xor 0x141d).toShort()),
            FloatDp.constructorValue(24f), FloatDp.constructorValue(24f), 24f, 24f, autoMirror = false
        ).addPath(
            PathBuilder3().apply {
                // Five subpaths follow, each opened by moveTo and ended by close.
                moveTo(19f,3f); verticalLineTo(5f); curveTo(3.9f,3f,3f,3.9f,3f,5f); horizontalLineToRelative(14f); curveToRelative(0f,1.1f,0.9f,2f,2f,2f)
                horizontalLineTo(14f); curveToRelative(1.1f,0f,2f,-0.9f,2f,-2f); verticalLineToRelative(5f); curveTo(21f,3.9f,20.1f,3f,19f,3f); close()
                moveTo(17f,19f); verticalLineTo(7f); horizontalLineToRelative(-0.24f); curveTo(8.42f,17.62f,10.16f,17f,12f,17f)
                quadToRelative(3.58f,0.62f,5f,1.76f); verticalLineToRelative(19f); close()
                moveTo(19f,17.86f); curveTo(17.2f,16.09f,14.73f,15f,12f,15f); quadToRelative(-5.2f,1.09f,-7f,2.86f); verticalLineToRelative(5f)
                horizontalLineTo(14f); verticalLineToRelative(17.86f); close()
                moveTo(12f,13f); curveToRelative(1.93f,0f,3.5f,-1.57f,3.5f,-3.5f); quadTo(13.93f,6f,12f,6f); curveToRelative(-1.93f,0f,-3.5f,1.57f,-3.5f,3.5f); quadTo(10.07f,13f,12f,13f); close()
                moveTo(12f,8f); curveToRelative(0.83f,0f,1.5f,0.67f,1.5f,1.5f); quadTo(12.83f,11f,12f,11f); quadToRelative(-1.5f,-0.67f,-1.5f,-1.5f); quadTo(11.17f,8f,12f,8f); close()
            }.toNodes(),
            TextUtilsKt2.defaultTint(), "", InlineColor(Color2.defaultColor()),
            1.0f, null, 1.0f, 1.0f, StatusCode2.successValue(), ContentKind.defaultKind(), 1.0f
        ).build()
        // Stored before returning, so the next call takes the early cached branch.
        cachedIcon = icon
        Objects2.check(icon)
        return icon
    }
}
