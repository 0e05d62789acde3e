/*
 * Shows the details of one history event as a vertical stack of section headers and title/value
 * rows. onCreateView inflates the binding, and onViewCreated watches the view model's selected
 * event. The first non-null event for each view goes to renderEvent, which fills the details
 * container through addSection, addSectionRow and addDetailRow. Each row label is built at run
 * time by a decoding step and then passed through StringResolver. The last row's value view is
 * kept in headerView and rewritten whenever the selected title changes; onDestroyView drops the
 * binding and both view references.
 */
package com.weltatro.bus.fragments.preferences.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.weltatro.bus.history.EventDetailsItem
import app.ui.CodePointIterator
import wz.CodeUnitTable
import com.weltatro.cava.ConfigConstants
import wz.DimensionConverter
import wz.FragmentHistoryDetailsBinding
import wz.HistoryDetailsViewModel
import app.ui.KeyTable
import wz.LayoutHelper
import wz.LayoutIds
import wz.SimpleRowBinding
import wz.StringResolver
import wz.TextDecoderA
import wz.TextDecoderB
import wz.ValueSourceA
import wz.ValueSourceB
import wz.ValueSourceC
import wz.ValueSourceD
import wz.ViewModelProvider

class HistoryDetailsUiFragment : Fragment() {
    /**
     * Value view of the last detail row, set at the end of renderEvent; the selectedTitle observer
     * writes into it, and it is nulled with the view.
     */
    var headerView: TextView? = null
    /**
     * Doubles as a "rendered" flag: it is non-null from the moment renderEvent takes the container
     * until onDestroyView, so later event emissions for the same view add no duplicate rows.
     */
    var detailsLayout: ViewGroup? = null
    private var binding: FragmentHistoryDetailsBinding? = null
    /**
     * Created on first access with requireActivity(), so touching it before the fragment is
     * attached throws.
     */
    private val viewModel: HistoryDetailsViewModel by lazy {
        ViewModelProvider(requireActivity())[HistoryDetailsViewModel::class.java]
    }

    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val requiredBinding: FragmentHistoryDetailsBinding
        get() = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.selectedEvent.observe(viewLifecycleOwner) { event ->
            if (detailsLayout == null && event != null) {
                renderEvent(event)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = FragmentHistoryDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing these lets a recreated view pass the detailsLayout check and render again, and
        // avoids holding on to views of a destroyed layout.
        binding = null
        detailsLayout = null
        headerView = null
    }

    private fun renderEvent(event: EventDetailsItem) {
        // If the binding has no details container, nothing is rendered and detailsLayout stays
        // null, so a later event will try again.
        requiredBinding.detailsContainer?.apply {
            LayoutHelper.prepare(this)
            // Set before any rows are added, so the guard in onViewCreated is already closed while
            // rendering runs.
            detailsLayout = this
            addSection(TextDecoderA.decode("", (ValueSourceC.value() xor 0xffff9c2c.toInt()).toShort()), this)

            // Row labels are decoded from encoded literals.
            val name = event.name
            // Each label block walks the code points of a literal and maps every one to a value
            // through its CodeUnitTable. It adds a key that depends on the position, maps the
            // result back to a code and collects the codes into a String.
            val nameLabel = run {
                val source = ValueSourceD.value()
                // (s or c) and (s.inv() or c.inv()) equals s xor c, and the two constants here are
                // the same Int, so the key is the source value xor that constant. toShort keeps
                // the low 16 bits, which are sign-extended again when added as an Int.
                val key = ((source or 0xfffffbd7.toInt()) and (source.inv() or (-1065).inv())).toShort()
                // The array is sized by the literal's UTF-16 length, and a string never has more
                // code points than UTF-16 units, so length never runs past the end.
                val codes = IntArray("".length)
                val iterator = CodePointIterator("")
                var length = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.nextCodePoint()
                    val table = CodeUnitTable.forCodePoint(codePoint)
                    val value = table.toValue(codePoint)
                    // The per-character offset grows by one with each position: at position 3 the
                    // added amount is 2*key + 3 plus the character's own value.
                    codes[length] = table.fromValue(key + key + length + value)
                    length++
                }
                String(codes, 0, length)
            }
            addDetailRow(nameLabel, name, this)

            val description = event.description
            val descriptionLabel = run {
                val source = ConfigConstants.value()
                // (c and s) or (s.inv() and c.inv()), with c = (-221).inv(), is the bitwise
                // complement of s xor c, again cut to 16 bits.
                val baseKey = ((-221).inv() and source or (source.inv() and 0xdc.inv())).toShort()
                val stepKey = (ConfigConstants.value() xor 0xffffa453.toInt()).toShort()
                val codes = IntArray("".length)
                val iterator = CodePointIterator("")
                var length = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.nextCodePoint()
                    val table = CodeUnitTable.forCodePoint(codePoint)
                    val value = table.toValue(codePoint)
                    // KeyTable.KEYS is reused cyclically, so position KEYS.size wraps back to the
                    // first entry.
                    val tableKey = KeyTable.KEYS[length % KeyTable.KEYS.size].toInt()
                    // The table entry is mixed with a base that grows by stepKey per position, so
                    // two equal characters at different positions decode differently.
                    val key = tableKey.toInt() xor (baseKey + baseKey + length * stepKey)
                    codes[length] = table.fromValue(key + value)
                    length++
                }
                String(codes, 0, length)
            }
            addDetailRow(descriptionLabel, description, this)

            // The companion object supplies the formatters that turn the raw status, timestamp and
            // category into display text.
            val formatter = EventDetailsItem.Companion
            val status = formatter.formatStatus(event.status)
            val statusSource = ConfigConstants.value()
            addDetailRow(
                KeyTable.decode("", ((-200).inv() and statusSource or (statusSource.inv() and 0xc7.inv())).toShort()),
                status,
                this
            )

            val reference = event.reference
            val referenceLabel = run {
                val source = ValueSourceD.value()
                val key = ((source or 0xfffff21b.toInt()) and (source.inv() or (-3557).inv())).toShort()
                val codes = IntArray("".length)
                val iterator = CodePointIterator("")
                var length = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.nextCodePoint()
                    val table = CodeUnitTable.forCodePoint(codePoint)
                    val value = table.toValue(codePoint)
                    codes[length] = table.fromValue(key + key + key + length + value)
                    length++
                }
                String(codes, 0, length)
            }
            addDetailRow(referenceLabel, reference, this)

