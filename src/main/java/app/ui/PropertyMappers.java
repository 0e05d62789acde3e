/*
 * Static helpers that register inspectable properties with an Android PropertyMapper and return
 * the ids it assigns. Each mapping method first builds the property name, then calls mapInt,
 * mapObject or mapResourceId with that name and the caller's attribute id v. A method builds the
 * name in one of two ways. Some pass a key, derived from a generator's next() value, to a helper's
 * decode method. Others run an inline loop that shifts each code point by an amount that depends
 * on that key and on the code point's position. setNodeSize is the only method that does not touch
 * a PropertyMapper.
 */
package app.ui;

public abstract class PropertyMappers {

    /**
     * Registers an int property. The key is the low 16 bits of next() XOR 0x84DA; the cast to
     * short drops the 0xFFFF upper half of the constant and sign-extends the rest.
     */
    public static int mapIntPropertyA(android.view.inspector.PropertyMapper m, int v) {
        short kA = (short) (Seeds.next() ^ 0xFFFF84DA);
        String sA = "";
        // Sized to the char length, which is never smaller than the code-point count, so the
        // buffer cannot overflow even with surrogate pairs.
        int[] r = new int[sA.length()];
        StringCursor c = new StringCursor(sA);
        int ri = 0;
        while (c.hasNext()) {
            int cp = c.nextCodePoint();
            CharDecoder d = CharDecoder.decoderFor(cp);
            // Subtracts twice the key plus the position; with kA = 5 and ri = 2 the unit drops by
            // 12.
            r[ri] = d.decodeChar(d.encodeChar(cp) - (kA + kA + ri));
            ri++;
        }
        // Only the first ri slots are filled, so the string is built from ri code points rather
        // than the whole buffer.
        return m.mapInt(new String(r, 0, ri), v);
    }

    /**
     * Sets the node's bounds to width by height with the top-left corner at the origin, since
     * setPosition takes left, top, right and bottom.
     */
    public static void setNodeSize(android.graphics.RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }

    /**
     * Same pattern as mapIntPropertyA, but the name comes from a helper decode call given a single
     * key.
     */
    public static int mapIntPropertyB(android.view.inspector.PropertyMapper m, int v) {
        short kB = (short) (SeedGenerator2.next() ^ 0x35B1);
        return m.mapInt(CryptoUtil.decode("", kB), v);
    }

    public static int mapIntPropertyC(android.view.inspector.PropertyMapper m, int v) {
        short kC = (short) (PcgRandom.next() ^ 0xFFFFC7FC);
        return m.mapInt(ZipEntryVerifier.decryptString("", kC), v);
    }

    /**
     * Calls next() twice; the first result feeds the first key and the second feeds the second, so
     * the order of the two statements matters.
     */
    public static int mapIntPropertyD(android.view.inspector.PropertyMapper m, int v) {
        short kD1 = (short) (RandomSource2.next() ^ 0x2F2F);
        short kD2 = (short) (RandomSource2.next() ^ 0x1008);
        return m.mapInt(ReflectionUtils2.decode("", kD1, kD2), v);
    }

    public static int mapIntPropertyE(android.view.inspector.PropertyMapper m, int v) {
        short kE = (short) (SeedGenerator.next() ^ 0xFFFF8F66);
        return m.mapInt(CacheUtils.decodeString("", kE), v);
    }

    /**
     * Registers an object property, using two keys taken from consecutive next() calls.
     */
    public static int mapObjectPropertyM(android.view.inspector.PropertyMapper m, int v) {
        short kM1 = (short) (Seeds.next() ^ 0xFFFFC1A6);
        short kM2 = (short) (Seeds.next() ^ 0xFFFFA942);
        return m.mapObject(DigestHelper.decode("", kM1, kM2), v);
    }

