/*
 * Stores one string value in a private app file as a small XML document, and guards both
 * directions with the shared LOCK. saveName deletes the file for an empty value; otherwise it
 * writes a single element that carries the value as an attribute. loadName parses the file back,
 * takes that attribute from a matching element, and deletes the file when the result is empty. A
 * missing file or unreadable content yields "". The public name constants are built once in the
 * static initializer.
 */
package app.ui;

import android.content.Context;
import android.util.Xml;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SettingsStore3 {
    public static final boolean ENABLED = false;
    public static final String ELEMENT_NAME;
    public static final String ATTR_NAME;
    public static final String DEFAULT_NAME;
    public static final String ROOT_NAME;
    /**
     * The one monitor held by both loadName and saveName, so within this process a load never runs
     * while a save is writing the file.
     */
    public static final Object LOCK;

    static {
        // Each constant is built by reading code points and shifting each one by key-derived
        // amounts plus its index, so the output depends on the runtime sources as well as the
        // input text.
        short s = (short) (MaskSource.next() ^ 0xfffff235);
        int[] is = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            CharShifter shifter = CharShifter.of(c);
            is[i] = shifter.fromValue(s + s + i + shifter.toValue(c));
            i++;
        }
        ELEMENT_NAME = new String(is, 0, i);
        short s1 = (short) (OffsetSource.next() ^ 0xffffd914);
        short s2 = (short) (OffsetSource.next() ^ 0xffff94bd);
        int[] is1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int i1 = 0;
        while (reader1.hasNext()) {
            int c = reader1.next();
            CharShifter shifter = CharShifter.of(c);
            is1[i1] = shifter.fromValue(s1 + i1 + shifter.toValue(c) + s2);
            i1++;
        }
        ATTR_NAME = new String(is1, 0, i1);
        DEFAULT_NAME = TextDecoder.decode("", (short) (SaltSource.next() ^ 0x2529));
        short s3 = (short) (OffsetSource.next() ^ 0xffff9c58);
        short s4 = (short) (OffsetSource.next() ^ 0xffffa21a);
        int[] is2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int i2 = 0;
        while (reader2.hasNext()) {
            int c = reader2.next();
            CharShifter shifter = CharShifter.of(c);
            // This one also subtracts an entry from KeyTable.KEY chosen by index modulo the table
            // length, so the key repeats for inputs longer than the table.
            is2[i2] = shifter.fromValue(shifter.toValue(c)
                    - (KeyTable.KEY[i2 % KeyTable.KEY.length] ^ i2 * s4 + s3));
            i2++;
        }
        ROOT_NAME = new String(is2, 0, i2);
        LOCK = new Object();
    }

    public SettingsStore3() {
        super();
    }

    public static String loadName(Context context) {
        synchronized (LOCK) {
            String value = "";
            FileInputStream stream;
            try {
                stream = context.openFileInput(StringUnmasker.unmask("",
                        (short) (SlotStore.next() ^ 0x365d), (short) (SlotStore.next() ^ 0x5a9)));
            } catch (FileNotFoundException e) {
                // No file means nothing was saved, so the method returns before any parsing and
                // has no file to delete.
                return "";
            }
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(stream, KeyTable.decode("", (short) (MaskSource.next() ^ 0xffffcde0)));
                // Read before the first next() call, while the parser is still at the start of the
                // document.
                int depth = parser.getDepth();
                while (true) {
                    int next = parser.next();
                    // stop at the end of the document or when leaving the starting element
                    if (next == 1 || (next == 3 && parser.getDepth() <= depth)) {
                        break;
                    }

                    // With end tags and text skipped, the remaining events from next() here are
                    // start tags, so getName returns an element name.
                    if (next == 3 || next == 4) {
                        continue;
                    }

                    String name = parser.getName();
                    short s1 = (short) (PadSource.next() ^ 0xffffe42d);
                    int[] is = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int i = 0;
                    while (reader.hasNext()) {
                        int c = reader.next();
                        CharShifter shifter = CharShifter.of(c);
                        is[i] = shifter.fromValue((s1 ^ i) + shifter.toValue(c));
                        i++;
                    }
                    // Only elements whose name equals the decoded tag contribute; if several
                    // match, the last one overwrites the earlier values.
                    if (!name.equals(new String(is, 0, i))) {
                        continue;
                    }

                    value = parser.getAttributeValue(null,
                            ByteDecoder.decode("", (short) (TwistSource.next() ^ 0x283d)));
                }
            } catch (XmlPullParserException | IOException e) {
                // unreadable content is treated as no stored value
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }

            // A file that yields no value is removed, so the next load takes the early
            // missing-file return instead of parsing again.
            if (value.isEmpty()) {
                context.deleteFile(TextDecoder.decodeWithStep("",
                        (short) (SlotStore.next() ^ 0x22bf), (short) (SlotStore.next() ^ 0x4cd4)));
            }
            return value;
        }
    }

    public static void saveName(Context context, String value) {
        synchronized (LOCK) {
            // An empty value is stored by deleting the file rather than writing an empty
            // attribute, which matches loadName treating an empty result as absent.
            if (value.equals("")) {
                context.deleteFile(ShiftDecoder.decode("", (short) (MaskSource.next() ^ 0xffffb380)));
                return;
            }
            FileOutputStream stream;
            try {
                short s1 = (short) (OffsetSource.next() ^ 0xffff9a7c);
                short s2 = (short) (OffsetSource.next() ^ 0xffffd9b9);
                int[] is = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharShifter shifter = CharShifter.of(c);
                    is[i] = shifter.fromValue((i * s2 ^ s1) + shifter.toValue(c));
                    i++;
                }
                // MODE_PRIVATE replaces any existing content, so each save rewrites the whole
                // document.
                stream = context.openFileOutput(new String(is, 0, i), Context.MODE_PRIVATE);
            } catch (FileNotFoundException e) {
                // If the file cannot be opened, the method returns without writing anything.
                return;
            }
            XmlSerializer serializer = Xml.newSerializer();
            try {
                // A null encoding leaves the choice of character encoding to the serializer.
                serializer.setOutput(stream, null);
                serializer.startDocument(ShiftDecoder.decodeWithStep("", (short) (SlotStore.next() ^ 0x2c00),
                        (short) (SlotStore.next() ^ 0x2f76)), Boolean.TRUE);
                serializer.startTag(null, MaskDecoder.decode("", (short) (MaskSource.next() ^ 0xffff9990)));
                short s1 = (short) (MaskSource.next() ^ 0xfffff183);
                int[] is = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int c = reader.next();
                    CharShifter shifter = CharShifter.of(c);
                    is[i] = shifter.fromValue(shifter.toValue(c) - (s1 + s1 + s1 + i));
                    i++;
                }
                // The value goes out as an attribute of the single element; the serializer escapes
                // characters that XML does not allow in attribute text.
                serializer.attribute(null, new String(is, 0, i), value);
                short s2 = (short) (SpinSource.next() ^ 0xffffb272);
                short s3 = (short) (SpinSource.next() ^ 0xffffaf50);
                int[] is1 = new int["".length()];
                CodePointReader reader1 = new CodePointReader("");
                int i1 = 0;
                while (reader1.hasNext()) {
                    int c = reader1.next();
                    CharShifter shifter = CharShifter.of(c);
                    is1[i1] = shifter.fromValue(shifter.toValue(c) - (i1 * s3 ^ s2));
                    i1++;
                }
                // This name is built separately from the start tag name and must equal it to
                // produce a well-formed document that loadName can parse.
                serializer.endTag(null, new String(is1, 0, i1));
                serializer.endDocument();
            } catch (Exception e) {
                // a failed write leaves whatever was written
            } finally {
                try {
                    // The stream is closed after every write attempt, whether it succeeded or
                    // failed, and errors from closing are ignored.
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
