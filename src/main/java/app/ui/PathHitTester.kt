package app.ui

/**
 * Hit testing for vector paths.
 * 
 * Uses an interval tree of the path's segments to limit the segments tested.
 */
class PathHitTester {
    
    private val segments = IntervalTree<WeightedStyle>()
    private var bounds = LayoutInfo.zero()
    private var tolerance = 0.5f
    private var path = PathFactory.empty()
    
    // Scratch arrays to avoid allocation
    private val scratch = FloatArray(20)
    private val point = FloatArray(2)
    
    /**
     * Update the path for hit testing.
     * Builds an interval tree of the path's segments.
     */
    fun update(path: Job3, tolerance: Float = 0.5f) {
        this.path = path
        this.tolerance = tolerance
        bounds = path.bounds
        segments.clear()
        
        // Extract segments and insert into interval tree
        for (segment in path.segments(IterationMode.ALL, tolerance)) {
            when (segment.type) {
                SegmentType.LINE, SegmentType.QUAD, SegmentType.CUBIC -> {
                    val endPt = PathMath.endPoint(segment, scratch)
                    val endX = java.lang.Float.intBitsToFloat((endPt shr 32).toInt())
                    val endY = java.lang.Float.intBitsToFloat((endPt and 0xFFFFFFFF).toInt())
                    // Insert interval along Y axis for efficient vertical queries
                    segments.insert(endX, endY, segment)
                }
                SegmentType.CLOSE -> break
                else -> {}
            }
        }
    }
    
    /**
     * Test if a point hits the path using interval tree for acceleration.
     * 
     * @param point Packed point (x in high 32 bits, y in low 32 bits)
     * @return True if the point lies inside the path under its fill type
     */
    fun hitTest(point: Long): Boolean {
        if (path.isEmpty() || !bounds.contains(point)) return false
        
        val px = java.lang.Float.intBitsToFloat((point shr 32).toInt())
        val py = java.lang.Float.intBitsToFloat((point and 0xFFFFFFFF).toInt())
        
        // Query interval tree for segments that might contain this point
        var hits = 0
        
        val root = segments.root
        if (root != segments.terminator) {
            val stack = segments.stack
            stack.add(root)
            while (stack.isNotEmpty()) {
                val node = stack.removeAt(stack.size - 1)
                if (node.overlaps(py, py)) {
                    val segment = node.data!!
                    val pts = segment.points
                    when (segment.type) {
                        SegmentType.LINE -> {
                            hits += PathMath.lineHit(pts, px, py)
                        }
                        SegmentType.QUAD -> {
                            hits += PathMath.quadHit(pts, px, py, scratch, this.point)
                        }
                        SegmentType.CUBIC -> {
                            hits += PathMath.cubicHit(pts, px, py, scratch, this.point)
                        }
                        else -> {}
                    }
                }
                // Descend only into subtrees whose extent can still contain py
                if (node.left != segments.terminator && node.left.max >= py) {
                    stack.add(node.left)
                }
                if (node.right != segments.terminator && node.right.min <= py) {
                    stack.add(node.right)
                }
            }
            stack.clear()
        }
        
        // Even-odd fill counts crossings by parity, otherwise any non-zero count is a hit
        return (if (path.fillType == FillType.EvenOdd) hits and 1 else hits) != 0
    }
}