    public static int mapObjectPropertyN(android.view.inspector.PropertyMapper m, int v) {
        short kN1 = (short) (PcgRandom.next() ^ 0xFFFFE93A);
        short kN2 = (short) (PcgRandom.next() ^ 0xFFFF998F);
        String sN = "";
        int[] r = new int[sN.length()];
        StringCursor c = new StringCursor(sN);
        int ri = 0;
        while (c.hasNext()) {
            int cp = c.nextCodePoint();
            CharDecoder d = CharDecoder.decoderFor(cp);
            // Removes both keys and the position from each unit, for example 7 - 0 - 4 = 3 at ri =
            // 0.
            r[ri] = d.decodeChar(d.encodeChar(cp) - kN1 - ri - kN2);
            ri++;
        }
        return m.mapObject(new String(r, 0, ri), v);
    }

    public static int mapObjectPropertyO(android.view.inspector.PropertyMapper m, int v) {
        short kO = (short) (Seeds.next() ^ 0xFFFFDFC1);
        return m.mapObject(ZipEntryVerifier.decodeLabel("", kO), v);
    }

    /**
     * Mixes a shared key table into the shift.
     */
    public static int mapIntPropertyK(android.view.inspector.PropertyMapper m, int v) {
        short k1 = (short) (SlotStore.next() ^ 0x4479);
        short k2 = (short) (SlotStore.next() ^ 0x11B8);
        String sK = "";
        int[] r = new int[sK.length()];
        StringCursor c = new StringCursor(sK);
        int ri = 0;
        while (c.hasNext()) {
            int cp = c.nextCodePoint();
            CharDecoder d = CharDecoder.decoderFor(cp);
            // The table index wraps with the modulo, so names longer than the table reuse its
            // entries from the start.
            int kq = StringCrypt.key[ri % StringCrypt.key.length];
            // Subtracts the table entry XOR (k1 + ri * k2), so the position scales the second key
            // before the XOR.
            int unit = d.encodeChar(cp) - (kq ^ (k1 + ri * k2));
            r[ri] = d.decodeChar(unit);
            ri++;
        }
        return m.mapInt(new String(r, 0, ri), v);
    }

    public static int mapIntPropertyL(android.view.inspector.PropertyMapper m, int v) {
        short kL = (short) (SeedGenerator2.next() ^ 0x0932);
        return m.mapInt(RuntimeChecks.decode("", kL), v);
    }

    public static int mapObjectPropertyP(android.view.inspector.PropertyMapper m, int v) {
        short kP = (short) (SlotStore.next() ^ 0x59F1);
        return m.mapObject(StringCrypt.decodeLegacy("", kP), v);
    }

    public static int mapObjectPropertyQ(android.view.inspector.PropertyMapper m, int v) {
        short kQ1 = (short) (PcgRandom.next() ^ 0xFFFFBB24);
        short kQ2 = (short) (PcgRandom.next() ^ 0xFFFFDC3E);
        return m.mapObject(AppInitializer.decode("", kQ1, kQ2), v);
    }

    public static int mapObjectPropertyR(android.view.inspector.PropertyMapper m, int v) {
        short kR1 = (short) (SeededRandom.next() ^ 0xFFFFDD0B);
        short kR2 = (short) (SeededRandom.next() ^ 0xFFFFF1A9);
        String sR = "";
        int[] r = new int[sR.length()];
        StringCursor c = new StringCursor(sR);
        int ri = 0;
        while (c.hasNext()) {
            int cp = c.nextCodePoint();
            CharDecoder d = CharDecoder.decoderFor(cp);
            // Subtracts the first key plus the position and then adds the second key back.
            r[ri] = d.decodeChar(d.encodeChar(cp) - (kR1 + ri) + kR2);
            ri++;
        }
        return m.mapObject(new String(r, 0, ri), v);
    }

    /**
     * Registers the name as a resource-id property through mapResourceId instead of mapInt.
     */
    public static int mapIntPropertyS(android.view.inspector.PropertyMapper m, int v) {
        short kS = (short) (SeedGenerator2.next() ^ 0x4B2A);
        String sS = "";
        int[] r = new int[sS.length()];
        StringCursor c = new StringCursor(sS);
        int ri = 0;
        while (c.hasNext()) {
            int cp = c.nextCodePoint();
            CharDecoder d = CharDecoder.decoderFor(cp);
            r[ri] = d.decodeChar(d.encodeChar(cp) - (kS + ri));
            ri++;
        }
        return m.mapResourceId(new String(r, 0, ri), v);
    }

