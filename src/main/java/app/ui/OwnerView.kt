/*
 * Declares what a host for a tree of Item3 nodes must provide. This covers per-node calls for
 * measuring, drawing, input, semantics, z-order and removal, conversion of Long positions between
 * screen and local space, and accessors for the services nodes use, such as focus, text input,
 * clipboard and frame scheduling. Start, stop, attach and detach hooks do nothing by default, so
 * implementers override only what they need.
 */
package app.ui

import android.view.KeyEvent
import android.view.View

interface OwnerView : LongTransform {

    fun onStart() {
    }

    fun onStop() {
    }

    fun onAttach(node: Item3, flags: Int) {}

    /**
     * Computed on each read from SharedStates.of(this) unless an implementer overrides it, because
     * an interface property has no backing field.
     */
    val sharedState: SharedState
        get() = SharedStates.of(this)

    fun onDetach(node: Item3, flags: Int) {}

    fun requestFocus(): Boolean

    fun setFocusable(focusable: Boolean)

    fun attach(layoutNode: Item3)

    fun localToScreen(position: Long): Long

    /**
     * A call that names only layoutNode passes focusable false, detach false and force true.
     * Overrides cannot change these defaults.
     */
    fun removeNode(layoutNode: Item3, focusable: Boolean = false, detach: Boolean = false, force: Boolean = true)

    fun measureSize(): Long

    val nodeRegistry: NodeRegistry

    val layoutScheduler: LayoutScheduler

    val textService: TextService

    /**
     * A call that gives only drawBlock and onInvalidated passes a null layer and reuse false.
     */
    fun createFlow(
        drawBlock: TwoArgFunction<DrawSurface, LayerHandle, Unit>,
        onInvalidated: ValueProducer<Unit>,
        layer: LayerHandle? = null,
        reuse: Boolean = false
    ): Renderer2

    val feedback: FeedbackService

    val inputMode: InputModeSource

    val focusHandler: FocusHandler

    fun setDrawing(layoutNode: Item3)

    fun onPointer(event: PointerSample)

    val clipboard: ClipboardService

    val toolbar: ToolbarService

    val accessibility: AccessibilityBridge

    val hasPendingMeasure: Boolean

    val windowState: WindowState

    fun setInputHandler(layoutNode: Item3)

    fun screenToLocal(position: Long): Long

    val changeObserver: ChangeObserver

    val direction: DirectionSource

    val dragService: DragService

    fun setScope(layoutNode: Item3)

    val fontResolver: FontResolver

    fun setLayoutDirection(isLayoutReverseRequired: Boolean = true)

    fun setSemantics(layoutNode: Item3)

    val nodes: NodeCollection<Item3>

    val formFiller: FormFiller

    val viewSettings: ViewSettings

    fun schedule(action: ValueProducer<Unit>)

    fun setKeyboard(layoutNode: Item3)

    val textInput: TextInputHandler

    val pointerIcons: PointerIconService

    val graphics: GraphicsService

    fun measureNode(layoutNode: Item3, constraints: Long)

    fun onKey(keyEvent: KeyEvent): Level2

    /**
     * Redeclared as an abstract override of LongTransform, so every implementer must supply this
     * conversion and toPointer.
     */
    override fun toLocal(longValue_: Long): Long

    val frameScheduler: FrameScheduler

    fun getLifecycle(): Item3

    val semanticsTree: SemanticsTree

    val locals: LocalsManager

    val rectTracker: RectTracker

    fun setZ(
        layoutNode: Item3,
        isDetached: Boolean = false,
        keepRemainder: Boolean = false
    )

    val keyboardController: KeyboardController

    val shapeCache: ShapeCache

    /**
     * A call that names only the node passes visible false.
     */
    fun setVisible(layoutNode: Item3, visible: Boolean = false)

    fun detachView(view: View)

    val captureManager: CaptureManager

    fun layoutDidChange()

    val linkHandler: LinkHandler

    override fun toPointer(longValue_: Long): Long

    fun setTransform(layoutNode: Item3)

    val stateRecorder: StateRecorder

    fun flushChanges()

    fun startTextSession(
        session: TwoArgFunction<InputSessionScope, Continuation2<*>, Any?>,
        continuation: Continuation2<*>
    ): Any?

    companion object {
        /**
         * Empty member that only carries the deprecation notice.
         */
        @JvmStatic
        @Deprecated(
            message = "fontLoader is deprecated, use fontFamilyResolver",
            replaceWith = ReplaceWith("fontFamilyResolver")
        )
        fun fontLoader() {
        }
    }
}
