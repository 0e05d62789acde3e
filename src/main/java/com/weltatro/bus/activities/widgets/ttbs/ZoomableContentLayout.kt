/*
 * Lays out table views inside a LinearLayout and shrinks them with a uniform scale factor when
 * their natural width exceeds the room the table container has, optionally stretching the height
 * when a message is shown. onMeasure measures once normally, compares the widest TableLayout with
 * the container's inner width, and, if needed, stores a scale and enlarged measure specs before
 * measuring again. dispatchDraw applies that same scale to the canvas and refreshes the list of
 * leaf views under the top row, which visibleTextOrImages reads. setStateAndSelected drives the
 * indicator visibility, tints and padding through updateState.
 */
package com.weltatro.bus.activities.widgets.ttbs

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.ui.CharDecoder
import app.ui.CodeDecoder
import app.ui.KeyTable
import app.ui.LayoutIds
import app.ui.NameDecoder
import app.ui.ResourceIds33
import app.ui.ResourceIds34
import app.ui.ResourceIds4
import app.ui.SeedGenerator
import app.ui.SeedHolder
import app.ui.SeedProvider
import app.ui.SeedSource
import app.ui.SeedStore
import app.ui.SeedSupplier
import app.ui.StringCursor
import app.ui.StringDecoder
import app.ui.TextDecoder
import common.TextResolver
import app.ui.ViewListProvider
import java.lang.reflect.InvocationTargetException

/**
 * A LinearLayout that scales its table content down so that it fits the available width,
 * and that can show a message.
 */
class ZoomableContentLayout : LinearLayout, ViewListProvider {

