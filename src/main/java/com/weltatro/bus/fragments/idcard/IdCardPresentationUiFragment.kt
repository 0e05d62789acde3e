/*
 * Builds and runs the ID card presentation screen. onCreateView first adds a check record and
 * starts a CheckThread under a lock. It then inflates the binding, fills the views from the view
 * model, and adds LiveData observers and layout listeners. Finally it launches coroutines for the
 * progress countdown, the code display and the ball animation. The layout listeners store measured
 * sizes in fields that stay -1 until the views are laid out, and renderCode and updateBalls both
 * depend on those fields. The binding exists only between onCreateView and onDestroyView.
 */
package com.weltatro.bus.fragments.idcard

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.weltatro.cava.IDCardPresentationChallenge
import app.ui.AnchoredPopupMenu
import app.ui.AppContextCompat
import app.ui.CharCodec
import app.ui.CheckRegistry
import app.ui.CheckThread
import app.ui.CipherSeed
import app.ui.CodePointReader
import app.ui.ColorResources
import app.ui.CoroutineDispatchers
import app.ui.DimenResources
import app.ui.Dispatcher4
import app.ui.DrawableResources
import app.ui.DualKeyDecoder
import app.ui.EventLog
import app.ui.FontWeightHelper
import app.ui.IdCardAccessibilityListener
import app.ui.IdCardBallAnimationCoroutine
import app.ui.IdCardCodeCoroutine
import app.ui.IdCardPresentationCallbacks
import app.ui.IdCardProgressCoroutine
import app.ui.KeySeed
import app.ui.KeyedDecoder
import app.ui.LayoutEvent
import app.ui.LongCell
import app.ui.Marker4
import app.ui.MaskSeed
import vh.MenuItems
import app.ui.MenuResources
import app.ui.MixingDecoder
import app.ui.NonceSeed
import app.ui.OffsetSeed
import app.ui.PairedKeyDecoder
import app.ui.PresentationBinding2
import app.ui.SaltSeed
import app.ui.ScanViewModel
import app.ui.ShiftSeed
import app.ui.SingleKeyDecoder
import app.ui.SoundEffectPlayer
import app.ui.StringChecks
import app.ui.StringDecoder
import app.ui.StringJoins
import app.ui.TextDecoder
import app.ui.TweakSeed
import app.ui.ViewModelProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.reflect.InvocationTargetException
import java.security.SecureRandom
import java.util.ArrayList
import kotlin.math.max
import kotlin.math.min

/**
 * Owns the view binding, the measured sizes and the ball views, which the coroutines and callbacks
 * built with this fragment read and update through the internal members.
 */
@Marker4
class IdCardPresentationUiFragment : Fragment() {

    /**
     * Resolved lazily from requireActivity() on first access, so it must not be read before the
     * fragment is attached to an activity.
     */
    internal val presentationViewModel: ScanViewModel by lazy { ViewModelProvider(requireActivity()).get(ScanViewModel::class.java) }

    /**
     * Receives onAction when the action button is clicked; while it is null, the click does
     * nothing.
     */
    var listener: Dispatcher4? = null

    /**
     * Cleared and refilled by updateBalls through computeBalls, and kept index-aligned with
     * ballViews.
     */
    var balls: ArrayList<IDCardPresentationChallenge.Ball> = ArrayList(0)
    /**
     * Holds one view per ball, in the same order as balls, so position i of each list describes
     * the same ball.
     */
    val ballViews: ArrayList<View> = ArrayList(0)

    /**
     * Stays -1 until the touchArea layout listener first sees a positive size and copies the
     * ballContainer and touchZone dimensions here.
     */
    var ballAreaWidth: Int = -1
    var ballAreaHeight: Int = -1
    var touchZoneWidth: Int = -1
    var touchZoneHeight: Int = -1
    /**
     * Set to the timer's width in pixels. While it is -1, renderCode does nothing and the
     * remaining-time observer leaves the cells unchanged; the width also becomes the progress
     * bar's max.
     */
    var countdownDuration: Int = -1

    private var presentationBinding: PresentationBinding2? = null

    /**
     * Throws NullPointerException if used before onCreateView inflates the binding or after
     * onDestroyView clears it.
     */
    internal val binding: PresentationBinding2
        get() = presentationBinding!!

