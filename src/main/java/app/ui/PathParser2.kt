/*
 * Turns one path command letter and its float arguments into node objects appended to a
 * caller-supplied list. addPathSegment chooses the branch by letter. Move commands emit one move
 * node and then read the remaining pairs as line nodes. Close emits a single shared node, and
 * every other command goes through addSteppedSegments, which reads fixed-size groups of arguments.
 * Only the first length entries of data are read, and an unknown letter throws
 * IllegalArgumentException.
 */
@file:JvmName("PathParser2")

package app.ui

import java.util.ArrayList

fun addSteppedSegments(
    list: MutableList<BaseAttributes>,
    data: FloatArray,
    length: Int,
    step: Int,
    factory: BinaryFunction2<FloatArray, Int, BaseAttributes>
) {
    // The range 0..length-step with stride step yields one start index per complete group. With
    // length 5 and step 2, i takes 0 and 2 and the fifth value is dropped. When length is less
    // than step the range is empty and nothing is added.
    for (i in 0..length - step step step) {
        list += factory.invoke(data, i)
    }
}

/**
 * The first pair becomes a relative move and each later pair a relative line. With length 6 the
 * result is move(d0,d1), line(d2,d3), line(d4,d5). With length below 2 nothing is added.
 */
fun addRelativeMoveTo(list: MutableList<BaseAttributes>, data: FloatArray, length: Int) {
    if (length - 2 >= 0) {
        list += RelativeMoveToNode(data[0], data[1])
        var i = 2
        while (i <= length - 2) {
            list += RelativeLineToNode(data[i], data[i + 1])
            i += 2
        }
    }
}

fun addPathSegment(
    node: Char, list: ArrayList<BaseAttributes>, data: FloatArray, length: Int
) {
    // Uppercase letters build absolute nodes and lowercase letters build relative ones, and each
    // argument group maps to one node.
    when (node) {
        ABS_MOVE -> {
            addMoveTo(list, data, length)
            return
        }
        REL_MOVE -> {
            addRelativeMoveTo(list, data, length)
            return
        }

        ABS_LINE -> addSteppedSegments(
            list, data, length, LINE_ARG_COUNT
        ) { nums, idx -> LineToNode(nums[idx], nums[idx + 1]) }
        REL_LINE -> addSteppedSegments(
            list, data, length, LINE_ARG_COUNT
        ) { nums2, idx -> RelativeLineToNode(nums2[idx], nums2[idx + 1]) }
        // Horizontal and vertical lines each take one value per node, though they use two
        // separately named counts that are both 1.
        ABS_HORIZONTAL_LINE -> addSteppedSegments(
            list, data, length, HORIZONTAL_ARG_COUNT
        ) { nums3, idx -> HorizontalToNode(nums3[idx]) }
        REL_HORIZONTAL_LINE -> addSteppedSegments(
            list, data, length, HORIZONTAL_ARG_COUNT
        ) { nums4, idx -> RelativeHorizontalToNode(nums4[idx]) }
        ABS_VERTICAL_LINE -> addSteppedSegments(
            list, data, length, SINGLE_ARG_COUNT
        ) { nums5, idx -> VerticalToNode(nums5[idx]) }
        REL_VERTICAL_LINE -> addSteppedSegments(
            list, data, length, SINGLE_ARG_COUNT
        ) { nums6, idx -> RelativeVerticalToNode(nums6[idx]) }
        // Both cases ignore data and length and add the single shared DefaultScope.DEFAULT node.
        CLOSE_PATH, 'z' -> {
            list += DefaultScope.DEFAULT
            return
        }
        ABS_QUAD -> addSteppedSegments(
            list, data, length, QUAD_ARG_COUNT
        ) { nums7, idx -> QuadToNode(nums7[idx], nums7[idx + 1], nums7[idx + 2], nums7[idx + 3]) }
        REL_QUAD -> addSteppedSegments(
            list, data, length, QUAD_ARG_COUNT
        ) { nums8, idx -> RelativeQuadToNode(nums8[idx], nums8[idx + 1], nums8[idx + 2], nums8[idx + 3]) }
        ABS_CURVE -> addSteppedSegments(
            list, data, length, CURVE_ARG_COUNT
        ) { nums9, idx -> CurveToNode(nums9[idx], nums9[idx + 1], nums9[idx + 2], nums9[idx + 3], nums9[idx + 4], nums9[idx + 5]) }
        REL_CURVE -> addSteppedSegments(
            list, data, length, CURVE_ARG_COUNT
        ) { nums10, idx -> RelativeCurveToNode(nums10[idx], nums10[idx + 1], nums10[idx + 2], nums10[idx + 3], nums10[idx + 4], nums10[idx + 5]) }
        ABS_SMOOTH_QUAD -> addSteppedSegments(
            list, data, length, SMOOTH_QUAD_ARG_COUNT
        ) { nums11, idx -> ReflectiveQuadToNode(nums11[idx], nums11[idx + 1]) }
        REL_SMOOTH_QUAD -> addSteppedSegments(
            list, data, length, SMOOTH_QUAD_ARG_COUNT
        ) { nums12, idx -> RelativeReflectiveQuadToNode(nums12[idx], nums12[idx + 1]) }
        ABS_SMOOTH_CURVE -> addSteppedSegments(
            list, data, length, SMOOTH_CURVE_ARG_COUNT
        ) { nums13, idx -> ReflectiveCurveToNode(nums13[idx], nums13[idx + 1], nums13[idx + 2], nums13[idx + 3]) }
        REL_SMOOTH_CURVE -> addSteppedSegments(
            list, data, length, SMOOTH_CURVE_ARG_COUNT
        ) { nums14, idx -> RelativeReflectiveCurveToNode(nums14[idx], nums14[idx + 1], nums14[idx + 2], nums14[idx + 3]) }
        // The two flag values become booleans through compareTo with 0.0f. Because compareTo
        // treats -0.0f as smaller and NaN as larger, both of those count as true, and only +0.0f
        // counts as false.
        ABS_ARC -> addSteppedSegments(
            list, data, length, ARC_ARG_COUNT
        ) { nums15, idx -> ArcToNode(nums15[idx], nums15[idx + 1], nums15[idx + 2], nums15[idx + 3].compareTo(0.0f) != 0, nums15[idx + 4].compareTo(0.0f) != 0, nums15[idx + 5], nums15[idx + 6]) }
        REL_ARC -> addSteppedSegments(
            list, data, length, ARC_ARG_COUNT
        ) { nums16, idx -> RelativeArcToNode(nums16[idx], nums16[idx + 1], nums16[idx + 2], nums16[idx + 3].compareTo(0.0f) != 0, nums16[idx + 4].compareTo(0.0f) != 0, nums16[idx + 5], nums16[idx + 6]) }
        else -> {
            // decode the masked text
            val key = (MaskSeed.seed() xor 0xffffd283.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasMore()) {
                val code = cursor.nextCode()
                val codec = GlyphCodec.of(code)
                // Here the shift is subtracted from the ordinal, where the other decoders in this
                // code add it.
                codes[count] = codec.codePointOf(
                    codec.ordinalOf(code) - (KeyTable.KEY[count % KeyTable.KEY.size] xor (key + count))
                )
                count++
            }
            val message = String(codes, 0, count)
            // The offending command letter is appended after the message text.
            throw IllegalArgumentException("$message$node")
        }
    }
}