  /**
   * All three constructors inflate the same layout, bind the same child views and colours, set the
   * icon's content description from a runtime-built string, and read paddingDefault, so a change
   * to one must be repeated in the others.
   */
  constructor(context: Context) : super(context) {
    inflate(context, LayoutIds.zoomableContent, this)
    topRow = findViewById(ResourceIds33.topRow)
    zoomLayout = findViewById(ResourceIds33.zoomLayout)
    indicatorView = findViewById(ResourceIds33.indicator)
    tableContainer = findViewById(ResourceIds33.tableContainer)
    divider = findViewById(ResourceIds33.divider)
    messageLayout = findViewById(ResourceIds33.messageLayout)
    messageText = findViewById(ResourceIds33.messageText)
    iconView = findViewById(ResourceIds33.iconView)
    colorDefault = ContextCompat.getColor(context, ResourceIds34.colorDefault)
    colorSelected = ContextCompat.getColor(context, ResourceIds34.colorSelected)
    colorNormal = ContextCompat.getColor(context, ResourceIds34.colorNormal)
    colorHighlight = ContextCompat.getColor(context, ResourceIds34.colorHighlight)
    colorCurrent = ContextCompat.getColor(context, ResourceIds34.colorCurrent)
    // Decode the icon's content description
    val descriptionSeed = (SeedSource.seed() xor 0x26f4).toShort()
    val descriptionChars = IntArray("".length)
    val descriptionCursor = StringCursor("")
    var descriptionLength = 0
    // Each code point is shifted by a KeyTable entry, chosen cyclically by the index modulo the
    // table size, XORed with the seed plus the index; descriptionLength counts the filled slots so
    // only those go into the String.
    while (descriptionCursor.hasNext()) {
      val codePoint = descriptionCursor.nextCodePoint()
      val decoder = CharDecoder.of(codePoint)
      val value = decoder.decode(codePoint)
      val key = KeyTable.keys[descriptionLength % KeyTable.keys.size]
      descriptionChars[descriptionLength] =
        decoder.encode(value - (key.toInt() xor (descriptionSeed + descriptionLength)))
      descriptionLength++
    }
    iconView.setContentDescription(TextResolver.resolve(String(descriptionChars, 0, descriptionLength)))
    // Look up the resources of the context by reflection
    val classKey = (SeedGenerator.seed() xor 0x5747).toShort()
    val classOffset = (SeedGenerator.seed() xor 0x5937).toShort()
    val classChars = IntArray("".length)
    val classCursor = StringCursor("")
    var classLength = 0
    while (classCursor.hasNext()) {
      val codePoint = classCursor.nextCodePoint()
      val decoder = CharDecoder.of(codePoint)
      classChars[classLength] = decoder.encode(classKey + classLength + decoder.decode(codePoint) - classOffset)
      classLength++
    }
    // The class is looked up by a name assembled at runtime, and a no-argument public method on it
    // is then invoked on the context; the result is cast to Resources below, so anything else
    // throws ClassCastException.
    val resourcesOwner = Class.forName(String(classChars, 0, classLength))
    val methodKey = (SeedProvider.seed() xor 0xffffd356.toInt()).toShort()
    val methodSeed = SeedProvider.seed()
    val resourcesGetter = resourcesOwner.getMethod(
      StringDecoder.decodeWithKeys("", methodKey, (methodSeed xor -24411).toShort())
    )
    val resources = try {
      resourcesGetter.isAccessible = true
      resourcesGetter.invoke(context)
    } catch (e: InvocationTargetException) {
      // Unwraps the exception thrown by the reflected method so callers see the real failure; a
      // null cause would instead raise a NullPointerException here.
      throw e.cause!!
    }
    // paddingDefault is the side padding of the table container in every state other than 1.
    paddingDefault = (resources as Resources).getDimensionPixelSize(ResourceIds4.dimen1)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    inflate(context, LayoutIds.zoomableContent, this)
    topRow = findViewById(ResourceIds33.topRow)
    zoomLayout = findViewById(ResourceIds33.zoomLayout)
    indicatorView = findViewById(ResourceIds33.indicator)
    tableContainer = findViewById(ResourceIds33.tableContainer)
    divider = findViewById(ResourceIds33.divider)
    messageLayout = findViewById(ResourceIds33.messageLayout)
    messageText = findViewById(ResourceIds33.messageText)
    iconView = findViewById(ResourceIds33.iconView)
    colorDefault = ContextCompat.getColor(context, ResourceIds34.colorDefault)
    colorSelected = ContextCompat.getColor(context, ResourceIds34.colorSelected)
    colorNormal = ContextCompat.getColor(context, ResourceIds34.colorNormal)
    colorHighlight = ContextCompat.getColor(context, ResourceIds34.colorHighlight)
    colorCurrent = ContextCompat.getColor(context, ResourceIds34.colorCurrent)
    val descriptionSeed = SeedSupplier.seed()
    iconView.setContentDescription(
      TextResolver.resolve(KeyTable.decode("", (descriptionSeed xor -316).toShort()))
    )
    // Look up the resources of the context by reflection
    val resourcesOwner = Class.forName(
      NameDecoder.decode("", (SeedStore.seed() xor 0xffffe048.toInt()).toShort())
    )
    val resourcesGetter = resourcesOwner.getMethod(
      StringDecoder.decodeWithKey("", (SeedHolder.seed() xor 0x6613).toShort())
    )
    val resources = try {
      resourcesGetter.isAccessible = true
      resourcesGetter.invoke(context)
    } catch (e: InvocationTargetException) {
      throw e.cause!!
    }
    paddingDefault = (resources as Resources).getDimensionPixelSize(ResourceIds4.dimen1)
  }

  constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    inflate(context, LayoutIds.zoomableContent, this)
    topRow = findViewById(ResourceIds33.topRow)
    zoomLayout = findViewById(ResourceIds33.zoomLayout)
    indicatorView = findViewById(ResourceIds33.indicator)
    tableContainer = findViewById(ResourceIds33.tableContainer)
    divider = findViewById(ResourceIds33.divider)
    messageLayout = findViewById(ResourceIds33.messageLayout)
    messageText = findViewById(ResourceIds33.messageText)
    iconView = findViewById(ResourceIds33.iconView)
    colorDefault = ContextCompat.getColor(context, ResourceIds34.colorDefault)
    colorSelected = ContextCompat.getColor(context, ResourceIds34.colorSelected)
    colorNormal = ContextCompat.getColor(context, ResourceIds34.colorNormal)
    colorHighlight = ContextCompat.getColor(context, ResourceIds34.colorHighlight)
    colorCurrent = ContextCompat.getColor(context, ResourceIds34.colorCurrent)
    val descriptionSeed = SeedSupplier.seed()
    iconView.setContentDescription(
      TextResolver.resolve(
        CodeDecoder.decode(
          "",
          (descriptionSeed xor -25264).toShort(),
          (SeedSupplier.seed() xor 0xfffff19a.toInt()).toShort()
        )
      )
    )
    // Look up the resources of the context by reflection
    val classKey = (SeedStore.seed() xor -20032).toShort()
    val classChars = IntArray("".length)
    val classCursor = StringCursor("")
    var classLength = 0
    while (classCursor.hasNext()) {
      val codePoint = classCursor.nextCodePoint()
      val decoder = CharDecoder.of(codePoint)
      val value = decoder.decode(codePoint)
      val key = KeyTable.keys[classLength % KeyTable.keys.size]
      // Same per-code-point shift as the loop in the first constructor, except the seed term is
      // doubled and the key is added to the decoded value instead of subtracted.
      classChars[classLength] = decoder.encode((key.toInt() xor (classKey + classKey + classLength)) + value)
      classLength++
    }
    val resourcesOwner = Class.forName(String(classChars, 0, classLength))
    val firstMethodSeed = SeedGenerator.seed()
    val secondMethodSeed = SeedGenerator.seed()
    val resourcesGetter = resourcesOwner.getMethod(
      TextDecoder.decode("", (firstMethodSeed xor 0x6519).toShort(), (secondMethodSeed xor 0x3943).toShort())
    )
    val resources = try {
      resourcesGetter.isAccessible = true
      resourcesGetter.invoke(context)
    } catch (e: InvocationTargetException) {
      throw e.cause!!
    }
    paddingDefault = (resources as Resources).getDimensionPixelSize(ResourceIds4.dimen1)
  }

  /**
   * Collects the leaf views below [root], or [root] itself when it is no ViewGroup.
   */
  private fun flattenViews(root: View): List<View> {
    val viewList: MutableList<View> = mutableListOf()
    // A ViewGroup itself is never included, and an empty one contributes nothing; only non-group
    // descendants end up in the list.
    if (root is ViewGroup) {
      viewList.addAll(root.children.flatMap { flattenViews(it) })
    } else {
      viewList.add(root)
    }
    return viewList
  }

  private fun measureTableWidths(): Int {
    // An UNSPECIFIED spec lets each table report its natural width, unconstrained by the
    // container.
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    var maxWidth = 0
    // Only direct TableLayout children count; with none the result is 0, which never exceeds the
    // available width, so no scaling happens.
    for (table in tableContainer.children) {
      if (table is TableLayout) {
        measureChild(table, unspecified, unspecified)
        maxWidth = Math.max(maxWidth, table.measuredWidth)
      }
    }
    return maxWidth
  }

  /**
   * @param setAvailableWidth Width of the space to have all columns visible
   */
  private fun setTableScale(setAvailableWidth: Int, tableWidth: Int, wSpec: Int) {
    // For example, 300 px available and a 600 px table give a scale of 0.5.
    val scaling = setAvailableWidth.toFloat() / tableWidth
    scale = scaling
    // Widen the width measure spec so that the scaled table and the indicator fit
    val indicatorWidth = indicatorView.measuredWidth.toFloat()
    // Continuing the example, a 300 px container divided by 0.5 is 600 px; adding a 20 px
    // indicator and rounding up gives a 620 px spec, keeping the mode of the incoming spec.
    val newTableWidth = tableContainer.measuredWidth / scale
    widthMeasureSpec = Math.ceil((newTableWidth + indicatorWidth).toDouble()).toFloat().toInt()
      .makeMeasureSpec(View.MeasureSpec.getMode(wSpec))
  }

  private fun Int.makeMeasureSpec(mode: Int) = View.MeasureSpec.makeMeasureSpec(this, mode)

  /**
   * Stretches the content to the available height when the scaled content is lower than it
   */
  private fun setMessageScale(availableHeight: Int) {
    val zoomLayoutAvailableHeight = zoomLayout.measuredHeight
    val allTextHeight = messageLayout.measuredHeight + zoomLayoutAvailableHeight
    val rowScale = scale
    val availableHeightValue = availableHeight.toFloat()
    // For example, a 100 px message plus a 200 px zoom layout is 300 px; at scale 0.5 that draws
    // as 150 px, below 400 px available, so the divider shows and the height spec becomes
    // floor(400 / 0.5) = 800 px EXACTLY, which fills the space once drawn at 0.5.
    if (allTextHeight * rowScale < availableHeightValue) {
      divider.visibility = View.VISIBLE
      heightMeasureSpec = Math.floor((availableHeightValue / rowScale).toDouble()).toFloat().toInt()
        .makeMeasureSpec(View.MeasureSpec.EXACTLY)
    } else {
      divider.visibility = View.GONE
      // Clearing the spec makes onMeasure fall back to the parent's height spec.
      heightMeasureSpec = null
    }
  }

  override val visibleTextOrImages: List<View>
    get() {
      // childViews is rebuilt only in dispatchDraw, so this reflects the last draw and is empty
      // before the first one; isShown also requires every ancestor to be visible, and image views
      // other than AppCompatImageView are excluded.
      return childViews.filter {
        it.isShown && (it is TextView || it is AppCompatImageView)
      }
    }

  fun addChildView(view: View) {
    // Added views go into the table container, so only TableLayout children among them affect the
    // measured table width and thus the scale.
    tableContainer.addView(view)
  }

  var state = 0

  private var selected = false
  fun setStateAndSelected(state: Int, selected: Boolean) {
    this.state = state
    this.selected = selected
    updateState()
  }

  var messageVisible = false
  fun setMessage(messageVisible: Boolean, textToSet: String) {
    this.messageVisible = messageVisible
    // Hiding the message leaves the previous text in messageText; only the visibility changes.
    if (messageVisible) {
      messageText.setText(textToSet)
      messageLayout.visibility = View.VISIBLE
    } else {
      messageLayout.visibility = View.GONE
    }
  }

  private val topRow: LinearLayout
  private val zoomLayout: LinearLayout
  private val indicatorView: View

  /**
   * Holds the tables; their widths decide the scale
   */
  private val tableContainer: LinearLayout
  private val divider: View
  private val messageLayout: LinearLayout
  private val messageText: TextView
  private val iconView: ImageView
  private val colorDefault: Int
  private val colorSelected: Int
  private val colorNormal: Int
  private val colorHighlight: Int
  private val colorCurrent: Int

  /**
   * Leaf views of the top row, collected again on every draw
   */
  private val childViews: ArrayList<View> = ArrayList()
  private val paddingDefault: Int
  /**
   * Always 0, so state 1 removes the container's side padding.
   */
  private val paddingWide: Int = 0

  private fun updateState() {
    indicatorView.setVisibility(
      if (state == 0 || state == 1) View.GONE
      else View.VISIBLE
    )
    val indicatorColor = if (selected) colorSelected else colorDefault
    // Both the indicator and the table container must have a background drawable, or these
    // non-null assertions throw.
    indicatorView.background!!.setTint(indicatorColor)
    // State 1 takes precedence over selection: it always uses colorCurrent; otherwise selected
    // picks colorHighlight and unselected colorNormal.
    val color = if (state == 1) colorCurrent else if (selected) {
      colorHighlight
    } else colorNormal
    tableContainer.background!!.setTint(color)
    val p: Int = if (state == 1) paddingWide else paddingDefault
    tableContainer.setPadding(p, 0, p, 0)
  }

  /**
   * Collects the views of the top row and draws the content at the current scale
   */
  override fun dispatchDraw(canvas: Canvas) {
    this.childViews.clear()
    this.childViews.addAll(this.flattenViews(this.topRow))
    canvas.save()
    // Scaling about the canvas origin shrinks the content toward the top-left corner, matching the
    // enlarged specs computed in onMeasure.
    canvas.scale(scale, scale)
    super.dispatchDraw(canvas)
    canvas.restore()
  }

  /**
   * Contains the scale value when it has been measured
   */
  var scale: Float = 1f
    private set

  private var heightMeasureSpec: Int? = null
  private var widthMeasureSpec: Int? = null

  override fun onMeasure(wSpec: Int, hSpec: Int) {
    // The first pass gives the table container its measured width, which the scale computation
    // needs.
    super.onMeasure(wSpec, hSpec)
    val availableHeight = View.MeasureSpec.getSize(hSpec)
    val table = this.tableContainer
    // The inner width excludes the container's padding, which updateState changes with the state.
    val availableWidth = table.measuredWidth - table.paddingRight - table.paddingLeft
    val tableWidth = measureTableWidths()
    // scale and widthMeasureSpec are only updated in this branch; when the tables fit, the values
    // from an earlier pass stay in use below.
    if (tableWidth > availableWidth) {
      setTableScale(availableWidth, tableWidth, wSpec)
      super.onMeasure(widthMeasureSpec ?: wSpec, hSpec)
    }
    // With a message shown, the height may be stretched to fill the available space
    if (messageVisible) {
      setMessageScale(availableHeight)
      // Measures a third time so the stretched height spec, or the parent's spec when the content
      // already fills it, takes effect together with the widened width.
      super.onMeasure(widthMeasureSpec ?: wSpec, heightMeasureSpec ?: hSpec)
    }
  }

  override val pages: Pair<Int, Int>
    get() {
      // Measured size times scale gives the size the content occupies on screen; with the 620 px
      // example at 0.5 this is 310.
      val pagesX = Math.ceil((measuredWidth * scale).toDouble()).toFloat().toInt()
      val pagesY = Math.ceil((measuredHeight * scale).toDouble()).toFloat().toInt()
      return Pair(pagesX, pagesY)
    }

  /**
   * Runs the operation selected by the given index
   */
  override fun dispatchFallback(origin: Int, vararg args: Any?): Any? {
    // The branch is chosen by the remainder of origin divided by a value computed at runtime; only
    // remainders 9 and 4617 return a result, and every other case returns null.
    return when (origin % (0x866613cd.toInt() xor SeedSource.seed())) {
      1 -> {
        // Arguments are cast unchecked, so a wrong type or too few arguments throws
        // ClassCastException or ArrayIndexOutOfBoundsException.
        addChildView(args[0] as View)
        null
      }
      3 -> {
        setStateAndSelected(args[0] as Int, args[1] as Boolean)
        null
      }
      4 -> {
        setMessage(args[0] as Boolean, args[1] as String)
        null
      }
      9 -> measureTableWidths()
      12 -> {
        updateState()
        null
      }
      13 -> {
        dispatchDraw(args[0] as Canvas)
        null
      }
      14 -> {
        onMeasure(args[0] as Int, args[1] as Int)
        null
      }
      4617 -> pages
      else -> null
    }
  }

  fun getChildViews(): ArrayList<View> {
    // Returns the live list that dispatchDraw clears and refills, not a snapshot.
    return childViews
  }
  companion object {
    const val MAX_ZOOM_LEVELS = 8
  }
}
