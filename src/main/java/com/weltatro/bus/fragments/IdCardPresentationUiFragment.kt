/*
 * Builds and drives the on-screen presentation of an ID card challenge. onCreateView first runs a
 * static check resolved by reflection, then inflates the binding, wires view-model LiveData,
 * accessibility and layout listeners, and launches the countdown and ball-animation tasks. Layout
 * listeners record measured sizes in challengeSize, containerWidth and containerHeight; time and
 * status updates are ignored while challengeSize is still -1. updateBallViews mirrors the view
 * model's ball layout into a pool of plain views, growing or shrinking the pool. The binding
 * exists only between onCreateView and onDestroyView, where it is cleared and the controller is
 * released.
 */
package com.weltatro.bus.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.weltatro.bus.R
import com.weltatro.cava.IDCardPresentationChallenge
import java.lang.reflect.InvocationTargetException
import kotlin.math.max
import vh.BallAnimationTask
import vh.ChallengeViewModel
import vh.CharCodec
import app.ui.ClassNameDecoder
import app.ui.CodePointIterator
import vh.ColorCompat
import vh.CountdownTask
import vh.CoroutineBuilders
import vh.DispatcherProvider
import vh.FontWeightAdjuster
import vh.IdCardPresentationBinding
import vh.Keep
import app.ui.KeyTable
import vh.LazyFactory
import vh.LazyValue
import vh.LifecycleScopeProvider
import vh.ListUtils
import vh.LoaderKey
import vh.LongHolder
import vh.MenuItems
import vh.MenuOption
import vh.MenuTitleKey
import app.ui.MethodNameDecoder
import vh.OptionsPopup
import vh.PresentationController
import vh.PresentationListener
import vh.RunningTask
import vh.ServiceNameKey
import vh.StatusTextTask
import vh.StringJoin
import vh.TextUtils
import vh.ViewModelInitializer
import vh.VisualisationCallback

