/*
 * Directed graph that produces a dependency-first ordering by depth-first traversal. Vertices must
 * be added with addVertex before addEdge can link them; each vertex maps to its outgoing targets,
 * held in a list taken lazily from obtainList and handed back to the pool by clear.
 * getSortedDependencies refills the shared order and visiting fields, so the list it returns is
 * overwritten by the next call.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class DependencyGraph<T> {
    public final ArrayMap2<T, ArrayList<T>> edges = new ArrayMap2<>();
    public final ArrayList<T> order = new ArrayList<>();
    public final HashSet<T> visiting = new HashSet<>();
    public final Pool<ArrayList<T>> pool = new BoundedPool2<>(10);

    /**
     * Post-order traversal: a vertex is appended only after all its targets, so with an edge A to
     * B the order is B then A. Vertices already in list are skipped; meeting a vertex that is
     * still in set means a cycle, which throws.
     */
    private void visit(T t, ArrayList<T> list, HashSet<T> set) {
        if (list.contains(t)) {
            return;
        }
        if (set.contains(t)) {
            throw new RuntimeException(StringDecoder.decode("",
                    (short) (CipherSeed.getValue() ^ 0xffff8498), (short) (CipherSeed.getValue() ^ 0xffffac17)));
        }
        set.add(t);
        ArrayList<T> targets = this.edges.get(t);
        if (targets != null) {
            for (T target : targets) {
                visit(target, list, set);
            }
        }
        // Set holds only the current path; once finished, the vertex is found in list instead, so
        // reaching it again by another path is not mistaken for a cycle.
        set.remove(t);
        list.add(t);
    }

    private void recycle(ArrayList<T> list) {
        list.clear();
        this.pool.release(list);
    }

    private ArrayList<T> obtainList() {
        ArrayList<T> acquire = this.pool.acquire();
        return acquire == null ? new ArrayList<>() : acquire;
    }

    /**
     * Linear scan collecting every vertex whose targets contain t; returns null rather than an
     * empty list when none do.
     */
    public List<T> getSources(T t) {
        ArrayList<T> list = null;
        for (int i = 0; i < this.edges.size(); i++) {
            ArrayList<T> valueAt = this.edges.valueAt(i);
            if (valueAt != null && valueAt.contains(t)) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(this.edges.keyAt(i));
            }
        }
        return list;
    }

    public int vertexCount() {
        return this.edges.size();
    }

    public ArrayList<T> getSortedDependencies() {
        this.order.clear();
        this.visiting.clear();
        // Each vertex is a start point so unconnected vertices appear too; the guard in visit
        // keeps each one once.
        for (int i = 0; i < this.edges.size(); i++) {
            visit(this.edges.keyAt(i), this.order, this.visiting);
        }
        return this.order;
    }

    public boolean containsVertex(T t) {
        return this.edges.containsKey(t);
    }

    /**
     * Returns the live target list, or null for a vertex that has no outgoing edges yet.
     */
    public List getEdges(T t) {
        return this.edges.get(t);
    }

    public void addVertex(T t) {
        if (this.edges.containsKey(t)) {
            return;
        }
        // A null value marks a vertex without outgoing edges; addEdge replaces it with a list on
        // first use.
        this.edges.put(t, null);
    }

    public void clear() {
        for (int i = 0; i < this.edges.size(); i++) {
            ArrayList<T> valueAt = this.edges.valueAt(i);
            if (valueAt != null) {
                // Lists are cleared before going back to the pool, so lists obtained earlier
                // through getEdges become empty.
                recycle(valueAt);
            }
        }
        this.edges.clear();
    }

    public void addEdge(T t, T t2) {
        // Both endpoints must already be vertices, otherwise IllegalArgumentException is thrown.
        if (!this.edges.containsKey(t) || !this.edges.containsKey(t2)) {
            // decode the error message at runtime
            short seed = (short) (CipherSeed.getValue() ^ 0xffffd5b2);
            int[] codePoints = new int[""
                    .length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                Alphabet alphabet = Alphabet.forCodePoint(codePoint);
                codePoints[count] = alphabet.fromIndex(alphabet.toIndex(codePoint) - (seed + count));
                count++;
            }
            String message = new String(codePoints, 0, count);
            throw new IllegalArgumentException(message);
        }
        if (getEdges(t) == null) {
            this.edges.put(t, obtainList());
        }
        // No duplicate check, so adding the same edge twice stores t2 twice.
        getEdges(t).add(t2);
    }

    /**
     * True when t has at least one incoming edge from any vertex.
     */
    public boolean containsTarget(T t) {
        for (int i = 0; i < this.edges.size(); i++) {
            ArrayList<T> valueAt = this.edges.valueAt(i);
            if (valueAt != null && valueAt.contains(t)) {
                return true;
            }
        }
        return false;
    }
}
