/*
 * Decodes an RSS-14 style symbol one scanned row at a time. decodeRow reads one pair from the row
 * as given and another from the reversed row, and keeps each in outerPairs or innerPairs, where an
 * equal value only raises the count of the pair already stored. Each pair is read in steps:
 * findStartPattern locates four alternating runs, buildColorStopSet widens them by the run before,
 * and decodeDataChar turns the neighbouring element widths into a value and a checksum part, with
 * adjustParity and the group tables in between. Once an outer and an inner pair each have a count
 * above one and pairsMatch accepts them, constructResult builds the 14-digit text with its check
 * digit. The pair lists persist across rows until reset clears them.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Decodes RSS-14 barcodes from single rows, pairing left and right halves
 * that were seen more than once.
 */
public final class BarcodeScanner2 extends ReaderBase {

  /**
   * Multipliers for the odd-element value in decodeDataChar's outside branch, indexed by group (12
   * - oddSum) / 2: oddSum 12 gives group 0 and multiplier 1, and oddSum 4 gives group 4 and
   * multiplier 126.
   */
  public static final int[]   ROW_WIDTHS_A          = {1, 10, 34, 70, 126};
  public static final int[][] EMPTY_MATRIX          = {};
  /**
   * Added to the outside-branch value for the same group index, so each group's values occupy
   * their own range.
   */
  public static final int[]   OFFSETS_A             = {0, 161, 961, 2015, 2715};
  /**
   * Multipliers for the even-element value in the inside branch, indexed by group (10 - evenSum) /
   * 2: evenSum 10 gives 4, and evenSum 4 gives 81.
   */
  public static final int[]   MULTIPLIERS_B         = {4, 20, 48, 81};
  /**
   * Per-group offsets added to the inside-branch value.
   */
  public static final int[]   ROW_OFFSETS_B         = {0, 336, 1036, 1516};
  public static final int[]   PARITY_SEL_A = {};
  /**
   * Widest-element limit for the odd counts in the inside branch, by group; the even limit is 9
   * minus this, so group 1 gives odd 4 and even 5.
   */
  public static final int[]   PARITY_SEL_B         = {2, 4, 6, 8};

  /**
   * Distinct pairs read from the row as given (outer) and from the reversed row (inner), each with
   * a sighting count; they accumulate across decodeRow calls until reset.
   */
  public final List<CountingTracker> outerPairs = new ArrayList<>();
  public final List<CountingTracker> innerPairs = new ArrayList<>();

  /**
   * Matches on value only: the first entry with an equal getValue is incremented and pair is
   * dropped, otherwise pair is appended; a null pair, meaning a failed decode, changes nothing.
   */
  public static void addOrMerge(Collection<CountingTracker> pairs, CountingTracker pair) {
    if (pair != null) {
      for (CountingTracker other : pairs) {
        if (other.getValue() == pair.getValue()) {
          other.increment();
          return;
        }
      }
      pairs.add(pair);
    }
  }

  @Override
  public void reset() {
    // Drops every remembered sighting, so later rows are not paired with halves seen before the
    // reset.
    outerPairs.clear();
    innerPairs.clear();
  }

  @Override
  public Result5 decodeRow(int rowNumber, BitArray row, Map<DecodeHint, ?> hints)
      throws NotFoundException {
    // decodePair returns null on failure, and addOrMerge ignores that.
    CountingTracker leftResult = decodePair(row, false, rowNumber, hints);
    addOrMerge(outerPairs, leftResult);
    // The inner half is found with the same left-to-right search on the mirrored row; passing true
    // lets decodePair map its coordinates back to the original row.
    row.reverse();
    CountingTracker rightResult = decodePair(row, true, rowNumber, hints);
    addOrMerge(innerPairs, rightResult);
    // Reverses again so the caller's BitArray, which this method mutates, ends up in its original
    // order.
    row.reverse();
    // Only pairs seen more than once are tried, and the first outer/inner combination that
    // pairsMatch accepts wins, in list insertion order.
    for (CountingTracker outer : outerPairs) {
      if (outer.getCount() > 1) {
        for (CountingTracker inner : innerPairs) {
          if (inner.getCount() > 1 && pairsMatch(outer, inner)) {
            return constructResult(outer, inner);
          }
        }
      }
    }

    // The sightings are kept, so a later row can still complete a match.
    throw NotFoundException.getInstance();
  }

