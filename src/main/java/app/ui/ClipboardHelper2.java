/*
 * Wraps a clipboard manager obtained by reflection from a context, and reads the primary clip
 * through an integer-keyed dispatcher. The constructor looks up a class and a one-parameter method
 * by names decoded at run time, then invokes that method on the context with a decoded string
 * argument and keeps the result in the clipboard field. The accessors and invoke all pass an id to
 * dispatch. Its two working cases read that field, so an instance built without a context leaves
 * it null and those cases fall back to null or false through their exception handlers.
 */
package app.ui;

import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClipboardHelper2 {

    public ClipboardManager clipboard;

    public ClipboardHelper2() {
        // noop default constructor
    }

    public ClipboardHelper2(Context context) throws Throwable {
        if (context != null) {
            int tempSeed = SeedGenerator2.nextSeed();
            String name = TextDigest.digest("", (short)((tempSeed|31516) & (tempSeed^31516)), (short)(SeedGenerator2.nextSeed() ^ 5406));
            Class clazz = Class.forName(StringCrypt.decode("", (short)(Seeds.baseSeed() ^ 0xffff85ac)));
            Class[] types = new Class[1];
            int tempBase = Seeds.baseSeed();
            short methodSeed = (short)((tempBase |-17532)&(tempBase^-17532));
            // decodes the class name of the parameter type
            int[] typeNameChars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                int codeOffset = decoder.offsetOf(codePoint);
                int secretKey = methodSeed ^ i;
                // Adds codeOffset to the key using XOR for the sum bits and AND-shift for the
                // carries, looping until no carry is left; for 5 and 3 it goes 6 carry 2, then 4
                // carry 4, then 0 carry 8, ending at 8.
                while (codeOffset != 0) {
                    int decodedByte = secretKey ^ codeOffset;
                    codeOffset = (secretKey & codeOffset) << 1;
                    secretKey = decodedByte;
                }
                typeNameChars[i] = decoder.toCharValue(secretKey);
                // Equals i + 1, because (i & 1) + (i | 1) adds back the low bit: for i = 2 it
                // gives 0 + 3 = 3.
                i = (i&1) + (i|1);
            }
            // i ends as the number of decoded code points, so only the filled entries form the
            // name.
            types[0] = Class.forName(new String(typeNameChars, 0, i));
            Object[] arguments = new Object[1];
            arguments[0] = name;

            Method method = clazz.getMethod(CryptoUtils.decode("", (short) (SlotStore.slotMask() ^ 9041)), types);

            // Make sure we set the method accessible.
            try {
                method.setAccessible(true);
                clipboard = (ClipboardManager)method.invoke(context, arguments);
            } catch (InvocationTargetException e) {
                // Rethrows the exception raised by the invoked method itself rather than the
                // reflection wrapper, which is why the constructor declares Throwable.
                throw e.getCause();
            }
        }
    }

    private Object dispatch(int id, Object... args) {
        Object result;
        // The case reached depends on the id modulo a value computed from SlotStore.slotMask();
        // any remainder other than 1 or 2 returns null.
        switch (id % (0x866613cd ^ SlotStore.slotMask())) {
            case 1:
                result = null;
                try {
                    result = clipboard.getPrimaryClip().getItemAt(0).getText();
                } catch (IndexOutOfBoundsException | NullPointerException e) {
                    // no clip or no item: the result stays null
                }
                break;
            case 2: {
                boolean hasText = false;
                try {
                    if (clipboard.hasPrimaryClip()) {
                        ClipDescription description = clipboard.getPrimaryClipDescription();
                        int tempSeed = PcgRandom.seedBits();
                        String stringTarget = OffsetDecoder.decodeWithOffset("", (short)((tempSeed|-31877) & (tempSeed^-31877)), (short)(PcgRandom.seedBits() ^ 0xffffef81));
                        // A clip matching the first decoded MIME type is accepted without decoding
                        // the second.
                        if (description.hasMimeType(stringTarget)) {
                            hasText = true;
                        } else {
                            // decodes the second accepted MIME type
                            short seed1 = (short) (SeedGenerator.nextSeedValue() ^ 0xffff836f);
                            short seed2 = (short) (SeedGenerator.nextSeedValue() ^ 0xffffb669);
                            int[] typeChars = new int["".length()];
                            StringCursor cursor = new StringCursor("");
                            int i = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.nextCodePoint();
                                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                                int codeOffset = decoder.offsetOf(codePoint);
                                // Keys from StringCrypt.keys are reused cyclically by position.
                                short key = StringCrypt.keys[i % StringCrypt.keys.length];
                                // This loop and the next compute 2 * seed1 + i * seed2 with the
                                // same carry-based addition; for seed1 = 3, seed2 = 5 and i = 2
                                // the result is 16, which is XORed with the key before the
                                // character offset is added.
                                int mixed = seed1;
                                int carry = seed1;
                                while (carry != 0) {
                                    int sum = mixed ^ carry;
                                    carry = (mixed & carry) << 1;
                                    mixed = sum;
                                }
                                int step = i * seed2;
                                while (step != 0) {
                                    int sum = mixed ^ step;
                                    step = (mixed & step) << 1;
                                    mixed = sum;
                                }
                                int value = key ^ mixed;
                                while (codeOffset != 0) {
                                    int sum = value ^ codeOffset;
                                    codeOffset = (value & codeOffset) << 1;
                                    value = sum;
                                }
                                typeChars[i] = decoder.toCharValue(value);
                                i = (i&1) + (i|1);
                            }
                            stringTarget = new String(typeChars, 0, i);
                            hasText = description.hasMimeType(stringTarget);
                        }
                    }
                } catch (NullPointerException e) {
                    // A missing clip description or a null clipboard is treated as having no text.
                    hasText = false;
                }
                result = hasText;
                break;
            }
            default:
                return null;
        }
        return result;
    }

    /**
     * Returns the text of the first item of the primary clip, or null if there is none.
     */
    public CharSequence getText() {
        return (CharSequence) dispatch(458368);
    }

    /**
     * Whether the primary clip has one of the two accepted MIME types.
     */
    public boolean hasText() {
        // Unboxes the result, so this relies on the id reaching the case that returns a Boolean
        // rather than the null default.
        return (Boolean) dispatch(212578);
    }

	/**
	 * Passes any id straight to dispatch; neither clipboard case reads args.
	 */
	public Object invoke(int id, Object... args) {
		return dispatch(id, args);
	}
}
