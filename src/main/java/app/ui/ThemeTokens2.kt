/*
 * A singleton of fixed theme tokens: four colors, one shape, eleven sizes and a default mode. The
 * init block computes every value once, when the object is first used, from ComponentSizes or from
 * FloatDp.constructorValue of dp literals. The getters return these fields unchanged, so the
 * tokens cannot change after init.
 */
package app.ui

@Metadata2
object ThemeTokens2 {
    const val DEFAULT_VALUE = 0

    @JvmField
    val DEFAULT_MODE: Color2 = Color2.Default

    @JvmField
    val color1: Color2

    @JvmField
    val color2: Color2

    @JvmField
    val color3: Color2

    @JvmField
    val color4: Color2

    @JvmField
    val shape: ShapeKind

    @JvmField
    val size1: Float

    @JvmField
    val size10: Float

    @JvmField
    val size11: Float

    @JvmField
    val size2: Float

    @JvmField
    val size3: Float

    @JvmField
    val size4: Float

    @JvmField
    val size5: Float

    @JvmField
    val size6: Float

    @JvmField
    val size7: Float

    @JvmField
    val size8: Float

    @JvmField
    val size9: Float

    init {
        size1 = ComponentSizes.getSize24()
        // size2 and size3 share this single 96 value, so changing it changes both.
        val wide = 96.0.toFloat()
        size2 = FloatDp.constructorValue(wide)
        shape = ShapeKind.INSTANCE
        size3 = FloatDp.constructorValue(wide)
        size4 = ComponentSizes.getSize24()
        // All four colors are given this one Variant value; they differ only if their assignments
        // here are changed.
        val kind = Color2.Variant
        color1 = kind
        size5 = ComponentSizes.getSize25()
        color2 = kind
        color3 = kind
        // size6 is the only size built from a 36 literal.
        size6 = FloatDp.constructorValue(36.0.toFloat())
        // size7, size8 and size10 share getSizeValue4, just as size1, size4 and size11 share
        // getSize24.
        size7 = ComponentSizes.getSizeValue4()
        size8 = ComponentSizes.getSizeValue4()
        size9 = ComponentSizes.getSizeValue5()
        size10 = ComponentSizes.getSizeValue4()
        size11 = ComponentSizes.getSize24()
        color4 = kind
    }

    fun getSize7(): Float {
        return this.size7
    }

    fun getSize2(): Float {
        return this.size2
    }

    fun getSize3(): Float {
        return this.size3
    }

    fun getSize11(): Float {
        return this.size11
    }

    fun getSize6(): Float {
        return this.size6
    }

    fun getShape(): ShapeKind {
        return this.shape
    }

    fun getSize1(): Float {
        return this.size1
    }

    fun getSize8(): Float {
        return this.size8
    }

    fun getSize10(): Float {
        return this.size10
    }

    fun getSize5(): Float {
        return this.size5
    }

    fun getSize9(): Float {
        return this.size9
    }

    fun getSize4(): Float {
        return this.size4
    }

    fun getColor1(): Color2 {
        return this.color1
    }

    fun getColor2(): Color2 {
        return this.color2
    }

    fun getColor3(): Color2 {
        return this.color3
    }

    fun getColor4(): Color2 {
        return this.color4
    }

    /**
     * This is Color2.Default, set where the field is declared, and none of the init assignments
     * touch it.
     */
    fun getDefaultMode(): Color2 {
        return this.DEFAULT_MODE
    }
}
