/*
 * Static entry point for layout operations: every function in the companion forwards its arguments
 * unchanged to the single LayoutApiImpl held in impl and returns that call's result. Because of
 * @JvmStatic, the functions can be called on the class from Java as well as from Kotlin. Any state
 * lives in the shared impl, not in this class.
 */
package app.ui

import kotlin.jvm.JvmStatic

class LayoutApi {
    companion object {
        const val NONE = 0

        @JvmField
        val impl = LayoutApiImpl()

        @JvmStatic fun layoutChild(
            size: Long,
            range: BoundedRange,
            chain: ChainDiagnostics,
            mapper: IntMapper2,
            block: SingleArgFunction<in CachedContentLambda, Unit>
        ) = impl.layoutChild(size, range, chain, mapper, block)

        /**
         * The Long arguments are passed through without any conversion or checking here.
         */
        @JvmStatic fun measureChild(
            child: MeasuredChild,
            cachedContent: CachedContentLambda,
            constraints: Long,
            size: Long,
            diag: IntMapper2,
            trace: Event2,
            sendable: ChannelResult,
            content: Long
        ) = impl.measureChild(
            child,
            cachedContent,
            constraints,
            size,
            diag,
            trace,
            sendable,
            content
        )

        /**
         * createNode and buildNode take identical parameters but forward to different impl
         * methods, so moving a call from one to the other changes which impl code runs.
         */
        @JvmStatic fun createNode(
            color: ArrayTransform,
            cachedContent: CachedContentLambda,
            chain: ChainDiagnostics,
            flag: IconStroke,
            block1: SingleArgFunction<in CachedContentLambda, Unit>,
            block2: SingleArgFunction<in SoftwareKeyboardBridge, Unit>
        ): ValueStore = impl.createNode(color, cachedContent, chain, flag, block1, block2)

        @JvmStatic fun measureList(
            items: List<Element6>,
            capacity: ChainDiagnostics,
            pair: SingleArgFunction<in CachedContentLambda, Unit>,
            uriClass: ValueStore
        ) = impl.measureList(items, capacity, pair, uriClass)

        @JvmStatic fun layoutNodes(
            nodes: ValueStore,
            suggestion: ChainDiagnostics,
            position: SingleArgFunction<in CachedContentLambda, Unit>
        ) = impl.layoutNodes(nodes, suggestion, position)

        /**
         * Returns the impl's TripleValue directly; this wrapper caches nothing.
         */
        @JvmStatic fun computeTriple(
            observer: LayoutTarget,
            constraints: Long,
            owner: Direction2,
            receiver: Event2
        ): TripleValue<Int, Int, Event2> = impl.computeTriple(observer, constraints, owner, receiver)

        @JvmStatic fun attachNode(
            creator: CachedContentLambda,
            byte: LayoutTarget,
            owner: Event2,
            parent: Context3,
            str: ValueStore,
            event: Boolean,
            index: IntMapper2
        ) = impl.attachNode(creator, byte, owner, parent, str, event, index)

        @JvmStatic fun drawNode(
            nodes: ValueStore,
            creator: CachedContentLambda,
            index: IntMapper2,
            inner: BoundedRange
        ) = impl.drawNode(nodes, creator, index, inner)

        /**
         * Same parameter list as createNode, but the call is routed to impl.buildNode.
         */
        @JvmStatic fun buildNode(
            color: ArrayTransform,
            cachedContent: CachedContentLambda,
            chain: ChainDiagnostics,
            flag: IconStroke,
            block1: SingleArgFunction<in CachedContentLambda, Unit>,
            block2: SingleArgFunction<in SoftwareKeyboardBridge, Unit>
        ): ValueStore = impl.buildNode(color, cachedContent, chain, flag, block1, block2)
    }
}
