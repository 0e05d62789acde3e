package app.ui

class PathStyle(
    val name: String = "",
    val attributes: List<AbstractFlags>,
    val mode: Int,
    val fill: BaseStyle? = null,
    val strokeWidth: Float = 1.0f,
    val strokeBrush: BaseStyle? = null,
    val offsetX: Float = 1.0f,
    val offsetY: Float = 0f,
    val cap: Int = TextUtilsKt2.getDefaultCap(),
    val kind: Int = TextUtilsKt2.getWeight(),
    val scaleX: Float = 4.0f,
    val rotation: Float = 0f,
    val scaleY: Float = 1.0f,
    val skewY: Float = 0f
) : LayerConstants() {

    override fun equals(other: Any?) = this === other ||
            (other != null &&
                    PathStyle::class.java == other::class.java &&
                    (other as PathStyle).run {
                        this@PathStyle.name == name &&
                                this@PathStyle.fill == fill &&
                                this@PathStyle.strokeWidth == strokeWidth &&
                                this@PathStyle.strokeBrush == strokeBrush &&
                                this@PathStyle.offsetX == offsetX &&
                                this@PathStyle.offsetY == offsetY &&
                                StatusCode2.isSame(this@PathStyle.cap, cap) &&
                                ContentKind.isSame(this@PathStyle.kind, kind) &&
                                this@PathStyle.scaleX == scaleX &&
                                this@PathStyle.rotation == rotation &&
                                this@PathStyle.scaleY == scaleY &&
                                this@PathStyle.skewY == skewY &&
                                PathMode.isSame(this@PathStyle.mode, mode) &&
                                this@PathStyle.attributes == attributes
                    })

    override fun hashCode(): Int {
        var result = name.hashCode() * 31
        result = (attributes.hashCode() + result) * 31
        result = (result + (fill?.hashCode() ?: 0)) * 31
        result = HashHelper.mixFloat(strokeWidth, result, 31)
        result = (result + (strokeBrush?.hashCode() ?: 0)) * 31
        result = HashHelper.mixFloat(offsetX, result, 31)
        result = HashHelper.mixFloat(offsetY, result, 31)
        result = (StatusCode2.hashOf(cap) + result) * 31
        result = (ContentKind.hashOf(kind) + result) * 31
        result = HashHelper.mixFloat(scaleX, result, 31)
        result = HashHelper.mixFloat(rotation, result, 31)
        result = HashHelper.mixFloat(scaleY, result, 31)
        result = HashHelper.mixFloat(skewY, result, 31)
        return PathMode.hashOf(mode) + result
    }
}
