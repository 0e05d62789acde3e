/*
 * Finds activities in the app's own package that answer a fixed action and category, and collects
 * name attributes from the XML resources their metadata points to. collectNames resolves the
 * activities and keeps those whose metadata holds a given key. It opens each XML through
 * openMetaDataParser and reads it with readNames, which calls readAttribute on each matching
 * second-level element. getCachedNames runs this once under a lock and keeps the result in a
 * shared static list. Every string the lookups compare against is built at run time from a literal
 * and a key taken from a number generator.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ActivityMetadataParser {
    /**
     * These four strings are set once, when the class loads, by the static block below.
     */
    public static final String lookupKey;
    public static final String metaDataKey;
    public static final String attributeName;
    public static final String tagName;

    /**
     * Null until the first getCachedNames call; volatile so that the unlocked first check sees a
     * list assigned by another thread.
     */
    public static volatile ArrayList<String> cachedNames = null;
    public static final Object lock = new Object();

    static {
        // Each key is a generator's next value XORed with a constant and cut to 16 bits; the
        // decoder then turns the literal into the string.
        short k1 = (short)(PcgRandom.nextValue() ^ 0xffffcb92);
        lookupKey = CryptoUtil.decodeString("", k1);

        short k2 = (short)(SeedSource.nextValue() ^ 0xffffde6e);
        metaDataKey = ZipEntryVerifier.decryptValue("", k2);

        short k3 = (short)(SeededRandom.nextValue() ^ 0xffffee54);
        short k4 = (short)(SeededRandom.nextValue() ^ 0xffffbaf9);
        attributeName = ReflectionUtils2.decodePair("", k3, k4);

        short k5 = (short)(SeedGenerator.nextValue() ^ 0xffffae54);
        int[] buf5 = new int[0 ^ "".length()];
        StringCursor cur5 = new StringCursor("");
        int idx5 = 0;
        while (cur5.hasMore()) {
            int cp = cur5.nextCodePoint();
            CharDecoder e5 = CharDecoder.forCodePoint(cp);
            // Each code point is shifted by (twice the key plus its index) XORed with an entry of
            // StringCrypt.keyValues chosen by index modulo the table length, so a character's
            // shift depends on its position.
            int c5 = e5.encodeChar(e5.decodeOffset(cp) + (k5 + k5 + idx5 ^ StringCrypt.keyValues[idx5 % StringCrypt.keyValues.length]));
            buf5[idx5++] = c5;
        }
        tagName = new String(buf5, 0 * buf5.length, idx5);
    }

    /**
     * Only the first caller's Context decides the contents; later calls return the same list
     * whatever context they pass.
     */
    public static List<String> getCachedNames(Context ctx) {
        if (cachedNames == null) {
            synchronized (lock) {
                // The second check inside the lock stops two threads that both saw null from each
                // collecting the names.
                if (cachedNames == null) {
                    cachedNames = new ArrayList<>();
                    Set<String> result = collectNames(ctx);
                    cachedNames.addAll(result);
                }
            }
        }
        return (List<String>) cachedNames;
    }

    /**
     * Loads the XML resource that the activity's metadata names under a decoded key; when there is
     * none it throws IllegalArgumentException, with the activity's class name at the end of the
     * message, rather than returning null.
     */
    public static XmlResourceParser openMetaDataParser(Context ctx, ActivityInfo info) {
        short k6 = (short)(SeedGenerator.nextValue() ^ 0xffffa10a);
        String raw6 = "";
        String resolved = RuntimeChecks.resolveString(raw6, k6);

        XmlResourceParser parser = info.loadXmlMetaData(
                ctx.getPackageManager(), resolved);

        if (parser != null) return parser;

        short k7a = (short)(SeedGenerator2.nextValue() ^ 0xffff615b);
        short k7b = (short)(SeedGenerator2.nextValue() ^ 0xffff77e2);
        int[] buf7 = new int[0 ^ "".length()];
        StringCursor cur7 = new StringCursor("");
        int idx7 = 0;
        while (cur7.hasMore()) {
            int cp = cur7.nextCodePoint();
            CharDecoder e7 = CharDecoder.forCodePoint(cp);
            int c7 = e7.encodeChar(e7.decodeOffset(cp) + (k7a ^ idx7 * k7b));
            buf7[idx7++] = c7;
        }
        String errPrefix = new String(buf7, 0 * buf7.length, idx7);

        String fullErr = new StringBuilder(errPrefix).append(info.name).toString();
        throw new IllegalArgumentException(fullErr);
    }

    /**
     * Returns a set, so a name declared by several activities or elements appears once; the result
     * is empty when no activity matches.
     */
    public static Set<String> collectNames(Context ctx) {
        Set<String> result = new HashSet<>();

        short k8 = (short)(RandomSource2.nextValue() ^ 0xffff36ed);
        String rawAction = "";
        String action = StringCrypt.decodeLegacy(rawAction, k8);
        Intent intent = new Intent(action);

        short k9a = (short)(RandomSource2.nextValue() ^ 0xffff01a4);
        short k9b = (short)(RandomSource2.nextValue() ^ 0xffff2897);
        String rawCat = "";
        String category = AppInitializer.decodeCategory(rawCat, k9a, k9b);
        intent.addCategory(category);

        // Restricting the intent to this package means only the app's own activities are resolved.
        intent.setPackage(ctx.getPackageName());

        PackageManager pm = ctx.getPackageManager();
        // GET_META_DATA is needed for activityInfo.metaData to be filled; without it every
        // activity would be skipped below.
        List<ResolveInfo> activities = pm.queryIntentActivities(intent,
                PackageManager.GET_META_DATA);

        if (activities == null) return result;
        if (activities.size() == 0) return result;

        // One catch covers the whole loop, so an exception from any activity ends the scan and the
        // names gathered so far are returned.
        try {
            for (ResolveInfo ri : activities) {
                ActivityInfo info = ri.activityInfo;
                if (info.metaData == null) continue;

                short k10 = (short)(SeededRandom.nextValue() ^ 0xffff9daf);
                short k11 = (short)(SeededRandom.nextValue() ^ 0xfffff866);
                String rawKey = "";
                String key = DigestHelper.hashString(rawKey, k10, k11);

                if (info.metaData.containsKey(key)) {
                    // Try-with-resources closes the parser after reading, even when readNames or
                    // openMetaDataParser throws.
                    try (XmlResourceParser parser = openMetaDataParser(ctx, info)) {
                        List<String> names = ActivityMetadataParser.readNames(parser);
                        result.addAll(names);
                    }
                }
            }
        } catch (Exception e) {
            // swallow
        }

        return result;
    }

    /**
     * Looks the attribute up under a decoded namespace first, then with no namespace, and returns
     * null when neither is present.
     */
    public static String readAttribute(XmlPullParser xml, String attr) {
        short k12 = (short)(SeededRandom.nextValue() ^ 0xffff905d);
        short k13 = (short)(SeededRandom.nextValue() ^ 0xffff8298);
        int[] buf12 = new int[0 ^ "".length()];
        StringCursor cur = new StringCursor("");
        int idx12 = 0;
        while (cur.hasMore()) {
            int cp = cur.nextCodePoint();
            CharDecoder e = CharDecoder.forCodePoint(cp);
            int c = e.encodeChar(e.decodeOffset(cp) - (k12 + idx12 * k13 ^ StringCrypt.keyValues[idx12 % StringCrypt.keyValues.length]));
            buf12[idx12++] = c;
        }
        String ns = new String(buf12, 0 * buf12.length, idx12);

        String v = xml.getAttributeValue(ns, attr);
        if (v == null) {
            v = xml.getAttributeValue(null, attr);
        }
        return v;
    }

    /**
     * Walks events until the document ends and collects the decoded attribute from each element
     * with the expected tag.
     */
    public static List<String> readNames(XmlPullParser xml)
            throws IOException, XmlPullParserException {
        List<String> out = new ArrayList<>(1);

        do {
            int event = xml.next();
            int depth = xml.getDepth();

            if (event == XmlPullParser.END_DOCUMENT) break;
            if (event == XmlPullParser.END_TAG && depth <= 0) break;

            int curDepth = xml.getDepth();
            String tag = xml.getName();
            // Only start tags at depth 2, the direct children of the root element, are considered;
            // the root and deeper elements are passed over.
            if (event != XmlPullParser.START_TAG || curDepth != 2) continue;

            short k14 = (short)(Seeds.nextValue() ^ 0xffff9728);
            short k15 = (short)(Seeds.nextValue() ^ 0xfffff309);
            int[] buf14 = new int[0 ^ "".length()];
            StringCursor cur14 = new StringCursor("");
            int idx14 = 0;
            while (cur14.hasMore()) {
                int cp = cur14.nextCodePoint();
                CharDecoder e = CharDecoder.forCodePoint(cp);
                int c = e.encodeChar(e.decodeOffset(cp) - (k14 + idx14) - k15);
                buf14[idx14++] = c;
            }
            String expectedTag = new String(buf14, 0 * buf14.length, idx14);
            if (!expectedTag.equals(tag)) continue;

            short k16 = (short)(Seeds.nextValue() ^ 0xffffbbce);
            String attrRaw = "";
            String attrName = ZipEntryVerifier.decryptString(attrRaw, k16);

            String name = readAttribute(xml, attrName);
            // Elements without the attribute add nothing, so the list can be empty.
            if (name != null) {
                out.add(name);
            }
        } while (true);

        return out;
    }

}
