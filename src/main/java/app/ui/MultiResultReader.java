/*
 * Decodes every candidate symbol found in an image and returns one result per successful decode,
 * with structured-append fragments joined into a single result. decode asks MultiDecoder for
 * candidates and runs createDecoder on each candidate's bits with the same hints. It copies text,
 * raw bytes, points and optional metadata into a Result5, and skips candidates that throw
 * NoStackException. mergeStructured then separates results carrying a SEQUENCE entry, sorts them,
 * and concatenates their text, bytes and byte segments.
 */
package app.ui;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MultiResultReader extends PatternReader implements MultiReader {

    /**
     * Shared empty array, returned when nothing decodes and used as the toArray type argument.
     */
    public static final Result5[] EMPTY_ENTRIES = new Result5[0];
    /**
     * Points given to a merged result, since a joined result has no single location.
     */
    public static final ResultPoint[] EMPTY_SPANS = new ResultPoint[0];

    @Override
    public Result5[] decode(ResourceWrapper2 image) throws NotFoundException {
        // Passes null hints to the full decode.
        return decode(image, null);
    }

    @Override
    public Result5[] decode(ResourceWrapper2 image, Map<DecodeHint, ?> hints) throws NotFoundException {
        List<Result5> bucket = new ArrayList<>();
        // Each candidate is decoded independently, so one failure does not stop the others.
        for (BaseFilter candidate : new MultiDecoder(image.getSource()).decode(hints)) {
            try {
                DecodeOutput dr = createDecoder().decodeWith(candidate.getBits(), hints);
                ResultPoint[] pts = candidate.getPoints();
                Object extra = dr.getExtra();
                // When the decoder's extra object is an ArraySwapper, it reorders the candidate's
                // points in place before they are stored in the result.
                if (extra instanceof ArraySwapper) {
                    ((ArraySwapper) extra).reorder(pts);
                }
                Result5 result = new Result5(
                        dr.getText(),
                        dr.getRawBytes(),
                        pts,
                        BarcodeFormat.DEFAULT
                );
                // Byte segments and error-correction level are stored only when the decoder
                // supplied them, so an absent metadata key means the value was null.
                List<byte[]> byteSegments = dr.getByteSegments();
                if (byteSegments != null) {
                    result.putMetadata(DecodeHintType.BYTE_SEGMENTS, byteSegments);
                }
                String ecLevel = dr.getErrorCorrectionLevel();
                if (ecLevel != null) {
                    result.putMetadata(DecodeHintType.ERROR_CORRECTION, ecLevel);
                }
                // Sequence and parity are recorded only for structured-append symbols;
                // mergeStructured later uses the SEQUENCE key to pick fragments.
                if (dr.hasStructuredAppend()) {
                    result.putMetadata(DecodeHintType.SEQUENCE, dr.getStructuredAppendSequence());
                    result.putMetadata(DecodeHintType.PARITY, dr.getStructuredAppendParity());
                }
                // Builds the prefix from its encoded form
                short keyA = (short) (KeySeed.value() ^ 0xffffc64e);
                // Both keys derive from KeySeed.value(); each output code point is the GlyphCodec
                // entry at the input's index, shifted by keyB minus keyA minus the running
                // position.
                short keyB = (short) (KeySeed.value() ^ 0xffff9982);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    codePoints[count] = codec.codePointAt(codec.indexOf(codePoint) - (keyA + count) + keyB);
                    count++;
                }
                String prefix = new String(codePoints, 0, count);
                // TEXT metadata is the decoded prefix followed by the decoder's suffix.
                result.putMetadata(DecodeHintType.TEXT, prefix + dr.getSuffix());
                bucket.add(result);
            } catch (NoStackException ignored) {
                // Candidate failed, try the next one
            }
        }
        // Returning the shared empty array skips mergeStructured when there are no results.
        if (bucket.isEmpty()) {
            return EMPTY_ENTRIES;
        }
        return mergeStructured(bucket).toArray(EMPTY_ENTRIES);
    }

    /**
     * Results without a SEQUENCE entry pass through unchanged, and all fragments collapse into one
     * combined result appended after them. For inputs A, F2, F1, where only F1 and F2 carry
     * SEQUENCE, the output is A followed by one result that joins both fragments in comparator
     * order.
     */
    public static List<Result5> mergeStructured(List<Result5> results) {
        List<Result5> standalone = new ArrayList<>();
        List<Result5> fragments = new ArrayList<>();
        for (Result5 r : results) {
            if (r.getResultMetadata().containsKey(DecodeHintType.SEQUENCE)) {
                fragments.add(r);
            } else {
                standalone.add(r);
            }
        }
        // With no fragments the input list itself is returned, not a copy.
        if (fragments.isEmpty()) {
            return results;
        }
        // Put the structured fragments in order before joining them
        Collections.sort(fragments, new ByIndexComparator(null));
        StringBuilder mergedText = new StringBuilder();
        ByteArrayOutputStream mergedBytes = new ByteArrayOutputStream();
        ByteArrayOutputStream mergedSegments = new ByteArrayOutputStream();
        for (Result5 fragment : fragments) {
            mergedText.append(fragment.getText());
            byte[] raw = fragment.getRawBytes();
            // Raw bytes are appended with no separators, so the combined bytes are the fragments'
            // bytes laid end to end.
            mergedBytes.write(raw, 0, raw.length);
            @SuppressWarnings("unchecked")
            Iterable<byte[]> segments =
                    (Iterable<byte[]>) fragment.getResultMetadata().get(DecodeHintType.BYTE_SEGMENTS);
            if (segments != null) {
                for (byte[] segment : segments) {
                    mergedSegments.write(segment, 0, segment.length);
                }
            }
        }
        Result5 combined = new Result5(
                mergedText.toString(), mergedBytes.toByteArray(), EMPTY_SPANS, BarcodeFormat.DEFAULT
        );
        // All fragments' segments become one joined segment, stored only if at least one byte was
        // collected.
        if (mergedSegments.size() > 0) {
            combined.putMetadata(DecodeHintType.BYTE_SEGMENTS,
                    Collections.<byte[]>singletonList(mergedSegments.toByteArray()));
        }
        standalone.add(combined);
        return standalone;
    }

}