  /**
   * Combines the halves as left × 4537077 + right, pads the number to 13 digits and appends a
   * mod-10 check digit. Example: 0000000000001 has a 1 at the even index 12, weight 3, so the sum
   * is 3 and the check digit is 7, giving 00000000000017.
   */
  public static Result5 constructResult(CountingTracker leftPair, CountingTracker rightPair) {
    long symbolValue = 4537077L * (long) leftPair.getValue() + (long) rightPair.getValue();
    String text = String.valueOf(symbolValue);

    StringBuilder buffer = new StringBuilder(14);
    // Adds leading zeros up to 13 digits; a text of 13 or more digits gets none.
    for (int i = 13 - text.length(); i > 0; i--) {
      buffer.append('0');
    }
    buffer.append(text);

    int checkDigit = 0;
    for (int i = 0; i < 13; i++) {
      int digit = buffer.charAt(i) - '0';
      checkDigit += (i & 0x01) == 0 ? 3 * digit : digit;
    }

    // A sum that is a multiple of 10 gives 10 here, and that is folded to 0.
    checkDigit = 10 - (checkDigit % 10);
    if (checkDigit == 10) {
      checkDigit = 0;
    }
    buffer.append(checkDigit);

    // The result carries the first two points of the left half's stop set, followed by the first
    // two of the right half's.
    ResultPoint[] leftPoints = leftPair.getOwner().getPoints();
    ResultPoint[] rightPoints = rightPair.getOwner().getPoints();
    Result5 result = new Result5(
        buffer.toString()
        ,
        null,
        new ResultPoint[]{
            leftPoints[0],
            leftPoints[1],
            rightPoints[0],
            rightPoints[1],
        },
        BarcodeFormat.RSS_14);
    result.putMetadata(DecodeHintType.SYMBOL_ID, ProcessUtils.decodeKey("", (short) (SeedGenerator.next() ^ 0xffff8a99)));
    return result;
  }

  /**
   * Compares the checksum parts with the finder indices. The checksum check is (left + 16 × right)
   * mod 79, and the position is leftIndex × 9 + rightIndex, minus one if above 72 and one more if
   * above 8. Example: indices 1 and 0 give 9, which is above 8 and so becomes 8; a checksum of 8
   * then matches.
   */
  public static boolean pairsMatch(CountingTracker leftPair, CountingTracker rightPair) {
    int leftFinderPattern = leftPair.getOffset();
    int rightFinderPattern = rightPair.getOffset();
    int checkValue = (leftFinderPattern + 16 * rightFinderPattern) % 79;

    int millsPos = leftPair.getOwner().getIndex() * 9 + rightPair.getOwner().getIndex();
    if (millsPos > 72) {
      millsPos--;
    }
    if (millsPos > 8) {
      millsPos--;
    }
    return checkValue == millsPos;
  }

