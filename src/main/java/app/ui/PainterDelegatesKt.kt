package app.ui

/**
 * Each function forwards to the MediaParameters function of the same name, passing every argument
 * unchanged and in the same order. None of them holds state or checks its input, so results,
 * ordering rules and failures all come from MediaParameters. The trailing marker is passed through
 * as given, including null.
 */
fun seekOffsetInput(param: MediaParameters, context: DrawCommandSink, cutoffTimeUs: Long, transform: MediaFormat2, oldFormat: MediaCodecInfo2, synthetic: SyntheticBase, iframeOffset: Int, seekHeuristicOffsets: Int, marker: Any?) {
    MediaParameters.seekOffsetInput(param, context, cutoffTimeUs, transform, oldFormat, synthetic, iframeOffset, seekHeuristicOffsets, marker)
}

fun bufferEnough(param: MediaParameters, context: DrawCommandSink, rect: Rect, effect: Float, transform: MediaFormat2, oldFormat: MediaCodecInfo2, synthetic: SyntheticBase, iframeOffset: Int, seekHeuristicOffsets: Int, marker: Any?) {
    MediaParameters.bufferEnough(param, context, rect, effect, transform, oldFormat, synthetic, iframeOffset, seekHeuristicOffsets, marker)
}

/**
 * Returns the Int from MediaParameters.readInput without changing it.
 */
fun readInput(param: MediaParameters, oldOffset: Int, trackIndex: Boolean, seekHeuristicOffsets: Int, marker: Any?): Int {
    return MediaParameters.readInput(param, oldOffset, trackIndex, seekHeuristicOffsets, marker)
}

fun feedData(param: MediaParameters, context: DrawCommandSink, codecAsset: Long, textureMatrix: MediaFormat2, atlasInfo: MediaCodecInfo2, iDrawable: Int, marker: Any?) {
    MediaParameters.feedData(param, context, codecAsset, textureMatrix, atlasInfo, iDrawable, marker)
}
