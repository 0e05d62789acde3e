/*
 * Maps local nanosecond timestamps onto the timeline of TimeSource2's remote clock. The first
 * toSyncedTime call has resolveState pick SYNCED or UNSYNCED and caches the choice in cachedState;
 * later calls reuse it. In the SYNCED case, computeOffset samples both clocks once, the result is
 * cached in offsetNanos, and each timestamp is shifted by it. In the UNSYNCED case, timestamps
 * come back unchanged.
 */
package app.ui;

import android.os.Build;

public class ClockSync {

  /**
   * Largest lead, 3 ms, that the remote clock may have over the local one before isStale reports
   * true.
   */
  public static final long SYNC_WINDOW_NANOS = 3_000_000;
  public static final String LABEL;

  static {
    int mask = KeySeed.get() ^ 0x2361f992 ^ 0xa507d665;
    int aux = AuxSeed.get();
    int auxMask = 0x36727a17 ^ 0x46842c5a;
    int seed = KeySeed.get();
    LABEL = TextCipher.decode("", (short) (seed ^ mask), (short) (KeySeed.get() ^ aux ^ auxMask));
  }

  public final TimeSource2 timeSource;
  public final DeviceChecks5 store;
  public final BufferInfo initialState;
  public BufferInfo cachedState;
  /**
   * -1 marks the offset as not yet measured; computeOffset never returns a negative value, so a
   * measured offset cannot be mistaken for the marker.
   */
  public long offsetNanos = -1;

  public ClockSync(TimeSource2 timeSource, BufferInfo startState, DeviceChecks5 store) {
    this.timeSource = timeSource;
    this.initialState = startState;
    this.store = store;
  }

  /**
   * True when the given timestamp lies nearer the remote clock's reading than the local one; with
   * local 1000, remote 5000 and a timestamp of 4800, 200 < 3800 so it is true.
   */
  private boolean isCloserToSynced(long remoteNanos) {
    long local = timeSource.localNanos();
    return Math.abs(remoteNanos - timeSource.remoteNanos())
        < Math.abs(remoteNanos - local);
  }

  private boolean isStale() {
    long local = timeSource.localNanos();
    // Only a remote lead counts: remote 10_000_000 against local 6_000_000 gives 4_000_000 >
    // 3_000_000, which is stale, while a remote clock behind local is never stale.
    return timeSource.remoteNanos() - local > SYNC_WINDOW_NANOS;
  }

  private BufferInfo resolveState(long remoteNanos) {
    BufferInfo resolvedState;
    String tag = TagCipher.decode("", (short) (TagSeed.get() ^ 0xffffbde1));
    boolean stale;
    // With a store present, a warning is logged and the staleness check is skipped, so the state
    // is always chosen by isCloserToSynced.
    if (store != null) {
      short base = (short) (KeySeed.get() ^ 0x618e);
      short step = (short) (KeySeed.get() ^ 0x4a5e);
      int[] chars = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int n = 0;
      while (reader.hasNext()) {
        int cp = reader.next();
        CharTable table = CharTable.of(cp);
        chars[n] = table.fromOrdinal(
            table.toOrdinal(cp) - (DecodeKeys.values[n % DecodeKeys.values.length] ^ (n * step + base)));
        n++;
      }
      AppLog.warn(tag, new String(chars, 0, n));
      stale = false;
    } else {
      // Without a store, and with the clocks within the window, initialState is returned as is.
      if (!isStale()) {
        return initialState;
      }
      stale = true;
    }
    if (isCloserToSynced(remoteNanos)) {
      resolvedState = BufferInfo.SYNCED;
    } else {
      resolvedState = BufferInfo.UNSYNCED;
    }
    // Only a stale result that overrides initialState logs device details; Build.SOC_MODEL exists
    // from API 31, so it is read only there and left empty below that.
    if (stale && resolvedState != initialState) {
      int sdk = Build.VERSION.SDK_INT;
      String soc = "";
      if (sdk >= 31) {
        soc = new StringBuilder(MessageCipher.unmask("", (short) (LabelSeed.get() ^ 0xffff8bba)))
            .append(Build.SOC_MODEL)
            .toString();
      }
      Object[] details = {
          Build.MANUFACTURER, Build.MODEL, Build.HARDWARE, sdk, soc, initialState, resolvedState
      };
      short base = (short) (TextSeed.get() ^ 0xffff9563);
      short step = (short) (TextSeed.get() ^ 0xffffb69d);
      int[] chars = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int n = 0;
      while (reader.hasNext()) {
        int cp = reader.next();
        CharTable table = CharTable.of(cp);
        chars[n] = table.fromOrdinal(((n * step) ^ base) + table.toOrdinal(cp));
        n++;
      }
      AppLog.info(tag, String.format(new String(chars, 0, n), details));
      return resolvedState;
    }
    // Every other outcome logs the chosen state at debug level.
    AppLog.debug(
        tag,
        new StringBuilder(
                MessageCipher.unmaskPair(
                    "",
                    (short) (LabelSeed.get() ^ 0xffffe1e7),
                    (short) (LabelSeed.get() ^ 0xffff8db6)))
            .append(resolvedState)
            .toString());
    return resolvedState;
  }

