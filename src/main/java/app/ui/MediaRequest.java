/*
 * Immutable holder for one media save request: a target file, a ContentResolver, a Uri,
 * ContentValues, an OutputStream and location options. The constructor sets all six values once,
 * and they are read either through the public final fields or through the matching getters. Only
 * the options value is defaulted, so getOptions never returns null. toString writes every field
 * into a single line, with separator text before each one.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.io.File;
import java.io.OutputStream;

public final class MediaRequest {
    public final File file;
    public final ContentResolver resolver;
    public final Uri uri;
    public final ContentValues values;
    public final OutputStream stream;
    public final LocationState options;

    public ContentResolver getResolver() {
        return this.resolver;
    }

    public File getFile() {
        return this.file;
    }

    public ContentValues getValues() {
        return this.values;
    }

    public OutputStream getStream() {
        return this.stream;
    }

    public Uri getUri() {
        return this.uri;
    }

    public LocationState getOptions() {
        return this.options;
    }

    public MediaRequest(File file, ContentResolver contentResolver, Uri uri, ContentValues contentValues, OutputStream outputStream, LocationState locationState) {
        this.file = file;
        this.resolver = contentResolver;
        this.uri = uri;
        this.values = contentValues;
        this.stream = outputStream;
        // A null LocationState is replaced by a new one, so readers never need a null check on
        // options; every other argument is stored exactly as passed, null included.
        this.options = locationState == null ? new LocationState() : locationState;
    }

    @Override
    public String toString() {
        // Each field is appended after a separator produced by a helper call at run time, in a
        // fixed order: file, resolver, uri, values, stream, options.
        StringBuilder sb = new StringBuilder(CryptoUtils.decode("", (short) (SeededRandom.nextValue() ^ 34173)));
        sb.append(this.file);
        sb.append(CacheUtils.decodeWithOffset("", (short) (SeedGenerator2.nextValue() ^ 18808), (short) (SeedGenerator2.nextValue() ^ 16819)));
        sb.append(this.resolver);
        sb.append(ZipEntryVerifier.decryptWithOffset("", (short) (SeedGenerator2.nextValue() ^ 11262), (short) (SeedGenerator2.nextValue() ^ 908)));
        sb.append(this.uri);
        sb.append(StringCrypt.decodeKey("", (short) (SeededRandom.nextValue() ^ 62476)));
        sb.append(this.values);
        sb.append(CryptoUtil.loadString("", (short) (SeedGenerator2.nextValue() ^ 26775)));
        sb.append(this.stream);
        sb.append(ZipEntryVerifier.decrypt("", (short) (SeededRandom.nextValue() ^ 56865)));
        sb.append(this.options);
        // The trailing suffix is built one code point at a time, shifting each by two seed-derived
        // values plus its position i before it is appended after the options.
        short nextValue = (short) (Seeds.nextValue() ^ 0xffffd3aa);
        short nextValue2 = (short) (Seeds.nextValue() ^ 0xffffa9c2);
        StringBuilder sb2 = new StringBuilder("".length());
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasMore()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharEntry charEntry = CharEntry.entryFor(nextCodePoint);
            sb2.appendCodePoint(charEntry.toCodePoint(nextValue + i + charEntry.offsetOf(nextCodePoint) + nextValue2));
            i++;
        }
        sb.append(sb2.toString());
        return sb.toString();
    }
}
