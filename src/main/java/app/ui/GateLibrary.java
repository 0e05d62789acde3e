/*
 * Builds lists of template Gate objects, each list made by one static builder and merged on demand
 * by collectTemplates according to a variant number and two flags. Most builders start from a new
 * Gate and pass the current gate, together with their own list, to StringHelper.addAndResolve or
 * addThenCreate. Each then continues with whatever gate comes back, shaping the current gate
 * between steps with StringHelper.wire and addStream calls. buildPatternTemplates instead creates
 * every gate itself with StreamConfig2.create. Every builder returns a fresh ArrayList, so these
 * methods share no state between calls, and the order of calls inside a builder fixes which gate
 * each wire or stream lands on.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static factory methods and no fields, and each call rebuilds its gates from scratch
 * instead of caching them.
 */
public final class GateLibrary {

    /**
     * Collects the template gates that apply to the given variant and options.
     */
    public static List<Gate> collectTemplates(int variant, boolean includeInvert, boolean includePair) {
        // The result keeps the order of the addAll calls below, so fan templates always come
        // first, followed by whichever of swap, adder, invert, pair and branch apply.
        ArrayList<Gate> templates = new ArrayList<Gate>();
        // Fan templates are added unconditionally, and since buildFanTemplates ends with its own
        // add, the result holds at least one gate for any variant or flag combination.
        templates.addAll(GateLibrary.buildFanTemplates());
        // Swap applies to variants 0, 1 and 3; any other value, including 2 or a negative number,
        // skips it.
        if (variant == 0 || variant == 1 || variant == 3) {
            templates.addAll(GateLibrary.buildSwapTemplates());
        }
        // Adder is narrower than swap: variant 0 gets swap but not adder, while variant 1 yields
        // fan, then swap, then adder at this point.
        if (variant == 1 || variant == 3) {
            templates.addAll(GateLibrary.buildAdderTemplates());
        }
        // The invert flag is independent of variant, so even an unrecognised variant such as 7
        // with includeInvert true yields fan plus invert.
        if (includeInvert) {
            templates.addAll(GateLibrary.buildInvertTemplates());
        }
        // Pair needs both the flag and variant 0, so variant 1 with includePair true adds nothing
        // here. For example, variant 0 with includeInvert false and includePair true gives fan,
        // swap, pair.
        if (includePair && variant == 0) {
            templates.addAll(GateLibrary.buildPairTemplates());
        }
        // Branch is tied to variant 3 alone, so variant 3 with both flags false gives fan, swap,
        // adder, branch in that order.
        if (variant == 3) {
            templates.addAll(GateLibrary.buildBranchTemplates());
        }
        // Every call builds new lists, so modifying the returned list does not change what later
        // calls return.
        return templates;
    }

