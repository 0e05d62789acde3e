/*
 * Static helpers, mostly for string building: they join strings, ints, floats, booleans and chars
 * through StringBuilder or the + operator. A few others add Gate items, forward calls to Tracer
 * and a Composer in a fixed order, or do small arithmetic. The helpers that take a StringBuilder
 * append to it in place and return its whole contents, so the caller's builder keeps the added
 * text. decode and decrypt return their first argument when it is a String and "" otherwise,
 * ignoring every other argument.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public abstract class StringHelper {
    /**
     * Mutates the caller's builder; the return value is its full contents, not just a and b.
     */
    public static String appendTwoAndGet(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Adds the given item but returns a new Gate, not the one that was added.
     */
    public static Gate addThenCreate(ArrayList list, Gate item) {
        list.add(item);
        return new Gate();
    }

    public static StringBuilder newBuilderFrom(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Adds a stream config built from config and param1 to gatePort, appends param2 to targetList,
     * and returns a new Gate.
     */
    public static Gate addAndResolve(ImageFormat2 config, GatePort param1, Gate gatePort, ArrayList targetList, Gate param2) {
        gatePort.addItem(StreamConfig2.createFromFormat(config, param1));
        targetList.add(param2);
        return new Gate();
    }

    public static StringBuilder newBuilderAppend(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Starts from a, then appends b and c.
     */
    public static StringBuilder newBuilderWithTwo(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * Starts from a, then appends b, c, d and e in order.
     */
    public static StringBuilder newBuilderWithFour(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    /**
     * Adds two configs to gatePort in argument order: first config1 with param1, then config2 with
     * param2.
     */
    public static void addTwoAndResolve(ImageFormat2 config1, GatePort param1, Gate gatePort, ImageFormat2 config2, GatePort param2) {
        gatePort.addItem(StreamConfig2.createFromFormat(config1, param1));
        gatePort.addItem(StreamConfig2.createFromFormat(config2, param2));
    }

    public static StringBuilder newBuilderFromSeq(CharSequence cs) {
        return new StringBuilder().append(cs);
    }

    /**
     * An offset of 1 gives the last element; an offset of 0, or one larger than the size, throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List<?> list, int offset) {
        return list.get(list.size() - offset);
    }

    public static String concatTwoBuilt(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * Joins five strings despite the name.
     */
    public static String concatFour(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    public static String joinThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendBoolAndChar(StringBuilder sb, boolean val, char c) {
        sb.append(val);
        sb.append(c);
        return sb.toString();
    }

    public static String concatIntSuffix(String a, int val) {
        return new StringBuilder(a).append(val).toString();
    }

    /**
     * Records on composer first, then resolves valueSource, and only after that begins on helper.
     */
    public static Object resolveAndRecord(Composer composer, int index, String key, ValueSource6 valueSource, Composer helper) {
        Tracer.record(composer, index, key);
        Object resolved = composer.resolve(valueSource);
        Tracer.begin(helper);
        return resolved;
    }

    /**
     * Returns (from - to) * t + start; for example, 10, 4, 0.5 and 2 give 5.
     */
    public static float lerp(float from, float to, float t, float start) {
        return (from - to) * t + start;
    }

    public static void invokeSum(int a, int b, SingleArgFunction function) {
        function.invoke(a + b);
    }

    /**
     * Interleaves the ints with the strings; for example, 3, 7, "a=", ", b=" and ";" give "a=3,
     * b=7;".
     */
    public static StringBuilder newBuilderWithInts(int n, int m, String a, String b, String c) {
        return new StringBuilder(a).append(n).append(b).append(m).append(c);
    }

    /**
     * Begins on scope and records on helper before reading the result from scope.
     */
    public static Object buildWithComposer(int val, Composer scope, Composer helper, String expected) {
        Tracer.begin(scope);
        Tracer.record(helper, val, expected);
        return scope.getResult();
    }

    public static StringBuilder appendIntBetween(int value, String a, String b) {
        return new StringBuilder(a).append(value).append(b);
    }

    /**
     * Passes base through ULongs.toULong before multiplying, and passes the product through it
     * again.
     */
    public static long multiplyAndCast(long base, long multiplier) {
        return ULongs.toULong(ULongs.toULong(base) * multiplier);
    }

    public static String concatIntBetween(int val, String a, String b) {
        return new StringBuilder(a).append(val).append(b).toString();
    }

    public static String appendIntAndChar(StringBuilder sb, int val, char c) {
        sb.append(val);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The float is appended before the suffix, even though the parameters list them the other way
     * round.
     */
    public static String appendFloatAndGet(StringBuilder sb, String suffix, float val) {
        sb.append(val);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendFloatAndChar(StringBuilder sb, float val, char c) {
        sb.append(val);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntAndGet(StringBuilder sb, String suffix, int val) {
        sb.append(val);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Returns the first argument when it is a String; with no arguments, or with any other first
     * argument, it returns "".
     */
    public static String decode(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }

    public static String decrypt(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }
}