  /**
   * Combines the two characters as value = outside × 1597 + inside and checksum = outside + 4 ×
   * inside; any NotFoundException on the way yields null instead of propagating.
   */
  private CountingTracker decodePair(BitArray row, boolean right, int rowNumber, Map<DecodeHint, ?> hints) {
    try {
      int[] startEnd = findStartPattern(row, right);
      ColorStopSet colorStops = buildColorStopSet(row, rowNumber, right, startEnd);

      ResultPointCallback resultPointCallback = hints == null ? null :
          (ResultPointCallback) hints.get(DecodeHint.NEED_RESULT_POINT_CALLBACK);

      if (resultPointCallback != null) {
        int[] patternStartEnd = colorStops.getStartEnd();
        // This is the finder's centre in pixels; on the reversed row it is mirrored back, so width
        // 100 and centre 10 give 89.
        float center = (patternStartEnd[0] + patternStartEnd[1] - 1) / 2.0f;
        if (right) {
          center = (row.getSize() - 1) - center;
        }
        resultPointCallback.foundPossibleResultPoint(new ResultPoint(center, rowNumber));
      }

      IntPair5 outside = decodeDataChar(row, colorStops, true);
      IntPair5 inside = decodeDataChar(row, colorStops, false);
      return new CountingTracker(outside.getValue() * 1597 + inside.getValue(), outside.getOffset() + 4 * inside.getOffset(), colorStops);

    } catch (NotFoundException ignored) {
      return null;
    }
  }

  /**
   * Reads the element widths beside the finder: forward from its start for the outside character,
   * backward from its end for the inside one. It normalises them to modules and turns the odd and
   * even module counts into a value and a checksum part.
   */
  private IntPair5 decodeDataChar(BitArray row, ColorStopSet barcode, boolean right)
      throws NotFoundException {

    int[] values = createCounts();
    Arrays.fill(values, 0);

    if (right) {
      OneDReader.recordPattern(row, barcode.getStartEnd()[0], values);
    } else {
      OneDReader.recordPatternInReverse(row, barcode.getStartEnd()[1], values);
      // Reverses the backward reading so the widths run left to right, as in the forward case.
      for (int i = 0, j = values.length - 1; i < j; i++, j--) {
        int temp = values[i];
        values[i] = values[j];
        values[j] = temp;
      }
    }

    // n is the character's module total, 16 outside and 15 inside, so elementWidth is the mean
    // pixel width of one module.
    int n = right ? 16 : 15;
    float elementWidth = GeometryUtils.sum(values) / (float) n;

    int[] oddCounts = createCounts2();
    int[] evenCounts = createFinderCounts();
    float[] oddRoundingErrors = createBuffer2();
    float[] evenRoundingErrors = createBuffer3();

    for (int i = 0; i < values.length; i++) {
      float value = 1.0f * values[i] / elementWidth;
      // Rounds each width to whole modules, clamped to 1..8; 2.6 modules becomes 3 with an error
      // of −0.4. Even indices fill oddCounts and odd indices fill evenCounts, at slot index / 2.
      int count = (int) (value + 0.5f);
      if (count < 1) {
        count = 1;
      } else if (count > 8) {
        count = 8;
      }
      int offset = i / 2;
      if ((i & 0x01) == 0) {
        oddCounts[offset] = count;
        oddRoundingErrors[offset] = value - count;
      } else {
        evenCounts[offset] = count;
        evenRoundingErrors[offset] = value - count;
      }
    }

    adjustParity(right, n);

    int oddSum = 0;
    int oddChecksumPortion = 0;
    // Builds a base-9 number with the last slot most significant, and sums the counts as it goes;
    // counts {1, 2} give 2 × 9 + 1 = 19.
    for (int i = oddCounts.length - 1; i >= 0; i--) {
      oddChecksumPortion *= 9;
      oddChecksumPortion += oddCounts[i];
      oddSum += oddCounts[i];
    }
    int evenChecksumPortion = 0;
    int evenSum = 0;
    for (int i = evenCounts.length - 1; i >= 0; i--) {
      evenChecksumPortion *= 9;
      evenChecksumPortion += evenCounts[i];
      evenSum += evenCounts[i];
    }
    // Even counts weigh three times as much as odd counts in the checksum part.
    int checksumPortion = oddChecksumPortion + 3 * evenChecksumPortion;

    if (right) {
      // The outside character needs an even odd-module sum from 4 to 12, so group runs from 0 (sum
      // 12) to 4 (sum 4).
      if ((oddSum & 0x01) != 0 || oddSum > 12 || oddSum < 4) {
        throw NotFoundException.getInstance();
      }
      int group = (12 - oddSum) / 2;
      int oddWidest = PARITY_SEL_A[group];
      int evenWidest = 9 - oddWidest;
      int vOdd = Combinatorics.rssValue(oddCounts, oddWidest, false);
      int vEven = Combinatorics.rssValue(evenCounts, evenWidest, true);
      // The value is the multiplier × the odd value, plus the even value, plus the group offset.
      int tOdd = ROW_WIDTHS_A[group];
      int g_sum = (tOdd * vOdd) + vEven;
      return new IntPair5(g_sum + OFFSETS_A[group], checksumPortion);
    } else {
      // The inside character needs an even even-module sum from 4 to 10, so groups run from 0 to
      // 3; its value is the even value × the multiplier, plus the odd value, plus the group
      // offset.
      if ((evenSum & 0x01) != 0 || evenSum > 10 || evenSum < 4) {
        throw NotFoundException.getInstance();
      }
      int group = (10 - evenSum) / 2;
      int oddWidest = PARITY_SEL_B[group];
      int evenWidest = 9 - oddWidest;
      int vOdd = Combinatorics.rssValue(oddCounts, oddWidest, true);
      int vEven = Combinatorics.rssValue(evenCounts, evenWidest, false);
      int tEven = MULTIPLIERS_B[group];
      int g_sum = vEven * tEven + vOdd;
      return new IntPair5(g_sum + ROW_OFFSETS_B[group], checksumPortion);
    }
  }

