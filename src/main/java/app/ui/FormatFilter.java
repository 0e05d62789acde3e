/*
 * Decides which Marker20 format classes are enabled. A class in the include set is always enabled.
 * Otherwise it is enabled only when the filter is strict, the caller's default is true and the
 * class is not excluded. The static factories delegate to RegistryBuilder, and the constructor
 * copies both sets, so later changes to the caller's sets do not reach the filter. equals and
 * hashCode compare the strict flag and both sets.
 */
package app.ui;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class FormatFilter {

  public static FormatFilter ofFormats(Set<Class<? extends Marker20>> formats) {
      return new RegistryBuilder().addFormats(formats).build();
  }

    @Override
    public String toString() {
        // Joins text pieces from helper calls with the strict flag, the include set, the excluded
        // set and a closing brace.
        StringBuilder builder = new StringBuilder(RuntimeChecks.decodeString("", (short) (RandomSource2.nextValue() ^ 0x222), (short) (RandomSource2.nextValue() ^ 0x3751)))

                .append(strict);

        // decodes the separator placed before the formats
        short offset = (short) (PcgRandom.nextInt() ^ 0xffff94a9);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            chars[count] = decoder.toChar(offset + count + decoder.shift(codePoint));
            count++;
        }

        return builder

                .append(new String(chars, 0, count))

                .append(formats)

                .append(StringCrypt.decodeLegacy("", (short) (SeedSource.nextSeed() ^ 0xffff81ae)))

                .append(excluded)

                .append('}')

                .toString();
    }

    /**
   * @param formatClass format class to check for
   * @return {@code true} if the format class is enabled
   */
  public boolean isEnabledFor(Class<? extends Marker20> formatClass, boolean defaultFormatValue) {
    // Examples: with formats {A} and strict false, (A, false) is true but (B, true) is false. With
    // strict true and excluded {B}, (B, true) is false and (C, true) is true.
    return formats.contains(formatClass)
        || (!excluded.contains(formatClass) && (strict && defaultFormatValue));
  }

  public final boolean strict;
  public final Set<Class<? extends Marker20>> formats;
  public final Set<Class<? extends Marker20>> excluded;

    /**
     * Returns a read-only view; the filter's own set is still the one reached through the public
     * field.
     */
    public Set<Class<? extends Marker20>> getExcluded() {
        return Collections.unmodifiableSet(excluded);
    }

    public boolean isStrict() {
        return strict;
    }

    public Set<Class<? extends Marker20>> getFormats() {
        return Collections.unmodifiableSet(formats);
    }

    public FormatFilter(boolean strict, Set<Class<? extends Marker20>> formats, Set<Class<? extends Marker20>> excluded) {
        this.strict = strict;
        // A null argument becomes an immutable empty set; anything else is copied into a new
        // HashSet.
        this.formats = formats == null ? Collections.emptySet() : new HashSet<>(formats);
        this.excluded = excluded == null ? Collections.emptySet() : new HashSet<>(excluded);
    }

    public static FormatFilter ofExcluded(Set<Class<? extends Marker20>> types) {
        return new RegistryBuilder().excludeFormats(types).build();
    }

    public static FormatFilter lenient() {
        return new RegistryBuilder().setStrict(false).build();
    }

    public static FormatFilter strict() {
        return new RegistryBuilder().setStrict(true).build();
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test also returns false for a null argument.
        if (!(obj instanceof FormatFilter)) return false;
        if (this == obj) return true;
        FormatFilter another = (FormatFilter) obj;

        return strict == another.strict
                && Objects.equals(formats, another.formats)
                && Objects.equals(excluded, another.excluded);
    }

    @Override
    public int hashCode() {
        return Objects.hash(strict, formats, excluded);
    }
}
