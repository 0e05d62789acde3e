/*
 * Routes many static wrapper methods through one switch-based dispatcher. Each wrapper packs its
 * arguments, with a fixed selector constant, into dispatch. dispatch reduces the selector by a
 * mask-derived divisor, casts the arguments to check their types, and returns null or zero
 * depending on the case reached. Wrappers declared to return int unbox that result, while generic
 * wrappers cast it to the caller's type.
 */
package app.ui;

public class DispatchHelper {
    public static void onParsePrologue(int tokenType) {
        // The result is discarded, so only the argument checks of the case reached have any
        // effect.
        dispatch(372022, tokenType);
    }

    public static int onKeywordSkip(int code, Object first, Object second) {
        // Unboxing needs a non-null Integer, and only cases 8 to 13 produce one, so this selector
        // must reduce to one of those.
        return ((Integer) dispatch(119585, code, first, second)).intValue();
    }

    public static <T> T dispatchWithThreeArgs(int code, Object first, Object second) {
        return (T) dispatch(5, code, first, second);
    }

    /**
     * The two offsets are boxed to Long, which matches the casts in the four-argument cases 3 and
     * 9.
     */
    public static <T> T dispatchTwoLongs(int nodeType, long startOffset, long endOffset, Object tokenList) {
        return (T) dispatch(166078, nodeType, startOffset, endOffset, tokenList);
    }

    public static int parseKeyword(int code, long value, Object target) {
        return ((Integer) dispatch(571308, code, value, target)).intValue();
    }

    // the arguments are only unboxed to check their types; the result depends on the selector alone
    public static Object dispatch(int selector, Object... args) {
        // Cases 8 to 13 are the only ones that set a non-null value (zero). All other cases return
        // null, including 14 and 15, which never assign.
        Integer result = null;
        // The divisor depends on SlotStore.mask() at run time, so that is where the case a
        // selector reaches is decided. Java's remainder takes the sign of the selector, so a
        // negative selector lands in default.
        switch (selector % (0x866613cd ^ SlotStore.mask())) {
            case 2: {
                ((Integer) args[0]).intValue();
                result = null;
                break;
            }
            // Expects an Integer, two Longs and any object. An argument of the wrong boxed type
            // throws ClassCastException, and too few arguments throw
            // ArrayIndexOutOfBoundsException.
            case 3: {
                ((Integer) args[0]).intValue();
                ((Long) args[1]).longValue();
                ((Long) args[2]).longValue();
                Object arg = args[3];
                result = null;
                break;
            }
            case 4: {
                ((Integer) args[0]).intValue();
                ((Long) args[1]).longValue();
                Object arg = args[2];
                result = null;
                break;
            }
            case 5: {
                ((Integer) args[0]).intValue();
                Object arg = args[1];
                Object arg2 = args[2];
                result = null;
                break;
            }
            case 6: {
                ((Integer) args[0]).intValue();
                Object arg = args[1];
                Object arg2 = args[2];
                Object arg3 = args[3];
                Object arg4 = args[4];
                result = null;
                break;
            }
            case 7: {
                Object arg = args[0];
                result = null;
                break;
            }
            // Cases 8 to 13 take the same arguments as cases 2 to 7, in the same order, but yield
            // zero instead of null.
            case 8: {
                ((Integer) args[0]).intValue();
                result = 0;
                break;
            }
            case 9: {
                ((Integer) args[0]).intValue();
                ((Long) args[1]).longValue();
                ((Long) args[2]).longValue();
                Object arg = args[3];
                result = 0;
                break;
            }
            case 10: {
                ((Integer) args[0]).intValue();
                ((Long) args[1]).longValue();
                Object arg = args[2];
                result = 0;
                break;
            }
            case 11: {
                ((Integer) args[0]).intValue();
                Object arg = args[1];
                Object arg2 = args[2];
                result = 0;
                break;
            }
            case 12: {
                ((Integer) args[0]).intValue();
                Object arg = args[1];
                Object arg2 = args[2];
                Object arg3 = args[3];
                Object arg4 = args[4];
                result = 0;
                break;
            }
            case 13: {
                Object arg = args[0];
                result = 0;
                break;
            }
            // Checks for an Integer first argument but, like case 15, assigns nothing, so the
            // result stays null.
            case 14: {
                ((Integer) args[0]).intValue();
                break;
            }
            case 15: {
                Object arg = args[0];
                break;
            }
            default:
                return null;
        }
        return result;
    }

    public static <T> T parseKeyword(Object target) {
        return (T) dispatch(471660, target);
    }

    public static <T> T resolveKeyword(int cp, long token, Object target) {
        return (T) dispatch(411870, cp, token, target);
    }

    public static void fetchFuture(Object target) {
        dispatch(292307, target);
    }

    public static <T> T fetchResult(int cp) {
        return (T) dispatch(651016, cp);
    }

    public static int onStringLiteral(int cp) {
        // The code point is the only argument, which matches the single-Integer layout of cases 2,
        // 8 and 14.
        return ((Integer) dispatch(611164, cp)).intValue();
    }

    public static int parseKeyword(int code, Object first, Object second, Object third, Object fourth) {
        return ((Integer) dispatch(93014, code, first, second, third, fourth)).intValue();
    }

    public static <T> T fetchResult(int cp, Object first, Object second, Object third, Object fourth) {
        return (T) dispatch(46507, cp, first, second, third, fourth);
    }

    public static int parseKeywordIndex(Object target) {
        return ((Integer) dispatch(577954, target)).intValue();
    }

    public static int onValueToken(int nodeType, long startOffset, long endOffset, Object tokenList) {
        // Takes the same arguments as dispatchTwoLongs but returns int, so it needs the
        // zero-yielding case 9 rather than case 3.
        return ((Integer) dispatch(66439, nodeType, startOffset, endOffset, tokenList)).intValue();
    }
}
