/*
 * Numeric text segment that parses its text into a float lazily and caches the result in
 * floatValue. setFloat and the float constructor supply the value directly, so no parsing is
 * needed. equals, isWhole and both content methods read through floatValue(), so each may trigger
 * the first parse. Whole values print without a fractional part.
 */
package app.ui;

public class FloatValue
        extends Segment2 {
    /**
     * NaN marks "not yet parsed", and the getters parse only while the field is NaN and the text
     * is numeric.
     */
    public float floatValue = Float.NaN;

    public FloatValue(char[] line) {
        super(line);
    }

    public static Segment2 create(char[] line) {
        return new FloatValue(line);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof FloatValue)) {
            float left = floatValue();
            float right = ((FloatValue) o).floatValue();
            // Two NaN values count as equal here, although == is false for NaN.
            if ((Float.isNaN(left)) && (Float.isNaN(right))) {
                return true;
            }
            return left == right;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Reads the field directly, so it does not trigger a parse. A value of zero contributes 0.
        result = 31 * result + (this.floatValue != 0.0F ? Float.floatToIntBits(this.floatValue) : 0);
        return result;
    }

    @Override
    public int intValue() {
        if ((Float.isNaN(floatValue)) && (isNumericText())) {
            // Parses the text as an int and stores it widened to float, so later floatValue()
            // calls reuse it without parsing again.
            floatValue = Integer.parseInt(getText());
        }
        return (int) floatValue;
    }

    public void setFloat(float value) {
        floatValue = value;
    }

    @Override
    public float floatValue() {
        if ((Float.isNaN(floatValue)) && (isNumericText())) {
            floatValue = Float.parseFloat(getText());
        }
        return floatValue;
    }

    public boolean isWhole() {
        float val = floatValue();
        // Example: 3.0 casts to 3 and compares equal, so it is whole, while 2.5 casts to 2 and is
        // not.
        return (int) val == val;
    }

    @Override
    public String content() {
        float val = floatValue();
        int intVal = (int) val;
        // Example: 4.0 is formatted through the int 4, while 4.5 falls to the concatenation below
        // and becomes "4.5".
        if (intVal == val) {
            return TextFormatter.format("", intVal);
        }
        return "" + val;
    }

    @Override
    public String content(int indent, int depth) {
        StringBuilder sb = new StringBuilder();
        appendIndented(sb, indent);
        float val = floatValue();
        int intVal = (int) val;
        if (intVal == val) {
            sb.append(intVal);
        } else {
            sb.append(val);
        }
        return sb.toString();
    }

    /**
     * Passes null text to the base class and stores the value, so floatValue() returns it without
     * parsing unless it is NaN.
     */
    public FloatValue(float value) {
        super(null);
        floatValue = value;
    }

}