@Keep
class IdCardPresentationUiFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. requireBinding fails outside that
     * window, while setTouchExploration uses safe calls and does nothing when this is null.
     */
    private var binding: IdCardPresentationBinding? = null
    /**
     * Set by the first ball-area layout that has a non-zero size; the null check there stops later
     * layout passes from launching a second animation task.
     */
    private var animationJob: RunningTask? = null
    private var controller: PresentationController? = null
    var listener: PresentationListener? = null
    /**
     * Width in pixels of codeView, or -1 until its first layout. It is used as the progress bar
     * maximum and as the gate for time and status updates.
     */
    private var challengeSize: Int = -1
    /**
     * Size of ballContainer captured on each ball-area layout and passed to layoutBalls; -1 until
     * then.
     */
    private var containerWidth = -1
    private var containerHeight = -1
    /**
     * Refilled by layoutBalls on every update. ballViews is kept parallel to it, so the view at
     * index i draws the ball at index i.
     */
    private var balls: ArrayList<IDCardPresentationChallenge.Ball> = ArrayList(0)
    private val ballViews: ArrayList<View> = ArrayList(0)
    /**
     * Created on the first read of viewModel, through ViewModelInitializer.
     */
    private val viewModelLazy: LazyValue = LazyFactory.create(ViewModelInitializer(this))

    private val viewModel: ChallengeViewModel
        get() = viewModelLazy.getValue() as ChallengeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resolves a static check method by reflection and runs it before the view is built
        val classKey = LoaderKey.get()
        // The class name and method name are both decoded at run time from LoaderKey values XORed
        // with fixed constants and truncated to Short.
        val checkClass = Class.forName(
            ClassNameDecoder.decode(
                "",
                (classKey xor 0x273c).toShort(),
                (LoaderKey.get() xor 0x4de6).toShort()
            )
        )
        val methodKey = LoaderKey.get()
        val methodKey2 = LoaderKey.get()
        val checkMethod = checkClass.getDeclaredMethod(
            MethodNameDecoder.decode(
                "",
                (methodKey xor 0x10fa).toShort(),
                (methodKey2 xor 0x351e).toShort()
            )
        )
        try {
            checkMethod.isAccessible = true
            checkMethod.invoke(null)
        } catch (e: InvocationTargetException) {
            // InvocationTargetException wraps whatever the check threw. Rethrowing its cause
            // passes the original exception up, so a failing check aborts view creation before
            // anything is inflated.
            throw e.cause!!
        }

        binding = IdCardPresentationBinding.inflate(inflater, container, false)
        // fontWeightAdjustment exists from API 31. Its negation goes to FontWeightAdjuster for six
        // text views; for example, an adjustment of 300 passes -300.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val fontWeightAdjustment = resources.configuration.fontWeightAdjustment
            val weight = -fontWeightAdjustment
            FontWeightAdjuster.adjust(requireBinding().testIdLabel, weight)
            FontWeightAdjuster.adjust(requireBinding().bodyView, weight)
            FontWeightAdjuster.adjust(requireBinding().footerView, weight)
            FontWeightAdjuster.adjust(requireBinding().hintView, weight)
            FontWeightAdjuster.adjust(requireBinding().actionView, weight)
            FontWeightAdjuster.adjust(requireBinding().detailView, weight)
        }

        // Setup timer
        val startTime = viewModel.remainingMillis()
        // These mutable holders are shared by the CountdownTask and the observer below, so
        // LiveData updates reach the running countdown. hideTime is 900 ms before the remaining
        // time, floored at zero: 5000 gives 4100, and 600 gives 0.
        val remainingTime = LongHolder()
        remainingTime.value = startTime
        val hideTime = LongHolder()
        hideTime.value = max(remainingTime.value - 900, 0L)

        // Ignored until codeView has been laid out. When the time reaches zero, the code and
        // detail views are hidden but keep their space.
        viewModel.remainingTime()?.observe(viewLifecycleOwner) { time: Int? ->
            if (time != null && challengeSize != -1) {
                remainingTime.value = time.toLong()
                hideTime.value = max(remainingTime.value - 900, 0L)
                if (remainingTime.value == 0L) {
                    requireBinding().codeView.visibility = View.INVISIBLE
                    requireBinding().detailView.visibility = View.INVISIBLE
                }
            }
        }
        // setStatusText drops text that arrives before codeView's layout; the codeView listener
        // later replays the current value.
        viewModel.statusText()?.observe(viewLifecycleOwner) { text: String? ->
            setStatusText(text)
        }

        requireBinding().cardFrame.contentDescription = viewModel.cardDescription()
        requireBinding().ballArea.contentDescription = viewModel.ballAreaDescription()
        val titleView = requireBinding().titleView
        titleView.text = viewModel.title().text()
        titleView.contentDescription = viewModel.title().description()
        requireBinding().bodyView.text = viewModel.body()
        val footerView = requireBinding().footerView
        footerView.text = viewModel.footer().text()
        footerView.contentDescription = viewModel.footer().description()
        requireBinding().codeView.contentDescription = viewModel.codeDescription()

        val hostActivity: Context? = activity
        val systemService: Any? = if (hostActivity != null) {
            // Each code point is read through its CharCodec, lowered by twice serviceKey plus its
            // index, and written back; the resulting string names the system service requested
            // from the activity.
            val serviceKey = (ServiceNameKey.get() xor 0x3243).toShort().toInt()
            val codePoints = IntArray("".length)
            val encoded = CodePointIterator("")
            var index = 0
            while (encoded.hasNext()) {
                val codePoint = encoded.next()
                val codec = CharCodec.of(codePoint)
                val value = codec.read(codePoint)
                codePoints[index] = codec.write(value - (serviceKey + serviceKey + index))
                index++
            }
            hostActivity.getSystemService(String(codePoints, 0, index))
        } else {
            null
        }
        // Touch exploration state is applied once now and again on every change reported by the
        // manager.
        val accessibilityManager = systemService as AccessibilityManager
        accessibilityManager.addTouchExplorationStateChangeListener { enabled ->
            setTouchExploration(enabled)
        }
        setTouchExploration(accessibilityManager.isTouchExplorationEnabled)

        // The ball area's edges are mapped into cardFrame coordinates from -1 to 1 using (edge -
        // frame.left) / frame.width * 2 - 1. With frame.left 0, width 1000 and left 250, this
        // gives -0.5; an edge at the full width gives 1. Layout passes with zero width or height
        // are skipped.
        requireBinding().ballArea.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            val width = right - left
            val height = bottom - top
            if (width > 0 && height > 0) {
                val frame = requireBinding().cardFrame
                val startX = (left - frame.left).toFloat() / frame.width * 2.0f - 1.0f
                val startY = (top - frame.top).toFloat() / frame.height * 2.0f - 1.0f
                val endX = (right - frame.left).toFloat() / frame.width * 2.0f - 1.0f
                val endY = (bottom - frame.top).toFloat() / frame.height * 2.0f - 1.0f
                requireBinding().visualisation.setPhotoBounds(startX, startY, endX, endY)
                val bitmap = viewModel.challengeBitmap()
                if (bitmap != null) {
                    requireBinding().visualisation.setPhoto(bitmap, requireBinding().titleView, width, height)
                }
                val ballContainer = requireBinding().ballContainer
                containerWidth = ballContainer.right - ballContainer.left
                containerHeight = ballContainer.bottom - ballContainer.top
                // Unlike the countdown, the animation is launched in the fragment's own scope
                // rather than in the view lifecycle owner's scope.
                if (animationJob == null) {
                    animationJob = CoroutineBuilders.launch(
                        LifecycleScopeProvider.scopeOf(this),
                        null,
                        null,
                        BallAnimationTask(this, null),
                        3,
                        null
                    )
                }
            }
        }
        // The progress bar maximum equals codeView's width in pixels. The status text is replayed
        // here because setStatusText ignored it while challengeSize was -1.
        requireBinding().codeView.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
            challengeSize = right - left
            setStatusText(viewModel.statusText()?.value)
            requireBinding().progressBar.max = challengeSize
        }
        // Uses the same -1 to 1 mapping as the ball area, then passes a bitmap snapshot of
        // overlayView to the visualisation.
        requireBinding().overlayView.addOnLayoutChangeListener { view, left, top, right, bottom, _, _, _, _ ->
            val frame = requireBinding().cardFrame
            val startX = (left - frame.left).toFloat() / frame.width * 2.0f - 1.0f
            val startY = (top - frame.top).toFloat() / frame.height * 2.0f - 1.0f
            val endX = (right - frame.left).toFloat() / frame.width * 2.0f - 1.0f
            val endY = (bottom - frame.top).toFloat() / frame.height * 2.0f - 1.0f
            requireBinding().visualisation.setOverlayBounds(startX, startY, endX, endY)
            val bitmap = captureBitmap(view)
            requireBinding().visualisation.setOverlay(bitmap)
        }

        // The countdown gets the shared holders, the start time and this fragment, and runs on the
        // dispatcher from DispatcherProvider in the view lifecycle scope.
        CoroutineBuilders.launch(
            LifecycleScopeProvider.scopeOf(viewLifecycleOwner),
            DispatcherProvider.get(),
            null,
            CountdownTask(remainingTime, startTime, this, hideTime, null),
            2,
            null
        )

        requireBinding().detailView.text = viewModel.detail()

        // The comparison with true makes a null result count as not a test ID.
        if (viewModel.isTestId() == true) {
            requireBinding().hintView.text = viewModel.testIdText()
            requireBinding().actionView.text = viewModel.testIdText()
            requireBinding().hintView.visibility = View.VISIBLE
            requireBinding().actionView.visibility = View.VISIBLE
            requireBinding().testIdLabel.text = viewModel.testIdLabel()
            requireBinding().testIdLabel.visibility = View.VISIBLE
            val color = ColorCompat.getColor(requireContext(), R.color.test_id_red)
            requireBinding().bodyView.setTextColor(color)
            requireBinding().titleView.setTextColor(color)
            requireBinding().footerView.setTextColor(color)
        }

        val closeButton = requireBinding().closeButton
        closeButton.contentDescription = viewModel.closeDescription()
        closeButton.setOnClickListener { listener?.onClose() }

        val menuButton = requireBinding().menuButton
        menuButton.contentDescription = viewModel.menuDescription()
        menuButton.setOnClickListener { showOptionsMenu() }

        requireBinding().visualisation.setListener(VisualisationCallback(this))

        // The top inset plus half a margin goes to the card's top margin, and the bottom inset
        // goes to the bottom bar. Reassigning layoutParams makes each change take effect.
        viewModel.insets().observe(viewLifecycleOwner) { rect: Rect ->
            val cardFrame = requireBinding().cardFrame
            val margin = resources.getDimensionPixelSize(R.dimen.half_margin)
            val topParams = cardFrame.layoutParams as ConstraintLayout.LayoutParams
            topParams.topMargin = rect.top + margin
            cardFrame.layoutParams = topParams
            val bottomBar = requireBinding().bottomBar
            val bottomParams = bottomBar.layoutParams as ConstraintLayout.LayoutParams
            bottomParams.bottomMargin = rect.bottom
            bottomBar.layoutParams = bottomParams
        }
        // Created last, and released in onDestroyView before the binding is cleared.
        controller = PresentationController(requireContext())

        return requireBinding().root
    }

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        controller?.release()
        binding = null
    }

    /**
     * For each inflated item, looks up a MenuOption by item id. Items without an option keep their
     * inflated title. If the option's icon resolves, the title becomes a prefix plus the option
     * title, with the icon drawn over the first character; otherwise it is the plain option title.
     */
    private fun showOptionsMenu() {
        val context: Context = requireContext()
        val popup = OptionsPopup(context, requireBinding().menuButton, 5)
        popup.menuInflater().inflate(R.menu.id_card_presentation_options, popup.menu())
        val iterator = MenuItems.iterator(popup.menu())
        while (iterator.hasNext()) {
            val item: MenuItem = iterator.next()
            val option = viewModel.menuOptions().get(item.itemId) as MenuOption?
            if (option != null) {
                val iconRes = option.iconRes()
                val title = option.title()
                val drawable = ColorCompat.getDrawable(requireContext(), iconRes)
                if (drawable != null) {
                    // ImageSpan needs explicit bounds; these use the drawable's intrinsic size.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val titleKey = (MenuTitleKey.get() xor 0x3f9b).toShort().toInt()
                    val codePoints = IntArray("".length)
                    val encoded = CodePointIterator("")
                    var index = 0
                    while (encoded.hasNext()) {
                        val codePoint = encoded.next()
                        val codec = CharCodec.of(codePoint)
                        val value = codec.read(codePoint)
                        val keys = KeyTable.KEYS
                        val tableKey = keys[index % keys.size].toInt()
                        // Each prefix code point adds its value to a KeyTable entry XORed with
                        // twice titleKey plus the index. The table index wraps with a modulo, so
                        // the table can be shorter than the text.
                        codePoints[index] = codec.write((tableKey xor (titleKey + titleKey + index)) + value)
                        index++
                    }
                    val label = StringJoin.concat(String(codePoints, 0, index), title)
                    val text = SpannableString(label)
                    // The span covers character 0 of the label, so the icon takes that character's
                    // place. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                    text.setSpan(ImageSpan(drawable, 0), 0, 1, 33)
                    item.title = text
                    // Skips the plain-title assignment below, which is used only when the drawable
                    // is missing.
                    continue
                }
                item.title = title
            }
        }
        // Popup clicks are routed to the host activity's onOptionsItemSelected.
        popup.setOnItemClickListener { item -> requireActivity().onOptionsItemSelected(item) }
        popup.show()
    }

    /**
     * Each do-while is entered only when the two sizes differ, so it stops exactly when they
     * match. New views take their size from balls[0], which exists because balls is then larger
     * than ballViews. Removal uses removeViewInLayout, which does not request a new layout.
     */
    private fun updateBallViews() {
        balls.clear()
        viewModel.layoutBalls(balls, containerWidth, containerHeight)
        if (balls.size > ballViews.size) {
            do {
                val ballView: View = createBallView(balls[0].diameter() * 2.0)
                ballViews.add(ballView)
                requireBinding().ballContainer.addView(ballView)
            } while (balls.size != ballViews.size)
        } else if (ballViews.size > balls.size) {
            do {
                requireBinding().ballContainer.removeViewInLayout(ListUtils.removeLast(ballViews) as View)
            } while (balls.size != ballViews.size)
        }
        balls.forEachIndexed { i, ball ->
            ballViews[i].translationX = ball.x().toFloat() - ball.diameter().toFloat()
            ballViews[i].translationY = ball.y().toFloat() - ball.diameter().toFloat()
            // Each ball's RGB values tint the shared ball drawable at full opacity.
            ballViews[i].backgroundTintList =
                ColorStateList.valueOf(Color.argb(255, ball.red(), ball.green(), ball.blue()))
        }
    }

    /**
     * The view is square, and its side is truncated to whole pixels by toInt.
     */
    private fun createBallView(diameter: Double): View {
        val context: Context = requireContext()
        val view = View(context)
        view.layoutParams =
            ViewGroup.LayoutParams(diameter.toInt(), diameter.toInt())
        view.background = ColorCompat.getDrawable(requireContext(), R.drawable.ball)
        return view
    }

    /**
     * The bitmap is filled white before the view is drawn, so transparent parts of the view come
     * out white in the ARGB_8888 result.
     */
    private fun captureBitmap(view: View): Bitmap {
        val returnedBitmap: Bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * Null or blank text, or any text that arrives before codeView's layout, is dropped. Otherwise
     * each call launches a new StatusTextTask in the view lifecycle scope.
     */
    private fun setStatusText(text: String?) {
        if (!(text == null || TextUtils.isBlank(text)) && challengeSize != -1) {
            CoroutineBuilders.launch(
                LifecycleScopeProvider.scopeOf(viewLifecycleOwner),
                null,
                null,
                StatusTextTask(text, this, null),
                3,
                null
            )
        }
    }

    /**
     * INVISIBLE keeps the title and overlay in the layout, so their layout listeners and the
     * visualisation bounds stay valid while they are hidden.
     */
    private fun setTouchExploration(isEnabled: Boolean) {
        val state = if (isEnabled) View.VISIBLE else View.INVISIBLE
        binding?.titleView?.visibility = state
        binding?.overlayView?.visibility = state
    }

}
