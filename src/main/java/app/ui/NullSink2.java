/*
 * Resource guard whose open only runs an argument check on dbName; close and warnIfOpen do
 * nothing.
 */
package app.ui;

public final class NullSink2 implements ResourceGuard {

    @Override
    public void open(String dbName) {
        Checks2.checkArgument(dbName, CacheUtils.decodeString("", (short) (SeedGenerator2.next() ^ 0x6af3)));
    }

    @Override
    public void close() {
    }

    @Override
    public void warnIfOpen() {
    }
}
