/*
 * Drives one fingerprint attempt. start first runs a reflective check on the context, and only
 * when that check returns 0 does it build a cipher for the request. authenticateForCipher looks up
 * the fingerprint manager and registers a FingerprintCallback together with the shared
 * cancellation signal. It counts as success as soon as the request is registered. The state field
 * is set to AUTHENTICATING, then to AUTHENTICATED, and cancel stops a pending request through the
 * same signal.
 */
package app.ui;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.crypto.Cipher;

public class FingerprintAuthenticator extends AuthenticatorBase {

    /**
     * Shared by cancel and every authenticate call on this object; once a CancellationSignal has
     * been cancelled, it stays cancelled.
     */
    public final CancellationSignal cancellationSignal = new CancellationSignal();
    public final Context context;
    public final AuthCallback callback;

    public FingerprintAuthenticator(Context context, AuthCallback callback) {
        super(callback);
        this.context = context;
        this.callback = callback;
    }

    public static CancellationSignal getCancellationSignal(FingerprintAuthenticator authenticator) {
        return authenticator.cancellationSignal;
    }

    public static AuthCallback getCallback(FingerprintAuthenticator authenticator) {
        return authenticator.callback;
    }

    @Override
    public void cancel() {
        super.cancel();
        // super.cancel runs first, and then the signal stops any request already handed to the
        // fingerprint manager.
        cancellationSignal.cancel();
    }

