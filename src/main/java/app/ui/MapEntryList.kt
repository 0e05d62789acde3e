/*
 * Concurrent linked-node list of nullable region entries, created by passing false to its base.
 */
package app.ui

class MapEntryList : ConcurrentLinkedNodes<BuilderPreAllocatedFirstRegion?>(false)