    /**
     * Keeps the ball animation coroutine from being launched more than once while this field holds
     * a job.
     */
    private var ballAreaJob: Job? = null
    /**
     * Created at the end of onCreateView and released in onDestroyView.
     */
    internal var soundEffectPlayer: SoundEffectPlayer? = null

    /**
     * The order matters: the check record is built and its thread started before inflation, the
     * binding must exist before configureLargeScreenLayout, and the listeners set the measured
     * fields that later coroutines and renderCode rely on.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers a check entry built from reflectively obtained values and starts its thread.
        CheckRegistry.prepare()
        // Loads a class by a decoded name and invokes one of its static no-argument methods to get
        // firstText, which may be null.
        val firstClass = Class.forName(StringDecoder.decode("", (KeySeed.value() xor 0xffffc160.toInt()).toShort()))
        val firstMethod = firstClass.getDeclaredMethod(KeyedDecoder.decode("", (MaskSeed.value() xor 0x3ca6).toShort()))
        // Unwrapping InvocationTargetException rethrows the invoked method's own exception rather
        // than the reflection wrapper. The same pattern repeats for each reflective call below.
        val firstText = try {
            firstMethod.isAccessible = true
            firstMethod.invoke(null) as String?
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Each key XORs a seed with a constant, then truncates to Short and widens back to Int, so
        // it is sign-extended into -32768..32767. For example, 0x18000 becomes -32768.
        val shiftKey = (ShiftSeed.value() xor 0xffff9cda.toInt()).toShort().toInt()
        val shiftSeed = ShiftSeed.value()
        // inv() flips every bit before truncation, so this key is the complement of the XOR
        // result.
        val stepKey = (shiftSeed xor 0xf16).inv().toShort().toInt()
        // The transform subtracts shiftKey XOR (index times stepKey) from each decoded code value.
        val secondClass = Class.forName(decodeCodePoints("") { index, value -> value - (shiftKey xor (index * stepKey)) })
        val firstPairSeed = OffsetSeed.value()
        val secondPairSeed = OffsetSeed.value()
        // Both pair seeds are read from separate OffsetSeed.value() calls before the two keys are
        // passed together to the decoder.
        val secondMethod = secondClass.getDeclaredMethod(
            DualKeyDecoder.decode("", (firstPairSeed xor 0x325e).toShort(), (secondPairSeed xor 0x3461).toShort())
        )
        val secondText = try {
            secondMethod.isAccessible = true
            secondMethod.invoke(null) as String?
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val saltKey = (SaltSeed.value() xor -6432).toShort().toInt()
        val randomClass = Class.forName(decodeCodePoints("") { index, value -> value - (saltKey + index) })
        val randomConstructor = randomClass.getConstructor()
        // The class is created through its public no-argument constructor and then cast to
        // SecureRandom below.
        val random = try {
            randomConstructor.isAccessible = true
            randomConstructor.newInstance()
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // nextInt(Int.MAX_VALUE) yields a value from 0 to 2147483646.
        val nextInt = (random as SecureRandom).nextInt(Int.MAX_VALUE)
        // Built with the random number and both texts. It is only started at the end of the
        // synchronized block, after its record has been added.
        val checkThread = CheckThread(nextInt, firstText, secondText)
        // Combines the random number with the thread's id. The result becomes the first field of
        // the record.
        val mixedValue = MixingDecoder.combine(nextInt, checkThread.id)
        // Holding the records lock keeps the record build, the add and the thread start together
        // with respect to any other code locking the same list.
        synchronized(CheckRegistry.records) {
            val threadId = checkThread.id
            val separator = SingleKeyDecoder.decode("", (ShiftSeed.value() xor 0x28fa).inv().toShort())
            // The record has the form mixedValue, sep, thirdResult, sep, firstText, sep,
            // secondText, sep, longValue. A null text is written as "null" by Kotlin string
            // concatenation.
            val builder = StringBuilder().append("$mixedValue$separator")
            val thirdClass = Class.forName(MixingDecoder.decode("", (NonceSeed.value() xor -31138).toShort()))
            val firstMaskSeed = MaskSeed.value()
            val secondMaskSeed = MaskSeed.value()
            val thirdMethod = thirdClass.getDeclaredMethod(
                PairedKeyDecoder.decode("", (firstMaskSeed xor 0x7e00).toShort(), (secondMaskSeed xor 0x5e1f).toShort()),
                Int::class.javaPrimitiveType
            )
            val thirdResult = try {
                thirdMethod.isAccessible = true
                // Thread ids are Long, so only the low 32 bits reach the method's primitive int
                // parameter.
                thirdMethod.invoke(null, threadId.toInt())
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val entry = builder.append(thirdResult as Int).append(separator).toString() + firstText + separator
            val entryWithSecond = entry + secondText + separator
            val recordBuilder = StringBuilder().append(entryWithSecond)
            // Stays 0 if the class or method lookup, the invocation, or the Long cast throws,
            // because every Exception is swallowed here. This lookup uses getMethod, so only
            // public methods are found.
            var longValue = 0L
            try {
                val nonceSeed = NonceSeed.value()
                val fourthClass = Class.forName(
                    StringDecoder.decodeWithKeys(
                        "",
                        (nonceSeed xor -26784).toShort(),
                        (NonceSeed.value() xor 0xffff8671.toInt()).toShort()
                    )
                )
                val offsetSeed = OffsetSeed.value()
                longValue = fourthClass.getMethod(KeyedDecoder.decodeAlternate("", (offsetSeed xor 0x6c47).toShort()))
                    .invoke(null) as Long
            } catch (ignored: Exception) {
            }
            // The finished string is converted by CheckRegistry.toRecord and added to the shared
            // list, and only then is the thread started.
            val record = CheckRegistry.toRecord(recordBuilder.append(longValue).toString())
            CheckRegistry.records.add(record)
            checkThread.start()
        }
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        presentationBinding = PresentationBinding2.inflate(inflater, container, false)
        configureLargeScreenLayout()
        // On API 31 and above, each text view is passed the negated system font weight adjustment.
        // For example, an adjustment of 300 becomes -300.
        if (Build.VERSION.SDK_INT >= 31) {
            val fontWeightAdjustment = resources.configuration.fontWeightAdjustment
            val reverseAdjustment = -fontWeightAdjustment
            FontWeightHelper.adjust(binding.noticeText, reverseAdjustment)
            FontWeightHelper.adjust(binding.titleText, reverseAdjustment)
            FontWeightHelper.adjust(binding.subtitleText, reverseAdjustment)
            FontWeightHelper.adjust(binding.markerLabel, reverseAdjustment)
            FontWeightHelper.adjust(binding.markerLabelSecondary, reverseAdjustment)
            FontWeightHelper.adjust(binding.instructionText, reverseAdjustment)
        }
        // The two LongCell holders are shared with the progress coroutine and the observer.
        // delayedRemaining trails remaining by 900 and is clamped at zero: 5000 gives 4100, and
        // 600 gives 0.
        val remainingTime = presentationViewModel.remainingTime
        val remaining = LongCell()
        remaining.value = remainingTime
        val delayedRemaining = LongCell()
        delayedRemaining.value = max(remaining.value - 900, 0L)
        // Updates the cells only after the timer has been measured. A value of 0 hides the touch
        // area, the instruction and the press indicator, and a null value is ignored.
        presentationViewModel.remainingTimeLiveData?.observe(viewLifecycleOwner) { value ->
            if (value != null) {
                if (countdownDuration != -1) {
                    remaining.value = value.toLong()
                    delayedRemaining.value = max(remaining.value - 900, 0L)
                }
                if (value == 0) {
                    binding.touchArea.visibility = View.INVISIBLE
                    binding.instructionText.visibility = View.INVISIBLE
                    binding.pressIndicator.visibility = View.INVISIBLE
                }
            }
        }
        // Each new code is passed to renderCode, which does nothing until the timer width is
        // known.
        presentationViewModel.codeLiveData?.observe(viewLifecycleOwner) { code -> renderCode(code) }
        binding.cardFrame.contentDescription = presentationViewModel.cardFrameDescription
        binding.overlayView.contentDescription = presentationViewModel.overlayDescription
        val ballArea = binding.ballArea
        ballArea.setText(presentationViewModel.ballAreaLabel.text)
        ballArea.contentDescription = presentationViewModel.ballAreaLabel.description
        binding.titleText.setText(presentationViewModel.title)
        val subtitleText = binding.subtitleText
        subtitleText.setText(presentationViewModel.subtitleLabel.text)
        subtitleText.contentDescription = presentationViewModel.subtitleLabel.description
        binding.touchArea.contentDescription = presentationViewModel.touchAreaDescription
        val hostActivity = activity
        // Calls a method on the host activity, looked up by decoded name and parameter type, with
        // a decoded argument. The result is cast below and used as the AccessibilityManager for
        // the listener registration and the state query.
        val reflectedManager: Any? = if (hostActivity != null) {
            val argumentKey = (SaltSeed.value() xor -114).toShort().toInt()
            val argument = decodeCodePoints("") { index, value -> value - (index xor argumentKey) }
            val activityClass = Class.forName(
                StringDecoder.decodeAlternate("", (NonceSeed.value() xor 0xffffa00e.toInt()).toShort())
            )
            val baseKey = (TweakSeed.value() xor 0x27f9).toShort().toInt()
            val offsetKey = (TweakSeed.value() xor 0x302e).toShort().toInt()
            val parameterType = Class.forName(decodeCodePoints("") { index, value -> baseKey + index + value + offsetKey })
            val tableKey = (MaskSeed.value() xor 0xa36).toShort().toInt()
            // For each code point, the key comes from KeyedDecoder.keys, cycled with index modulo
            // the table size, XORed with twice tableKey plus the index.
            val methodName = decodeCodePoints("") { index, value ->
                (KeyedDecoder.keys[index % KeyedDecoder.keys.size].toInt() xor (tableKey + tableKey + index)) + value
            }
            val lookupMethod = activityClass.getMethod(methodName, parameterType)
            try {
                lookupMethod.isAccessible = true
                lookupMethod.invoke(hostActivity, argument)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } else {
            null
        }
        val manager = reflectedManager as AccessibilityManager
        // The listener, built with this fragment, is passed to a method on the manager. The owning
        // class, the parameter type and the method name are all resolved from decoded strings.
        val accessibilityListener = IdCardAccessibilityListener(this)
        val tripleKey = (TweakSeed.value() xor 0x51a1).toShort().toInt()
        val managerClass = Class.forName(decodeCodePoints("") { index, value -> tripleKey + tripleKey + tripleKey + index + value })
        val xnorKey = (NonceSeed.value() xor 0x543d).inv().toShort().toInt()
        val listenerStepKey = (NonceSeed.value() xor 0xfffff597.toInt()).toShort().toInt()
        val listenerType = Class.forName(decodeCodePoints("") { index, value -> ((index * listenerStepKey) xor xnorKey) + value })
        val firstOffset = (OffsetSeed.value() xor 0x750c).toShort().toInt()
        val secondOffset = (OffsetSeed.value() xor 0x4f2f).toShort().toInt()
        val listenerMethod = managerClass.getMethod(
            decodeCodePoints("") { index, value -> value - (firstOffset + index) - secondOffset },
            listenerType
        )
        try {
            listenerMethod.isAccessible = true
            listenerMethod.invoke(manager, accessibilityListener)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A no-argument method invoked on the manager returns a Boolean, which sets the initial
        // visibility of ballArea and timer.
        val stateClass = Class.forName(StringDecoder.decode("", (CipherSeed.value() xor 0xffffc2ec.toInt()).toShort()))
        val stateKey = (KeySeed.value() xor 0xffff8790.toInt()).toShort().toInt()
        val stateMethod = stateClass.getMethod(
            decodeCodePoints("") { index, value -> value - (stateKey + stateKey + stateKey + index) }
        )
        val accessibilityState = try {
            stateMethod.isAccessible = true
            stateMethod.invoke(manager)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        setAccessibilityMode(accessibilityState as Boolean)
        // Maps the overlay's edges into coordinates normalized to cardFrame, from -1 to 1. With a
        // frame 1000 wide at left 0, a left edge of 250 gives 250/1000*2-1 = -0.5, and a right
        // edge of 750 gives 0.5. The overlay is then drawn into a bitmap for the presentation
        // view.
        binding.overlayView.addOnLayoutChangeListener { changedView, left, top, right, bottom, _, _, _, _ ->
            val frame = binding.cardFrame
            val startX = (left - frame.left).toFloat() / frame.width * 2.0f - 1.0f
            val startY = (top - frame.top).toFloat() / frame.height * 2.0f - 1.0f
            val endX = (right - frame.left).toFloat() / frame.width * 2.0f - 1.0f
            val endY = (bottom - frame.top).toFloat() / frame.height * 2.0f - 1.0f
            binding.presentationView.setSecondaryBounds(startX, startY, endX, endY)
            val bitmap = captureBitmap(changedView)
            binding.presentationView.setSecondaryBitmap(bitmap)
        }
        // Runs only for a positive size. It uses the same normalization, sets the primary bitmap
        // only when the view model holds one, records the container and zone sizes, and starts the
        // ball animation once.
        binding.touchArea.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            val width = right - left
            val height = bottom - top
            if (width > 0 && height > 0) {
                val frame = binding.cardFrame
                val startX = (left - frame.left).toFloat() / frame.width * 2.0f - 1.0f
                val startY = (top - frame.top).toFloat() / frame.height * 2.0f - 1.0f
                val endX = (right - frame.left).toFloat() / frame.width * 2.0f - 1.0f
                val endY = (bottom - frame.top).toFloat() / frame.height * 2.0f - 1.0f
                binding.presentationView.setPrimaryBounds(startX, startY, endX, endY)
                val bitmap = presentationViewModel.cardBitmap
                if (bitmap != null) {
                    binding.presentationView.setPrimaryBitmap(bitmap, binding.ballArea, width, height)
                }
                ballAreaWidth = binding.ballContainer.right - binding.ballContainer.left
                ballAreaHeight = binding.ballContainer.bottom - binding.ballContainer.top
                touchZoneWidth = binding.touchZone.right - binding.touchZone.left
                touchZoneHeight = binding.touchZone.bottom - binding.touchZone.top
                if (ballAreaJob == null) {
                    ballAreaJob = lifecycleScope.launch(block = IdCardBallAnimationCoroutine(this, null))
                }
            }
        }
        // The timer's pixel width becomes the countdown length. The current code is rendered again
        // and the progress bar's max is set to the same width, so progress is measured in pixels.
        binding.timer.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
            countdownDuration = right - left
            val codeData = presentationViewModel.codeLiveData
            renderCode(codeData?.value)
            binding.progressBar.setMax(countdownDuration)
        }
        // The progress coroutine receives both cells and the starting remaining time, and runs on
        // CoroutineDispatchers.dispatcher() in the view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch(
            CoroutineDispatchers.dispatcher(),
            block = IdCardProgressCoroutine(remaining, remainingTime, this, delayedRemaining, null)
        )
        binding.instructionText.setText(presentationViewModel.instruction)
        // A null showMarker counts as false, so the marker labels and the notice keep their layout
        // visibility.
        if (presentationViewModel.showMarker == true) {
            binding.markerLabel.setText(presentationViewModel.markerText)
            binding.markerLabelSecondary.setText(presentationViewModel.markerText)
            binding.markerLabel.visibility = View.VISIBLE
            binding.markerLabelSecondary.visibility = View.VISIBLE
            binding.noticeText.setText(presentationViewModel.noticeText)
            binding.noticeText.visibility = View.VISIBLE
            val markerColor = AppContextCompat.getColor(requireContext(), ColorResources.markerTextColor)
            binding.titleText.setTextColor(markerColor)
            binding.ballArea.setTextColor(markerColor)
            binding.subtitleText.setTextColor(markerColor)
        }
        val actionButton = binding.actionButton
        actionButton.contentDescription = presentationViewModel.actionButtonDescription
        actionButton.setOnClickListener { listener?.onAction() }
        val menuButton = binding.menuButton
        menuButton.contentDescription = presentationViewModel.menuButtonDescription
        menuButton.setOnClickListener { showSettingsMenu() }
        // A down event sets the indicator's pressed state and an up event clears it; other actions
        // are ignored. Returning true consumes every event, so the view keeps receiving the whole
        // gesture.
        binding.touchArea.setOnTouchListener { _, event ->
            val action = event?.action
            if (action == MotionEvent.ACTION_DOWN) {
                binding.pressIndicator.setPressedState(true)
            } else if (action == MotionEvent.ACTION_UP) {
                binding.pressIndicator.setPressedState(false)
            }
            true
        }
        binding.touchArea.isClickable = true
        binding.presentationView.setCallbacks(IdCardPresentationCallbacks(this))
        // The card frame's top margin becomes the top inset plus a fixed dimension, for example 48
        // + 16 = 64. The bottom bar's bottom margin becomes the bottom inset.
        presentationViewModel.insetsLiveData.observe(viewLifecycleOwner) { insets ->
            val cardFrame = binding.cardFrame
            val topOffset = resources.getDimensionPixelSize(DimenResources.cardFrameTopMargin)
            val frameParams = cardFrame.layoutParams as ConstraintLayout.LayoutParams
            frameParams.topMargin = insets.top + topOffset
            cardFrame.layoutParams = frameParams
            val bottomBar = binding.bottomBar
            val barParams = bottomBar.layoutParams as ConstraintLayout.LayoutParams
            barParams.bottomMargin = insets.bottom
            bottomBar.layoutParams = barParams
        }
        soundEffectPlayer = SoundEffectPlayer(requireContext())
        return binding.root
    }

    /**
     * Releases all sounds, then drops the binding so the views are not kept alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        soundEffectPlayer?.releaseAll()
        presentationBinding = null
    }

    // Decodes an obfuscated string one code point at a time.
    private inline fun decodeCodePoints(cipherText: String, transform: (Int, Int) -> Int): String {
        // Sized by char count, which is never less than the code point count. Only the first index
        // entries are used, so a surrogate pair leaves one slot unused.
        val codePoints = IntArray(cipherText.length)
        val reader = CodePointReader(cipherText)
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // The transform receives the code point's position, not its char position, along with
            // the value that the codec maps from that code point.
            codePoints[index] = codec.fromValue(transform(index, codec.toValue(codePoint)))
            index++
        }
        return String(codePoints, 0, index)
    }

    // Narrows the touch zone on large screens whose width-to-height ratio is too wide.
    private fun configureLargeScreenLayout() {
        val displayMetrics = resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        val shortSide = min(widthPixels, heightPixels)
        val largeScreenMinPixels = LARGE_SCREEN_MIN_SIDE_DP * displayMetrics.density
        // Applies only on API 36 and above, and only when the short side is at least 600 dp. At
        // density 2.0 that means 1200 px.
        if (Build.VERSION.SDK_INT >= 36 && shortSide >= largeScreenMinPixels) {
            val orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                EventLog.record(LayoutEvent.LARGE_SCREEN_PORTRAIT)
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                EventLog.record(LayoutEvent.LARGE_SCREEN_LANDSCAPE)
            }
            val screenHeight = heightPixels.toFloat()
            // On a 2000x1600 px screen, 2000/1600 = 1.25 is above 0.56, so the touch zone width
            // becomes 1600*0.56 = 896 px.
            if (widthPixels / screenHeight > MAX_WIDTH_TO_HEIGHT_RATIO) {
                val params = binding.touchZone.layoutParams as ConstraintLayout.LayoutParams
                params.width = (screenHeight * MAX_WIDTH_TO_HEIGHT_RATIO).toInt()
                binding.touchZone.layoutParams = params
                EventLog.record(LayoutEvent.TOUCH_ZONE_NARROWED)
            }
        }
    }

    /**
     * Creates a square view whose diameter is truncated to Int, so 24.9 becomes 24, with the ball
     * background drawable.
     */
    private fun createBallView(diameter: Double): View {
        val view = View(requireContext())
        val size = diameter.toInt()
        view.layoutParams = ViewGroup.LayoutParams(size, size)
        view.background = AppContextCompat.getDrawable(requireContext(), DrawableResources.ballBackground)
        return view
    }

