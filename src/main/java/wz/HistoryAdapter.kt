package wz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltatro.bus.R
import com.weltatro.bus.history.EventDetailsItem

/** The history list's rows (layout history_row): an event shows its title and subtitle, other rows their text. */
class HistoryAdapter(private val onClick: (View) -> Unit) : RecyclerView.Adapter<HistoryAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
    }

    private var items: List<BaseHistoryItem> = emptyList()

    fun submit(rows: List<BaseHistoryItem>) {
        items = rows
        notifyDataSetChanged()
    }

    fun getItem(position: Int): BaseHistoryItem = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.history_row, parent, false)
        view.setOnClickListener { onClick(it) }
        return Row(view)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.subtitle.text = (item as? EventDetailsItem)?.subtitle
        holder.subtitle.visibility = if (item is EventDetailsItem) View.VISIBLE else View.GONE
    }
}
