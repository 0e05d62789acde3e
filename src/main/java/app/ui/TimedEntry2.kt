/*
 * Mutable data holder for a clock, direction, context and time mark, each with a default.
 */
package app.ui

data class TimedEntry2(
    var key: Clock = Clocks.create(),
    var direction: Direction2 = Direction2.DEFAULT,
    var context: EntryContext = DefaultEntryContext,
    var timestamp: TimeMark = TimeMark.origin()
)
