/*
 * Reads a font-family XML resource with an XmlPullParser and turns it into a FontFamilyResult.
 * readFamily skips to the root start tag, readFamilyIfMatch checks its name, and readFamilyElement
 * reads the family attributes. When both provider authority and package are present, it builds
 * FontFamilyFiles from FontFileEntry children, with certificates from loadResourceArrays.
 * Otherwise it builds an ItemList of FormatConfig entries via readFontElement. Each reader leaves
 * the parser on its element's end tag, skipElement consumes unwanted subtrees, and every
 * TypedArray is recycled or closed once its attributes are copied out.
 */
package app.ui;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Base64;
import android.util.Xml;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*
 * Parses xml resource file to extract font family information.
 */
public class FontResourceParser {

    @Retention(RetentionPolicy.SOURCE)
    public @interface FetchStrategy {}

    public static final int STATUS_NONE = 0;
    public static final int STATUS_SUCCESS = 1;

    /**
     * Default weight that readFontElement uses when neither weight attribute is set.
     */
    public static final int NORMAL_WEIGHT = 400;
    public static final int MEDIUM_WEIGHT = 500;
    public static final int STATUS_UNSET = -1;
    /**
     * Compared with a font's style to set italic, and with the first certificate array entry to
     * pick the array layout.
     */
    public static final int STATUS_OK = 1;

    /**
     * Parse the font resource xml file.
     * @param parser parser to be used.
     * @param resources resources to be used.
     * @return the result of the parsing of resource file.
     */
    public static FontFamilyResult readFamily(XmlPullParser parser,
            Resources resources) throws XmlPullParserException, IOException {
        int type;
        // Advances past the prolog, whitespace and comments until the first start tag, or stops at
        // the end of the document.
        while ((type = parser.next()) != XmlPullParser.START_TAG
            && type != XmlPullParser.END_DOCUMENT) {
        // Empty loop
        }
        // A document without any element is rejected, so readFamilyIfMatch is only reached with
        // the parser on a start tag.
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException(StringUnmasker.unmask("",
                    (short) (SeedGenerator2.nextInt() ^ 0x3d25)));
        }

