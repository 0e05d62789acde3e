package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Rows of a title and its detail (the framework's two-line list item); [resource] is a row layout of that form, 0
 * for the framework's.
 */
class ChoiceAdapter(
    context: Context,
    private val resource: Int,
    private val titles: List<String>,
    private val details: List<String>
) : ArrayAdapter<String>(context, resource, titles) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layout = if (resource != 0) resource else android.R.layout.simple_list_item_2
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = titles[position]
        val detail = view.findViewById<TextView>(android.R.id.text2)
        detail.text = details[position]
        detail.visibility = if (details[position].isEmpty()) View.GONE else View.VISIBLE
        return view
    }
}
