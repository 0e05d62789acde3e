/*
 * Value object pairing a component name with a time and a float weight. equals and hashCode
 * compare all three fields, and a null component is handled. toString joins the three fields with
 * text pieces that are built at run time.
 */
package app.ui;

import android.content.ComponentName;

import java.math.BigDecimal;

public final class ComponentEntry {
    public final ComponentName component;
    public final long time;
    public final float weight;

    /**
     * ComponentName.unflattenFromString returns null for a string it cannot parse, so the entry
     * can hold a null component.
     */
    public ComponentEntry(String componentName, long time, float weight) {
        this(ComponentName.unflattenFromString(componentName), time, weight);
    }

    public ComponentEntry(ComponentName component, long time, float weight) {
        this.component = component;
        this.time = time;
        this.weight = weight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ComponentEntry other = (ComponentEntry) obj;
        if (component == null) {
            if (other.component != null) {
                return false;
            }
        } else if (!component.equals(other.component)) {
            return false;
        }
        if (time != other.time) {
            return false;
        }
        // Comparing raw float bits makes NaN equal to NaN, while 0.0f and -0.0f are unequal, which
        // keeps equals consistent with hashCode.
        if (Float.floatToIntBits(weight) != Float.floatToIntBits(other.weight)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = component == null ? 0 : component.hashCode();
        // This expands the usual 31-multiplier fold starting from 1: ((31 + h) * 31 + timeHash) *
        // 31 + weightBits. With a null component, time 0 and weight 0f the result is 31 * 31 * 31
        // = 29791. The long is folded by XOR of its halves, so time 1L << 32 contributes 1.
        return ((((hashCode + 31) * 31) + ((int) (time ^ (time >>> 32)))) * 31) + Float.floatToIntBits(weight);
    }

    @Override
    public String toString() {
        // Each text piece around the fields comes from a loop that maps the source code points
        // through CharMapper. The loop offsets each one by a key drawn from a random source and by
        // its position.
        short firstKey = (short) (RandomSource2.nextValue() ^ 0x1799);
        int[] firstCodes = new int["".length()];
        CodePointReader firstReader = new CodePointReader("");
        int firstLength = 0;
        while (firstReader.hasNext()) {
            int codePoint = firstReader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            firstCodes[firstLength] = mapper.fromCode((firstKey ^ firstLength) + mapper.toCode(codePoint));
            firstLength++;
        }
        StringBuilder builder = new StringBuilder(new String(firstCodes, 0, firstLength)).append(component);
        short secondKey = (short) (RandomSource2.nextValue() ^ 0x17a2);
        int[] secondCodes = new int["".length()];
        CodePointReader secondReader = new CodePointReader("");
        int secondLength = 0;
        while (secondReader.hasNext()) {
            int codePoint = secondReader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            secondCodes[secondLength] = mapper.fromCode(mapper.toCode(codePoint)
                    - (KeyTable.entries[secondLength % KeyTable.entries.length] ^ secondKey + secondLength));
            secondLength++;
        }
        builder.append(new String(secondCodes, 0, secondLength)).append(time).append(CacheUtils.decodeWithOffset("",
                (short) (Seeds.nextValue() ^ 0xffffb244), (short) (Seeds.nextValue() ^ 0xffff8643)));
        // new BigDecimal(float) widens the float to double and prints its exact binary value, so
        // weight 0.1f appears as 0.100000001490116119384765625.
        builder.append(new BigDecimal(weight));
        short thirdKey = (short) (PcgRandom.nextValue() ^ 0xffffacb7);
        short thirdStep = (short) (PcgRandom.nextValue() ^ 0xffff9a35);
        int[] thirdCodes = new int["".length()];
        CodePointReader thirdReader = new CodePointReader("");
        int thirdLength = 0;
        while (thirdReader.hasNext()) {
            int codePoint = thirdReader.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int code = mapper.toCode(codePoint);
            thirdCodes[thirdLength] = mapper.fromCode(
                    (KeyTable.entries[thirdLength % KeyTable.entries.length] ^ thirdKey + thirdKey + thirdLength * thirdStep)
                            + code);
            thirdLength++;
        }
        return builder.append(new String(thirdCodes, 0, thirdLength)).toString();
    }
}
