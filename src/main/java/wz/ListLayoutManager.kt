package wz

/** The library's vertical list layout, under the name the history screen calls it. */
typealias ListLayoutManager = androidx.recyclerview.widget.LinearLayoutManager
