/*
 * Produces UPC-A results by running a GroupDigitDecoder and converting each result it returns.
 * Every decode and decodeRow overload passes its arguments to the delegate and then sends the
 * result through toUpcA. That step requires a leading '0', drops it, and relabels the result as
 * UPC_A while keeping its points and metadata. decodeMiddle is passed through with no conversion.
 */
package app.ui;

import java.util.Map;

public final class ResultDecoder extends LinearCodeReader {
    public final LinearCodeReader delegate = new GroupDigitDecoder();

    // Strips the leading zero and relabels the result as UPC-A.
    public static Result5 toUpcA(Result5 result) throws FormatErrors {
        String text = result.getText();
        // Text without a leading '0' is rejected as a format error. For example, "0123456789012"
        // becomes "123456789012", while "1234..." throws. An empty text would throw
        // StringIndexOutOfBoundsException at charAt(0).
        if (text.charAt(0) != '0') {
            throw FormatErrors.formatError();
        }
        Result5 upcResult = new Result5(text.substring(1), null, result.getResultPoints(), BarcodeFormat.UPC_A);
        // Metadata is copied only when the source result has some.
        if (result.getResultMetadata() != null) {
            upcResult.putAllMetadata(result.getResultMetadata());
        }
        return upcResult;
    }

    @Override
    public int decodeMiddle(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException {
        return this.delegate.decodeMiddle(row, startRange, result);
    }

    @Override
    public Result5 decode(ResourceWrapper2 image, Map<DecodeHint, ?> hints) throws FormatErrors, NotFoundException {
        return toUpcA(this.delegate.decode(image, hints));
    }

    @Override
    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_A;
    }

    @Override
    public Result5 decodeRow(int rowNumber, BitArray row, int[] startRange, Map<DecodeHint, ?> hints) throws FormatErrors, NotFoundException, ChecksumException {
        return toUpcA(this.delegate.decodeRow(rowNumber, row, startRange, hints));
    }

    @Override
    public Result5 decode(ResourceWrapper2 image) throws FormatErrors, NotFoundException {
        return toUpcA(this.delegate.decode(image));
    }

    @Override
    public Result5 decodeRow(int rowNumber, BitArray row, Map<DecodeHint, ?> hints) throws FormatErrors, NotFoundException, ChecksumException {
        return toUpcA(this.delegate.decodeRow(rowNumber, row, hints));
    }
}
