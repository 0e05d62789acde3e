/*
 * Measures four groups of timeline children and hands the results to TimelineMeasure for placement
 * at the full constraint size. Label heights set the header height, and only the top timelines get
 * constraints derived from the height left below it.
 */
package app.ui

class TimelineMeasurePolicy(
    private val context: TimelineContext,
    private val spacing: ValueProducer<Float>
) : IntrinsicMeasurer2 {

    override fun measure(
        scope: MeasureHost,
        measurables: List<List<IconSource>>,
        constraints: Long
    ): Dimensions {
        // Groups are read by position, so measurables must hold at least four lists in this order.
        val timelineLabelMeasurables = measurables[0]
        val topTimelineMeasurables = measurables[1]
        val propertiesMeasurables = measurables[2]
        val timelinesMeasurables = measurables[3]
        val width = constraints.widthOf()
        val height = constraints.heightOf()
        // Properties, labels and timelines all use these constraints with left and right set to 0.
        val fullLayoutConstraints = constraints.withSpacing(left = 0, right = 0)
        val properties =
            propertiesMeasurables.mapTo(ArrayList(propertiesMeasurables.size)) { measurable ->
                measurable.measure(fullLayoutConstraints)
            }
        val timelineLabelPlaceables =
            timelineLabelMeasurables.mapTo(ArrayList(timelineLabelMeasurables.size)) { measurable ->
                measurable.measure(fullLayoutConstraints)
            }
        // With no labels the header height is 0.
        val headerHeight = timelineLabelPlaceables.maxOfOrNull { it.value() } ?: 0

        // Example: height 400 with a header of 40 leaves 360.
        val controlRowHeight = height - headerHeight

        val controlRowConstraints = fullLayoutConstraints
            .withSpacing(top = controlRowHeight)

        val topTimelines =
            topTimelineMeasurables.mapTo(ArrayList(topTimelineMeasurables.size)) { measurable ->
                measurable.measure(controlRowConstraints)
            }

        // timelineRowHeight receives the full height, not controlRowHeight.
        return scope.measure(
            width,
            height,
            placementBlock = TimelineMeasure(
                properties = properties,
            width = width,
            timelines = timelinesMeasurables.mapTo(ArrayList(timelinesMeasurables.size)) { timelineMeasurable ->
                timelineMeasurable.measure(fullLayoutConstraints)
            },
            context = context,
            spacing = spacing,
            timelineRowHeight = height,
            topTimelines = topTimelines,
            timelineLabels = timelineLabelPlaceables,
            headerHeight = headerHeight,
            )
        )
    }
}