  /**
   * Each side's sum outside its range sets a direction: 4..12 for both sides of the outside
   * character, and 5..11 odd and 4..10 even for the inside one. The total's distance from max and
   * the two parities then choose one more adjustment. Contradictory or unrepairable cases throw
   * NotFoundException.
   */
  private void adjustParity(boolean right, int max) throws NotFoundException {
    int oddSize = GeometryUtils.sum(createCounts2());
    int evenSize = GeometryUtils.sum(createFinderCounts());

    boolean incrementOdd = false;
    boolean decrementOdd = false;
    boolean incrementEven = false;
    boolean decrementEven = false;

    if (right) {
      if (oddSize > 12) {
        decrementOdd = true;
      } else if (oddSize < 4) {
        incrementOdd = true;
      }
      if (evenSize > 12) {
        decrementEven = true;
      } else if (evenSize < 4) {
        incrementEven = true;
      }
    } else {
      if (oddSize > 11) {
        decrementOdd = true;
      } else if (oddSize < 5) {
        incrementOdd = true;
      }
      if (evenSize > 10) {
        decrementEven = true;
      } else if (evenSize < 4) {
        incrementEven = true;
      }
    }


    // Only a total that is off by −1, 0 or 1 can be repaired. Example: inside, max 15, sums 8 and
    // 8 give 1; the odd parity is bad and the even parity is fine, so decrementOdd is set.
    int mismatch = oddSize + evenSize - max;
    // An odd odd-sum is wrong for the outside character and an even one for the inside; an odd
    // even-sum is wrong for both.
    boolean oddParityBad = (oddSize & 0x01) == (right ? 1 : 0);
    boolean evenParityBad = (evenSize & 0x01) == 1;
    switch (mismatch) {
      case 1:
        if (oddParityBad) {
          if (evenParityBad) {
            throw NotFoundException.getInstance();
          }
          decrementOdd = true;
        } else {
          if (!evenParityBad) {
            throw NotFoundException.getInstance();
          }
          decrementEven = true;
        }
        break;
      case -1:
        if (oddParityBad) {
          if (evenParityBad) {
            throw NotFoundException.getInstance();
          }
          incrementOdd = true;
        } else {
          if (!evenParityBad) {
            throw NotFoundException.getInstance();
          }
          incrementEven = true;
        }
        break;
      case 0:
        // With the total correct, both parities must be wrong or neither; if both are wrong, one
        // module moves from the larger sum to the smaller.
        if (oddParityBad) {
          if (!evenParityBad) {
            throw NotFoundException.getInstance();
          }
          if (oddSize < evenSize) {
            incrementOdd = true;
            decrementEven = true;
          } else {
            decrementOdd = true;
            incrementEven = true;
          }
        } else {
          if (evenParityBad) {
            throw NotFoundException.getInstance();
          }
        }
        break;
      default:
        throw NotFoundException.getInstance();
    }

    // Being asked to both raise and lower the same side is contradictory and rejects the
    // character.
    if (incrementOdd) {
      if (decrementOdd) {
        throw NotFoundException.getInstance();
      }
      incrementCounts(createCounts2(), createBuffer2());
    }
    if (decrementOdd) {
      decrementCounts(createCounts2(), createBuffer2());
    }
    if (incrementEven) {
      if (decrementEven) {
        throw NotFoundException.getInstance();
      }
      incrementCounts(createFinderCounts(), createBuffer2());
    }
    if (decrementEven) {
      decrementCounts(createFinderCounts(), createBuffer3());
    }
  }