/**
 * Number of float arguments each command reads per node.
 */
const val LINE_ARG_COUNT = 2
const val QUAD_ARG_COUNT = 4
const val CURVE_ARG_COUNT = 6
const val SMOOTH_QUAD_ARG_COUNT = 2
const val SMOOTH_CURVE_ARG_COUNT = 4
const val ARC_ARG_COUNT = 7
const val SINGLE_ARG_COUNT = 1
const val HORIZONTAL_ARG_COUNT = 1
const val MOVE_ARG_COUNT = 2

/**
 * This works like addRelativeMoveTo but emits absolute nodes. With length 4 the result is
 * MoveTo(d0,d1), LineTo(d2,d3). The data array must hold at least length values, or indexing
 * throws.
 */
fun addMoveTo(list: MutableList<BaseAttributes>, data: FloatArray, length: Int) {
    if (length - MOVE_ARG_COUNT >= 0) {
        val firstX = data[0]
        val firstY = data[1]
        list += MoveToNode(firstX, firstY)
        var i: Int = MOVE_ARG_COUNT
        while (i <= length - MOVE_ARG_COUNT) {
            list += LineToNode(data[i], data[i + 1])
            i += MOVE_ARG_COUNT
        }
    }
}

/**
 * Command letters matched by addPathSegment.
 */
const val ABS_MOVE = 'M'
const val REL_MOVE = 'm'
const val ABS_LINE = 'L'
const val REL_LINE = 'l'
const val ABS_HORIZONTAL_LINE = 'H'
const val REL_HORIZONTAL_LINE = 'h'
const val ABS_VERTICAL_LINE = 'V'
const val REL_VERTICAL_LINE = 'v'
const val CLOSE_PATH = 'Z'
const val CLOSE_PATH_LOWER = 'z'
const val ABS_QUAD = 'Q'
const val REL_QUAD = 'q'
const val ABS_CURVE = 'C'
const val REL_CURVE = 'c'
const val ABS_SMOOTH_QUAD = 'T'
const val REL_SMOOTH_QUAD = 't'
const val ABS_SMOOTH_CURVE = 'S'
const val REL_SMOOTH_CURVE = 's'
const val ABS_ARC = 'A'
const val REL_ARC = 'a'
