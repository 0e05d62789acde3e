/*
 * Builds the rows of the history screen and hands them to a RecyclerView adapter. onCreate takes
 * the history repository from the application and passes the model's filter to the adapter. The
 * items getter turns the repository model into an ordered list: an optional header, the events, an
 * optional date line and one status row. It also records the event count, which getPosition reads.
 * refreshList pushes a freshly built list and, in default mode for a searchable model, requests
 * the options menu, which onCreateOptionsMenu fills with a search view.
 */
package com.weltatro.bus.fragments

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
import androidx.recyclerview.widget.RecyclerView
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.history.EventDetailsItem
import vh.ActivityUtil
import vh.DividerDecoration
import vh.EventTracker
import vh.FooterItem
import vh.HistoryAdapter
import vh.HistoryAdapterCallback
import vh.HistoryMode
import vh.HistoryRepository
import vh.HistorySearchListener
import app.ui.LabelDecoder
import vh.ListItem
import vh.ListLayoutManager
import vh.ListUtils
import vh.LoadState
import vh.PastItem
import vh.Preserve
import com.weltatro.bus.fragments.ReplaceClickListener
import app.ui.SeedProvider
import app.ui.SeedSource
import app.ui.StringResolver
import app.ui.TextDecoder
import vh.TextItem
import vh.TrackingEvent
import java.util.ArrayList

@Preserve
class HistoryUiFragment : Fragment() {

    /**
     * Set from outside the fragment; reading it before assignment throws.
     */
    lateinit var replaceClickListener: ReplaceClickListener
    private lateinit var eventList: RecyclerView
    private lateinit var historyRepository: HistoryRepository
    /**
     * Written as a side effect of the items getter, so getPosition sees the count from the last
     * list that was built.
     */
    private var eventCount: Int = 0

    // Optional header, the events, an optional date line and a status row
    private val items: ArrayList<ListItem>
        get() {
            val list = ArrayList<ListItem>()
            // A missing model or event list gives an empty list, without even a status row.
            val model = historyRepository.model ?: return list
            val events = model.getEvents() ?: return list
            eventCount = events.size
            val header = if (HistoryMode.DEFAULT == model.mode) headerItem else null
            var dateItem: TextItem? = null
            val query = model.filter.query
            // The date line appears only for a non-empty query, and its date comes from the last
            // entry returned by getEvents(false).
            if (query != null && query.length > 0) {
                val lastEvent: EventDetailsItem =
                    ListUtils.lastItem(model.getEvents(false) as ArrayList<EventDetailsItem>)
                dateItem = TextItem(TYPE_EMPTY, String.format(dateFormat, lastEvent.date))
            }
            // While not completed in default mode the status row is upcomingItem during loading
            // and footerItem otherwise; a completed load, or any other mode, gets pastItem.
            val status: ListItem =
                if (LoadState.COMPLETED != model.loadState && HistoryMode.DEFAULT == model.mode) {
                    if (model.isLoading) upcomingItem else footerItem
                } else {
                    pastItem
                }
            // The order is header, events, date line, status row, and getPosition depends on it.
            if (header != null) list.add(header)
            list.addAll(events)
            if (dateItem != null) list.add(dateItem)
            list.add(status)
            return list
        }

    /**
     * Built with the fragment, so it already exists when onCreate hands it the filter.
     */
    private val adapter: HistoryAdapter = HistoryAdapter(HistoryAdapterCallback(this))
    /**
     * Used as a format with a single argument, the date of the last event.
     */
    private val dateFormat: String = run {
        val seed = SeedSource.seed()
        StringResolver.resolve(
            TextDecoder.decode("", (((-24170).inv() and seed) or (seed.inv() and 0x5e69.inv())).toShort())
        )
    }
    private val headerItem: TextItem = TextItem(TYPE_HEADER, StringResolver.resolve(""))
    private val upcomingItem: TextItem = TextItem(TYPE_UPCOMING, StringResolver.resolve(""))
    private val pastItem: PastItem = PastItem(TYPE_PAST, "")
    private val footerItem: FooterItem = FooterItem(TYPE_FOOTER, StringResolver.resolve(""))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application: Application? = requireActivity().application
        // Throws ClassCastException if the application is not a BankIDApplication.
        historyRepository = (application as BankIDApplication).historyRepository
        adapter.setFilter(historyRepository.model?.filter)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.history_activity_actions, menu)

        val searchViewItem: MenuItem? = menu.findItem(R.id.action_search)
        val searchView: SearchView? = searchViewItem?.actionView as? SearchView
        val seed = SeedProvider.seed()
        // One decoded label serves as both the menu item title and the search hint.
        val title = LabelDecoder.decode("", ((seed or 0x51ed) and (seed.inv() or 20973.inv())).toShort())
        searchViewItem?.title = StringResolver.resolve(title)
        searchView?.queryHint = StringResolver.resolve(title)
        searchView?.setOnSearchClickListener { EventTracker.track(TrackingEvent.SEARCH_OPENED) }
        searchView?.setOnQueryTextListener(HistorySearchListener(this))
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here, because the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.history_fragment, container, false)
    }

    fun initEventList() {
        // Looked up in the activity's hierarchy, so the inflated layout must already be attached.
        eventList = requireActivity().findViewById(R.id.EventList)
        val divider = DividerDecoration(activity, 1)
        eventList.addItemDecoration(divider)
        val layoutManager = ListLayoutManager(activity)
        eventList.layoutManager = layoutManager
        eventList.adapter = adapter
        ActivityUtil.setup(activity as BankIDActivity?)
    }

    fun refreshList() {
        // Each refresh rebuilds the whole list rather than patching it.
        adapter.setItems(items)
        // The menu is only ever switched on here, never off.
        if (HistoryMode.DEFAULT == historyRepository.model?.mode) {
            if (historyRepository.model?.isSearchable == true) {
                setHasOptionsMenu(true)
            }
        }
    }

    // Maps an adapter position to an event index, or -1 for the status row
    private fun getPosition(position: Int): Int {
        // Example in default mode with a query and 3 events: status is at position 5, index 5
        // minus 1 is 4, which equals 3 plus 1, so it returns -1. Position 2 gives event index 1,
        // and the header at position 0 gives -1.
        val headerOffset = if (HistoryMode.DEFAULT == historyRepository.model?.mode) 1 else 0
        val query = historyRepository.model?.filter?.query
        val dateOffset = if (query != null && query.length > 0) 1 else 0
        val index = position - headerOffset
        return if (index == eventCount + dateOffset) -1 else index
    }


    companion object {
        /**
         * Negative view-type codes that are passed to the non-event rows.
         */
        const val TYPE_NONE = -1
        const val TYPE_HEADER = -1
        const val TYPE_UPCOMING = -2
        const val TYPE_PAST = -3
        const val TYPE_FOOTER = -4
        const val TYPE_EMPTY = -5
    }
}