    /**
     * Filling with white first makes transparent parts of the view come out white in the ARGB_8888
     * bitmap.
     */
    private fun captureBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Items are matched to view-model entries by itemId, and items without an entry keep their
     * inflated title. When the drawable is missing, the plain title is used.
     */
    private fun showSettingsMenu() {
        val popupMenu = AnchoredPopupMenu(requireContext(), binding.menuButton, Gravity.RIGHT)
        popupMenu.menuInflater.inflate(MenuResources.presentationMenu, popupMenu.menu)
        val iterator = MenuItems.iterator(popupMenu.menu)
        while (iterator.hasNext()) {
            val item = iterator.next()
            val entry = presentationViewModel.menuEntries[item.itemId]
            if (entry != null) {
                val iconRes = entry.iconRes
                val title = entry.title
                val drawable = AppContextCompat.getDrawable(requireContext(), iconRes)
                if (drawable != null) {
                    // Sets the drawable's bounds to its intrinsic size, which gives the ImageSpan
                    // a size to draw at.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val firstMaskSeed = MaskSeed.value()
                    val secondMaskSeed = MaskSeed.value()
                    val titleWithIcon = SpannableString(
                        StringJoins.concat(
                            TextDecoder.decodeWithKeys(
                                "2345",
                                (firstMaskSeed xor 0x5d08).toShort(),
                                (secondMaskSeed xor 0x5436).toShort()
                            ),
                            title
                        )
                    )
                    // The span covers only the first character of the joined text, so that
                    // character is drawn as the icon and the title follows it.
                    titleWithIcon.setSpan(
                        ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM),
                        0,
                        1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    item.title = titleWithIcon
                    continue
                }
                item.title = title
            }
        }
        // Every menu click is forwarded to the activity's onOptionsItemSelected.
        popupMenu.setOnMenuItemClickListener { item -> requireActivity().onOptionsItemSelected(item) }
        popupMenu.show()
    }

