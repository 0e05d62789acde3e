/*
 * Represents a person with a name, icon, uri, key and bot and important flags, and converts it to
 * and from Bundle, PersistableBundle and android.app.Person. Instances come from MessageBuilder2,
 * whose fields the constructor copies; fromBundle fills a builder from bundle entries and calls
 * build(). Bundle keys and constants are produced at run time by loops that read code points from
 * a literal and shift each one by an offset that depends on its position and on seed values.
 * Identity rests on the key when one is set; otherwise equality and hashing use name, uri and the
 * two flags.
 */
package app.ui;

import android.app.Person;
import android.os.Bundle;
import android.os.PersistableBundle;

import java.util.Objects;

public class PersonCompat {
    /**
     * These six constants are computed once in the static block; FIFTH_TEXT comes from a helper
     * decoder and the rest from inline code-point loops.
     */
    public static final String FIRST_TEXT;
    public static final String SECOND_TEXT;
    public static final String THIRD_TEXT;
    public static final String FOURTH_TEXT;
    public static final String FIFTH_TEXT;
    public static final String SIXTH_TEXT;
    /**
     * When non-null, key alone decides equals and hashCode.
     */
    public String key;
    public PersonIcon icon;
    public boolean isBot;
    public boolean isImportant;
    public CharSequence name;
    public String uri;