  /** Converts a local nanosecond timestamp to its corresponding synced-clock equivalent. */
  public long toSyncedTime(long localNanos) {
    // The state is resolved once, using the first timestamp passed in; later timestamps never
    // change it.
    if (cachedState == null) {
      cachedState = resolveState(localNanos);
    }
    switch (cachedState) {
      case SYNCED:
        // The offset is measured lazily on the first SYNCED conversion and logged once.
        if (offsetNanos == -1) {
          offsetNanos = computeOffset();
          short key = (short) (TagSeed.get() ^ 0xffffa383);
          int[] chars = new int["".length()];
          CodePointReader reader = new CodePointReader("");
          int n = 0;
          while (reader.hasNext()) {
            int cp = reader.next();
            CharTable table = CharTable.of(cp);
            chars[n] = table.fromOrdinal(table.toOrdinal(cp) - (key + key + key + n));
            n++;
          }
          String message = new String(chars, 0, n) + offsetNanos;
          AppLog.debug(
              LogTagCipher.decode(
                  "",
                  (short) (TextSeed.get() ^ 0xffffec38),
                  (short) (TextSeed.get() ^ 0xfffff111)),
              message);
        }
        // With offset 880, local 10_000 becomes 9_120.
        return localNanos - offsetNanos;
      case UNSYNCED:
        return localNanos;
      default:
        // Reached only for a BufferInfo value other than SYNCED and UNSYNCED.
        throw new AssertionError(
            ErrorCipher.decode("", (short) (TagSeed.get() ^ 0xffffad35)) + cachedState);
    }
  }

  /** Estimates the local-to-remote offset by sampling the round-trip minimum across 3 samples. */
  private long computeOffset() {
    long offset = 0;
    long bestRtt = Long.MAX_VALUE;
    // Each sample reads local, remote, local in turn; the sample with the shortest round trip is
    // kept because its remote reading is bracketed most tightly.
    for (int i = 0; i < 3; i++) {
      long local1 = timeSource.localNanos();
      long stamped = timeSource.remoteNanos();
      long local2 = timeSource.localNanos();
      long rtt = local2 - local1;
      // i == 0 takes the first sample unconditionally, so the MAX_VALUE start of bestRtt is never
      // the final choice.
      if (i == 0 || rtt < bestRtt) {
        bestRtt = rtt;
        // The offset is the remote reading minus the midpoint of the two local reads: local 100
        // and 140 with remote 1000 give midpoint 120 and offset 880.
        offset = stamped - ((local1 + local2) >> 1);
      }
    }
    // Negative estimates are clamped to zero, so SYNCED conversions never move a timestamp later
    // than its local value.
    return Math.max(0L, offset);
  }
}
