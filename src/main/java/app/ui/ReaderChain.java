/*
 * Picks a set of one-dimensional row readers from the decode hints and tries them on a row in
 * turn. The constructor reads the POSSIBLE_FORMATS collection and whether FLAG_KEY is present,
 * then adds one reader per requested format family. When nothing was added, it falls back to all
 * eight readers. decodeRow returns the first result a reader gives, and reset is forwarded to
 * every reader.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class ReaderChain extends RowReader {

    /**
     * Shared zero-length array passed to toArray, which then allocates an array of the right size.
     */
    public static final RowReader[] EMPTY_READERS = new RowReader[0];

    public final RowReader[] readers;

    public ReaderChain(Map<DecodeHint, ?> map) {
        Collection collection;
        if (map == null) {
            collection = null;
        } else {
            collection = (Collection) map.get(DecodeHint.POSSIBLE_FORMATS);
        }
        // True only when hints exist and FLAG_KEY maps to a non-null value. Only the Code 93
        // reader receives it, and the fallback path builds that reader without it.
        boolean z = map != null && map.get(DecodeHint.FLAG_KEY) != null;
        ArrayList arrayList = new ArrayList();
        if (collection != null) {
            // Any of the four UPC/EAN formats adds a single CompositeRowReader, which receives the
            // whole hint map.
            if (collection.contains(BarcodeType.UPC_A) || collection.contains(BarcodeType.UPC_E)
                    || collection.contains(BarcodeType.EAN_13) || collection.contains(BarcodeType.EAN_8)) {
                arrayList.add(new CompositeRowReader(map));
            }
            if (collection.contains(BarcodeType.CODE_93)) {
                arrayList.add(new Code93RowReader(z));
            }
            if (collection.contains(BarcodeType.CODABAR)) {
                arrayList.add(new CodabarReader());
            }
            if (collection.contains(BarcodeType.CODE_39)) {
                arrayList.add(new CodeLookup());
            }
            if (collection.contains(BarcodeType.ITF)) {
                arrayList.add(new ItfReader());
            }
            if (collection.contains(BarcodeType.CODE_128)) {
                arrayList.add(new Code128RowReader());
            }
            if (collection.contains(BarcodeType.RSS_14)) {
                arrayList.add(new Rss14Reader());
            }
            if (collection.contains(BarcodeType.RSS_EXPANDED)) {
                arrayList.add(new RssExpandedReader());
            }
        }
        // Reached when there are no hints, no POSSIBLE_FORMATS entry, or a collection with none of
        // the formats checked above. The list therefore never ends up empty. The fallback order
        // differs from the hinted path, putting Code 128 before Codabar.
        if (arrayList.isEmpty()) {
            arrayList.add(new CompositeRowReader(map));
            arrayList.add(new Code93RowReader());
            arrayList.add(new Code128RowReader());
            arrayList.add(new CodabarReader());
            arrayList.add(new CodeLookup());
            arrayList.add(new ItfReader());
            arrayList.add(new Rss14Reader());
            arrayList.add(new RssExpandedReader());
        }
        this.readers = (RowReader[]) arrayList.toArray(EMPTY_READERS);
    }

    @Override
    public void reset() {
        for (RowReader rowReader : this.readers) {
            rowReader.reset();
        }
    }

    @Override
    public ScanResult decodeRow(int i, BitRow row, Map<DecodeHint, ?> map) throws BarcodeNotFoundException {
        RowReader[] rowReaders = this.readers;
        int length = rowReaders.length;
        // The first reader that does not throw wins, so earlier readers take precedence on rows
        // that several readers could decode. Only NoStackException moves on to the next reader;
        // any other exception propagates.
        for (int i2 = 0; i2 < length; i2++) {
            try {
                return rowReaders[i2].decodeRow(i, row, map);
            } catch (NoStackException e) {
                // try the next reader
            }
        }
        // Thrown after every reader has failed on this row.
        throw BarcodeNotFoundException.getInstance();
    }
}
