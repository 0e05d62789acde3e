package app.ui

internal class BoundsScaler : Context3() {
    // Maps the point (coordinate, half the height of size1) from size1 into size2 and keeps its x.
    override fun mapCoordinate(
        coordinate: Float,
        size1: PlacementCoordinates,
        size2: PlacementCoordinates,
    ): Float {
        val ratioY = size1.size.height / 2f
        return size2.getSize(size1, Offset(coordinate, ratioY)).x
    }
}
