package app.ui

object SharedConstants {
    const val DIMEN_UNSPECIFIED = 0

    val DefaultEdgeSizes = IconShapeTokens.defaultEdges()

    val TopEdgeSizes = IconShapeTokens.topEdges()

    val MediumEdgeSizes = IconShapeTokens.mediumEdges()

    val LowEdgeSizes = IconShapeTokens.lowEdges()

    val MinimumEdgeSizes = IconShapeTokens.minimumEdges()
}
