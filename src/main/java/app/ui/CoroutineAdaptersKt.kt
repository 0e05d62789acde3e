/*
 * Wraps composable lambdas of various shapes so that they run through a MovableContentHolder. Each
 * adapter builds its holder once and returns a lambda with the original signature. That lambda
 * packs its receiver and arguments into a Pair or Triple and passes it to holder.insert, and the
 * holder's lambda unpacks the value and calls the original block.
 */
package app.ui

import androidx.compose.runtime.Composable

const val MOVABLE_CONTENT_KEY = 126665345

internal fun <R> adaptFunctionR(block: @Composable R.() -> Unit): @Composable R.() -> Unit {
    // The holder is created outside the returned lambda, so every invocation of the result goes
    // through this same holder. The Unit in the Pair only fills the second slot.
    val holder = MovableContentHolder<Pair<R, Unit>> { it.first.block() }
    return { holder.insert(this to Unit) }
}

internal fun adaptFunction(block: @Composable () -> Unit): @Composable () -> Unit {
    val holder = MovableContentHolder<Unit> { block() }
    return { holder.insert(Unit) }
}

internal fun <R, P> adaptFunctionRP(block: @Composable R.(P) -> Unit): @Composable R.(P) -> Unit {
    val holder = MovableContentHolder<Pair<R, P>> { it.first.block(it.second) }
    return { holder.insert(this to it) }
}

internal fun <P> adaptFunctionP1(block: @Composable (P) -> Unit): @Composable (P) -> Unit {
    // The block already takes a single argument, so it serves as the holder's content directly and
    // nothing is packed.
    val holder = MovableContentHolder(block)
    return { holder.insert(it) }
}

internal fun <P1, P2> adaptFunctionP2(block: @Composable (P1, P2) -> Unit): @Composable (P1, P2) -> Unit {
    val holder = MovableContentHolder<Pair<P1, P2>> { block(it.first, it.second) }
    return { p1, p2 -> holder.insert(p1 to p2) }
}

internal fun <R, P1, P2> adaptFunctionRP1P2(block: @Composable R.(P1, P2) -> Unit): @Composable R.(P1, P2) -> Unit {
    val holder = MovableContentHolder<Triple<R, P1, P2>> { it.first.block(it.second, it.third) }
    return { p1, p2 -> holder.insert(Triple(this, p1, p2)) }
}

internal fun <R, P1, P2, P3> adaptFunctionRP1P2P3(block: @Composable R.(P1, P2, P3) -> Unit): @Composable R.(P1, P2, P3) -> Unit {
    // The receiver goes in the first slot and the three arguments ride together as a nested
    // Triple.
    val holder = MovableContentHolder<Pair<R, Triple<P1, P2, P3>>> {
        it.first.block(it.second.first, it.second.second, it.second.third)
    }
    return { p1, p2, p3 -> holder.insert(this to Triple(p1, p2, p3)) }
}

internal fun <P1, P2, P3> adaptFunctionP3(block: @Composable (P1, P2, P3) -> Unit): @Composable (P1, P2, P3) -> Unit {
    val holder = MovableContentHolder<Triple<P1, P2, P3>> { block(it.first, it.second, it.third) }
    return { p1, p2, p3 -> holder.insert(Triple(p1, p2, p3)) }
}

internal fun <P1, P2, P3, P4> adaptFunctionP4(block: @Composable (P1, P2, P3, P4) -> Unit): @Composable (P1, P2, P3, P4) -> Unit {
    // Four arguments are split into two pairs, so calling it with (a, b, c, d) inserts ((a, b),
    // (c, d)).
    val holder = MovableContentHolder<Pair<Pair<P1, P2>, Pair<P3, P4>>> {
        block(it.first.first, it.first.second, it.second.first, it.second.second)
    }
    return { p1, p2, p3, p4 -> holder.insert((p1 to p2) to (p3 to p4)) }
}