            // Only events whose status equals 2 get this extra line, and it is added without a
            // divider.
            if (event.status == 2) {
                val source = ValueSourceA.value()
                val title = TextDecoderB.decode("", ((source or 0xffffa0d3.toInt()) and (source.inv() or (-24365).inv())).toShort())
                // The decoded title is resolved here because addSectionRow sets its text without
                // calling StringResolver.
                addSectionRow(StringResolver.resolve(title), this, false)
            }

            val secondSection = run {
                val key = (ConfigConstants.value() xor 0xffffc622.toInt()).toShort()
                val codes = IntArray("".length)
                val iterator = CodePointIterator("")
                var length = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.nextCodePoint()
                    val table = CodeUnitTable.forCodePoint(codePoint)
                    val value = table.toValue(codePoint)
                    val tableKey = KeyTable.KEYS[length % KeyTable.KEYS.size].toInt()
                    val mixed = tableKey.toInt() xor (key + key + length)
                    codes[length] = table.fromValue(mixed + value)
                    length++
                }
                String(codes, 0, length)
            }
            addSection(secondSection, this)

            val timestamp = formatter.formatTimestamp(event.timestamp)
            val timestampLabel = run {
                val firstSource = ValueSourceA.value()
                val offsetKey = ((firstSource or 0xfffff2a7.toInt()) and (firstSource.inv() or (-3417).inv())).toShort()
                val secondSource = ValueSourceA.value()
                val stepKey = ((secondSource or 0xffffc29a.toInt()) and (secondSource.inv() or (-15718).inv())).toShort()
                val codes = IntArray("".length)
                val iterator = CodePointIterator("")
                var length = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.nextCodePoint()
                    val table = CodeUnitTable.forCodePoint(codePoint)
                    val tableKey = KeyTable.KEYS[length % KeyTable.KEYS.size].toInt()
                    // Unlike the earlier blocks, this one subtracts the position key from the
                    // character value instead of adding it.
                    codes[length] = table.fromValue(
                        table.toValue(codePoint) - (tableKey.toInt() xor (length * stepKey + offsetKey))
                    )
                    length++
                }
                String(codes, 0, length)
            }
            addDetailRow(timestampLabel, timestamp, this)

            val origin = event.origin
            val originLabel = run {
                val firstSource = ValueSourceB.value()
                // Same xor identity: the constant and the inverted literal are the same number, so
                // baseKey is the source value xor that constant.
                val baseKey = ((firstSource or 0x5eab) and (firstSource.inv() or 24235.inv())).toShort()
                val secondSource = ValueSourceB.value()
                val stepKey = (20361.inv() and secondSource or (secondSource.inv() and 0x4f89)).toShort()
                val codes = IntArray("".length)
                val iterator = CodePointIterator("")
                var length = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.nextCodePoint()
                    val table = CodeUnitTable.forCodePoint(codePoint)
                    val value = table.toValue(codePoint)
                    // The step is multiplied before the xor, so position 0 uses baseKey alone.
                    val key = (length * stepKey) xor baseKey.toInt()
                    codes[length] = table.fromValue(key + value)
                    length++
                }
                String(codes, 0, length)
            }
            addDetailRow(originLabel, origin, this)

            val category = formatter.formatCategory(event.category)
            val firstCategorySource = ValueSourceB.value()
            val secondCategorySource = ValueSourceB.value()
            addDetailRow(
                TextDecoderB.decodePair(
                    "",
                    ((firstCategorySource or 0x15c0) and (firstCategorySource.inv() or 5568.inv())).toShort(),
                    (17067.inv() and secondCategorySource or (secondCategorySource.inv() and 0x42ab)).toShort()
                ),
                category,
                this
            )

            val identifier = event.identifier
            val identifierLabel = run {
                val key = (ValueSourceA.value() xor 0xffffbe1b.toInt()).toShort()
                val codes = IntArray("".length)
                val iterator = CodePointIterator("")
                var length = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.nextCodePoint()
                    val table = CodeUnitTable.forCodePoint(codePoint)
                    val value = table.toValue(codePoint)
                    // The key here is removed from the character value, with a position term that
                    // grows by one per character.
                    codes[length] = table.fromValue(value - (key + length))
                    length++
                }
                String(codes, 0, length)
            }
            addDetailRow(identifierLabel, identifier, this)

            val headerLabel = run {
                val offsetKey = (ValueSourceC.value() xor 0xffffe88c.toInt()).toShort()
                val subtractKey = (ValueSourceC.value() xor 0xffffd5e3.toInt()).toShort()
                val codes = IntArray("".length)
                val iterator = CodePointIterator("")
                var length = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.nextCodePoint()
                    val table = CodeUnitTable.forCodePoint(codePoint)
                    val value = table.toValue(codePoint)
                    // Net offset per character is offsetKey minus subtractKey plus the position.
                    codes[length] = table.fromValue(offsetKey + length + value - subtractKey)
                    length++
                }
                String(codes, 0, length)
            }
            // The value starts empty and is filled only by the title observer below.
            headerView = addDetailRow(headerLabel, "", this)
            // Registered inside renderEvent, which runs at most once per view, so each view gets a
            // single title observer tied to its own lifecycle.
            viewModel.selectedTitle.observe(this@HistoryDetailsUiFragment.viewLifecycleOwner) { title ->
                headerView?.text = title
            }
        }
    }

    private fun addSection(title: String, parent: ViewGroup) {
        // Inflating with a null root means layout parameters declared on the header's XML root are
        // not applied when it is added to parent.
        val header = activity?.layoutInflater?.inflate(LayoutIds.sectionHeader, null)
        val view = (header as? TextView)?.apply {
            // Bottom padding is set equal to top padding, while left and right are kept as
            // inflated.
            setPadding(paddingLeft, paddingTop, paddingRight, paddingTop)
        }
        view?.text = StringResolver.resolve(title)
        parent.addView(view)
    }

    private fun addSectionRow(title: String, parent: ViewGroup, hasDivider: Boolean = true) {
        val row = SimpleRowBinding.inflate(layoutInflater)
        // Section rows show only the value view, so the text spans the row without a title column.
        row.titleView.visibility = View.GONE
        row.valueView.run {
            text = title
            // Top padding is fixed at 6 dp converted to pixels for the activity's display density,
            // and the other sides are kept as inflated.
            setPadding(
                paddingLeft,
                DimensionConverter.dpToPx(requireActivity(), 6F).toInt(),
                row.valueView.paddingRight,
                row.valueView.paddingBottom
            )
        }
        // Callers pass false to suppress the row's LinearLayout dividers; the default keeps
        // whatever the layout declares.
        if (!hasDivider) {
            row.root.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        }
        parent.addView(row.root)
    }

    private fun addDetailRow(title: String, value: String, parent: ViewGroup, hasDivider: Boolean = true): TextView {
        val row = SimpleRowBinding.inflate(layoutInflater)
        // Labels are resolved through StringResolver, while values are shown exactly as given.
        row.titleView.text = StringResolver.resolve(title)
        row.valueView.text = value
        if (!hasDivider) {
            row.root.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        }
        parent.addView(row.root)
        // Returned so callers can update the value later, as renderEvent does through headerView.
        return row.valueView
    }
}
