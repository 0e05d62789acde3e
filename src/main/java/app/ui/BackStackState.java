/*
 * Flattens a back-stack entry's operations into parcelable arrays and rebuilds an equivalent entry
 * from them. The constructor packs each FragmentOp into six ints of opData plus one ordinal in
 * each of startStates and endStates, and records fragments only by their mWho. writeToParcel and
 * the Parcel constructor carry these fields in one fixed order. Each instantiate overload creates
 * a fresh FragmentEntry2, lets populate replay the arrays into new ops, then re-attaches fragments
 * through the host or through a map of retained fragments.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class BackStackState implements Parcelable {
    public static final Creator<BackStackState> CREATOR = new StateCreator();
    public static final String TEXT;

    /**
     * Holds six ints per op, in order: cmd, added flag (1 or 0), enterAnim, exitAnim,
     * popEnterAnim, popExitAnim. Two ops give length 12, with op 1 starting at index 6.
     */
    public final int[] opData;
    /**
     * Holds the ordinal of each op's old state, one per op; endStates holds the new states, and
     * both are indexed like fragmentWhos.
     */
    public final int[] startStates;
    public final int[] endStates;
    public final int transition;
    public final String name;
    public final int index;
    public final int titleRes;
    public final int shortTitleRes;
    public final CharSequence titleText;
    public final CharSequence shortTitleText;
    /**
     * Holds the mWho of each op's fragment, or null when the op had none; position i matches op i.
     */
    public final ArrayList<String> fragmentWhos;
    public final ArrayList<String> sharedElementSourceNames;
    public final ArrayList<String> sharedElementTargetNames;
    public final boolean reorderingAllowed;

    static {
        short s = (short) (SeedGenerator.seedValue() ^ 0xffffc246);
        TEXT = ZipEntryVerifier.decryptString("", s);
    }

    public BackStackState(FragmentEntry2 entry) {
        int count = entry.ops.size();
        opData = new int[count * 6];
        // Only entries added to the back stack can be saved; any other entry fails with
        // IllegalStateException before the remaining fields are set.
        if (!entry.addToBackStack) {
            short s = (short) (PcgRandom.seedValue() ^ 0xffffcae5);
            int[] message = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int i = 0;
            while (it.hasNext()) {
                int cp = it.nextCodePoint();
                CharDecoder dec = CharDecoder.forCodePoint(cp);
                message[i] = dec.toChar(dec.toOffset(cp) - (s + s + s + i));
                i++;
            }
            throw new IllegalStateException(new String(message, 0, i));
        }
        fragmentWhos = new ArrayList<>(count);
        startStates = new int[count];
        endStates = new int[count];
        int dataIdx = 0;
        // dataIdx advances six times per iteration, so it ends at count * 6 and fills opData
        // exactly.
        for (int i = 0; i < count; i++) {
            FragmentOp op = entry.ops.get(i);
            opData[dataIdx++] = op.cmd;
            Fragment f = op.fragment;
            fragmentWhos.add(f != null ? f.mWho : null);
            opData[dataIdx++] = op.added ? 1 : 0;
            opData[dataIdx++] = op.enterAnim;
            opData[dataIdx++] = op.exitAnim;
            opData[dataIdx++] = op.popEnterAnim;
            opData[dataIdx++] = op.popExitAnim;
            startStates[i] = op.oldState.ordinal();
            endStates[i] = op.newState.ordinal();
        }
        transition = entry.transition;
        name = entry.name;
        index = entry.mIndex;
        titleRes = entry.titleRes;
        titleText = entry.titleText;
        shortTitleRes = entry.shortTitleRes;
        shortTitleText = entry.shortTitleText;
        // The shared-element name lists are stored by reference, not copied.
        sharedElementSourceNames = entry.sharedElementSourceNames;
        sharedElementTargetNames = entry.sharedElementTargetNames;
        reorderingAllowed = entry.reorderingAllowed;
    }

    /**
     * Replays opData in the constructor's order, six ints per op, creating one FragmentOp per
     * group and reading its states at the parallel stateIdx. The entry's own animation fields are
     * overwritten on each pass, so they end with the last op's values. Fragments are not set here;
     * callers attach them afterwards.
     */
    private void populate(FragmentEntry2 entry) {
        int dataIdx = 0;
        int stateIdx = 0;
        while (dataIdx < opData.length) {
            FragmentOp op = new FragmentOp();
            op.cmd = opData[dataIdx++];
            // When level 2 is loggable, this branch only peeks at the next int without advancing
            // dataIdx, so the read order is unaffected.
            if (FragmentHost.isLoggable(2)) {
                Objects.toString(entry);
                int loggedOp = opData[dataIdx];
            }
            // values()[ordinal] restores the enum from the stored ordinal; a stored ordinal
            // outside the enum throws ArrayIndexOutOfBoundsException.
            op.oldState = u873u870u1acb.values()[startStates[stateIdx]];
            op.newState = u873u870u1acb.values()[endStates[stateIdx]];
            op.added = opData[dataIdx++] != 0;
            op.enterAnim = opData[dataIdx++];
            op.exitAnim  = opData[dataIdx++];
            op.popEnterAnim = opData[dataIdx++];
            op.popExitAnim  = opData[dataIdx++];
            entry.enterAnim    = op.enterAnim;
            entry.exitAnim     = op.exitAnim;
            entry.popEnterAnim = op.popEnterAnim;
            entry.popExitAnim  = op.popExitAnim;
            entry.addOp(op);
            stateIdx++;
        }
        entry.name              = name;
        entry.transition        = transition;
        // Restored entries are always marked as on the back stack, matching the constructor's
        // precondition.
        entry.addToBackStack    = true;
        entry.titleRes          = titleRes;
        entry.titleText         = titleText;
        entry.shortTitleRes     = shortTitleRes;
        entry.shortTitleText    = shortTitleText;
        entry.sharedElementSourceNames = sharedElementSourceNames;
        entry.sharedElementTargetNames = sharedElementTargetNames;
        entry.reorderingAllowed        = reorderingAllowed;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field; reordering either side corrupts every later field.
        dest.writeIntArray(opData);
        dest.writeStringList(fragmentWhos);
        dest.writeIntArray(startStates);
        dest.writeIntArray(endStates);
        dest.writeInt(transition);
        dest.writeString(name);
        dest.writeInt(index);
        dest.writeInt(titleRes);
        TextUtils.writeToParcel(titleText, dest, 0);
        dest.writeInt(shortTitleRes);
        TextUtils.writeToParcel(shortTitleText, dest, 0);
        dest.writeStringList(sharedElementSourceNames);
        dest.writeStringList(sharedElementTargetNames);
        dest.writeInt(reorderingAllowed ? 1 : 0);
    }

    /** Rebuilds the entry, resolving fragments through the given host. */
    public FragmentEntry2 instantiate(FragmentHost fm) {
        FragmentEntry2 entry = new FragmentEntry2(fm);
        populate(entry);
        // Unlike the map overload, this one restores the saved index and marks the entry committed
        // with 1.
        entry.mIndex = index;
        for (int i = 0; i < fragmentWhos.size(); ++i) {
            String who = fragmentWhos.get(i);
            if (who != null) {
                // ops.get(i) lines up with fragmentWhos because populate adds one op per saved op,
                // in order; null who entries are skipped, which leaves that op's fragment unset.
                entry.ops.get(i).fragment = fm.findFragmentByWho(who);
            }
        }
        entry.markCommitted(1);
        return entry;
    }

    /**
     * Resolves fragments only from newlyRetained and leaves the index and commit state as populate
     * left them. A who missing from the map stops restoration with an IllegalStateException whose
     * message joins decoded text, the entry name and the missing who.
     */
    public FragmentEntry2 instantiate(FragmentHost fm, Map<String, Fragment> newlyRetained) {
        FragmentEntry2 entry = new FragmentEntry2(fm);
        populate(entry);
        for (int i = 0; i < fragmentWhos.size(); ++i) {
            String who = fragmentWhos.get(i);
            if (who != null) {
                Fragment f = newlyRetained.get(who);
                if (f != null) {
                    entry.ops.get(i).fragment = f;
                } else {
                    short s1 = (short) (SeededRandom.seedValue() ^ 0xfffffd9a);
                    short s2 = (short) (SeededRandom.seedValue() ^ 0xffffe53a);
                    int[] msg = new int["".length()];
                    CodePointIterator it = new CodePointIterator("");
                    int i2 = 0;
                    while (it.hasNext()) {
                        int cp = it.nextCodePoint();
                        CharDecoder dec = CharDecoder.forCodePoint(cp);
                        msg[i2] = dec.toChar(dec.toOffset(cp) - (s1 ^ (i2 * s2)));
                        i2++;
                    }
                    String prefix = new String(msg, 0, i2);
                    short s3 = (short) (SeedGenerator2.seedValue() ^ 0x14af);
                    short s4 = (short) (SeedGenerator2.seedValue() ^ 0x6ba);
                    int[] msg2 = new int["".length()];
                    CodePointIterator it2 = new CodePointIterator("");
                    int i3 = 0;
                    while (it2.hasNext()) {
                        int cp = it2.nextCodePoint();
                        CharDecoder d = CharDecoder.forCodePoint(cp);
                        msg2[i3] = d.toChar(d.toOffset(cp) - (s3 + i3) + s4);
                        i3++;
                    }
                    String suffix = new String(msg2, 0, i3);
                    throw new IllegalStateException(
                            new StringBuilder(prefix)
                            .append(name).append(suffix).append(who)
                            .append(StringCipher.decode("", (short) (SeedProvider.seedValue() ^ 0xffff90f8)))
                            .toString());
                }
            }
        }
        return entry;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    public BackStackState(Parcel p) {
        opData = p.createIntArray();
        fragmentWhos = p.createStringArrayList();
        startStates = p.createIntArray();
        endStates = p.createIntArray();
        transition = p.readInt();
        name = p.readString();
        index = p.readInt();
        titleRes = p.readInt();
        titleText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(p);
        shortTitleRes = p.readInt();
        shortTitleText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(p);
        sharedElementSourceNames = p.createStringArrayList();
        sharedElementTargetNames = p.createStringArrayList();
        reorderingAllowed = p.readInt() != 0;
    }
}