    /**
     * Recomputes the balls and matches the view count to the ball count before positioning. Views
     * are added at child index 0 and removed from the front of ballViews.
     */
    internal fun updateBalls() {
        // Centers the touch zone inside the ball area: with a ball area 1000 wide and a zone 800
        // wide, the offset is 100.
        val offsetX = (ballAreaWidth - touchZoneWidth) * 0.5f
        balls.clear()
        presentationViewModel.computeBalls(balls, touchZoneWidth, touchZoneHeight)
        if (balls.size > ballViews.size) {
            while (balls.size != ballViews.size) {
                // Every new view is sized from the first ball's radius, whatever the ball at that
                // index is.
                val ballView = createBallView(balls[0].radius * 2.0)
                ballViews.add(ballView)
                binding.ballContainer.addView(ballView, 0)
            }
        } else if (ballViews.size > balls.size) {
            while (balls.size != ballViews.size) {
                // removeViewInLayout removes the child without requesting a new layout pass.
                binding.ballContainer.removeViewInLayout(ballViews.removeAt(0))
            }
        }
        // The translation puts each view's top-left corner at the ball's center minus its radius.
        // The tint uses the ball's colour at full opacity.
        balls.forEachIndexed { index, ball ->
            ballViews[index].translationX = (ball.x + offsetX).toFloat() - ball.radius.toFloat()
            ballViews[index].translationY = ball.y.toFloat() - ball.radius.toFloat()
            ballViews[index].backgroundTintList =
                ColorStateList.valueOf(Color.argb(255, ball.red, ball.green, ball.blue))
        }
    }

    private fun renderCode(code: String?) {
        // Launches a new code coroutine on each call that passes, meaning a non-null, non-blank
        // code and a measured timer.
        if (code != null && !StringChecks.isBlank(code) && countdownDuration != -1) {
            viewLifecycleOwner.lifecycleScope.launch(block = IdCardCodeCoroutine(code, this, null))
        }
    }

    /**
     * When the flag is true, ballArea and timer are shown; otherwise they are made invisible but
     * still take up space. The calls do nothing if the binding is gone.
     */
    internal fun setAccessibilityMode(isTalkBackEnabled: Boolean) {

        val defaultVisibility = if (isTalkBackEnabled) View.VISIBLE else View.INVISIBLE

        presentationBinding?.ballArea?.visibility = defaultVisibility
        presentationBinding?.timer?.visibility = defaultVisibility
    }

    companion object {
        /**
         * The smallest short-side length, in dp, at which configureLargeScreenLayout applies.
         */
        const val LARGE_SCREEN_MIN_SIDE_DP = 600
        /**
         * The widest width-to-height ratio allowed before the touch zone is narrowed to this
         * fraction of the screen height.
         */
        const val MAX_WIDTH_TO_HEIGHT_RATIO = 0.56f
    }
}
