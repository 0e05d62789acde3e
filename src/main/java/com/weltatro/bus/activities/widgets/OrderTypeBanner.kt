/*
 * A custom ConstraintLayout inflates a banner with an icon, title, message and detail text, and
 * redraws it whenever its display state changes. Every setter and internal step goes through one
 * integer-routed dispatch method. A state setter stores its value and then calls refresh, which
 * picks an icon resource, builds a title string and applies sizes, icon and title to the child
 * views. The icon and title depend on orderType, style, isCompact, hasDetail and isHighlighted, so
 * a refresh after any change of these recomputes both from the current values.
 */
package com.weltatro.bus.activities.widgets

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import common.CharCodec
import common.CharShifter
import app.ui.ConfigConstants
import app.ui.Dimens
import common.KeyProvider
import app.ui.KeySource
import app.ui.KeyTable
import app.ui.LayoutIds
import app.ui.SaltSource
import app.ui.SeedGenerator
import app.ui.SeedProvider
import app.ui.SeedSource
import app.ui.SeedTable
import app.ui.SlotStore
import app.ui.StringCipher
import app.ui.StringCursor
import app.ui.StringDecoder
import app.ui.StringShifter
import app.ui.StringUnmasker
import app.ui.TextDecoder
import common.TitleFormatter
import app.ui.ViewIds
import common.setLargestTextForMaxLines
import common.setTextSizeRange
import java.lang.reflect.InvocationTargetException

/**
 * Holds the inflated child views plus the state fields that drive icon choice, title text and text
 * sizing.
 */
class OrderTypeBanner : ConstraintLayout {
    /**
     * Each of the three constructors inflates the same layout into this view and then looks up the
     * four children, because the non-null vals must be assigned in every constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Passing true attaches the inflated layout to this ConstraintLayout, so the returned view
        // is this banner and findViewById searches its new children.
        val view = LayoutInflater.from(getContext()).inflate(LayoutIds.BANNER_LAYOUT, this, true)
        iconView = view.findViewById(ViewIds.resIcon)
        titleView = view.findViewById(ViewIds.resTitle)
        messageView = view.findViewById(ViewIds.resMessage)
        detailView = view.findViewById(ViewIds.resDetail)
    }

    /**
     * The child views are filled in once by the constructor and reused by every refresh.
     */
    @JvmField
    val iconView: ImageView
    @JvmField
    val titleView: AppCompatTextView
    @JvmField
    val messageView: AppCompatTextView
    @JvmField
    val detailView: TextView
    /**
     * Public fields let callers write state directly, but only the setters below call refresh, so
     * a direct write is not shown until the next refresh.
     */
    @JvmField
    var isCompact = false
    @JvmField
    var isActive = false