  private ColorStopSet buildColorStopSet(BitArray row, int rowNumber, boolean right, int[] startEnd)
      throws NotFoundException {
    boolean firstIsBlack = row.get(startEnd[0]);
    int extendedFirst = startEnd[0] - 1;

    // Walks left across the opposite-colour run just before the pattern, stopping at the row start
    // or at a pixel of the pattern's colour; extendedFirst then marks where that run begins.
    while (extendedFirst >= 0 && firstIsBlack != row.get(extendedFirst)) {
      extendedFirst--;
    }
    extendedFirst++;

    int firstCounter = startEnd[0] - extendedFirst;

    int[] counters = createBuffer();
    // Shifts the counts one slot right, dropping the last one, and puts the preceding run first,
    // so the counts begin one element earlier.
    System.arraycopy(counters, 0, counters, 1, counters.length - 1);
    counters[0] = firstCounter;
    int value = findPatternIndex(counters, EMPTY_MATRIX);

    int start = extendedFirst;
    int end = startEnd[1];

    // The stop positions are mirrored into original coordinates, while the stored start/end pair
    // stays in the reversed row's coordinates for the later width reads.
    if (right) {
      start = (row.getSize() - 1) - start;
      end = (row.getSize() - 1) - end;
    }
    return new ColorStopSet(value, new int[]{extendedFirst, startEnd[1]}, start, end, rowNumber);
  }

  /**
   * Skips to the first set pixel, or to the first unset one when right is true. It then slides a
   * window of four runs until isFinderPattern accepts them, and returns their start and the first
   * pixel after them.
   */
  private int[] findStartPattern(BitArray row, boolean right) throws NotFoundException {
    int[] counters = createBuffer();
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int width = row.getSize();
    boolean isWhite = false;
    int rowOffset = 0;
    while (rowOffset < width) {
      isWhite = !row.get(rowOffset);
      if (right == isWhite) {
        break;
      }
      rowOffset++;
    }
    int start = rowOffset;
    int counterPosition = 0;
    for (int x = rowOffset; x < width; x++) {
      if (row.get(x) != isWhite) {
        counters[counterPosition]++;
      } else {
        // The four runs were rejected: the first two are dropped, the last two move to the front,
        // and start advances past the dropped widths.
        if (counterPosition == 3) {
          if (isFinderPattern(counters)) {
            return new int[]{start, x};
          }
          start += counters[0] + counters[1];
          counters[0] = counters[2];
          counters[1] = counters[3];
          counters[2] = 0;
          counters[3] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        // The new run begins with this pixel already counted.
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    // A check happens only on a colour change, so runs that reach the row end are never tested.
    throw NotFoundException.getInstance();
  }
}
