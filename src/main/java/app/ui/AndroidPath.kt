/*
 * Adapts the Job3 path interface onto an Android Path by forwarding each call to the wrapped path.
 * It copies LayoutInfo and Quad rectangles into one reused RectF and unpacks float pairs packed
 * into Longs. The scratch fields bounds, roundRadii and matrix are created on first use and
 * overwritten by each later call, so calls on one instance must not overlap. Operations that take
 * another Job3 accept only AndroidPath instances.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF

class AndroidPath(val path: Path = Path()) : Job3 {
	/**
	 * Scratch array of eight corner radii for addRoundRect, filled as x then y for top-left,
	 * top-right, bottom-right and bottom-left, the order Path.addRoundRect expects.
	 */
	var roundRadii: FloatArray? = null
	var matrix: Matrix? = null
	/**
	 * Scratch rectangle shared by the add, arc and getBounds calls; each call sets all four edges
	 * before using it, so a stale value never leaks between calls.
	 */
	var bounds: RectF? = null

	override fun reset() {
		path.reset()
	}

	override fun moveTo(x: Float, y: Float) {
		path.moveTo(x, y)
	}

	override fun relativeMoveTo(dx: Float, dy: Float) {
		path.rMoveTo(dx, dy)
	}

	override fun addRectFromLayout(rect: LayoutInfo) {
		addRect(rect, Flags.DEFAULT)
	}

	override fun addOvalFromLayout(rect: LayoutInfo) {
		addOval(rect, Flags.DEFAULT)
	}

	/** Fails when any edge of the rectangle is NaN. */
	private fun validateBounds(rect: LayoutInfo) {
		// Only when some edge is NaN does it build a message and pass it to
		// PathUtilsKt2.newPathWrapper; finite and infinite edges pass straight through.
		if (rect.left.isNaN() || rect.top.isNaN() || rect.right.isNaN() || rect.bottom.isNaN()) {
			val s = (SeededRandom.nextValue() xor 0xffff814f.toInt()).toShort()
			val s1 = (SeededRandom.nextValue() xor 0xffffee60.toInt()).toShort()
			val chars = IntArray("".length)
			val cursor = StringCursor("")
			var i = 0
			while (cursor.hasNextCodePoint()) {
				val cp = cursor.nextCodePoint()
				val decoder = CharDecoder.lookup(cp)
				chars[i] = decoder.encode(decoder.offsetFor(cp) - (s + i) - s1)
				i++
			}
			PathUtilsKt2.newPathWrapper(String(chars, 0, i))
		}
	}

	/** Adds an arc whose angles are given in radians. */
	override fun addArcRadians(rect: LayoutInfo, startAngle: Float, sweepAngle: Float) {
		// Both angles are converted and then delegated, so the NaN check in addArcFromLayout also
		// covers this entry point.
		addArcFromLayout(rect, AngleMath.toDegrees(startAngle), AngleMath.toDegrees(sweepAngle))
	}

	override fun addArcFromLayout(rect: LayoutInfo, startAngle: Float, sweepAngle: Float) {
		validateBounds(rect)
		val b = bounds ?: RectF().also { bounds = it }
		b.set(rect.left, rect.top, rect.right, rect.bottom)
		path.addArc(b, startAngle, sweepAngle)
	}

	override fun relativeLineTo(dx: Float, dy: Float) {
		path.rLineTo(dx, dy)
	}

	override fun lineTo(x: Float, y: Float) {
		path.lineTo(x, y)
	}

	override fun quadToAbsolute(x1: Float, y1: Float, x: Float, y: Float) {
		path.quadTo(x1, y1, x, y)
	}

	override fun quadTo(x1: Float, y1: Float, x: Float, y: Float) {
		path.quadTo(x1, y1, x, y)
	}

	override fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x: Float, y: Float) {
		path.cubicTo(x1, y1, x2, y2, x, y)
	}

	override fun cubicToRelative(x1: Float, y1: Float, x2: Float, y2: Float, x: Float, y: Float) {
		path.rCubicTo(x1, y1, x2, y2, x, y)
	}

	override fun relativeQuadTo(x1: Float, y1: Float, x: Float, y: Float) {
		path.rQuadTo(x1, y1, x, y)
	}

	override fun relativeQuadToWithBounds(x1: Float, y1: Float, x: Float, y: Float) {
		path.rQuadTo(x1, y1, x, y)
	}

	/**
	 * Unlike addArc, Path.arcTo joins the arc to the current contour with a line unless
	 * forceMoveTo is true; no NaN check is done here.
	 */
	override fun arcTo(rect: LayoutInfo, startAngle: Float, sweepAngle: Float, forceMoveTo: Boolean) {
		val left = rect.left
		val top = rect.top
		val right = rect.right
		val bottom = rect.bottom
		val b = bounds ?: RectF().also { bounds = it }
		b.set(left, top, right, bottom)
		path.arcTo(b, startAngle, sweepAngle, forceMoveTo)
	}

	override fun addRoundRectWithRadii(quad: Quad) {
		addRoundRect(quad, Flags.DEFAULT)
	}

	override fun addRoundRect(quad: Quad, dir: Flags) {
		val b = bounds ?: RectF().also { bounds = it }
		b.set(quad.left(), quad.top(), quad.right(), quad.bottom())
		val radii = roundRadii ?: FloatArray(8).also { roundRadii = it }
		// Each corner Long packs the x radius as float bits in its high 32 bits and the y radius
		// in its low 32 bits; a topLeft holding the bits of 4f and 6f gives radii[0]=4 and
		// radii[1]=6.
		radii[0] = java.lang.Float.intBitsToFloat((quad.topLeft() shr 32).toInt())
		radii[1] = java.lang.Float.intBitsToFloat(quad.topLeft().toInt())
		radii[2] = java.lang.Float.intBitsToFloat((quad.topRight() shr 32).toInt())
		radii[3] = java.lang.Float.intBitsToFloat(quad.topRight().toInt())
		radii[4] = java.lang.Float.intBitsToFloat((quad.bottomRight() shr 32).toInt())
		radii[5] = java.lang.Float.intBitsToFloat(quad.bottomRight().toInt())
		radii[6] = java.lang.Float.intBitsToFloat((quad.bottomLeft() shr 32).toInt())
		radii[7] = java.lang.Float.intBitsToFloat(quad.bottomLeft().toInt())
		path.addRoundRect(b, radii, PathUtilsKt2.direction(dir))
	}

	override fun addOval(rect: LayoutInfo, dir: Flags) {
		val b = bounds ?: RectF().also { bounds = it }
		b.set(rect.left, rect.top, rect.right, rect.bottom)
		path.addOval(b, PathUtilsKt2.direction(dir))
	}

	override fun addRect(rect: LayoutInfo, dir: Flags) {
		validateBounds(rect)
		val b = bounds ?: RectF().also { bounds = it }
		b.set(rect.left, rect.top, rect.right, rect.bottom)
		path.addRect(b, PathUtilsKt2.direction(dir))
	}

	override fun setFillType(fillType: Int) {
		// Only the even-odd code selects EVEN_ODD; every other value, unknown ones included,
		// becomes WINDING.
		path.fillType = if (IntWrapper2.isSameFlag(fillType, IntWrapper2.evenOdd())) {
			Path.FillType.EVEN_ODD
		} else {
			Path.FillType.WINDING
		}
	}

	override fun getFillType(): Int {
		// Inverse fill types set directly on the Path also report nonZero here.
		if (path.fillType == Path.FillType.EVEN_ODD) {
			return IntWrapper2.evenOdd()
		}
		return IntWrapper2.nonZero()
	}

	override fun addPath(path: Job3, offset: Long) {
		// The offset packs dx in its high 32 bits and dy in its low 32 bits as float bits; the
		// other path's contours are appended shifted by that amount.
		this.path.addPath(
			(path as? AndroidPath
				?: throw UnsupportedOperationException(
					StringCipher.decode("", (KeySeed.nextValue() xor 0x3cd3).toShort())
				)
				).innerPath(),
			java.lang.Float.intBitsToFloat((offset shr 32).toInt()),
			java.lang.Float.intBitsToFloat(offset.toInt())
		)
	}

	override fun translate(offset: Long) {
		if (matrix == null) {
			matrix = Matrix()
		} else {
			matrix!!.reset()
		}

		// For an offset whose halves hold the bits of 10f and -5f, every point of the path moves
		// by (10, -5).
		matrix!!.setTranslate(
			java.lang.Float.intBitsToFloat((offset shr 32).toInt()),
			java.lang.Float.intBitsToFloat(offset.toInt())
		)

		path.transform(matrix!!)
	}

	override fun transform(matrix3: FloatArray) {
		if (matrix == null) {
			matrix = Matrix()
		}

		// The nine values of matrix3 are loaded into the reused Matrix, and the path is then
		// transformed in place.
		MatrixConversions.setFrom(matrix!!, matrix3)
		path.transform(matrix!!)
	}

	override fun getBounds(): LayoutInfo {
		val b = bounds ?: RectF().also { bounds = it }
		// Exact bounds are computed into the scratch rect and copied into a new LayoutInfo, so
		// later calls that overwrite bounds leave the returned value unchanged.
		path.computeBounds(b, true)
		return LayoutInfo(b.left, b.top, b.right, b.bottom)
	}

	override fun op(path1: Job3, path2: Job3, operation: Int): Boolean {
		// Any code that matches none of the four listed modes becomes XOR.
		val opCode = when {
			PathOpMode.isSame(operation, PathOpMode.difference()) -> Path.Op.DIFFERENCE
			PathOpMode.isSame(operation, PathOpMode.intersect()) -> Path.Op.INTERSECT
			PathOpMode.isSame(operation, PathOpMode.reverseDifference()) -> Path.Op.REVERSE_DIFFERENCE
			PathOpMode.isSame(operation, PathOpMode.union()) -> Path.Op.UNION
			else -> Path.Op.XOR
		}
		val message = StringCrypt.decodeText("", (SeededRandom.nextValue() xor 0xffffd634.toInt()).toShort())
		// The combination of path1 and path2 replaces this path's contents, and the Boolean comes
		// from Path.op. Either operand that is not an AndroidPath throws
		// UnsupportedOperationException.
		return path.op(
			(path1 as? AndroidPath
				?: throw UnsupportedOperationException(message)
				).innerPath(),
			(path2 as? AndroidPath
				?: throw UnsupportedOperationException(message)
				).innerPath(),
			opCode
		)
	}

	/**
	 * Clears all contours but keeps the path's internal storage for reuse, unlike reset.
	 */
	override fun rewind() {
		path.rewind()
	}

	override fun close() {
		path.close()
	}


	override fun isEmpty(): Boolean {
		return path.isEmpty
	}


	/**
	 * Returns the wrapped Path itself rather than a copy; addPath and op read other paths through
	 * it.
	 */
	fun innerPath(): Path {
		return path
	}


	override fun isConvex(): Boolean {
		return path.isConvex
	}


	companion object {



		@JvmStatic
		fun noop() {
		}
	}
}
