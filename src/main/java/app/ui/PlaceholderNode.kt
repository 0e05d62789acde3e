/*
 * A singleton cache node whose text form is decoded at runtime from seeded values.
 */
package app.ui

public object PlaceholderNode : CacheBase(null) {
  public override fun toString(): String = RuntimeChecks.decodeString("", (SeedGenerator2.seed() xor 0x28e3).toShort(),
        (SeedGenerator2.seed() xor 0x11ce).toShort())
}
