/*
 * Builds a vector image on first request and keeps it in a field, so later calls return the same
 * RippleSpec. getIcon creates an ImageVectorBuilder with a decoded name and adds two paths with
 * unspecified inline-colour fills. It then builds the image, stores it and returns it.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

internal object VectorIcons15
{
	// Stays null until the first getIcon call completes, and from then on holds the instance that
	// every later call returns.
	private var cachedIcon: RippleSpec? = null
	
	fun getIcon(sentinel: DefaultSentinel): RippleSpec {
		val cached = cachedIcon
		if(cached !== null) {
			return cached
		}
		// The 24 dp size matches the 24 by 24 viewport given to the builder, so one path unit maps
		// to one dp.
		val width = DpUnits.dp(24.0F)
		val height = DpUnits.dp(24.0F)
		val name = LabelDecoder.decode("", (KeySource.next() xor 0x3237).toShort())
		val builder: ImageVectorBuilder = ImageVectorBuilder(name, width, height, 24.0F, 24.0F, autoMirror = false)
		val fillType = TextUtilsKt2.defaultScale()
		val fill = InlineColor(Color2.Unspecified.value_())
		val cap = KeyAccessors.`get`()
		val join = ColorPalette.unset()
		// The first path starts at (11.92, 8.28) through b.d, runs through relative, horizontal
		// and vertical segments, and is closed before build turns it into nodes.
		val path: PathCommands = b.d(11.92F, 8.28F)
		path.relative(0.24F, -1.4F, -0.16F, -2.89F, -1.24F, -3.96F)
		path.relative(-0.94F, -0.95F, -2.2F, -1.39F, -3.44F, -1.32F)
		path.horizontal(3.09F, 3.09F)
		path.horizontal(-4.24F, 4.24F)
		path.vertical(3.0F, 7.24F)
		path.relative(-0.07F, 1.24F, 0.37F, 2.49F, 1.31F, 3.44F)
		path.relative(1.04F, 1.04F, 2.47F, 1.45F, 3.83F, 1.25F)
		path.relative(0.71F, -0.1F, 1.4F, -0.38F, 2.0F, -0.82F)
		path.horizontal(9.46F, 9.46F)
		path.horizontal(0.88F, -0.88F)
		path.horizontal(-9.45F, -9.45F)
		path.relative(0.47F, -0.6F, 0.77F, -1.26F, 0.89F, -1.96F)
		path.close()
		val nodes = path.build()
		// The fifth and seventh arguments are 0.3 here, where the second addPath passes 1.0 in the
		// same positions. The other numbers match in both calls.
		builder.addPath(nodes, fillType, "", fill, 0.3F, null, 0.3F, 1.0F, cap, join, 1.0F)
		val secondFillType = TextUtilsKt2.defaultScale()
		val secondFill = InlineColor(Color2.Unspecified.value_())
		val secondCap = KeyAccessors.`get`()
		val secondJoin = ColorPalette.unset()
		// The second path begins with b.v over four coordinates and holds two subpaths: the first
		// is closed, and the second starts at moveTo(19.61, 20.57).
		val secondPath: PathCommands = b.v(22.61F, 18.97F, 13.54F, 9.9F)
		secondPath.relative(0.93F, -2.34F, 0.45F, -5.1F, -1.44F, -7.0F)
		secondPath.absolute(9.8F, 0.6F, 6.22F, 0.39F, 3.67F, 2.25F)
		secondPath.vertical(7.5F, 6.08F)
		secondPath.vertical(6.08F, 7.5F)
		secondPath.vertical(2.25F, 3.67F)
		secondPath.absolute(0.39F, 6.21F, 0.6F, 9.79F, 2.9F, 12.09F)
		secondPath.relative(1.86F, 1.86F, 4.57F, 2.35F, 6.89F, 1.48F)
		secondPath.horizontal(9.11F, 9.11F)
		secondPath.relative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F)
		secondPath.horizontal(2.3F, -2.3F)
		secondPath.relative(0.4F, -0.38F, 0.4F, -1.02F, 0.0F, -1.41F)
		secondPath.close()
		secondPath.moveTo(19.61F, 20.57F)
		secondPath.horizontal(-9.46F, -9.46F)
		secondPath.relative(-0.61F, 0.45F, -1.29F, 0.72F, -2.0F, 0.82F)
		secondPath.relative(-1.36F, 0.2F, -2.79F, -0.21F, -3.83F, -1.25F)
		secondPath.relative(-0.95F, -0.94F, -1.39F, -2.2F, -1.32F, -3.44F)
		secondPath.horizontal(3.09F, 3.09F)
		secondPath.horizontal(4.24F, -4.24F)
		secondPath.vertical(7.24F, 3.0F)
		secondPath.relative(1.24F, -0.07F, 2.49F, 0.37F, 3.44F, 1.31F)
		secondPath.relative(1.08F, 1.08F, 1.49F, 2.57F, 1.24F, 3.96F)
		secondPath.relative(-0.12F, 0.7F, -0.42F, 1.36F, -0.88F, 1.95F)
		// b.p takes the still-open second subpath and four values, and its result is the node list
		// for addPath, where the first path used build.
		val secondNodes = b.p(secondPath, 9.45F, 9.45F, -0.88F, 0.9F)
		builder.addPath(secondNodes, secondFillType, "", secondFill, 1.0F, null, 1.0F, 1.0F, secondCap, secondJoin, 1.0F)
		val icon = builder.build()
		// The icon is stored before it is returned, so every later call takes the early return
		// above.
		cachedIcon = icon
		return icon
	}
}
