/*
 * Supplies SHA-256 style building blocks: block and word sizes, a 64-entry round-constant table,
 * and three mixing functions. Each function XORs rotated or shifted copies of one 32-bit word.
 */
package app.ui;

public class Sha256Util {
    public static final int BLOCK_BITS = 512;
    public static final int BYTES_PER_WORD = 4;
    /**
     * 512 bits / 8 gives a 64-byte block, or sixteen 4-byte words.
     */
    public static final int BLOCK_BYTES = BLOCK_BITS / 8;
    /**
     * One entry per round, indexed 0 to 63.
     */
    public static int[] ROUND_CONSTANTS = new int[]{
            0x428A2F98,
            0x71374491,
            0xB5C0FBCF,
            0xE9B5DBA5,
            0x3956C25B,
            0x59F111F1,
            0x923F82A4,
            0xAB1C5ED5,
            0xD807AA98,
            0x12835B01,
            0x243185BE,
            0x550C7DC3,
            0x72BE5D74,
            0x80DEB1FE,
            0x9BDC06A7,
            0xC19BF174,
            0xE49B69C1,
            0xEFBE4786,
            0x0FC19DC6,
            0x240CA1CC,
            0x2DE92C6F,
            0x4A7484AA,
            0x5CB0A9DC,
            0x76F988DA,
            0x983E5152,
            0xA831C66D,
            0xB00327C8,
            0xBF597FC7,
            0xC6E00BF3,
            0xD5A79147,
            0x06CA6351,
            0x14292967,
            0x27B70A85,
            0x2E1B2138,
            0x4D2C6DFC,
            0x53380D13,
            0x650A7354,
            0x766A0ABB,
            0x81C2C92E,
            0x92722C85,
            0xA2BFE8A1,
            0xA81A664B,
            0xC24B8B70,
            0xC76C51A3,
            0xD192E819,
            0xD6990624,
            0xF40E3585,
            0x106AA070,
            0x19A4C116,
            0x1E376C08,
            0x2748774C,
            0x34B0BCB5,
            0x391C0CB3,
            0x4ED8AA4A,
            0x5B9CCA4F,
            0x682E6FF3,
            0x748F82EE,
            0x78A5636F,
            0x84C87814,
            0x8CC70208,
            0x90BEFFFA,
            0xA4506CEB,
            0xBEF9A3F7,
            0xC67178F2
    };

    // Some rotation distances are derived from runtime seed values.
    public static int smallSigma0(int value) {
        // Integer.rotateRight uses only the low five bits of its distance, so a seed-derived
        // distance acts modulo 32; the unsigned shift by 3 zero-fills the top three bits, unlike
        // the rotations.
        return Integer.rotateRight(value, SeedSource.next() ^ 0xE2859869) ^ Integer.rotateRight(value, 0x12) ^ (value >>> 0x3);
    }

    public static int bigSigma0(int value) {
        // Uses no shift term, so no input bit is discarded; only the third distance depends on
        // SeedSource.
        return Integer.rotateRight(value, 0x2) ^ Integer.rotateRight(value, 0xD) ^ Integer.rotateRight(value, SeedSource.next() ^ 0xE2859878);
    }

    public static int bigSigma1(int value) {
        // Same shape as bigSigma0, but the varying distance comes from SeedGenerator2.
        return Integer.rotateRight(value, 0x6) ^ Integer.rotateRight(value, 0xB) ^ Integer.rotateRight(value, SeedGenerator2.next() ^ 0x70F66405);
    }
}
