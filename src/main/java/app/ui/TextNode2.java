/*
 * Text segment built from a character array that renders its text wrapped in the same marker on
 * both sides, optionally after indentation written by appendTo.
 */
package app.ui;

public class TextNode2 extends Segment2{
    public TextNode2(char[] sch) {
        super(sch);
    }

    public static Segment2 create(char[] sch) {
        return new TextNode2(sch);
    }

    public static TextNode2 fromString(String sample) {
        TextNode2 sample2 = new TextNode2(sample.toCharArray());

        sample2.setStart(0L);
        // End is inclusive: for "abc" start is 0 and end is 2; an empty string gives an end of -1.
        sample2.setEnd(sample.length()-1);
        return sample2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if(o instanceof TextNode2) {
            TextNode2 that = (TextNode2) o;
            // Two TextNode2 instances with equal text are equal whatever else they hold; otherwise
            // Segment2's rules decide.
            if (this.getText().equals(that.getText())) return true;
        }

        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String render() {
        String marker = CallSiteUtils.decodeText("", (short)(Seeds.nextValue() ^ 0x2ea9), (short)(Seeds.nextValue() ^ 0x3b5b));
        // The marker goes both before and after, giving marker + text + marker.
        return new StringBuilder(marker).append(getText()).append(marker).toString();
    }

    @Override
    public String render(int indentation, int contentWidth) {
        StringBuilder sb = new StringBuilder();
        // Indentation goes into the builder first, so the marked text follows it on the same line.
        this.appendTo(sb, indentation);
        String marker = TextCodec.decode("", (short)(SeedRegister.nextValue() ^ 0xffffc5fe));
        return sb.append(marker).append(getText()).append(marker).toString();
    }


}
