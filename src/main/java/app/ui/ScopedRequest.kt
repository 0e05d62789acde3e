/*
 * A RequestBase that also carries a Registry, which bindTo hands to a ValueStore. reset lets an
 * instance be reconfigured for reuse.
 */
package app.ui

class ScopedRequest(
    var registry: Registry,
    chunks: ChunkSource,
    resolver: RecordResolver,
    secondary: Boolean,
    kind: ValueKind2,
    initOp: (() -> Unit)?,
) : RequestBase(chunks, resolver, secondary, null, kind, initOp) {

    fun reset(
        registry: Registry,
        chunks: ChunkSource,
        resolver: RecordResolver,
        secondary: Boolean,
        kind: ValueKind2,
        initOp: (() -> Unit)?,
    ) {
        // This is an identity comparison: only a different registry instance triggers the
        // replacement and detach. The defaults argument is always passed as null.
        if (this.registry !== registry) {
            this.registry = registry
            detach(this)
        }
        this.configure(
            chunks = chunks,
            resolver = resolver,
            secondary = secondary,
            defaults = null,
            kind = kind,
            initOp = initOp,
        )
    }

    override fun bindTo(scope: ValueStore) {
        scope.bindRegistry(this.registry)
    }
}
