/*
 * Wraps a DOM Node with a depth and an index as a two-argument function that forwards to one
 * NodeRenderer method. invoke passes a fixed selector to dispatch, which takes it modulo a value
 * built from SlotStore.next() and runs the renderer branch only when the remainder is 1226. Any
 * other remainder returns null. In that branch, index values 0 to 5 pick six distinct methods, and
 * every other index goes to resolveNodeE.
 */
package app.ui;

import org.w3c.dom.Node;

public final class NodeFunction implements BinaryFunction2 {
    public final Node node;
    public final int index;
    public final int depth;
    
    public NodeFunction(final Node node, final int depth, final int idx) {
        this.index = idx;
        this.node = node;
        this.depth = depth;
    }

    private Object dispatch(int selector, Object... args) {
        // A zero divisor throws ArithmeticException, and a negative selector gives a negative
        // remainder, which falls to the default branch.
        switch (selector % (0x866613cd ^ SlotStore.next())) {
            case 1226:
                {
                    Object a0 = (Object) args[0];
                    Object a1 = (Object) args[1];
                    int idx = this.index;
                    final NodeComposer composer = (NodeComposer) a0;
                    // Unboxing the second argument throws NullPointerException if it is null.
                    final int $changed = (Integer) a1;
                    switch (idx) {
                        case 0: return NodeRenderer.resolveNodeA(this.node, this.depth, composer, $changed);
                        case 1: return NodeRenderer.resolveNodeB(this.node, this.depth, composer, $changed);
                        case 2: return NodeRenderer.resolveNodeValue(this.node, this.depth, composer, $changed);
                        case 3: return NodeRenderer.processNodeAlt(this.node, this.depth, composer, $changed);
                        case 4: return NodeRenderer.resolveNodeC(this.node, this.depth, composer, $changed);
                        case 5: return NodeRenderer.resolveNodeD(this.node, this.depth, composer, $changed);
                        default: return NodeRenderer.resolveNodeE(this.node, this.depth, composer, $changed);
                    }
                }
                
            default: return null;
        }
    }
    
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return (Object) dispatch(286875, p1, p2);
    }

    @Override
    public Object call(int selector, Object... args) {
        // Lets callers pick the selector themselves, and the same remainder rule applies.
        return dispatch(selector, args);
    }
}
