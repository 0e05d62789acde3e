/*
 * Accepts only EAN-13, UPC-A, UPC-E and EAN-8 results with valid text, and returns null for
 * anything else.
 */
package app.ui;

public final class HostParser extends UrlParser {
    @Override
    public ParseResult parse(Result4 result) {
        BarcodeFormat format = result.getFormat();
        if (format != BarcodeFormat.EAN_13 && format != BarcodeFormat.UPC_A && format != BarcodeFormat.UPC_E && format != BarcodeFormat.EAN_8) {
            return null;
        }
        String raw = UrlParser.pathOf(result);
        if (!UrlParser.isValidText(raw, raw.length())) {
            return null;
        }
        // Only UPC-A text that is exactly 8 characters long is passed through the UPC-E
        // conversion; all other text is kept as it is.
        String refined = format == BarcodeFormat.UPC_A && raw.length() == 8 ? UpcEReader.convertUpcE(raw) : raw;
        return new ParseResult(raw, refined);
    }
}
