package wz

/** The library's divider between list rows, under the name the history screen calls it. */
typealias ListDecoration = androidx.recyclerview.widget.DividerItemDecoration
