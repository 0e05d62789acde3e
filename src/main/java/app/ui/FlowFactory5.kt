/*
 * Wraps a FlowSource and its context in a new MutableChannel on each call; note the constructor
 * takes context first.
 */
package app.ui

fun create(base: FlowSource<*>, context: SeedSource2Context): ChannelHandle =
    MutableChannel(context, base)