        return readFamilyIfMatch(parser, resources);
    }

    /**
     * Decodes each string in order with Base64 DEFAULT flags; an empty array gives an empty list,
     * and a malformed string makes Base64.decode throw IllegalArgumentException.
     */
    public static List<byte[]> decodeBase64Array(String[] array) {
        final List<byte[]> result = new ArrayList<byte[]>();
        for (String byteArray : array) {
            result.add(Base64.decode(byteArray, Base64.DEFAULT));
        }
        return result;
    }

    public static FontFileEntry parseFont(XmlPullParser parser,
            Resources resources, String splitName, String packageName,
            List<List<byte[]>> deprecatedCerts)
            throws IOException, XmlPullParserException {
        // try-with-resources closes the TypedArray on every exit, including the exception thrown
        // for a missing filename.
        try (TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser),
                R.styleable.FontProviderFont)) {
            final String filename = array.getString(R.styleable.FontProviderFont_fileName);
            String ttcIndexStr = array.getString(R.styleable.FontProviderFont_ttcIndex);
            String variationSettings = array.getString(R.styleable.FontProviderFont_fontVariationSettings);
            // A font element without a filename attribute is rejected with a parser exception
            // whose message is assembled code point by code point through CharDecoder.
            if (filename == null) {
                short offset = (short) (SeedSource.nextInt() ^ 0xffffbfa7);
                short step = (short) (SeedSource.nextInt() ^ 0xffffce82);
                int[] codePoints = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.lookup(codePoint);
                    codePoints[count] = decoder.decodeChar(decoder.offsetOf(codePoint)
                            - (StringCrypt.key[count % StringCrypt.key.length] ^ count * step + offset));
                    count++;
                }
                throw new XmlPullParserException(new String(codePoints, 0, count));
            }
            // Consumes the rest of this element so the caller's loop resumes right after its end
            // tag.
            while (parser.next() != XmlPullParser.END_TAG) {
                skipElement(parser);
            }
            // The ttc index and variation settings are passed on as the raw attribute strings,
            // possibly null.
            return new FontFileEntry(splitName, packageName, filename, deprecatedCerts, ttcIndexStr, variationSettings);
        }
    }

    /** Skip to the end of the tag that started at our current position. */
    public static void skipElement(XmlPullParser parser) throws IOException,
            XmlPullParserException {
        // Depth starts at 1 because the caller sits on a start tag; each nested start adds one and
        // each end subtracts one, other events are ignored. For example, from <a> in <a><b/></a>:
        // <b> gives 2, </b> gives 1, </a> gives 0 and the method returns on that end tag.
        int depth = 1;
        while (depth > 0) {
            switch (parser.next()) {
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
            }
        }
    }

    public static List<List<byte[]>> loadResourceArrays(final Resources resources, int id) {
        // Resource id 0 means no certificates were given, so no lookup is attempted.
        if (id == 0) {
            return Collections.emptyList();
        }
        int getFirst = 0;
        final TypedArray typedArray = resources.obtainTypedArray(id);
        try {
            if (typedArray.length() == 0) {
                return Collections.emptyList();
            }

            final List<List<byte[]>> result = new ArrayList<>();
            // If the value TypedIntReader reads from the first entry equals STATUS_OK (1), each
            // entry is taken as a reference to its own string array; otherwise id itself is read
            // as one string array.
            final boolean searchLens = readIntAttr(typedArray, getFirst) == STATUS_OK;
            if (searchLens) {
                for (int i = getFirst; i < typedArray.length(); i++) {
                    final int certId = typedArray.getResourceId(i, 0);
                    // Entries that resolve to resource id 0 are skipped, so the result can be
                    // shorter than the array.
                    if (certId != 0) {
                        result.add(decodeBase64Array(resources.getStringArray(certId)));
                    }
                }
            } else {
                result.add(decodeBase64Array(resources.getStringArray(id)));
            }
            return result;
        } finally {
            // Runs on every path, including the early empty-array return.
            typedArray.recycle();
        }
    }

    public static int readIntAttr(TypedArray array, int index) {
        return TypedIntReader.readInt(array, index);
    }

    public static FontFamilyResult readFamilyIfMatch(XmlPullParser parser,
            Resources resources) throws XmlPullParserException, IOException {
        short seed = (short) (SlotStore.nextSlot() ^ 0x227e);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.lookup(codePoint);
            codePoints[count] = decoder.decodeChar(seed + seed + seed + count + decoder.offsetOf(codePoint));
            count++;
        }
        // The expected root tag name is assembled through CharDecoder, with each code point offset
        // by three times the seed plus its position.
        final String fontProviderName = new String(codePoints, 0, count);
        // require throws XmlPullParserException unless the current event is a START_TAG with this
        // name, in any namespace.
        parser.require(XmlPullParser.START_TAG, null, fontProviderName);
        final String name = parser.getName();
        if (name.equals(fontProviderName)) {
            return readFamilyElement(parser, resources);
        } else {
            skipElement(parser);
            return null;
        }
    }

    public static FontFamilyResult readFamilyElement(XmlPullParser parser,
            Resources resources) throws IOException, XmlPullParserException {
        final TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser),
                R.styleable.FontFamily);
        final String authority;
        final String packageName;
        final String systemFontFamilyName;
        final String fallbackSplitName;
        final List<List<byte[]>> deprecatedCerts;
        final int weight;
        final int style;
        final String variationSettings;

        authority = array.getString(R.styleable.FontFamily_fontProviderAuthority);
        packageName = array.getString(R.styleable.FontFamily_fontProviderPackage);
        systemFontFamilyName =
                array.getString(R.styleable.FontFamily_fontProviderSystemFontFamily);
        fallbackSplitName = array.getString(R.styleable.FontFamily_fontProviderFallbackSplitName);
        // Stays 0 when the certificate attribute is absent, which loadResourceArrays turns into an
        // empty list.
        final int deprecatedCertsId =
        array.getResourceId(R.styleable.FontFamily_fontProviderCerts, 0);
        weight = array.getInteger(R.styleable.FontFamily_fontWeight,
                STATUS_OK);
        style = array.getInteger(R.styleable.FontFamily_fontStyle, 500);
        variationSettings = array.getString(R.styleable.FontFamily_fontVariationSettings);
        // All needed attributes are already copied into locals, so the array can be released
        // before the children are read.
        array.recycle();
        // A family lacking either authority or package is read as a list of local font children;
        // only when both are set is it treated as provider-backed.
        if ((authority == null) || (packageName == null)) {
            int getFirst = 0;
            final List<FormatConfig> entries = new ArrayList<>();
            // Walks the family's direct children until its end tag; each child matching the
            // assembled tag name is read by readFontElement, which consumes through its own end
            // tag, and any other child is skipped whole.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                final String tag = parser.getName();
                short seed = (short) (NoiseSource.nextInt() ^ 0xffff880a);
                int[] codePoints = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.lookup(codePoint);
                    codePoints[count] = decoder.decodeChar(seed + count + decoder.offsetOf(codePoint));
                    count++;
                }
                if (tag.equals(new String(codePoints, 0, count))) {
                    entries.add(readFontElement(parser, resources));
                } else {
                    skipElement(parser);
                }
            }
            // A family with no matching children yields null rather than an empty ItemList.
            if (entries.isEmpty()) {
                return null;
            }
            // getFirst is 0, so toArray allocates an array of the right size itself.
            return new ItemList(entries.toArray(new FormatConfig[getFirst]));
        } else {
            // Certificates are only loaded for provider-backed families.
            deprecatedCerts = loadResourceArrays(resources, deprecatedCertsId);
            List<FontFileEntry> entries = new ArrayList<>();
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if (name.equals(DigestHelper.decodeName("", (short) (SeedGenerator2.nextInt() ^ 0x7157),
                        (short) (SeedGenerator2.nextInt() ^ 0x1cd2)))) {
                    // The authority is passed into parseFont's splitName parameter.
                    entries.add(parseFont(parser, resources, authority, packageName, deprecatedCerts));
                } else {
                    skipElement(parser);
                }
            }
            // Outcomes: explicit children win; with none and no system family name it throws;
            // otherwise entries are built from the system family name plus the fallback split name
            // if set, e.g. one entry when the fallback is null.
            if (!entries.isEmpty()) {
                return new FontFamilyFiles(entries, weight, style, variationSettings);
            } else if (systemFontFamilyName == null) {
                throw new java.lang.IllegalArgumentException(TextDecoder.decode("",
                        (short) (SeedGenerator2.nextInt() ^ 0x15e6), (short) (SeedGenerator2.nextInt() ^ 0x2f3)));
            } else {
                entries.add(new FontFileEntry(authority, packageName, systemFontFamilyName, deprecatedCerts, null, null));
                if (fallbackSplitName != null) {
                    entries.add(new FontFileEntry(authority, packageName, fallbackSplitName, deprecatedCerts, null, null));
                }
                return new FontFamilyFiles(entries, weight, style, variationSettings);
            }
        }
    }

    public static FormatConfig readFontElement(XmlPullParser parser, Resources resources)
            throws IOException, XmlPullParserException {
        final TypedArray array;
        final String variationSettings;
        final String filenameAttr;
        final int result;
        final int ttcIndex;
        final boolean italic;
        int weight;

        // Each attribute below prefers the app version and falls back to the android: version when
        // the app one has no value.
        array = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamilyFont);
        // Defaults to NORMAL_WEIGHT (400) when neither weight attribute is present.
        weight = array.getInt(array.hasValue(R.styleable.FontFamilyFont_fontWeight)
                ? R.styleable.FontFamilyFont_fontWeight
                : R.styleable.FontFamilyFont_androidFontWeight,
                NORMAL_WEIGHT);
        int style = array.getInt(array.hasValue(R.styleable.FontFamilyFont_fontStyle)
                ? R.styleable.FontFamilyFont_fontStyle
                : R.styleable.FontFamilyFont_android_fontStyle, 0);
        // Style defaults to 0, so italic is true only when a style of exactly 1 was given.
        italic = STATUS_OK == style;
        // Holds the attribute index chosen, not the value; the value is read later with default 0.
        ttcIndex = array.hasValue(R.styleable.FontFamilyFont_ttcIndex)
                ? R.styleable.FontFamilyFont_ttcIndex
                : R.styleable.FontFamilyFont_android_ttcIndex;
        variationSettings = array.getString(array.hasValue(R.styleable.FontFamilyFont_fontVariationSettings)
                        ? R.styleable.FontFamilyFont_fontVariationSettings
                        : R.styleable.FontFamilyFont_android_fontVariationSettings);
        result = array.getInt(ttcIndex, 0);
        // The font attribute is read twice: as a resource id (0 if it is not a reference) and as a
        // string.
        final int fontIndex = array.hasValue(R.styleable.FontFamilyFont_font)
                ? R.styleable.FontFamilyFont_font
                : R.styleable.FontFamilyFont_android_font;
        final int resId = array.getResourceId(fontIndex, 0);
        filenameAttr = array.getString(fontIndex);
        array.recycle();

        // Consumes any content up to this font element's end tag before returning.
        while (parser.next() != XmlPullParser.END_TAG) {
            skipElement(parser);
        }
        return new FormatConfig(filenameAttr, weight, italic, variationSettings, result, resId);
    }
}
