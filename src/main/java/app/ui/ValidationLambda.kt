/*
 * Captures eleven values at construction. When invoked with a Composer and an int, it calls
 * compose.renderContentCore with the captured values in a fixed order. The composer is inserted
 * after content, the adjusted change flags next, and tagValue last.
 */
package app.ui

class ValidationLambda constructor(
    state: StateHolder19,
    alignment: Alignment4,
    width: BinaryFunction2<Float, Float, ImmutableFloatList>,
    density: Density2,
    viewportWidth: Int,
    modifier: Modifier,
    fraction: Float,
    scaleY: ScrollAnimator,
    content: QuadFunction<Dispatcher?, Int, Composer?, Int, Unit>,
    orient: Int,
    tagValue: Int
): LambdaBase(2), BinaryFunction2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val arg0: Composer = p1 as Composer
        // p2 must be a Number, or the cast throws.
        val arg1: Int = (p2 as Number).toInt()
        // orient or 0b0001 forces the lowest flag bit on before updateChangedFlags processes it.
        // Example: orient 6 becomes 7.
        compose.renderContentCore(
            state,
            alignment,
            width,
            density,
            viewportWidth,
            modifier,
            fraction,
            scaleY,
            content,
            arg0,
            updateChangedFlags(orient or 0b0001),
            tagValue
        )
        return Unit
    }

    
    /**
     * Each field is assigned once, in init, from the constructor parameter of the same name.
     */
    private val state: StateHolder19
    private val alignment: Alignment4
    private val width: BinaryFunction2<Float, Float, ImmutableFloatList>
    private val density: Density2
    private val viewportWidth: Int
    private val modifier: Modifier
    private val fraction: Float
    private val scaleY: ScrollAnimator
    private val content: QuadFunction<Dispatcher?, Int, Composer?, Int, Unit>
    private val orient: Int
    private val tagValue: Int
    
    
    init {
        this.state = state
        this.alignment = alignment
        this.width = width
        this.density = density
        this.viewportWidth = viewportWidth
        this.modifier = modifier
        this.fraction = fraction
        this.scaleY = scaleY
        this.content = content
        this.orient = orient
        this.tagValue = tagValue
    }

    
}