    public static int mapObjectPropertyT(android.view.inspector.PropertyMapper m, int v) {
        short kT = (short) (SeedGenerator2.next() ^ 0x1692);
        String sT = "";
        int[] r = new int[sT.length()];
        StringCursor c = new StringCursor(sT);
        int ri = 0;
        while (c.hasNext()) {
            int cp = c.nextCodePoint();
            CharDecoder d = CharDecoder.decoderFor(cp);
            // Adds rather than subtracts, and combines the key with the position by XOR; with kT =
            // 6 and ri = 3 the unit rises by 5.
            r[ri] = d.decodeChar(d.encodeChar(cp) + (kT ^ ri));
            ri++;
        }
        return m.mapObject(new String(r, 0, ri), v);
    }

    public static int mapObjectPropertyU(android.view.inspector.PropertyMapper m, int v) {
        short kU = (short) (SeedSource.next() ^ 0xFFFFA3D3);
        String sU = "";
        int[] r = new int[sU.length()];
        StringCursor c = new StringCursor(sU);
        int ri = 0;
        while (c.hasNext()) {
            int cp = c.nextCodePoint();
            CharDecoder d = CharDecoder.decoderFor(cp);
            // Indexes the shared key table as mapIntPropertyK does, but uses one key plus the
            // position in the XOR.
            int kq = StringCrypt.key[ri % StringCrypt.key.length];
            int unit = d.encodeChar(cp) - (kq ^ (kU + ri));
            r[ri] = d.decodeChar(unit);
            ri++;
        }
        return m.mapObject(new String(r, 0, ri), v);
    }

    public static int mapIntPropertyV(android.view.inspector.PropertyMapper m, int v) {
        short kV1 = (short) (Seeds.next() ^ 0xFFFF8A8E);
        short kV2 = (short) (Seeds.next() ^ 0xFFFF9D59);
        String sV = "";
        int[] r = new int[sV.length()];
        StringCursor c = new StringCursor(sV);
        int ri = 0;
        while (c.hasNext()) {
            int cp = c.nextCodePoint();
            CharDecoder d = CharDecoder.decoderFor(cp);
            // Adds the first key and the position and subtracts the second key; the sum is the
            // same as unit + (kV1 - kV2) + ri.
            r[ri] = d.decodeChar(kV1 + ri + d.encodeChar(cp) - kV2);
            ri++;
        }
        return m.mapInt(new String(r, 0, ri), v);
    }

    public static int mapIntPropertyW(android.view.inspector.PropertyMapper m, int v) {
        short kW1 = (short) (SeedGenerator2.next() ^ 0x1B60);
        short kW2 = (short) (SeedGenerator2.next() ^ 0x5E16);
        return m.mapInt(ZipEntryVerifier.decode("", kW1, kW2), v);
    }

    /**
     * Uses the same inline formula as mapIntPropertyA, with a key from a different generator.
     */
    public static int mapIntPropertyX(android.view.inspector.PropertyMapper m, int v) {
        short kX = (short) (SlotStore.next() ^ 0x2B96);
        String sX = "";
        int[] r = new int[sX.length()];
        StringCursor c = new StringCursor(sX);
        int ri = 0;
        while (c.hasNext()) {
            int cp = c.nextCodePoint();
            CharDecoder d = CharDecoder.decoderFor(cp);
            r[ri] = d.decodeChar(d.encodeChar(cp) - (kX + kX + ri));
            ri++;
        }
        return m.mapInt(new String(r, 0, ri), v);
    }

    public static int mapObjectPropertyY(android.view.inspector.PropertyMapper m, int v) {
        short kY = (short) (Seeds.next() ^ 0xFFFF844A);
        return m.mapObject(CryptoUtil.decode("", kY), v);
    }

    /**
     * Delegates decoding to the same helper as mapIntPropertyC, with a key from a different
     * generator.
     */
    public static int mapIntPropertyZ(android.view.inspector.PropertyMapper m, int v) {
        short kZ = (short) (SeedGenerator.next() ^ 0xFFFFD149);
        return m.mapInt(ZipEntryVerifier.decryptString("", kZ), v);
    }
}