    // Each constant is decoded code point by code point from an encoded literal.
    static {
        // The masks and seed mixes use (a | b) & (~a | ~b) and ~a & b | ~b & a, and both equal a ^
        // b; for example a=6, b=3 gives 5.
        int mask = (0x68ec2297 | 0x2013fdf4) & (~1760305815 | ~538181108);
        int seed = Seeds.nextValue();
        int mixed = ~1747735601 & seed | ~seed & 0x682c5431;
        // The short cast keeps the low 16 bits of the mixed seed, so base and step lie in
        // -32768..32767 and are sign-extended in int arithmetic.
        short base = (short) (SeededRandom.nextValue() ^ (mask | 0xb7002b37) & (~mask | ~-1224725705));
        int otherSeed = SeededRandom.nextValue();
        short step = (short) ((otherSeed | mixed) & (~otherSeed | ~mixed));
        // The array is sized by the literal's char count. A code point uses one or two chars, so
        // index never outruns the array, and new String(codePoints, 0, index) keeps only the
        // filled part.
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            // rawValue and fromRawValue are applied with the same codec, so each shift works on
            // that codec's raw form of the code point.
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            int raw = codec.rawValue(codePoint);
            // The table is cycled by index modulo its length, so positions past the table's end
            // reuse entries from the start.
            short tableValue = (short) KeyTable.table[index % KeyTable.table.length];
            // (x & x) + (x | x) is x + x, so sum starts at 2*base and the loop then adds
            // index*step; for example base=3, step=2, index=4 gives 6 + 8 = 14.
            int sum = (base & base) + (base | base);
            int carry = index * step;
            // Adds carry to sum bit by bit.
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            // The outer expression is tableValue ^ sum added to raw, so each code point moves by
            // the table entry XOR (2*base + index*step).
            codePoints[index] = codec.fromRawValue(((tableValue | sum) & (~tableValue | ~sum)) + raw);
            // (index & 1) + (index | 1) equals index + 1: index 2 gives 0 + 3 = 3, and index 3
            // gives 1 + 3 = 4.
            index = (index & 1) + (index | 1);
        }
        FIRST_TEXT = new String(codePoints, 0, index);
        seed = SeedGenerator.nextValue();
        mask = 0x15ce9685 ^ 0x24bda96;
        mixed = (seed | mask) & (~seed | ~mask);
        otherSeed = SeededRandom.nextValue();
        base = (short) ((otherSeed | mixed) & (~otherSeed | ~mixed));
        codePoints = new int["".length()];
        reader = new CodePointReader("");
        index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            // Subtracts 2*base + index, so with base=5 the first three code points drop by 10, 11
            // and 12.
            codePoints[index] = codec.fromRawValue(codec.rawValue(codePoint) - (base + base + index));
            // With carry starting at 1 the loop is an increment; for index 3 it runs three rounds
            // and leaves 4.
            int carry = 1;
            while (carry != 0) {
                int partial = index ^ carry;
                carry = (index & carry) << 1;
                index = partial;
            }
        }
        SECOND_TEXT = new String(codePoints, 0, index);
        mixed = SeedSource.nextValue() ^ (0x497a0c21 | 0x1028e1e) & (~1232735265 | ~16944670);
        base = (short) (SeedGenerator2.nextValue() ^ mixed);
        codePoints = new int["".length()];
        reader = new CodePointReader("");
        index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            // The amount subtracted is index ^ base, so it changes irregularly from one position
            // to the next; for example base=6, index=3 subtracts 5.
            codePoints[index] = codec.fromRawValue(codec.rawValue(codePoint) - (~index & base | ~base & index));
            index++;
        }
        THIRD_TEXT = new String(codePoints, 0, index);
        seed = SeedSource.nextValue();
        mixed = ~1215867727 & seed | ~seed & 0x4878ab4f;
        otherSeed = SeedGenerator2.nextValue();
        base = (short) (~mixed & otherSeed | ~otherSeed & mixed);
        codePoints = new int["".length()];
        reader = new CodePointReader("");
        index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            int raw = codec.rawValue(codePoint);
            // offset is 2*base + index, and (offset & raw) + (offset | raw) equals offset + raw,
            // so this loop adds where the SECOND_TEXT loop subtracts.
            int offset = base + base + index;
            codePoints[index] = codec.fromRawValue((offset & raw) + (offset | raw));
            int carry = 1;
            while (carry != 0) {
                int partial = index ^ carry;
                carry = (index & carry) << 1;
                index = partial;
            }
        }
        FOURTH_TEXT = new String(codePoints, 0, index);
        seed = SeedSource.nextValue();
        mask = 0x2c8a93a6 ^ 0x9b0d9abf;
        otherSeed = SeedProvider.nextValue();
        mixed = (otherSeed | 0x8f09b257) & (~otherSeed | ~-1895189929);
        base = (short) (Seeds.nextValue() ^ (~mask & seed | ~seed & mask));
        otherSeed = Seeds.nextValue();
        // The second short key comes from a separate seed chain mixed through the constant held in
        // mixed.
        FIFTH_TEXT = StringDecoder4.decodeString("", base, (short) ((otherSeed | mixed) & (~otherSeed | ~mixed)));
        mask = ~161263402 & 0x99ccac6 | ~161270470 & 0x99caf2a;
        seed = SeedProvider.nextValue();
        base = (short) (~mask & seed | ~seed & mask);
        codePoints = new int["".length()];
        reader = new CodePointReader("");
        index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            int raw = codec.rawValue(codePoint);
            short tableValue = (short) KeyTable.table[index % KeyTable.table.length];
            // total is 2*base + index, shifted is total ^ tableValue, and the result is raw +
            // shifted; for example base=1, index=2 with table entry 4 gives 4 ^ 4 = 0, which
            // leaves raw unchanged.
            int sum = (base & base) + (base | base);
            int total = (sum & index) + (sum | index);
            int shifted = ~total & tableValue | ~tableValue & total;
            codePoints[index] = codec.fromRawValue((shifted & raw) + (shifted | raw));
            int carry = 1;
            while (carry != 0) {
                int partial = index ^ carry;
                carry = (index & carry) << 1;
                index = partial;
            }
        }
        SIXTH_TEXT = new String(codePoints, 0, index);
    }

    /**
     * Copies the builder's values as they stand: uri takes the builder's title and key takes its
     * subtitle, so the builder must be filled before this runs.
     */
    public PersonCompat(MessageBuilder2 builder) {
        super();
        this.name = builder.name;
        this.icon = builder.icon;
        this.uri = builder.title;
        this.key = builder.subtitle;
        this.isBot = builder.isBot;
        this.isImportant = builder.isImportant;
    }

    /**
     * Conversion is handed to AndroidPersonConverter; PersistableBundle conversion likewise goes
     * to PersistableConverter.
     */
    public static PersonCompat fromAndroidPerson(Person person) {
        return AndroidPersonConverter.fromAndroidPerson(person);
    }

    public static PersonCompat fromBundle(Bundle bundle) {
        // Each bundle key is rebuilt on every call, with base and step taken from new seed values
        // each time.
        short base = (short) (SeedGenerator.nextValue() ^ 0xffff9811);
        short step = (short) (SeedGenerator.nextValue() ^ 0xffff8d09);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            // The shift is table entry ^ (index*step + base); + binds tighter than ^, so base is
            // added before the XOR.
            codePoints[index] = codec.fromRawValue(codec.rawValue(codePoint)
                    - (KeyTable.table[index % KeyTable.table.length] ^ index * step + base));
            index++;
        }
        // getBundle returns null for a missing entry, and the icon is then left null instead of
        // parsed.
        Bundle iconBundle = bundle.getBundle(new String(codePoints, 0, index));
        MessageBuilder2 builder = new MessageBuilder2()
                .setName(bundle.getCharSequence(RuntimeChecks.decodeSimple("",
                (short) (SeedProvider.nextValue() ^ 0x4715))))
                .setIcon(iconBundle != null ? PersonIcon.fromBundle(iconBundle) : null);
        base = (short) (SeedGenerator.nextValue() ^ 0xffffb0f7);
        step = (short) (SeedGenerator.nextValue() ^ 0xffffbcb2);
        codePoints = new int["".length()];
        reader = new CodePointReader("");
        index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            // Here the shift (index*step) ^ base is added to the raw value rather than subtracted.
            codePoints[index] = codec.fromRawValue((index * step ^ base) + codec.rawValue(codePoint));
            index++;
        }
        // getString yields null for a missing entry, so uri stays null in that case.
        builder = builder.setUri(bundle.getString(new String(codePoints, 0, index)));
        base = (short) (SlotStore.nextValue() ^ 0x1b1a);
        step = (short) (SlotStore.nextValue() ^ 0x686d);
        codePoints = new int["".length()];
        reader = new CodePointReader("");
        index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            // Subtracts base + index and then step, that is base + step + index in total.
            codePoints[index] = codec.fromRawValue(codec.rawValue(codePoint) - (base + index) - step);
            index++;
        }
        // A missing boolean entry reads as false, so absent flags become not-bot and
        // not-important.
        builder = builder.setKey(bundle.getString(new String(codePoints, 0, index)))
                .setIsBot(bundle.getBoolean(ZipEntryVerifier.decryptString("",
                (short) (SeededRandom.nextValue() ^ 0xffffc1b4))));
        base = (short) (SeedProvider.nextValue() ^ 0xa7a);
        codePoints = new int["".length()];
        reader = new CodePointReader("");
        index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            // Subtracts 3*base + index; for example base=2 lowers the first code point by 6.
            codePoints[index] = codec.fromRawValue(codec.rawValue(codePoint) - (base + base + base + index));
            index++;
        }
        return builder.setIsImportant(bundle.getBoolean(new String(codePoints, 0, index))).build();
    }

    public static PersonCompat fromPersistableBundle(PersistableBundle bundle) {
        return PersistableConverter.fromPersistableBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        if (!(other instanceof PersonCompat)) {
            return false;
        }

        PersonCompat person = (PersonCompat) other;
        // Values are read through the getters, so a subclass that overrides them changes what is
        // compared.
        String ownKey = this.getKey();
        String otherKey = person.getKey();
        // Without keys, persons are compared by their remaining fields.
        if (ownKey == null && otherKey == null) {
            // Names are compared as text through Objects.toString, so different CharSequence types
            // with the same characters match, and a null name becomes the text "null".
            return Objects.equals(Objects.toString(this.getName()), Objects.toString(person.getName()))
                    && Objects.equals(this.getUri(), person.getUri())
                    && Boolean.valueOf(this.isBot()).equals(person.isBot())
                    && Boolean.valueOf(this.isImportant()).equals(person.isImportant());
        }

        // This line runs when at least one key is set: if only one side has a key the result is
        // false, and otherwise the two keys must be equal.
        return Objects.equals(ownKey, otherKey);
    }

    @Override
    public int hashCode() {
        // A set key alone gives the hash, in line with equals comparing only keys in that case.
        if(this.getKey() != null) {
            return this.getKey().hashCode();
        }

        // Without a key, the hash combines the name object itself rather than its text, plus the
        // uri and both flags.
        return Objects.hash(new Object[]{this.getName(), this.getUri(), Boolean.valueOf(this.isBot()), Boolean.valueOf(this.isImportant())});
    }

    public Person toAndroidPerson() {
        return AndroidPersonConverter.toAndroidPerson(this);
    }

    public String getKey() {
        return this.key;
    }

    /**
     * Writes all six fields under decoded keys; null values are still written, so their keys are
     * present and hold null.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        short base = (short) (SeedGenerator2.nextValue() ^ 0x5ea8);
        short step = (short) (SeedGenerator2.nextValue() ^ 0x2cdd);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            // Subtracts base + index and then adds step.
            codePoints[index] = codec.fromRawValue(codec.rawValue(codePoint) - (base + index) + step);
            index++;
        }
        bundle.putCharSequence(new String(codePoints, 0, index), this.name);
        PersonIcon currentIcon = this.icon;
        // A missing icon is written as a null nested bundle rather than left out.
        Bundle iconBundle = currentIcon != null ? currentIcon.toBundle() : null;
        bundle.putBundle(KeyTable.decode("", (short) (SeedGenerator2.nextValue() ^ 0x413)), iconBundle);
        bundle.putString(ProcessUtils.decodeString("", (short) (SeedGenerator.nextValue() ^ 0xfffff126)), this.uri);
        base = (short) (SeededRandom.nextValue() ^ 0xffffb6b9);
        codePoints = new int["".length()];
        reader = new CodePointReader("");
        index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            // Subtracts table entry ^ (base + index), with the addition done before the XOR.
            codePoints[index] = codec.fromRawValue(codec.rawValue(codePoint)
                    - (KeyTable.table[index % KeyTable.table.length] ^ base + index));
            index++;
        }
        bundle.putString(new String(codePoints, 0, index), this.key);
        bundle.putBoolean(StringMixer.decode("", (short) (SeededRandom.nextValue() ^ 0xffffe334),
                (short) (SeededRandom.nextValue() ^ 0xfffff4c4)), this.isBot);
        base = (short) (SeedGenerator2.nextValue() ^ 0x4e33);
        step = (short) (SeedGenerator2.nextValue() ^ 0x7e0a);
        codePoints = new int["".length()];
        reader = new CodePointReader("");
        index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            int raw = codec.rawValue(codePoint);
            // Adds table entry ^ (2*base + index*step) to the raw value.
            codePoints[index] = codec.fromRawValue((KeyTable.table[index % KeyTable.table.length] ^ base + base + index * step)
                    + raw);
            index++;
        }
        bundle.putBoolean(new String(codePoints, 0, index), this.isImportant);
        return bundle;
    }

    public PersistableBundle toPersistableBundle() {
        return PersistableConverter.toPersistableBundle(this);
    }

    public boolean isImportant() {
        return this.isImportant;
    }

    public CharSequence getName() {
        return this.name;
    }

    public String getUri() {
        return this.uri;
    }

    public boolean isBot() {
        return this.isBot;
    }

    public MessageBuilder2 toBuilder() {
        return new MessageBuilder2(this);
    }

    /**
     * Returns the uri if set, otherwise a decoded prefix followed by the name's text, and
     * otherwise an empty string, never null.
     */
    public String getUriOrName() {
        if(this.uri != null) {
            return this.uri;
        }

        if(this.name != null) {
            short base = (short) (SeededRandom.nextValue() ^ 0xffffc6d5);
            short step = (short) (SeededRandom.nextValue() ^ 0xffff94ab);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
                codePoints[index] = codec.fromRawValue(codec.rawValue(codePoint) - (index * step ^ base));
                index++;
            }
            String prefix = new String(codePoints, 0, index);
            // append(Object) uses the name's toString, so any CharSequence implementation works
            // here.
            return new StringBuilder(prefix).append((Object) this.name).toString();
        }

        return "";
    }

    public PersonIcon getIcon() {
        return this.icon;
    }
}
