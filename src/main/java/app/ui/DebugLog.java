/*
 * Static console logging helpers plus two ARGB color packers that stand apart from the logging.
 * Label text is built at runtime: each code point of a literal goes through CharCodec and is
 * shifted by a key mixed from short seeds taken from generators such as KeySeed or MaskSeed, with
 * a different formula in each loop. Output goes to System.out or System.err; only logWithCaller
 * also forwards its line to the single MessageSink set through setLogListener. sendLog writes raw
 * bytes to a TCP socket on port 5327 and, on IOException, prints the exception and a rewritten
 * stack trace to System.err.
 */
package app.ui;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.util.Arrays;

public class DebugLog {
    /**
     * One sink for the whole process; setLogListener overwrites it, and null turns forwarding off.
     */
    public static MessageSink listener;

    public static void errorLog(String message, String location) {
        short seed = (short) (KeySeed.next() ^ 0x2310);
        // Decode the obfuscated text placed between message and location.
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int code = reader.next();
            CharCodec codec = CharCodec.forCode(code);
            // Java gives + priority over ^, so the key is KEY[i] XOR (seed + i). The array is
            // sized by the literal's char count and each code point fills one slot, so length
            // never exceeds it.
            chars[length] = codec.toCode(codec.toValue(code)
                    - (StringCrypt.KEY[length % StringCrypt.KEY.length] ^ seed + length));
            length++;
        }
        System.err.println(message + new String(chars, 0, length) + location);
    }

    public static void setLogListener(MessageSink l) {
        listener = l;
    }


    public static void printLine(String loc, String msg) {
        // Writes only to System.out, with a decoded separator between loc and msg; the listener is
        // not notified.
        System.out.println(loc + StringCrypt.decodeLegacy("", (short)(SeedGenerator.next() ^ 0xffff8ece)) + msg);
    }

    // Branch-free clamp to the range [0, 255].
    public static int clamp255(int i) {
        // For negative i, i >> 31 is all ones, so the mask zeroes i. For 300, over is 45, its sign
        // mask is 0, and the result is 255. For -5, over is -255 and the result is 0. For 100,
        // over is -155 and the result is 100.
        int over = (i & ~(i >> 31)) - 255;
        return 255 + (over & (over >> 31));
    }

    public int toGammaColor(float[] rgba) {
        // The exponent is 1/2.2, a gamma encode. For 0.5, pow gives about 0.7297, times 255 is
        // about 186.1, and truncation yields 186.
        int r = clamp255((int) (255 * (float) Math.pow(rgba[0], 0.45454545454545453)));
        int g = clamp255((int) (255 * (float) Math.pow(rgba[1], 0.45454545454545453)));
        int b = clamp255((int) (255 * (float) Math.pow(rgba[2], 0.45454545454545453)));
        // Alpha is scaled linearly with no gamma, and the channels are packed as ARGB with alpha
        // in the top byte.
        int a = clamp255((int) (255 * rgba[3]));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }


    public static int packColor(float r, float g, float b, float a) {
        // The int cast truncates toward zero, so 0.5 gives 127, not 128. Out-of-range inputs are
        // clamped to 0..255 rather than wrapping.
        int rr = clamp255((int) (255 * r));
        int gg = clamp255((int) (255 * g));
        int bb = clamp255((int) (255 * b));
        int aa = clamp255((int) (255 * a));
        return (aa << 24) | (rr << 16) | (gg << 8) | bb;
    }


    public static void logWithCaller(String msg) {
        // Index 0 is logWithCaller itself, so index 1 is the method that called it.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        // Keeps the first 17 chars of method name plus suffix; substring throws if the combined
        // text is shorter than 17.
        String className = (caller.getMethodName() + CacheUtils.decodeString("", (short)(PcgRandom.next() ^ 0xfffff360))).substring(0, 17);
        int lineNumber = Integer.toString(caller.getLineNumber()).length();
        short padSeed = (short) (MaskSeed.next() ^ 0x6d7b);
        short padStep = (short) (MaskSeed.next() ^ 0x1f06);
        // Decode the obfuscated padding, shortened by the width of the line number.
        int[] padChars = new int["".length()];
        CodePointReader padReader = new CodePointReader("");
        int padLength = 0;
        while (padReader.hasNext()) {
            int code = padReader.next();
            CharCodec codec = CharCodec.forCode(code);
            padChars[padLength] = codec.toCode(codec.toValue(code)
                    - (StringCrypt.KEY[padLength % StringCrypt.KEY.length] ^ padLength * padStep + padSeed));
            padLength++;
        }
        // Dropping one leading padding char per digit keeps digits plus padding at a fixed width,
        // so the text after it starts at the same column.
        String fqn = new String(padChars, 0, padLength).substring(lineNumber);
        short headSeed = (short) (KeySeed.next() ^ 0x3231);
        // Decode the obfuscated text placed before the file name.
        int[] headChars = new int["".length()];
        CodePointReader headReader = new CodePointReader("");
        int headLength = 0;
        while (headReader.hasNext()) {
            int code = headReader.next();
            CharCodec codec = CharCodec.forCode(code);
            // Each char is the decoded value plus three times headSeed plus its index.
            headChars[headLength] = codec.toCode(headSeed + headSeed + headSeed + headLength + codec.toValue(code));
            headLength++;
        }
        String head = new String(headChars, 0, headLength);
        short midSeed = (short) (PcgRandom.next() ^ 0xffffb68a);
        short midStep = (short) (PcgRandom.next() ^ 0xffffd2c0);
        // Decode the obfuscated text placed between file name and line number.
        int[] midChars = new int["".length()];
        CodePointReader midReader = new CodePointReader("");
        int midLength = 0;
        while (midReader.hasNext()) {
            int code = midReader.next();
            CharCodec codec = CharCodec.forCode(code);
            // The shift is (index * midStep) XOR midSeed, added to the decoded value.
            midChars[midLength] = codec.toCode((midLength * midStep ^ midSeed) + codec.toValue(code));
            midLength++;
        }
        String mid = new String(midChars, 0, midLength);
        short tailSeed = (short) (OffsetSeed.next() ^ 0xffffe13d);
        short tailOffset = (short) (OffsetSeed.next() ^ 0xffffebe3);
        // Decode the obfuscated text placed after the line number.
        int[] tailChars = new int["".length()];
        CodePointReader tailReader = new CodePointReader("");
        int tailLength = 0;
        while (tailReader.hasNext()) {
            int code = tailReader.next();
            CharCodec codec = CharCodec.forCode(code);
            // Subtracts both seed-plus-index and the fixed offset from each decoded value.
            tailChars[tailLength] = codec.toCode(codec.toValue(code) - (tailSeed + tailLength) - tailOffset);
            tailLength++;
        }
        // The order of pieces is head, file, mid, line number, tail, padding, then the 17-char
        // method name.
        String tmp = head + caller.getFileName() + mid + caller.getLineNumber()
                + new String(tailChars, 0, tailLength) + fqn + className;
        String infix = StringDecoder.unscramble("", (short)(ShiftSeed.next() ^ 0xffffca1c));
        System.out.println(tmp + infix + msg);
        // The field is read once into a local, so a concurrent setLogListener(null) between the
        // check and the call cannot cause a NullPointerException.
        MessageSink sink = listener;
        if(sink != null){
            sink.message(tmp + infix + msg);
        }
    }

    public static void logStackTrace(String msg, int depth) {

        StackTraceElement[]e  =  new Throwable().getStackTrace();
        // Caps depth at the frames above this method; depth 10 with a 4-frame trace gives 3, and a
        // depth of 0 or less prints nothing.
        int max = Math.min(depth, e.length-1);
        String break1 = AppInitializer.decrypt("", (short)(SeededRandom.next() ^ 0xffffefd6), (short)(SeededRandom.next() ^ 0xffffedcb));
        String breaks = break1;
        // Starting at 1 skips the frame of logStackTrace itself.
        for(int i = 1; i <= max; i++){
            StackTraceElement caller = e[i];
            short headSeed = (short) (OffsetSeed.next() ^ 0xffffe678);
            short headOffset = (short) (OffsetSeed.next() ^ 0xffffaa7b);
            // Decode the obfuscated text placed before the file name.
            int[] headChars = new int["".length()];
            CodePointReader headReader = new CodePointReader("");
            int headLength = 0;
            while (headReader.hasNext()) {
                int code = headReader.next();
                CharCodec codec = CharCodec.forCode(code);
                headChars[headLength] = codec.toCode(codec.toValue(code) - (headSeed + headLength) + headOffset);
                headLength++;
            }
            String head = new String(headChars, 0, headLength);
            short midSeed = (short) (KeySeed.next() ^ 0x2c61);
            // Decode the obfuscated text placed between file name and line number.
            int[] midChars = new int["".length()];
            CodePointReader midReader = new CodePointReader("");
            int midLength = 0;
            while (midReader.hasNext()) {
                int code = midReader.next();
                CharCodec codec = CharCodec.forCode(code);
                midChars[midLength] = codec.toCode(codec.toValue(code) - (midSeed + midLength));
                midLength++;
            }
            String str = new StringBuilder(head).append(caller.getFileName()).append(new String(midChars, 0, midLength)).append(caller.getLineNumber()).append(ProcessUtils.decrypt("", (short)(SlotStore.next() ^ 0x38a9))).append(caller.getMethodName()).toString();
            // breaks grows by one copy of break1 on each pass, so frame i is wrapped in i + 1
            // copies.
            breaks = StringHelper.concatTwo(breaks, break1);
            System.out.println(msg + breaks + str + breaks);
        }
    }

    public static void sendLog(String data){
        short hostSeed = (short) (PcgRandom.next() ^ 0xffff9941);
        short hostOffset = (short) (PcgRandom.next() ^ 0xffff9e54);
        // Decode the obfuscated host name.
        int[] hostChars = new int["".length()];
        CodePointReader hostReader = new CodePointReader("");
        int hostLength = 0;
        while (hostReader.hasNext()) {
            int code = hostReader.next();
            CharCodec codec = CharCodec.forCode(code);
            hostChars[hostLength] = codec.toCode(hostSeed + hostLength + codec.toValue(code) - hostOffset);
            hostLength++;
        }
        String host = new String(hostChars, 0, hostLength);
        Socket s;
        try {
            // An UnknownHostException from the name lookup is an IOException, so the catch below
            // also handles it.
            s = new Socket(host, 5327);
            OutputStream os = s.getOutputStream();
            // getBytes uses the platform default charset, so the bytes sent depend on the device's
            // encoding.
            os.write(data.getBytes());
            os.close();
        } catch (IOException e) {
            PrintStream err = System.err;
            StringBuilder builder = new StringBuilder().append(e.toString());
            short headSeed = (short) (MaskSeed.next() ^ 0x454a);
            short headStep = (short) (MaskSeed.next() ^ 0x4745);
            // Decode the obfuscated text placed after the exception.
            int[] headChars = new int["".length()];
            CodePointReader headReader = new CodePointReader("");
            int headLength = 0;
            while (headReader.hasNext()) {
                int code = headReader.next();
                CharCodec codec = CharCodec.forCode(code);
                int value = codec.toValue(code);
                headChars[headLength] = codec.toCode((StringCrypt.KEY[headLength % StringCrypt.KEY.length]
                        ^ headSeed + headSeed + headLength * headStep) + value);
                headLength++;
            }
            builder.append(new String(headChars, 0, headLength));
            // Arrays.toString gives the frames in bracketed comma-separated form. The three
            // replacements run in sequence, and each one sees the output of the one before it.
            String trace = Arrays.toString(e.getStackTrace())
                    .replace(StringCrypt.decode("", (short) (SlotStore.next() ^ 0x3809)),
                            TextDecoder.decode("", (short) (SeedGenerator.next() ^ 0xffffc5dd)));
            String target = StringDecoder.unmask("", (short) (OffsetSeed.next() ^ 0xffffb982));
            short replacementSeed = (short) (KeySeed.next() ^ 0x2163);
            short replacementOffset = (short) (KeySeed.next() ^ 0x56ea);
            // Decode the obfuscated replacement text.
            int[] replacementChars = new int["".length()];
            CodePointReader replacementReader = new CodePointReader("");
            int replacementLength = 0;
            while (replacementReader.hasNext()) {
                int code = replacementReader.next();
                CharCodec codec = CharCodec.forCode(code);
                replacementChars[replacementLength] = codec.toCode(replacementSeed + replacementLength
                        + codec.toValue(code) + replacementOffset);
                replacementLength++;
            }
            trace = trace.replace(target, new String(replacementChars, 0, replacementLength));
            short removedSeed = (short) (KeySeed.next() ^ 0x14e5);
            // Decode the obfuscated text that is removed from the trace.
            int[] removedChars = new int["".length()];
            CodePointReader removedReader = new CodePointReader("");
            int removedLength = 0;
            while (removedReader.hasNext()) {
                int code = removedReader.next();
                CharCodec codec = CharCodec.forCode(code);
                int value = codec.toValue(code);
                removedChars[removedLength] = codec.toCode((StringCrypt.KEY[removedLength % StringCrypt.KEY.length]
                        ^ removedSeed + removedSeed + removedLength) + value);
                removedLength++;
            }
            // The builder holds the exception text, decoded suffix and cleaned trace, and is
            // printed as one line.
            err.println(builder.append(trace.replace(new String(removedChars, 0, removedLength), "")).toString());
        }
    }
}