    /**
     * Opens with the same five steps as buildPairTemplates: a start gate with a FIRST/PORT_G
     * stream, resolve steps for FIRST then FIFTH on PORT_A with an extra FIRST/PORT_G stream
     * between them, then one wire. It continues with one addThenCreate and two more resolve steps.
     */
    public static List<Gate> buildAdderTemplates() {
        ArrayList<Gate> templates = new ArrayList<Gate>();
        Gate start = new Gate();
        start.addStream(StreamConfig2.makeStream(ModeEnum.FIRST, GatePort.PORT_G));
        Gate gate = StringHelper.addAndResolve(ModeEnum.FIRST, GatePort.PORT_A, start, templates, start);
        gate.addStream(StreamConfig2.makeStream(ModeEnum.FIRST, GatePort.PORT_G));
        gate = StringHelper.addAndResolve(ModeEnum.FIFTH, GatePort.PORT_A, gate, templates, gate);
        // After the reassignment just above, this wire targets the gate returned for FIFTH/PORT_A,
        // not the start gate; moving it above that call would change which gate is wired.
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_G, gate, ModeEnum.FIFTH, GatePort.PORT_A);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.FIRST, GatePort.PORT_G);
        gate = StringHelper.addAndResolve(ModeEnum.THIRD, GatePort.PORT_A, gate, templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_D, gate, ModeEnum.FIRST, GatePort.PORT_G);
        gate = StringHelper.addAndResolve(ModeEnum.FIFTH, GatePort.PORT_A, gate, templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_D, gate, ModeEnum.FIFTH, GatePort.PORT_G);
        // The last gate gets a closing FIFTH/PORT_A stream and is appended explicitly, because no
        // helper call follows that would receive it.
        gate.addStream(StreamConfig2.makeStream(ModeEnum.FIFTH, GatePort.PORT_A));
        templates.add(gate);
        return templates;
    }

    /**
     * No StringHelper call is made here. Each of the fourteen gates is created, given one to three
     * streams via StreamConfig2.create and appended straight away, so the list order is exactly
     * the order of the blocks below.
     */
    public static List<Gate> buildPatternTemplates() {
        ArrayList<Gate> templates = new ArrayList<Gate>();
        Gate portBGate = new Gate();
        portBGate.addStream(StreamConfig2.create(ModeEnum.FIRST, GatePort.PORT_B, 4L));
        templates.add(portBGate);
        // The variable is pointed at a new Gate, so the gate already in the list keeps its single
        // FIRST/PORT_B stream.
        portBGate = new Gate();
        portBGate.addStream(StreamConfig2.create(ModeEnum.FIFTH, GatePort.PORT_B, 4L));
        templates.add(portBGate);
        Gate portCGate = new Gate();
        portCGate.addStream(StreamConfig2.create(ModeEnum.FIRST, GatePort.PORT_C, 3L));
        templates.add(portCGate);
        portCGate = new Gate();
        portCGate.addStream(StreamConfig2.create(ModeEnum.FIFTH, GatePort.PORT_C, 3L));
        templates.add(portCGate);
        Gate gate = new Gate();
        gate.addStream(StreamConfig2.create(ModeEnum.THIRD, GatePort.PORT_A, 2L));
        templates.add(gate);
        gate = new Gate();
        gate.addStream(StreamConfig2.create(ModeEnum.FIFTH, GatePort.PORT_A, 2L));
        templates.add(gate);
        // Gates from here on pair a FIRST/PORT_G stream with one or two others, whereas the first
        // six gates each carry a single stream.
        gate = new Gate();
        gate.addStream(StreamConfig2.create(ModeEnum.FIRST, GatePort.PORT_G, 1L));
        gate.addStream(StreamConfig2.create(ModeEnum.THIRD, GatePort.PORT_A, 2L));
        templates.add(gate);
        gate = new Gate();
        gate.addStream(StreamConfig2.create(ModeEnum.FIRST, GatePort.PORT_G, 1L));
        gate.addStream(StreamConfig2.create(ModeEnum.FIFTH, GatePort.PORT_A, 2L));
        templates.add(gate);
        gate = new Gate();
        gate.addStream(StreamConfig2.create(ModeEnum.FIRST, GatePort.PORT_G, 1L));
        gate.addStream(StreamConfig2.create(ModeEnum.FIRST, GatePort.PORT_C, 3L));
        templates.add(gate);
        gate = new Gate();
        gate.addStream(StreamConfig2.create(ModeEnum.FIRST, GatePort.PORT_G, 1L));
        gate.addStream(StreamConfig2.create(ModeEnum.FIFTH, GatePort.PORT_C, 3L));
        templates.add(gate);
        gate = new Gate();
        gate.addStream(StreamConfig2.create(ModeEnum.FIRST, GatePort.PORT_G, 1L));
        gate.addStream(StreamConfig2.create(ModeEnum.FIFTH, GatePort.PORT_G, 1L));
        templates.add(gate);
        // The last three gates each extend one of the two-stream gates above with one more stream,
        // for example FIRST/PORT_G plus FIRST/PORT_C gaining THIRD/PORT_C.
        gate = new Gate();
        gate.addStream(StreamConfig2.create(ModeEnum.FIRST, GatePort.PORT_G, 1L));
        gate.addStream(StreamConfig2.create(ModeEnum.FIRST, GatePort.PORT_C, 3L));
        gate.addStream(StreamConfig2.create(ModeEnum.THIRD, GatePort.PORT_C, 2L));
        templates.add(gate);
        gate = new Gate();
        gate.addStream(StreamConfig2.create(ModeEnum.FIRST, GatePort.PORT_G, 1L));
        gate.addStream(StreamConfig2.create(ModeEnum.FIFTH, GatePort.PORT_C, 3L));
        gate.addStream(StreamConfig2.create(ModeEnum.THIRD, GatePort.PORT_C, 2L));
        templates.add(gate);
        gate = new Gate();
        gate.addStream(StreamConfig2.create(ModeEnum.FIRST, GatePort.PORT_G, 1L));
        gate.addStream(StreamConfig2.create(ModeEnum.FIFTH, GatePort.PORT_G, 1L));
        gate.addStream(StreamConfig2.create(ModeEnum.THIRD, GatePort.PORT_A, 2L));
        templates.add(gate);
        return templates;
    }

    /**
     * Runs two resolve steps on PORT_B and then a THIRD/PORT_A resolve, followed by six
     * wire-then-addThenCreate rounds, a final wire and the explicit add.
     */
    public static List<Gate> buildChainTemplates() {
        ArrayList<Gate> templates = new ArrayList<Gate>();
        Gate start = new Gate();
        Gate gate = StringHelper.addAndResolve(ModeEnum.FIRST, GatePort.PORT_B, start, templates, start);
        gate = StringHelper.addAndResolve(ModeEnum.FIFTH, GatePort.PORT_B, gate, templates, gate);
        // This stream lands on the gate returned for FIFTH/PORT_B, before that gate is handed to
        // the THIRD/PORT_A step.
        gate.addStream(StreamConfig2.makeStream(ModeEnum.FIRST, GatePort.PORT_B));
        gate = StringHelper.addAndResolve(ModeEnum.THIRD, GatePort.PORT_A, gate, templates, gate);
        // Each round below wires the current gate and then hands it to addThenCreate, and the
        // returned gate becomes the target of the next wire.
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_B, gate, ModeEnum.THIRD, GatePort.PORT_A);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_B, gate, ModeEnum.FIFTH, GatePort.PORT_A);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_B, gate, ModeEnum.FIFTH, GatePort.PORT_A);
        gate = StringHelper.addThenCreate(templates, gate);
        // The last four wires run from PORT_G to PORT_B and cover each FIRST/FIFTH combination on
        // both ends once.
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.FIRST, GatePort.PORT_B);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_G, gate, ModeEnum.FIRST, GatePort.PORT_B);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.FIFTH, GatePort.PORT_B);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_G, gate, ModeEnum.FIFTH, GatePort.PORT_B);
        templates.add(gate);
        return templates;
    }

    /**
     * Runs three resolve steps on PORT_B in FIFTH, FIRST, THIRD order, then six wires from a
     * PORT_E source to a PORT_B target with addThenCreate between consecutive wires, ending with
     * the explicit add.
     */
    public static List<Gate> buildRippleTemplates() {
        ArrayList<Gate> templates = new ArrayList<Gate>();
        Gate start = new Gate();
        Gate gate = StringHelper.addAndResolve(ModeEnum.FIFTH, GatePort.PORT_B, start, templates, start);
        gate = StringHelper.addAndResolve(ModeEnum.FIRST, GatePort.PORT_B, gate, templates, gate);
        gate = StringHelper.addAndResolve(ModeEnum.THIRD, GatePort.PORT_B, gate, templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_E, gate, ModeEnum.THIRD, GatePort.PORT_B);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_E, gate, ModeEnum.THIRD, GatePort.PORT_B);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_E, gate, ModeEnum.FIFTH, GatePort.PORT_B);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_E, gate, ModeEnum.FIRST, GatePort.PORT_B);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_E, gate, ModeEnum.FIFTH, GatePort.PORT_B);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_E, gate, ModeEnum.FIRST, GatePort.PORT_B);
        templates.add(gate);
        return templates;
    }

    /**
     * The start gate gets two streams, then eleven resolve steps run, each followed by a wire from
     * PORT_F to FIRST/PORT_G whose source mode cycles THIRD, FOURTH, FIFTH. The resolve pairs are
     * FIRST/PORT_C three times, THIRD/PORT_A three times, FIFTH/PORT_A three times and
     * FOURTH/PORT_A twice.
     */
    public static List<Gate> buildMixTemplates() {
        ArrayList<Gate> templates = new ArrayList<Gate>();
        Gate start = new Gate();
        start.addStream(StreamConfig2.makeStream(ModeEnum.FIFTH, GatePort.PORT_F));
        start.addStream(StreamConfig2.makeStream(ModeEnum.FIRST, GatePort.PORT_G));
        Gate gate = StringHelper.addAndResolve(ModeEnum.FIRST, GatePort.PORT_C, start, templates, start);
        StringHelper.wire(ModeEnum.THIRD, GatePort.PORT_F, gate, ModeEnum.FIRST, GatePort.PORT_G);
        gate = StringHelper.addAndResolve(ModeEnum.FIRST, GatePort.PORT_C, gate, templates, gate);
        StringHelper.wire(ModeEnum.FOURTH, GatePort.PORT_F, gate, ModeEnum.FIRST, GatePort.PORT_G);
        gate = StringHelper.addAndResolve(ModeEnum.FIRST, GatePort.PORT_C, gate, templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_F, gate, ModeEnum.FIRST, GatePort.PORT_G);
        gate = StringHelper.addAndResolve(ModeEnum.THIRD, GatePort.PORT_A, gate, templates, gate);
        StringHelper.wire(ModeEnum.THIRD, GatePort.PORT_F, gate, ModeEnum.FIRST, GatePort.PORT_G);
        gate = StringHelper.addAndResolve(ModeEnum.THIRD, GatePort.PORT_A, gate, templates, gate);
        StringHelper.wire(ModeEnum.FOURTH, GatePort.PORT_F, gate, ModeEnum.FIRST, GatePort.PORT_G);
        gate = StringHelper.addAndResolve(ModeEnum.THIRD, GatePort.PORT_A, gate, templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_F, gate, ModeEnum.FIRST, GatePort.PORT_G);
        gate = StringHelper.addAndResolve(ModeEnum.FIFTH, GatePort.PORT_A, gate, templates, gate);
        StringHelper.wire(ModeEnum.THIRD, GatePort.PORT_F, gate, ModeEnum.FIRST, GatePort.PORT_G);
        gate = StringHelper.addAndResolve(ModeEnum.FIFTH, GatePort.PORT_A, gate, templates, gate);
        StringHelper.wire(ModeEnum.FOURTH, GatePort.PORT_F, gate, ModeEnum.FIRST, GatePort.PORT_G);
        gate = StringHelper.addAndResolve(ModeEnum.FIFTH, GatePort.PORT_A, gate, templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_F, gate, ModeEnum.FIRST, GatePort.PORT_G);
        // The FOURTH/PORT_A group has only two steps, so the cycle stops after THIRD and FOURTH
        // sources before the closing FOURTH/PORT_A stream.
        gate = StringHelper.addAndResolve(ModeEnum.FOURTH, GatePort.PORT_A, gate, templates, gate);
        StringHelper.wire(ModeEnum.THIRD, GatePort.PORT_F, gate, ModeEnum.FIRST, GatePort.PORT_G);
        gate = StringHelper.addAndResolve(ModeEnum.FOURTH, GatePort.PORT_A, gate, templates, gate);
        StringHelper.wire(ModeEnum.FOURTH, GatePort.PORT_F, gate, ModeEnum.FIRST, GatePort.PORT_G);
        gate.addStream(StreamConfig2.makeStream(ModeEnum.FOURTH, GatePort.PORT_A));
        templates.add(gate);
        return templates;
    }

    /**
     * Uses seven steps: four addAndResolve calls, all FOURTH/PORT_A, and three addThenCreate
     * calls, interleaved with wires between PORT_G, PORT_A and those FOURTH/PORT_A targets.
     */
    public static List<Gate> buildInvertTemplates() {
        ArrayList<Gate> templates = new ArrayList<Gate>();
        Gate start = new Gate();
        Gate gate = StringHelper.addAndResolve(ModeEnum.FOURTH, GatePort.PORT_A, start, templates, start);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.FOURTH, GatePort.PORT_A);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_G, gate, ModeEnum.FOURTH, GatePort.PORT_A);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.FIRST, GatePort.PORT_G);
        gate = StringHelper.addAndResolve(ModeEnum.FOURTH, GatePort.PORT_A, gate, templates, gate);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.FIFTH, GatePort.PORT_G);
        gate = StringHelper.addAndResolve(ModeEnum.FOURTH, GatePort.PORT_A, gate, templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_G, gate, ModeEnum.FIFTH, GatePort.PORT_G);
        gate = StringHelper.addAndResolve(ModeEnum.FOURTH, GatePort.PORT_A, gate, templates, gate);
        // The last resolved gate receives a FIRST/PORT_G stream and a
        // THIRD/PORT_A-to-FOURTH/PORT_A wire before the final addThenCreate. The gate returned
        // from that call is then wired to THIRD/PORT_A and closed with a FOURTH/PORT_A stream.
        gate.addStream(StreamConfig2.makeStream(ModeEnum.FIRST, GatePort.PORT_G));
        StringHelper.wire(ModeEnum.THIRD, GatePort.PORT_A, gate, ModeEnum.FOURTH, GatePort.PORT_A);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_G, gate, ModeEnum.THIRD, GatePort.PORT_A);
        gate.addStream(StreamConfig2.makeStream(ModeEnum.FOURTH, GatePort.PORT_A));
        templates.add(gate);
        return templates;
    }

    /**
     * Follows the opening of buildPairTemplates on PORT_C instead of PORT_A, then adds one create
     * step and two THIRD/PORT_C resolve steps, closing with a THIRD/PORT_A stream.
     */
    public static List<Gate> buildSwapTemplates() {
        ArrayList<Gate> templates = new ArrayList<Gate>();
        Gate start = new Gate();
        start.addStream(StreamConfig2.makeStream(ModeEnum.FIRST, GatePort.PORT_G));
        Gate gate = StringHelper.addAndResolve(ModeEnum.FIRST, GatePort.PORT_C, start, templates, start);
        gate.addStream(StreamConfig2.makeStream(ModeEnum.FIRST, GatePort.PORT_G));
        gate = StringHelper.addAndResolve(ModeEnum.FIFTH, GatePort.PORT_C, gate, templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_G, gate, ModeEnum.FIFTH, GatePort.PORT_C);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.FIRST, GatePort.PORT_C);
        gate = StringHelper.addAndResolve(ModeEnum.THIRD, GatePort.PORT_C, gate, templates, gate);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.FIFTH, GatePort.PORT_C);
        gate = StringHelper.addAndResolve(ModeEnum.THIRD, GatePort.PORT_C, gate, templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_G, gate, ModeEnum.FIFTH, GatePort.PORT_G);
        gate.addStream(StreamConfig2.makeStream(ModeEnum.THIRD, GatePort.PORT_A));
        templates.add(gate);
        return templates;
    }

    /**
     * Works in two phases: PORT_A resolve steps in FIRST, FIFTH, THIRD order with two create
     * rounds, then PORT_C resolve steps in FIRST, FIFTH order, closing with a THIRD/PORT_C stream.
     */
    public static List<Gate> buildShiftTemplates() {
        ArrayList<Gate> templates = new ArrayList<Gate>();
        Gate start = new Gate();
        Gate gate = StringHelper.addAndResolve(ModeEnum.FIRST, GatePort.PORT_A, start, templates, start);
        gate = StringHelper.addAndResolve(ModeEnum.FIFTH, GatePort.PORT_A, gate, templates, gate);
        gate.addStream(StreamConfig2.makeStream(ModeEnum.FIRST, GatePort.PORT_G));
        gate = StringHelper.addAndResolve(ModeEnum.THIRD, GatePort.PORT_A, gate, templates, gate);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.FIFTH, GatePort.PORT_A);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_G, gate, ModeEnum.FIFTH, GatePort.PORT_A);
        gate = StringHelper.addThenCreate(templates, gate);
        // As in the first phase, a FIRST/PORT_G stream is placed on the current gate before the
        // phase's first resolve step.
        gate.addStream(StreamConfig2.makeStream(ModeEnum.FIRST, GatePort.PORT_G));
        gate = StringHelper.addAndResolve(ModeEnum.FIRST, GatePort.PORT_C, gate, templates, gate);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.FIRST, GatePort.PORT_C);
        gate = StringHelper.addAndResolve(ModeEnum.FIFTH, GatePort.PORT_C, gate, templates, gate);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.FIRST, GatePort.PORT_C);
        gate.addStream(StreamConfig2.makeStream(ModeEnum.THIRD, GatePort.PORT_C));
        templates.add(gate);
        return templates;
    }

    /**
     * Runs three back-to-back resolve steps on PORT_A with no wire between them, then four
     * wire-then-create rounds and a final wire.
     */
    public static List<Gate> buildFanTemplates() {
        ArrayList<Gate> templates = new ArrayList<Gate>();
        Gate start = new Gate();
        Gate gate = StringHelper.addAndResolve(ModeEnum.FIRST, GatePort.PORT_A, start, templates, start);
        gate = StringHelper.addAndResolve(ModeEnum.THIRD, GatePort.PORT_A, gate, templates, gate);
        gate = StringHelper.addAndResolve(ModeEnum.FIFTH, GatePort.PORT_A, gate, templates, gate);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.THIRD, GatePort.PORT_A);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_G, gate, ModeEnum.THIRD, GatePort.PORT_A);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.FIRST, GatePort.PORT_G);
        gate = StringHelper.addThenCreate(templates, gate);
        // The same FIRST/PORT_G-to-FIFTH/PORT_G wire is applied twice, once to the gate before and
        // once to the gate after the last addThenCreate.
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.FIFTH, GatePort.PORT_G);
        gate = StringHelper.addThenCreate(templates, gate);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.FIFTH, GatePort.PORT_G);
        gate.addStream(StreamConfig2.makeStream(ModeEnum.THIRD, GatePort.PORT_A));
        templates.add(gate);
        return templates;
    }

    /**
     * Has one SECOND/PORT_A resolve step and one wire; SECOND mode appears in no other builder
     * here.
     */
    public static List<Gate> buildSingleTemplates() {
        ArrayList<Gate> templates = new ArrayList<Gate>();
        Gate start = new Gate();
        Gate gate = StringHelper.addAndResolve(ModeEnum.SECOND, GatePort.PORT_A, start, templates, start);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.SECOND, GatePort.PORT_A);
        templates.add(gate);
        return templates;
    }

    /**
     * The start gate gets three streams before a single FOURTH/PORT_A resolve step, and the
     * returned gate receives two wires before being appended.
     */
    public static List<Gate> buildBranchTemplates() {
        ArrayList<Gate> templates = new ArrayList<Gate>();
        Gate start = new Gate();
        start.addStream(StreamConfig2.makeStream(ModeEnum.FIRST, GatePort.PORT_G));
        start.addStream(StreamConfig2.makeStream(ModeEnum.FIRST, GatePort.PORT_D));
        start.addStream(StreamConfig2.makeStream(ModeEnum.FIFTH, GatePort.PORT_A));
        Gate gate = StringHelper.addAndResolve(ModeEnum.FOURTH, GatePort.PORT_A, start, templates, start);
        StringHelper.wire(ModeEnum.FIRST, GatePort.PORT_G, gate, ModeEnum.FIRST, GatePort.PORT_D);
        StringHelper.wire(ModeEnum.THIRD, GatePort.PORT_A, gate, ModeEnum.FOURTH, GatePort.PORT_A);
        templates.add(gate);
        return templates;
    }

    /**
     * Holds the opening sequence shared with buildAdderTemplates, stopping after the first wire;
     * collectTemplates adds it only for variant 0 with includePair set.
     */
    public static List<Gate> buildPairTemplates() {
        ArrayList<Gate> templates = new ArrayList<Gate>();
        Gate start = new Gate();
        start.addStream(StreamConfig2.makeStream(ModeEnum.FIRST, GatePort.PORT_G));
        Gate gate = StringHelper.addAndResolve(ModeEnum.FIRST, GatePort.PORT_A, start, templates, start);
        gate.addStream(StreamConfig2.makeStream(ModeEnum.FIRST, GatePort.PORT_G));
        gate = StringHelper.addAndResolve(ModeEnum.FIFTH, GatePort.PORT_A, gate, templates, gate);
        StringHelper.wire(ModeEnum.FIFTH, GatePort.PORT_G, gate, ModeEnum.FIFTH, GatePort.PORT_A);
        templates.add(gate);
        return templates;
    }
}
