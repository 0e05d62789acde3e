/*
 * A node in a graph of layout values that resolves to an int once all of its DependencyNode
 * dependencies are resolved, then tells its dependents and parent. Resolution runs through
 * dependencyResolved. That method either hands completion to the owning BaseLayoutNode
 * (directOnly) or, when there is exactly one non-ListenerNode dependency, takes that dependency's
 * value plus an offset that multiplierSource can scale. resolve takes effect once per node until
 * reset clears the links and flags. toString and getResolvedName build labels from the owner's
 * node name and the link state.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public class DependencyNode implements LayoutItem2 {
    public LayoutItem2 parent = null;
    /**
     * When true, completion is handed to owner instead of deriving a value from a single
     * dependency.
     */
    public boolean directOnly = false;
    public boolean finished = false;
    public LinkType state = LinkType.NONE;
    public int value;
    /**
     * Scales multiplierSource.value into offset; with no multiplierSource, offset keeps whatever
     * value it already holds.
     */
    public int multiplier = 1;
    public ListenerNode multiplierSource = null;
    public int offset;
    public boolean resolved = false;
    /**
     * Each entry is notified through dependencyResolved when this node resolves; every entry in
     * dependencies must be resolved before this node can finish.
     */
    public List<LayoutItem2> dependents = new ArrayList<>();
    public List<DependencyNode> dependencies = new ArrayList<>();

    public BaseLayoutNode owner;

    public DependencyNode(final BaseLayoutNode owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        // The label reads owner name, separator, state, separator, the value (or a placeholder
        // while unresolved), then the dependency and dependent counts.
        final StringBuilder sb = new StringBuilder();
        sb.append(this.owner.node.getName());
        // Decodes an embedded separator string.
        short seed = (short) (SeedGenerator.next() ^ 0xffffee39);
        short step = (short) (SeedGenerator.next() ^ 0xffff986f);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            codePoints[index] = shifter.fromValue(shifter.toValue(codePoint)
                    - (StringCrypt.keys[index % StringCrypt.keys.length] ^ index * step + seed));
            index++;
        }
        sb.append(new String(codePoints, 0, index));
        sb.append(this.state);
        sb.append(RuntimeChecks.decodeWithKey("", (short) (Seeds.nextValue() ^ 0xffff9558)));
        sb.append(this.resolved ? (Object) this.value : (Object) DigestHelper.digest("", (short) (SeededRandom.next() ^ 0xffffa664), (short) (SeededRandom.next() ^ 0xffffa546)));
        sb.append(RuntimeChecks.decodeString("", (short) (RandomSource2.next() ^ 0x3ad6), (short) (RandomSource2.next() ^ 0x6706)));
        sb.append(this.dependencies.size());
        sb.append(ZipEntryVerifier.decryptString("", (short) (SlotStore.current() ^ 0x7dd6)));
        sb.append(this.dependents.size());
        sb.append(StringCrypt.decodeLegacy("", (short) (SlotStore.current() ^ 0x559e)));
        return sb.toString();
    }

    public void addDependent(final LayoutItem2 dependent) {
        this.dependents.add(dependent);
        // A dependent added after resolution is notified at once, because resolve will not fire
        // again for it until reset.
        if (this.resolved) {
            dependent.dependencyResolved(dependent);
        }
    }

    public void resolve(final int value) {
        // Only the first call takes effect; later calls keep the original value and send no
        // notifications until reset.
        if (!this.resolved) {
            this.resolved = true;
            this.value = value;

            for (final LayoutItem2 dependent : this.dependents) {
                dependent.dependencyResolved(dependent);
            }
        }
    }

    public String getResolvedName() {
        final String name = this.owner.node.getName();
        final LinkType type = this.state;
        String prefix;
        // START and END share one name segment and every other state gets a different one; the
        // state's name is appended last.
        if (type != LinkType.START && type != LinkType.END) {
            short seed = (short) (RandomSource2.next() ^ 0x7e59);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharShifter shifter = CharShifter.of(codePoint);
                codePoints[index] = shifter.fromValue(seed + seed + index + shifter.toValue(codePoint));
                index++;
            }
            prefix = StringConcat.concat(name, new String(codePoints, 0, index));
        } else {
            prefix = StringConcat.concat(name, ReflectionUtils2.decodeRange("", (short) (SlotStore.current() ^ 0x6f7a), (short) (SlotStore.current() ^ 0x23e0)));
        }

        short seed = (short) (SeedGenerator.next() ^ 0xffff94f2);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int decoded = shifter.toValue(codePoint);
            codePoints[index] = shifter.fromValue((StringCrypt.keys[index % StringCrypt.keys.length] ^ seed + seed + index) + decoded);
            index++;
        }
        return StringConcat.concatBuilder(prefix, new String(codePoints, 0, index)).append(this.state.name()).toString();
    }

    /**
     * Clears links, value and flags but leaves state, parent, multiplier, multiplierSource and
     * offset as they are.
     */
    public void reset() {
        this.dependencies.clear();
        this.dependents.clear();
        this.resolved = false;
        this.value = 0;
        this.finished = false;
        this.directOnly = false;
    }

    @Override
    public void dependencyResolved(final LayoutItem2 source) {
        // Any unresolved dependency stops here, and the node waits for the next notification.
        for (final DependencyNode dependency : this.dependencies) {
            if (!dependency.resolved) {
                return;
            }
        }

        this.finished = true;
        if (this.parent != null) {
            this.parent.dependencyResolved(this);
        }

        if (this.directOnly) {
            this.owner.dependencyResolved(this);
        } else {
            DependencyNode firstDependency = null;
            int count = 0;

            // Counts dependencies that are not ListenerNode instances; a value is derived only
            // when exactly one such dependency exists.
            for (final DependencyNode dependency2 : this.dependencies) {
                if (!(dependency2 instanceof ListenerNode)) {
                    firstDependency = dependency2;
                    ++count;
                }
            }

            // Example: dependency value 10, multiplier 2 and multiplierSource value 5 give offset
            // 10, so this node resolves to 20. An unresolved multiplierSource defers the whole
            // step.
            if (firstDependency != null && count == 1 && firstDependency.resolved) {
                if (this.multiplierSource != null) {
                    if (!this.multiplierSource.resolved) {
                        return;
                    }

                    this.offset = this.multiplier * this.multiplierSource.value;
                }

                this.resolve(firstDependency.value + this.offset);
            }

            if (this.parent != null) {
                this.parent.dependencyResolved(this);
            }
        }
    }
}