    @Override
    public boolean start(AuthRequest request) {
        try {
            state = AuthState.AUTHENTICATING;
            // fpError changes only when the check below returns 0, so a non-zero check result is
            // reported with CODE_DEFAULT.
            int fpError = AuthCodes.CODE_DEFAULT;
            // Reflective call on the context; class, method and argument come from encoded names.
            int argumentSeed1 = ShiftKey.value();
            int argumentSeed2 = ShiftKey.value();
            // Both short arguments reduce to the seed XOR a fixed constant, since (~c & s) | (~s &
            // c) equals s ^ c.
            String checkArgument = StringDecoder.decode("",
                    (short) (~13394 & argumentSeed1 | ~argumentSeed1 & 0x3452),
                    (short) (~28796 & argumentSeed2 | ~argumentSeed2 & 0x707c));
            int classSeed1 = MaskKey.value();
            int classSeed2 = MaskKey.value();
            // The class, its one parameter type and the method name are resolved at run time. A
            // missing class or method throws ClassNotFoundException or NoSuchMethodException,
            // which rethrow passes on unchecked.
            Class<?> targetClass = Class.forName(StringDecryptor.decrypt("",
                    (short) ((classSeed1 | 0xffff9d6e) & (~classSeed1 | ~-25234)),
                    (short) ((classSeed2 | 0xfffff2a4) & (~classSeed2 | ~-3420))));
            Class<?>[] paramTypes = new Class[1];
            short paramKey = (short) (OffsetKey.value() ^ 0xffff9db7);
            int[] paramCodes = new int["".length()];
            CodePointReader paramReader = new CodePointReader("");
            int paramLength = 0;
            while (paramReader.hasNext()) {
                int codePoint = paramReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // (paramKey & i) + (paramKey | i) equals paramKey + i, so each code point is
                // lowered by the key plus its index.
                paramCodes[paramLength] = codec.fromInt(codec.toInt(codePoint) - ((paramKey & paramLength) + (paramKey | paramLength)));
                paramLength++;
            }
            paramTypes[0] = Class.forName(new String(paramCodes, 0, paramLength));
            Object[] args = {checkArgument};
            int methodSeed = SaltKey.value();
            Method method = targetClass.getMethod(StringUnscrambler.unscramble("",
                    (short) (~-16468 & methodSeed | ~methodSeed & ~0x4053)), paramTypes);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(context, args);
            } catch (InvocationTargetException e) {
                // Unwrapping the cause lets the exception thrown by the invoked method itself
                // propagate, instead of the reflection wrapper.
                throw e.getCause();
            }
            // The reflective result must be an Integer: null throws NullPointerException when
            // unboxed, and any other type throws ClassCastException.
            int checkResult = (Integer) result;
            boolean authenticated = false;
            // Worked cases: a result of 0 with a null cipher leaves authenticated false and
            // reports CODE_AUTH_FAILED. A result of 0 with an invalidated key reports
            // CODE_KEY_INVALIDATED. Any other result skips the cipher entirely.
            if (checkResult == 0) {
                fpError = AuthCodes.CODE_AUTH_FAILED;
                try {
                    Cipher cipher = CipherProvider.createCipher(context, request);
                    if (cipher != null) {
                        authenticated = authenticateForCipher(cipher, request);
                    }
                } catch (KeyPermanentlyInvalidatedException ignored) {
                    fpError = AuthCodes.CODE_KEY_INVALIDATED;
                }
            }
            if (authenticated) {
                // Success is dispatched once the request is registered with the fingerprint
                // manager, not when a finger is matched.
                callback.dispatchAuthSuccess();
            } else {
                callback.dispatchAuthError(this, AuthCodes.CODE_GENERIC, fpError);
            }

            return authenticated;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through rethrow unchanged; the throw keyword
            // is there only to satisfy the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns true once authenticate has been called without one of the four caught runtime
     * exceptions, and false when one of them occurs. Any other throwable leaves through rethrow.
     */
    private boolean authenticateForCipher(Cipher cipher, AuthRequest request) {
        try {
            state = AuthState.AUTHENTICATING;
            try {
                FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                // The fingerprint manager is looked up reflectively from encoded names.
                int argumentSeed1 = ShiftKey.value();
                short argumentKey = (short) ((argumentSeed1 | 0x1f8a) & (~argumentSeed1 | ~8074));
                int argumentSeed2 = ShiftKey.value();
                short argumentStep = (short) ((argumentSeed2 | 0x3e58) & (~argumentSeed2 | ~15960));
                int[] argumentCodes = new int["".length()];
                CodePointReader argumentReader = new CodePointReader("");
                int argumentLength = 0;
                while (argumentReader.hasNext()) {
                    int codePoint = argumentReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toInt(codePoint);
                    int offset = argumentLength * argumentStep;
                    // (a | b) & (~a | ~b) equals a ^ b, so mixed is the index times the step XOR
                    // the key. (mixed & value) + (mixed | value) then adds mixed to the code
                    // point.
                    int mixed = (offset | argumentKey) & (~offset | ~argumentKey);
                    argumentCodes[argumentLength] = codec.fromInt((mixed & value) + (mixed | value));
                    // (n & 1) + (n | 1) equals n + 1: for n = 4 it gives 0 + 5 = 5, and for n = 5
                    // it gives 1 + 5 = 6.
                    argumentLength = (argumentLength & 1) + (argumentLength | 1);
                }
                String lookupArgument = new String(argumentCodes, 0, argumentLength);
                int classSeed1 = StepKey.value();
                short classKey = (short) (~-26668 & classSeed1 | ~classSeed1 & ~0x682b);
                int classSeed2 = StepKey.value();
                short classStep = (short) ((classSeed2 | 0xffff8fe3) & (~classSeed2 | ~-28701));
                int[] classCodes = new int["".length()];
                CodePointReader classReader = new CodePointReader("");
                int classLength = 0;
                while (classReader.hasNext()) {
                    int codePoint = classReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    classCodes[classLength] = codec.fromInt(codec.toInt(codePoint) - (classKey + classLength) - classStep);
                    // The carry loop adds 1 to classLength without using +. Starting from 3, it
                    // gives sum 2 with carry 2, then sum 0 with carry 4, then sum 4 with carry 0.
                    int carry = 1;
                    while (carry != 0) {
                        int sum = classLength ^ carry;
                        carry = (classLength & carry) << 1;
                        classLength = sum;
                    }
                }
                String targetClassName = new String(classCodes, 0, classLength);
                Class<?> targetClass = Class.forName(targetClassName);
                Class<?>[] paramTypes = new Class[1];
                int paramSeed = BiasKey.value();
                short paramKey = (short) ((paramSeed | 0xffffca6f) & (~paramSeed | ~-13713));
                int[] paramCodes = new int["".length()];
                CodePointReader paramReader = new CodePointReader("");
                int paramLength = 0;
                while (paramReader.hasNext()) {
                    int codePoint = paramReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toInt(codePoint);
                    // The two carry loops add paramLength and then the code point to paramKey, so
                    // each output is the key plus the index plus the input.
                    int sum = paramKey;
                    int carry = paramLength;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    while (value != 0) {
                        int partial = sum ^ value;
                        value = (sum & value) << 1;
                        sum = partial;
                    }
                    paramCodes[paramLength] = codec.fromInt(sum);
                    paramLength = (paramLength & 1) + (paramLength | 1);
                }
                String paramClassName = new String(paramCodes, 0, paramLength);
                paramTypes[0] = Class.forName(paramClassName);
                Object[] args = new Object[]{lookupArgument};
                short methodKey = (short) (ShiftKey.value() ^ 0x17f3);
                int[] methodCodes = new int["".length()];
                CodePointReader methodReader = new CodePointReader("");
                int methodLength = 0;
                while (methodReader.hasNext()) {
                    int codePoint = methodReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toInt(codePoint);
                    // tripled is three times methodKey, and the subtraction removes tripled plus
                    // the index from each code point.
                    int doubled = methodKey + methodKey;
                    int tripled = (doubled & methodKey) + (doubled | methodKey);
                    methodCodes[methodLength] = codec.fromInt(value - ((tripled & methodLength) + (tripled | methodLength)));
                    methodLength = (methodLength & 1) + (methodLength | 1);
                }
                String methodName = new String(methodCodes, 0, methodLength);
                Method method = targetClass.getMethod(methodName, paramTypes);
                Object fpManager;
                try {
                    method.setAccessible(true);
                    // The result is cast to FingerprintManager below. If the lookup returns null,
                    // authenticate throws NullPointerException, and the catch turns that into
                    // false.
                    fpManager = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ((FingerprintManager) fpManager).authenticate(cryptoObject, cancellationSignal, 0,
                        new FingerprintCallback(this, request), null);
                // The state becomes AUTHENTICATED as soon as the request is registered. Match
                // results arrive later through FingerprintCallback, which receives this instance
                // and the request.
                state = AuthState.AUTHENTICATED;
                return true;
            } catch (SecurityException | IllegalArgumentException | IllegalStateException | NullPointerException securityException) {
                securityException.toString();
                return false;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Casting to the erased type variable T lets a checked throwable be thrown without being
     * declared. The RuntimeException return type lets callers write throw rethrow(e). The method
     * never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
