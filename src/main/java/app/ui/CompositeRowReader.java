/*
 * Tries several single-format row readers in turn on one row and returns the first result that
 * succeeds. The constructor picks readers from the POSSIBLE_FORMATS hint and falls back to a
 * default set of three. decodeRow finds the start guard once and passes it to each reader, and
 * reset forwards to every reader. A UPC_E result whose text starts with '0' is rewritten as UPC_A
 * when the hints allow UPC_A.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Composite row reader that tries multiple sub-readers.
 */
public final class CompositeRowReader extends OneDReader {

    /**
     * Shared zero-length array given to toArray so the result has the reader array type without
     * allocating a new empty array each time.
     */
    public static final LinearCodeReader[] EMPTY_READERS =
            new LinearCodeReader[0];

    public final LinearCodeReader[] readers;

    public CompositeRowReader(Map<DecodeHint, ?> hints) {
        Collection<BarcodeFormat> possibleFormats =
                hints == null ? null
                        : (Collection<BarcodeFormat>) hints.get(DecodeHint.POSSIBLE_FORMATS);
        List<LinearCodeReader> readerList = new ArrayList<>();
        if (possibleFormats != null) {
            // UPC_E and UPC_A are alternatives here: when both are requested only the UPC_E reader
            // is added.
            if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
                readerList.add(new GroupDigitDecoder());
            } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
                readerList.add(new ResultDecoder());
            }
            if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
                readerList.add(new EanReader());
            }
            if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
                readerList.add(new UpcEReader());
            }
        }
        // Covers a null hint map, a missing format hint, or a hint naming none of the formats
        // checked above.
        if (readerList.isEmpty()) {
            readerList.add(new GroupDigitDecoder());
            readerList.add(new EanReader());
            readerList.add(new UpcEReader());
        }
        readers = readerList.toArray(EMPTY_READERS);
    }

    @Override
    public void reset() {
        for (LinearCodeReader reader : readers) {
            reader.reset();
        }
    }

    @Override
    public Result5 decodeRow(int rowNumber, BitArray row, Map<DecodeHint, ?> hints) throws NotFoundException {
        // Computed once per row and reused by every reader, so the guard scan is not repeated.
        int[] startGuardPattern = LinearCodeReader.findStartCounters(row);
        for (LinearCodeReader reader : readers) {
            try {
                Result5 result =
                        reader.decodeWithCounters(rowNumber, row, startGuardPattern, hints);
                boolean ean13MayBeUPCA =
                        result.getBarcodeFormat() == BarcodeFormat.UPC_E && result.getText().charAt(0) == '0';
                Object possibleFormats =
                        hints == null ? null : hints.get(DecodeHint.POSSIBLE_FORMATS);
                boolean canReturnUPCA = possibleFormats == null || ((Collection<?>) possibleFormats).contains(BarcodeFormat.UPC_A);

                // Example: text "0123456" becomes "123456", keeping the same raw bytes, result
                // points and metadata.
                if (ean13MayBeUPCA && canReturnUPCA) {
                    // Transform a UPC-E result into a UPC-A one
                    Result5 recordSet = new Result5(result.getText().substring(1), result.getRawBytes(),
                            result.getResultPoints(), BarcodeFormat.UPC_A);
                    recordSet.setResultMetadata(result.getResultMetadata());
                    return recordSet;
                }

                return result;
            } catch (NoStackException ignore) {
            }
        }

        // Reached when every reader has thrown NoStackException.
        throw NotFoundException.getInstance();
    }

}
