/*
 * Describes one display rounded corner by position, radius and center, and converts both ways with
 * the platform android.view.RoundedCorner. The compat position constants are the platform's own
 * values, so toPlatformPosition and fromPlatformPosition map each valid value to itself and serve
 * to reject anything else with IllegalArgumentException. Both object converters return null for
 * null; toPlatformRoundedCorner calls ApiWrapper.prepare before building through ApiWrapper.
 * equals and hashCode cover all three fields, while getCenter hands out a fresh Point.
 */
package app.ui;

import android.graphics.Point;
import android.view.RoundedCorner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RoundedCornerCompat {
    /**
     * The top right rounded corner.
     */
    public static final int POSITION_TOP_RIGHT = RoundedCorner.POSITION_TOP_RIGHT;
    /**
     * The top left rounded corner.
     */
    public static final int POSITION_TOP_LEFT = RoundedCorner.POSITION_TOP_LEFT;
    /** The bottom right rounded corner.
     */
    public static final int POSITION_BOTTOM_RIGHT = RoundedCorner.POSITION_BOTTOM_RIGHT;
    /**
     * The bottom left rounded corner.
     */
    public static final int POSITION_BOTTOM_LEFT = RoundedCorner.POSITION_BOTTOM_LEFT;

    /**
     * Source-only marker for int parameters and returns meant to hold one of the four position
     * constants; it is not checked at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Position {
    }

    /**
     * These fields are public, and center is a mutable Point reachable directly, unlike the copy
     * getCenter returns.
     */
    public final int position;
    public final int radius;
    public final Point center;

    /**
     * Create a rounded corner
     * @param position the position of the rounded corner, one of {@link #POSITION_TOP_LEFT},
     * {@link #POSITION_TOP_RIGHT}, {@link #POSITION_BOTTOM_LEFT}, {@link #POSITION_BOTTOM_RIGHT}.
     * @param radius the radius of this rounded corner
     * @param centerX the x-coordinate of the center of this rounded corner
     * @param centerY the y-coordinate of the center of this rounded corner
     */
    public RoundedCornerCompat(@Position int position, int radius, int centerX, int centerY) {
        this.position = position;
        this.radius = radius;
        // Builds its own Point so the stored center never shares a Point with the caller.
        this.center = new Point(centerX, centerY);
    }

    public RoundedCornerCompat(@Position int position, int radius, Point center) {
        // Unpacks the Point's coordinates, so a null center throws NullPointerException here.
        this(position, radius, center.x, center.y);
    }

    /**
     * @return the center of this rounded corner.
     */
    public Point getCenter() {
        // Returns a copy, so changing it leaves this corner's center untouched.
        return new Point(center);
    }

    /**
     * @return the position of the rounded corner.
     */
    @Position
    public int getPosition() {
        return position;
    }

    /**
     * @return the radius of the rounded corner.
     */
    public int getRadius() {
        return radius;
    }

    /**
     * @return the y-coordinate of the center of this rounded corner.
     */
    public int getCenterY() {
        return center.y;
    }

    /**
     * @return the x-coordinate of the center of this rounded corner.
     */
    public int getCenterX() {
        return center.x;
    }

    /**
     * Converts to the platform {@link RoundedCorner}; null stays null.
     */
    public static RoundedCorner toPlatformRoundedCorner(RoundedCornerCompat r) {
        if (r == null) {
            return null;
        }
        // Runs before ApiWrapper.newRoundedCorner builds the platform object.
        ApiWrapper.prepare();
        // The position goes through toPlatformPosition, so a value outside the four constants
        // throws before any platform object is made.
        return ApiWrapper.newRoundedCorner(toPlatformPosition(r.getPosition()),
                r.getRadius(), r.getCenterX(), r.getCenterY());
    }

    /**
     * Converts a platform {@link RoundedCorner}; null stays null.
     */
    public static RoundedCornerCompat toRoundedCornerCompat(RoundedCorner c) {
        if (c == null) {
            return null;
        }
        // The platform center Point is unpacked into a new Point by the constructor, so the result
        // shares no Point with the platform object.
        return new RoundedCornerCompat(fromPlatformPosition(c.getPosition()),
                c.getRadius(), c.getCenter());
    }

    public static int toPlatformPosition(@Position int position) {
        // Each case returns its input, since the constants are aliases; any int outside the four
        // reaches the default and throws.
        switch (position) {
            case POSITION_TOP_LEFT:
                return RoundedCorner.POSITION_TOP_LEFT;
            case POSITION_TOP_RIGHT:
                return RoundedCorner.POSITION_TOP_RIGHT;
            case POSITION_BOTTOM_LEFT:
                return RoundedCorner.POSITION_BOTTOM_LEFT;
            case POSITION_BOTTOM_RIGHT:
                return RoundedCorner.POSITION_BOTTOM_RIGHT;
            default:
                throw new IllegalArgumentException(
                        Strings.concat(KeyTable.decode("",
                                (short) (SeedProvider.getSeed() ^ 0x3e1a)), position)
                );
        }
    }

    public static int fromPlatformPosition(int position) {
        // Mirrors toPlatformPosition: the same identity mapping, and any other value throws
        // IllegalArgumentException.
        switch (position) {
            case RoundedCorner.POSITION_TOP_LEFT:
                return POSITION_TOP_LEFT;
            case RoundedCorner.POSITION_TOP_RIGHT:
                return POSITION_TOP_RIGHT;
            case RoundedCorner.POSITION_BOTTOM_LEFT:
                return POSITION_BOTTOM_LEFT;
            case RoundedCorner.POSITION_BOTTOM_RIGHT:
                return POSITION_BOTTOM_RIGHT;
            default: {
                short seed = (short) (SeedGenerator.getSeed() ^ 0xffffa39f);
                int[] codePoints = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.lookup(codePoint);
                    codePoints[count] = decoder.toCodePoint(seed + count + decoder.offsetOf(codePoint));
                    count++;
                }
                String message = Strings.concat(new String(codePoints, 0, count), position);
                throw new IllegalArgumentException(message);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false; because the class is final,
        // only other RoundedCornerCompat objects can match.
        if (o == this) return true;
        if (o instanceof RoundedCornerCompat) {
            RoundedCornerCompat r = (RoundedCornerCompat) o;
            return position == r.position
                    && radius == r.radius
                    && center.equals(r.center);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the order equals compares them, so equal corners hash equally;
        // position 1 and radius 10 give 31 * 1 + 10 = 41 before the center's hash is mixed in.
        int result = position;
        result = 31 * result + radius;
        result = 31 * result + center.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Joins text built at run time with the label from describePosition, the radius and the
        // center Point's own string, closing with a brace.
        short seed = (short) (SeedGenerator.getSeed() ^ 0xffff8047);
        short step = (short) (SeedGenerator.getSeed() ^ 0xffff9ebb);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.lookup(codePoint);
            codePoints[count] = decoder.toCodePoint(decoder.offsetOf(codePoint) - (count * step ^ seed));
            count++;
        }
        return new String(codePoints, 0, count)
                + describePosition(position)
                + CryptoUtils.decodeText("", (short) (SeedSource.getSeed() ^ 0xffffad88),
                        (short) (SeedSource.getSeed() ^ 0xffff8afc))
                + radius
                + KeyTable.decodeWithKey("", (short) (SeedHolder.getSeed() ^ 0xffff9ea4))
                + center
                + '}';
    }

    /**
     * Gives a label for each of the four positions, each from a different helper, and for any
     * other value returns a fallback label instead of throwing.
     */
    private String describePosition(@Position int position) {
        switch (position) {
            case POSITION_TOP_LEFT: {
                short seed = (short) (Seeds.getSeed() ^ 0xffffdc31);
                short shift = (short) (Seeds.getSeed() ^ 0xffffdd97);
                int[] codePoints = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.lookup(codePoint);
                    codePoints[count] = decoder.toCodePoint(decoder.offsetOf(codePoint) - (seed + count) - shift);
                    count++;
                }
                return new String(codePoints, 0, count);
            }
            case POSITION_TOP_RIGHT:
                return CryptoUtils.decodeString("", (short) (Seeds.getSeed() ^ 0xffffb15f),
                        (short) (Seeds.getSeed() ^ 0xffffd0ca));
            case POSITION_BOTTOM_LEFT:
                return StringDecoder.decode("", (short) (SeedProvider.getSeed() ^ 0x7a83),
                        (short) (SeedProvider.getSeed() ^ 0x7a66));
            case POSITION_BOTTOM_RIGHT:
                return TextCipher.decode("", (short) (Seeds.getSeed() ^ 0xffffd4c6));
            default: {
                short seed = (short) (SeedSource.getSeed() ^ 0xffffe1b2);
                int[] codePoints = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.lookup(codePoint);
                    int offset = decoder.offsetOf(codePoint);
                    codePoints[count] = decoder.toCodePoint((KeyTable.KEY[count % KeyTable.KEY.length]
                            ^ seed + seed + count) + offset);
                    count++;
                }
                return new String(codePoints, 0, count);
            }
        }
    }
}