    // Routes every call by id: 32-38 store state and refresh, 42 picks the icon,
    // 43 builds the title and 44 applies everything to the views.
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        // The case is chosen from the remainder of id modulo a value mixed from a constant and
        // SlotStore.next(), so which id reaches which branch depends on that value at call time.
        when (id % (0x866613cd.toInt() xor SlotStore.next())) {
            // The message branch always refreshes, even when the new text equals the old, unlike
            // the state branches that compare first.
            37 -> {
            
                val a = args[0] as CharSequence
                messageView.text = a
                refresh()
            }
            // Each state branch below casts its single argument, writes the field only when it
            // differs and refreshes only then, so repeating the same value does no layout work.
            36 -> {
            
                val a = args[0] as Int
                if (style != a) {
                    style = a
                    refresh()
                }
            }
            33 -> {
            
                val a = args[0] as Boolean
                if (isActive != a) {
                    isActive = a
                    refresh()
                }
            }
            34 -> {
            
                val a = args[0] as Boolean
                if (isCompact != a) {
                    isCompact = a
                    refresh()
                }
            }
            35 -> {
            
                val a = args[0] as Boolean
                if (hasDetail != a) {
                    hasDetail = a
                    refresh()
                }
            }
            // Icon selection: it returns a drawable resource id, or null when no icon applies.
            42 -> {
            
                // hasDetail overrides everything else; for example, hasDetail true, isCompact
                // false and isHighlighted true returns DETAIL_HIGHLIGHTED whatever the orderType
                // or style.
                if (hasDetail) return if (isCompact) { if (isHighlighted) ConfigConstants.DETAIL_COMPACT_HIGHLIGHTED else ConfigConstants.DETAIL_COMPACT } else { if (isHighlighted) ConfigConstants.DETAIL_HIGHLIGHTED else ConfigConstants.DETAIL }
                // orderType 2 and 1 each have their own icon set, tried in the order style 1,
                // style 2, compact, then style 4 or 5.
                if (orderType == 2) {
                    if (style == 1) return if (isHighlighted) ConfigConstants.TYPE2_STYLE1_HIGHLIGHTED else ConfigConstants.TYPE2_STYLE1
                    if (style == 2) return if (isHighlighted) ConfigConstants.TYPE2_STYLE2_HIGHLIGHTED else ConfigConstants.TYPE2_STYLE2
                    // Any style other than 1, 2, 4 or 5 falls back to TYPE2_STYLE1 when not
                    // compact; for example, orderType 2, style 3, isCompact false gives
                    // TYPE2_STYLE1 even when highlighted.
                    return if (isCompact) { if (isHighlighted) ConfigConstants.TYPE2_COMPACT_HIGHLIGHTED else ConfigConstants.TYPE2_COMPACT } else if (style == 4 || style == 5) { if (isHighlighted) ConfigConstants.TYPE2_STYLE4_HIGHLIGHTED else ConfigConstants.TYPE2_STYLE4 } else ConfigConstants.TYPE2_STYLE1
                }
                if (orderType == 1) {
                    if (style == 1) return if (isHighlighted) ConfigConstants.TYPE1_STYLE1_HIGHLIGHTED else ConfigConstants.TYPE1_STYLE1
                    if (style == 2) return if (isHighlighted) ConfigConstants.TYPE1_STYLE2_HIGHLIGHTED else ConfigConstants.TYPE1_STYLE2
                    return if (isCompact) { if (isHighlighted) ConfigConstants.TYPE1_COMPACT_HIGHLIGHTED else ConfigConstants.TYPE1_COMPACT } else if (style == 4 || style == 5) { if (isHighlighted) ConfigConstants.TYPE1_STYLE4_HIGHLIGHTED else ConfigConstants.TYPE1_STYLE4 } else ConfigConstants.TYPE1_STYLE1
                }
                // Without a recognised order type, style 1 shows an icon only while highlighted,
                // otherwise null.
                if (style == 1) return if (isHighlighted) ConfigConstants.STYLE1_HIGHLIGHTED else null
                if (style == 2) return if (isHighlighted) ConfigConstants.STYLE2_HIGHLIGHTED else ConfigConstants.STYLE2
                // Style 0, 3 or any other value that is not compact yields null, which hides the
                // icon.
                return if (isCompact) { if (isHighlighted) ConfigConstants.COMPACT_HIGHLIGHTED else ConfigConstants.COMPACT } else if (style == 4 || style == 5) { if (isHighlighted) ConfigConstants.STYLE4_HIGHLIGHTED else ConfigConstants.STYLE4 } else null
            }
            // Apply step: computes icon and title first, then sizes the text views, then updates
            // the icon and title views.
            44 -> {
            
                val iconResId = iconResource()
                val title = titleText()
                // Text sizing is skipped entirely when the message is empty or style is 0, leaving
                // earlier sizes in place.
                if (messageView.text.isNotEmpty() && style != 0) {
                    // Each Resources instance below is fetched reflectively from the context.
                    val configContext = getContext()
                    // Two keys from SeedGenerator, each XORed with a constant and truncated to
                    // Short, feed the loop below.
                    val configClassKey = (SeedGenerator.next() xor 0xfffff8ef.toInt()).toShort()
                    val configClassOffset = (SeedGenerator.next() xor 0xffff82e9.toInt()).toShort()
                    val configClassChars = IntArray("".length)
                    val configClassCursor = StringCursor("")
                    var configClassLength = 0
                    // Each code point is shifted by key plus its position minus the offset, so the
                    // shift grows by one per character; the result is loaded with Class.forName.
                    while (configClassCursor.hasNext()) {
                        val codePoint = configClassCursor.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        configClassChars[configClassLength] = codec.encode(configClassKey + configClassLength + codec.decode(codePoint) - configClassOffset)
                        configClassLength++
                    }
                    // Class.forName throws ClassNotFoundException if the assembled name matches no
                    // class, which aborts the whole refresh.
                    val configClass = Class.forName(String(configClassChars, 0, configClassLength))
                    val configMethodKey = (SeedTable.next() xor 0xffffc7af.toInt()).toShort()
                    val configMethodStep = (SeedTable.next() xor -23405).toShort()
                    val configMethodChars = IntArray("".length)
                    val configMethodCursor = StringCursor("")
                    var configMethodLength = 0
                    while (configMethodCursor.hasNext()) {
                        val codePoint = configMethodCursor.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        // The per-character mask cycles through KeyTable.KEYS by position,
                        // combined with twice the key plus position times step.
                        val mask = KeyTable.KEYS[configMethodLength % KeyTable.KEYS.size].toInt()
                        configMethodChars[configMethodLength] = codec.encode((mask xor (configMethodKey + configMethodKey + configMethodLength * configMethodStep)) + codec.decode(codePoint))
                        configMethodLength++
                    }
                    // getMethod is looked up with no parameter types, so it resolves only a public
                    // no-argument method, which is then invoked on the context.
                    val configMethod = configClass.getMethod(String(configMethodChars, 0, configMethodLength))
                    // The three reflective lookups in this branch each repeat this pattern of
                    // building a class name and a method name, then invoking the method on
                    // getContext(), and the result is cast to Resources.
                    val configResources = try {
                        configMethod.isAccessible = true
                        configMethod.invoke(configContext)
                    } catch (e: InvocationTargetException) {
                        // Unwrapping InvocationTargetException rethrows the invoked method's own
                        // exception; if that cause were null, the non-null assertion would throw
                        // NullPointerException instead.
                        throw e.cause!!
                    }
                    // Portrait allows two message lines; landscape and undefined orientations
                    // allow one.
                    val maxLines = if ((configResources as Resources).configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 1
                    val minSizeContext = getContext()
                    val minSizeClass = Class.forName(KeyTable.decode("", (SeedTable.next() xor 0xffffdd0d.toInt()).toShort()))
                    val minSizeMethod = minSizeClass.getMethod(CharShifter.shift("", (SeedGenerator.next() xor -2039).toShort()))
                    val minSizeResources = try {
                        minSizeMethod.isAccessible = true
                        minSizeMethod.invoke(minSizeContext)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // getDimension returns pixels as a float, and flooring drops the fraction; for
                    // example, 14.7 becomes 14.
                    val minTextSize = Math.floor((minSizeResources as Resources).getDimension(Dimens.BANNER_MIN_TEXT_SIZE).toDouble()).toFloat().toInt()
                    // Style 1 uses its own message size resource; every other non-zero style uses
                    // the default one.
                    val messageSizeRes = if (style == 1) Dimens.ALT_MESSAGE_TEXT_SIZE else Dimens.MESSAGE_TEXT_SIZE
                    val maxSizeContext = getContext()
                    // A single SeedSource key, doubled and plus the position, shifts each code
                    // point of the next class name.
                    val maxSizeClassKey = (SeedSource.next() xor -22782).toShort()
                    val maxSizeClassChars = IntArray("".length)
                    val maxSizeClassCursor = StringCursor("")
                    var maxSizeClassLength = 0
                    while (maxSizeClassCursor.hasNext()) {
                        val codePoint = maxSizeClassCursor.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        maxSizeClassChars[maxSizeClassLength] = codec.encode(maxSizeClassKey + maxSizeClassKey + maxSizeClassLength + codec.decode(codePoint))
                        maxSizeClassLength++
                    }
                    val maxSizeClass = Class.forName(String(maxSizeClassChars, 0, maxSizeClassLength))
                    val maxSizeMethodKey = (SeedGenerator.next() xor -29891).toShort()
                    val maxSizeMethodOffset = (SeedGenerator.next() xor 0xffff8e83.toInt()).toShort()
                    val maxSizeMethodChars = IntArray("".length)
                    val maxSizeMethodCursor = StringCursor("")
                    var maxSizeMethodLength = 0
                    while (maxSizeMethodCursor.hasNext()) {
                        val codePoint = maxSizeMethodCursor.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        maxSizeMethodChars[maxSizeMethodLength] = codec.encode(maxSizeMethodKey + maxSizeMethodLength + codec.decode(codePoint) + maxSizeMethodOffset)
                        maxSizeMethodLength++
                    }
                    val maxSizeMethod = maxSizeClass.getMethod(String(maxSizeMethodChars, 0, maxSizeMethodLength))
                    val maxSizeResources = try {
                        maxSizeMethod.isAccessible = true
                        maxSizeMethod.invoke(maxSizeContext)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // The maximum banner text size caps the message size computed below and is the
                    // upper bound for title and detail.
                    val maxTextSize = Math.floor((maxSizeResources as Resources).getDimension(Dimens.BANNER_MAX_TEXT_SIZE).toDouble()).toFloat().toInt()
                    val messageContext = getContext()
                    val messageClass = Class.forName(TextDecoder.decode("", (SeedGenerator.next() xor 0xffff924e.toInt()).toShort()))
                    val messageMethodKey = (KeyProvider.next() xor 0xffffca4e.toInt()).toShort()
                    val messageMethodStep = (KeyProvider.next() xor -31299).toShort()
                    val messageMethodChars = IntArray("".length)
                    val messageMethodCursor = StringCursor("")
                    var messageMethodLength = 0
                    while (messageMethodCursor.hasNext()) {
                        val codePoint = messageMethodCursor.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        val mask = KeyTable.KEYS[messageMethodLength % KeyTable.KEYS.size].toInt()
                        // Here the mask and position-based key are subtracted from each code point
                        // rather than added.
                        messageMethodChars[messageMethodLength] = codec.encode(codec.decode(codePoint) - (mask xor (messageMethodLength * messageMethodStep + messageMethodKey)))
                        messageMethodLength++
                    }
                    val messageMethod = messageClass.getMethod(String(messageMethodChars, 0, messageMethodLength))
                    val messageResources = try {
                        messageMethod.isAccessible = true
                        messageMethod.invoke(messageContext)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // Computed the same way as the min and max sizes, but from the style-dependent
                    // message resource.
                    val messageTextSize = Math.floor((messageResources as Resources).getDimension(messageSizeRes).toDouble()).toFloat().toInt()
                    // maxLines is set before the size search so the helper can fit text within
                    // that line count.
                    messageView.maxLines = maxLines
                    // Takes the smaller of the two; for example, a message size of 40 and a max of
                    // 32 gives 32, while 24 and 32 gives 24.
                    val finalMaxSize = if (messageTextSize > maxTextSize) maxTextSize else messageTextSize
                    // The message view gets the largest size that fits its lines, between the min
                    // and the capped max.
                    setLargestTextForMaxLines(messageView, minTextSize, finalMaxSize)
                    // Title and detail share the same min and max range but do not use the
                    // message's capped value.
                    setTextSizeRange(titleView, minTextSize.toFloat(), maxTextSize.toFloat())
                    setTextSizeRange(detailView, minTextSize.toFloat(), maxTextSize.toFloat())
                }
                // A null icon id leaves the current drawable in place and only hides the view.
                if (iconResId != null) {
                    // Only a BitmapDrawable has its bitmap recycled before the new resource
                    // replaces it; other drawable types are left as they are.
                    val bitmapDrawable = iconView.drawable as? BitmapDrawable
                    if (bitmapDrawable != null) {
                        val bmp = bitmapDrawable.bitmap
                        bmp?.recycle()
                    }
                    iconView.setImageResource(iconResId)
                    iconView.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the icon's space in the layout, so the other children do not
                    // shift when the icon disappears.
                    iconView.visibility = View.INVISIBLE
                }
                // A null title leaves the previous title text unchanged instead of clearing it.
                if (title != null) {
                    titleView.text = TitleFormatter.format(title)
                }
            }
            // Highlight changes both the icon choice and nothing else shown here, but still
            // trigger a full refresh.
            38 -> {
            
                val a = args[0] as Boolean
                if (isHighlighted != a) {
                    isHighlighted = a
                    refresh()
                }
            }
            // Title selection returns a string built from key-shifted code points, or null when no
            // title applies.
            43 -> {

                // Only orderType 1 or 2 counts as having an order type, matching the icon branch.
                val hasOrderType = orderType == 2 || orderType == 1
                // Style 1 ignores isCompact and hasDetail and only distinguishes whether an order
                // type is set.
                if (style == 1) {
                    if (hasOrderType) return TextDecoder.decode("", (KeySource.next() xor 0x4ec9).toShort())
                    return StringShifter.decodeWithKeys("", (SlotStore.next() xor 0x5aa9).toShort(), (SlotStore.next() xor 0x3c79).toShort())
                }
                // Style 2 likewise ignores isCompact and hasDetail.
                if (style == 2) {
                    if (hasOrderType) {
                        val key = (KeyProvider.next() xor 0xffffdd7a.toInt()).toShort()
                        val chars = IntArray("".length)
                        val cursor = StringCursor("")
                        var length = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.nextCodePoint()
                            val codec = CharCodec.of(codePoint)
                            // The key is added three times plus the position to each code point.
                            chars[length] = codec.encode(key + key + key + length + codec.decode(codePoint))
                            length++
                        }
                        return String(chars, 0, length)
                    }
                    val key = (SaltSource.next() xor -154).toShort()
                    val step = (SaltSource.next() xor 0xffffd562.toInt()).toShort()
                    val chars = IntArray("".length)
                    val cursor = StringCursor("")
                    var length = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        // Position times step is XORed with the key, so the shift need not grow
                        // steadily with position.
                        chars[length] = codec.encode(((length * step) xor key.toInt()) + codec.decode(codePoint))
                        length++
                    }
                    return String(chars, 0, length)
                }
                // For the remaining styles, compact mode has four variants, from order type with
                // detail down to neither.
                if (isCompact) {
                    if (hasOrderType && hasDetail) return StringDecoder.decode("", (SeedProvider.next() xor 0xb09).toShort(), (SeedProvider.next() xor 0x4beb).toShort())
                    if (hasOrderType) return StringUnmasker.unmask("", (SeedSource.next() xor -2623).toShort())
                    if (hasDetail) {
                        val key = (SeedSource.next() xor 0xffffea78.toInt()).toShort()
                        val chars = IntArray("".length)
                        val cursor = StringCursor("")
                        var length = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.nextCodePoint()
                            val codec = CharCodec.of(codePoint)
                            // Here three times the key plus the position is subtracted from each
                            // code point.
                            chars[length] = codec.encode(codec.decode(codePoint) - (key + key + key + length))
                            length++
                        }
                        return String(chars, 0, length)
                    }
                    val key = (SeedSource.next() xor 0xffffcae9.toInt()).toShort()
                    val step = (SeedSource.next() xor 0xffffd9ff.toInt()).toShort()
                    val chars = IntArray("".length)
                    val cursor = StringCursor("")
                    var length = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        // Subtracts the key XORed with position times step from each code point.
                        chars[length] = codec.encode(codec.decode(codePoint) - (key.toInt() xor (length * step)))
                        length++
                    }
                    return String(chars, 0, length)
                }
                // When not compact, only styles 4 and 5 produce a title; for example, style 3 with
                // isCompact false returns null and leaves the title view unchanged.
                if (style != 4 && style != 5) return null
                // As in compact mode, the combination of order type and detail is checked before
                // either alone.
                if (hasOrderType && hasDetail) return StringCipher.decrypt("", (KeySource.next() xor 0x52ca).toShort(), (KeySource.next() xor 0x1c3).toShort())
                if (hasOrderType) {
                    val key = (SeedProvider.next() xor 0x72c5).toShort()
                    val chars = IntArray("".length)
                    val cursor = StringCursor("")
                    var length = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        // The shift is the key plus the position, subtracted from each code point.
                        chars[length] = codec.encode(codec.decode(codePoint) - (key + length))
                        length++
                    }
                    return String(chars, 0, length)
                }
                if (hasDetail) {
                    val key = (SlotStore.next() xor 0x13c7).toShort()
                    val chars = IntArray("".length)
                    val cursor = StringCursor("")
                    var length = 0
                    while (cursor.hasNext()) {
                        val codePoint = cursor.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        // Adds the key XORed with the position to each code point.
                        chars[length] = codec.encode((key.toInt() xor length) + codec.decode(codePoint))
                        length++
                    }
                    return String(chars, 0, length)
                }
                // Styles 4 or 5 with neither an order type nor detail fall through to this default
                // title.
                return StringShifter.decode("", (SeedSource.next() xor 0xffffcbee.toInt()).toShort())
            }
            // The order type affects both icon and title, so a change redraws both.
            32 -> {
            
                val a = args[0] as Int
                if (orderType != a) {
                    orderType = a
                    refresh()
                }
            }
            else -> {}
        }
        // The setter and apply branches reach this point and return null; only the icon and title
        // branches return early with a value.
        return null
    }

    /**
     * Passes no arguments, so it must route to a branch that does not read args, or args[0] would
     * throw.
     */
    private fun refresh() { dispatch(79760) }

    /**
     * The cast to Int? needs the routed branch to return an Int or null; any other type would
     * throw ClassCastException.
     */
    private fun iconResource(): Int? = dispatch(186046) as Int?

    private fun titleText(): String? = dispatch(86402) as String?

    fun dispatchPublic(id: Int, vararg args: Any?): Any? = dispatch(id, *args)

    /**
     * orderType uses 1 and 2 as recognised values; any other value takes the branches without an
     * order type.
     */
    @JvmField
    var orderType = 0
    @JvmField
    var hasDetail = false
    @JvmField
    var isHighlighted = false
    /**
     * style uses 1, 2, 4 and 5 as distinct cases, 0 also disables text sizing, and other values
     * mostly give no icon or title.
     */
    @JvmField
    var style = 0
    /**
     * Each setter passes its value as args[0] to dispatch, and the routed branch casts it to the
     * expected type.
     */
    fun setHighlighted(value: Boolean) { dispatch(372046, value) }
    fun setOrderType(value: Int) { dispatch(325539, value) }
    fun setActive(value: Boolean) { dispatch(637761, value) }
    fun setStyle(value: Int) { dispatch(411902, value) }
    fun setCompact(value: Boolean) { dispatch(445115, value) }
    fun setHasDetail(value: Boolean) { dispatch(445116, value) }
    /**
     * The message takes a CharSequence, so styled text passes through unchanged to messageView.
     */
    fun setMessage(value: CharSequence) { dispatch(325544, value) }

    /**
     * Same inflation as the other constructors, with a default style attribute passed to
     * ConstraintLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(getContext()).inflate(LayoutIds.BANNER_LAYOUT, this, true)
        iconView = view.findViewById(ViewIds.resIcon)
        titleView = view.findViewById(ViewIds.resTitle)
        messageView = view.findViewById(ViewIds.resMessage)
        detailView = view.findViewById(ViewIds.resDetail)
    }

    /**
     * Constructor for creating the banner in code without XML attributes.
     */
    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(getContext()).inflate(LayoutIds.BANNER_LAYOUT, this, true)
        iconView = view.findViewById(ViewIds.resIcon)
        titleView = view.findViewById(ViewIds.resTitle)
        messageView = view.findViewById(ViewIds.resMessage)
        detailView = view.findViewById(ViewIds.resDetail)
    }

}
