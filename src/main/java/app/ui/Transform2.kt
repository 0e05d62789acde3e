package app.ui

class Transform2(
    var name: String = "",
    var offsetX: Float = 0f,
    var offsetY: Float = 0f,
    var rotation: Float = 0f,
    var scaleX: Float = 1f,
    var scaleY: Float = 1f,
    var pivotX: Float = 0f,
    var pivotY: Float = 0f,
    var items: List<BaseAttributes> = ColorProvider.defaultItems(),
    var layers: MutableList<LayerConstants> = mutableListOf()
)
