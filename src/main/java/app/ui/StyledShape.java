/*
 * Extends LayoutBlock3 with an optional overlay and three float arrays, all public and settable
 * either directly or through the accessors. The constructor sets typeName from a decoded string
 * after the superclass setup. appendTo writes the superclass text first. Only when overlay is
 * non-null does it add the overlay between a decoded prefix and suffix. It then writes a labelled
 * entry for each array through appendFloats.
 */
package app.ui;

public class StyledShape extends LayoutBlock3
{

    public Overlay getOverlay()
    {
        return overlay;
    }

    public void setOverlay(Overlay overlay)
    {
        this.overlay = overlay;
    }

    public float[] getPadding()
    {
        return padding;
    }

    /**
     * Stores the varargs array as given, so a caller who passes its own array shares it with this
     * object; the same holds for setMargin and setExtra.
     */
    public void setPadding(float... padding)
    {
        this.padding = padding;
    }

    public float[] getMargin()
    {
        return margin;
    }

    public void setMargin(float... margin)
    {
        this.margin = margin;
    }

    public float[] getExtra()
    {
        return extra;
    }

    public void setExtra(float... extra)
    {
        this.extra = extra;
    }


    /**
     * Null means no overlay, and appendTo then skips the overlay text entirely.
     */
    public Overlay overlay = null;

    /**
     * All three arrays start null until a setter or a direct assignment fills them.
     */
    public float[] padding = null;
    public float[] margin = null;
    public float[] extra = null;


    public StyledShape(int type, String... args)
    {
        super(type, args);
        // Decode the obfuscated type name.
        short key = (short) (SeedSource.nextValue() ^ 0xffffa25d);
        short step = (short) (SeedSource.nextValue() ^ 0xffffa2fd);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext())
        {
            int ch = cursor.next();
            CharEntry entry = CharEntry.of(ch);
            // Each code point is raised by (i * step) XOR key, so the shift changes with position
            // in a way that is not a simple step of one.
            codePoints[i] = entry.encodeChar((i * step ^ key) + entry.decodeChar(ch));
            i++;
        }
        // Assigned only after the superclass constructor has run with type and args.
        typeName = new String(codePoints, 0, i);
    }




    @Override
    public void appendTo(StringBuilder result)
    {
        // The superclass output comes first, so everything below is appended after it.
        super.appendTo(result);

        if (overlay != null)
        {
            short key = (short) (SeedGenerator2.nextValue() ^ 0x5d4f);
            short offset = (short) (SeedGenerator2.nextValue() ^ 0x483c);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int i = 0;
            while (cursor.hasNext())
            {
                int ch = cursor.next();
                CharEntry entry = CharEntry.of(ch);
                // Lowers each code point by key plus its position plus offset to form the prefix
                // that goes before the overlay.
                codePoints[i] = entry.encodeChar(entry.decodeChar(ch) - (key + i) - offset);
                i++;
            }
            result.append(new String(codePoints, 0, i));
            result.append(overlay);

            short suffixKey = (short) (SeedGenerator.nextValue() ^ 0xffff981f);
            int[] suffixCodePoints = new int["".length()];
            StringCursor suffixCursor = new StringCursor("");
            int j = 0;
            while (suffixCursor.hasNext())
            {
                int ch = suffixCursor.next();
                CharEntry entry = CharEntry.of(ch);
                // Raises each code point by suffixKey plus its position to form the text that
                // follows the overlay.
                suffixCodePoints[j] = entry.encodeChar(suffixKey + j + entry.decodeChar(ch));
                j++;
            }
            result.append(new String(suffixCodePoints, 0, j));
        }

        // The three arrays are always written in the order padding, margin, extra, each under its
        // own decoded label, and how a null array is handled is left to appendFloats.
        appendFloats(result, StringCrypt.decodeLegacy("", (short) (SlotStore.nextValue() ^ 0x45f9)), padding);
        appendFloats(result, AppInitializer.decryptField("", (short) (Seeds.nextValue() ^ 0xffff891d),
                (short) (Seeds.nextValue() ^ 0xffff810e)), margin);
        appendFloats(result, DigestHelper.digest("", (short) (SeedSource.nextValue() ^ 0xffffa22c),
                (short) (SeedSource.nextValue() ^ 0xffffaa03)), extra);

    }

}
