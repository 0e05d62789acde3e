/*
 * Fragment that shows history events in a RecyclerView and turns taps on rows into callbacks or
 * reloads. It builds the header, loading, placeholder and error rows at construction, mostly from
 * text decoded with seed-derived keys. The view model is taken lazily from the hosting activity's
 * application repository. The binding exists only between onCreateView and onDestroyView, so
 * setUpHistoryList and the click handling must run inside that window. Items are collected into
 * the list from a coroutine tied to the fragment's lifecycle, and the options menu wires a search
 * view whose hint comes from the view model.
 */
package com.weltatro.bus.fragments.preferences.history

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.history.EventDetailsItem
import kotlinx.coroutines.launch
import app.ui.BitSource
import app.ui.CodePointIterator
import wz.CodeUnitTable
import wz.ErrorItem
import wz.HeaderItem
import wz.HistoryAdapter
import wz.HistoryBinding
import wz.HistoryCallbacks
import wz.HistoryCollector
import wz.HistoryViewModel
import wz.HistoryViewModelFactory
import wz.Ids
import app.ui.KeyTable
import wz.LayoutHelper
import wz.ListDecoration
import wz.ListLayoutManager
import wz.Menus
import wz.ModelProvider
import app.ui.PairDecoder
import wz.PlaceholderItem
import wz.ProtectedClass
import wz.SearchQueryListener
import app.ui.SeedSource
import app.ui.ShiftSource
import app.ui.TextTransform
import wz.TitleDecoder
import wz.Tracker
import wz.TrackingEvent

/**
 * Shows the list of history events.
 */
@ProtectedClass
class HistoryUiFragment : Fragment() {

    /**
     * On first access the fragment must be attached, the application must be a BankIDApplication
     * and its historyRepository non-null; otherwise the cast or the !! throws.
     */
    internal val viewModel: HistoryViewModel by lazy {
        val application: Application = requireActivity().application
        val repository = (application as BankIDApplication).historyRepository
        ModelProvider(requireActivity(), HistoryViewModelFactory(repository!!)).get(HistoryViewModel::class.java)
    }

    /**
     * Evaluated when the fragment is constructed, using two independent seed reads as the two
     * keys.
     */
    private val title = run {
        val first = ShiftSource.seed()
        val second = ShiftSource.seed()
        TextTransform.transform(
            PairDecoder.decode(
                "",
                ((first or 0xffffe65a.toInt()) and (first.inv() or (-6566).inv())).toShort(),
                (((-1697).inv() and second) or (second.inv() and 0x6a0.inv())).toShort()
            )
        )
    }
    /**
     * Header row typed HEADER_VIEW_TYPE; its key is the seed combined bitwise with a mask and cut
     * to 16 bits.
     */
    internal val headerItem = run {
        val seed = BitSource.seed()
        HeaderItem(
            HEADER_VIEW_TYPE,
            TextTransform.transform(TitleDecoder.unscramble("", ((seed or 0x1c1c) and (seed.inv() or 7196.inv())).toShort()))
        )
    }
    /**
     * Loading row; it reuses HeaderItem but is typed LOADING_TYPE so it can be told apart from the
     * header.
     */
    internal val footerItem = run {
        val seed = KeyTable.seed()
        val key = ((seed or 0xffffd1eb.toInt()) and (seed.inv() or (-11797).inv())).toShort()
        val codePoints = IntArray("".length)
        val iterator = CodePointIterator("")
        var index = 0
        // Decodes the label code point by code point.
        while (iterator.hasNext()) {
            val codePoint = iterator.next()
            val table = CodeUnitTable.forCodePoint(codePoint)
            val value = table.toValue(codePoint)
            // Subtracts three times the key plus the position, e.g. index 1 gives value - (3 * key
            // + 1).
            codePoints[index] = table.fromValue(value - (3 * key + index))
            index++
        }
        HeaderItem(LOADING_TYPE, TextTransform.transform(String(codePoints, 0, index)))
    }
    internal val placeholderItem = PlaceholderItem(
        PLACEHOLDER_TYPE, ""
    )
    internal val errorItem = run {
        val seed = SeedSource.seed()
        val key = ((seed or 0xffffc0c0.toInt()) and (seed.inv() or (-16192).inv())).toShort()
        val codePoints = IntArray("".length)
        val iterator = CodePointIterator("")
        var index = 0
        // Decodes the label code point by code point.
        while (iterator.hasNext()) {
            val codePoint = iterator.next()
            val table = CodeUnitTable.forCodePoint(codePoint)
            val value = table.toValue(codePoint)
            // Unlike the footer loop this adds: index 1 gives value + key + 1.
            codePoints[index] = table.fromValue(key + index + value)
            index++
        }
        ErrorItem(ERROR_TYPE, TextTransform.transform(String(codePoints, 0, index)))
    }

    /**
     * Must be assigned before any row is tapped, or onItemSelected throws on first use.
     */
    lateinit var callbacks: HistoryCallbacks
    internal val adapter = HistoryAdapter { view -> onItemClicked(view) }
    private var _binding: HistoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private fun onItemClicked(view: View) {
        // Skips taps while the list animates and on views with no adapter position (-1), such as
        // rows being removed.
        if (!binding.recycler.isAnimating && binding.recycler.getChildAdapterPosition(view) != -1) {
            onItemSelected(binding.recycler.getChildAdapterPosition(view))
        }
    }

    private fun onItemSelected(position: Int) {
        // Only event rows and the error row react; taps on the header, loading or placeholder rows
        // do nothing.
        when (val item = adapter.getItem(position)) {
            is EventDetailsItem -> callbacks.onEventSelected(item.detail)
            is ErrorItem -> viewModel.reload()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = HistoryBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not keep the destroyed view alive past its
        // view lifecycle.
        _binding = null
    }

    /**
     * Needs the binding, so call it only after onCreateView; each extra call adds another item
     * decoration.
     */
    fun setUpHistoryList() {
        val decoration = ListDecoration(activity, 1)
        binding.recycler.addItemDecoration(decoration)
        binding.recycler.layoutManager = ListLayoutManager(activity)
        binding.recycler.adapter = adapter
        LayoutHelper.create.attach(binding.recycler)

        // lifecycleScope belongs to the fragment itself, so collection stops when the fragment is
        // destroyed rather than when its view is.
        lifecycleScope.launch {
            HistoryCollector.collectFrom(this@HistoryUiFragment)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(Menus.HISTORY_MENU, menu)
        val item: MenuItem? = menu.findItem(Ids.search)
        // Safe calls leave the menu working when the search item is missing or its action view is
        // not a SearchView.
        val searchView = item?.actionView as? SearchView
        item?.title = viewModel.searchHint
        searchView?.queryHint = viewModel.searchHint
        searchView?.setOnSearchClickListener(SearchTextListener())
        searchView?.setOnQueryTextListener(SearchQueryListener(this))

        super.onCreateOptionsMenu(menu, inflater)
    }

    companion object {
        /**
         * Row view types are negative; HEADER_VIEW_TYPE and NO_ITEM share the value -1.
         */
        const val HEADER_VIEW_TYPE = -1
        const val LOADING_TYPE = -2
        const val PLACEHOLDER_TYPE = -3
        const val ERROR_TYPE = -4
        const val EVENT_TYPE = -5
        const val NO_ITEM = -1

        // Click listener that only reports the action.
        @JvmStatic
        fun trackHistoryAction(view: View) {
            // The view argument is not read; each call records the same HISTORY event.
            Tracker.track(TrackingEvent.HISTORY)
        }
    }
}
