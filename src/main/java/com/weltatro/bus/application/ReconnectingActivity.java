/*
 * Ties a reconnect broadcast receiver to the activity lifecycle and restarts the connection when
 * it has gone inactive. onCreate builds the receiver. onResume passes it to a one-argument method
 * and then, with reconnectFilter, to a two-argument method, each looked up by reflection from
 * names decoded at runtime; between the two calls it clears the reconnecting flag and calls
 * registerReconnect. onStop passes the receiver to another one-argument reflective call. onMessage
 * keeps an incoming message in the shared state only when it launches the message screen for a
 * result.
 */
package com.weltatro.bus.application;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;

import app.ui.Callback10;
import app.ui.CharDecoder;
import app.ui.CryptoUtil;
import app.ui.IntentExtras2;
import app.ui.NativeMessageHolder2;
import app.ui.PcgRandom;
import app.ui.RandomSource2;
import app.ui.ReconnectReceiver;
import app.ui.ScreenSession;
import app.ui.SeedGenerator;
import app.ui.SeedGenerator2;
import app.ui.SeedSource;
import app.ui.SeededRandom;
import app.ui.StringCrypt;
import app.ui.StringCursor;
import app.ui.StringMask;
import app.ui.TextCipher;
import app.ui.ValueBuilder2;
import app.ui.ZipEntryVerifier;
import com.weltatro.bus.activities.mexx.MexxMessageActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReconnectingActivity extends BankIDActivity {
    /** The message screen's class name (the start page opens it by name). */
    public static final String MEXX_MESSAGE_ACTIVITY = "com.weltatro.bus.activities.mexx.MexxMessageActivity";

    /**
     * Built in onCreate, so it is null until then; onResume and onStop pass it as the first
     * argument of each reflective call.
     */
    public BroadcastReceiver reconnectReceiver;
    /**
     * The filter's action is decoded once per instance, with a key of SeedGenerator.nextInt() XOR
     * 0xffffae99. It is the second argument of the two-argument call in onResume.
     */
    public final IntentFilter reconnectFilter = new IntentFilter(StringCrypt.decodeLegacy("", (short) (SeedGenerator.nextInt() ^ 0xffffae99)));
    /**
     * Only registerReconnect sets this, and only when it resets and reconnects an inactive
     * connection. onResume clears it first, so afterwards it tells whether that resume started a
     * reconnect.
     */
    public boolean reconnecting = false;
    /** The request that the fingerprint conditions screen hands the activation screen (ScreenSession.shared). */
    public final ScreenSession controller = ScreenSession.shared;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reconnectReceiver = new ReconnectReceiver(this);
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Reflective call with the receiver; an IllegalArgumentException from it is ignored
            try {
                // An IllegalArgumentException raised by invoke, or rethrown as the target's cause,
                // stops only this call; the rest of onResume still runs.
                BroadcastReceiver receiver = reconnectReceiver;
                int ownerSeed = PcgRandom.nextInt();
                // (~2945 & s | ~s & 0xb81) is s XOR 0xb81, since 2945 is 0xb81.
                String ownerName = CryptoUtil.decode("",
                        (short) (~2945 & ownerSeed | ~ownerSeed & 0xb81), (short) (PcgRandom.nextInt() ^ 0x6692));
                Class<?> owner = Class.forName(ownerName);
                Class<?>[] parameterTypes = new Class<?>[1];
                int firstSeed = SeedGenerator.nextInt();
                int secondSeed = SeedGenerator.nextInt();
                // (s | c) & (~s | ~c) equals s XOR c; -18279 is 0xffffb899, so both keys here are
                // plain XORs.
                String parameterName = StringMask.decode("",
                        (short) ((firstSeed | 0xffffb899) & (~firstSeed | ~-18279)),
                        (short) ((secondSeed | 0xffff9ad8) & (~secondSeed | ~-25896)));
                parameterTypes[0] = Class.forName(parameterName);
                Object[] arguments = new Object[]{receiver};
                int methodSeed = PcgRandom.nextInt();
                String methodName = StringCrypt.decode("",
                        (short) ((methodSeed | 0x4634) & (~methodSeed | ~17972)));
                // getMethod finds only public methods, inherited ones included; a name with no
                // match throws NoSuchMethodException, which the outer catch rethrows.
                Method method = owner.getMethod(methodName, parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    // Unwrapping lets the target's own exception propagate rather than the
                    // reflection wrapper.
                    throw e.getCause();
                }
            } catch (IllegalArgumentException e) {
                // ignored
            }
            // Clearing the flag before registerReconnect makes it reflect only this resume.
            reconnecting = false;
            registerReconnect();
            BroadcastReceiver broadcastReceiver = reconnectReceiver;
            IntentFilter intentFilter = reconnectFilter;

            // Decode the owner class name
            int ownerSeed = SeedGenerator2.nextInt();
            // The key is the seed XOR 0x7622 (30242).
            short ownerKey = (short) ((ownerSeed | 0x7622) & (~ownerSeed | ~30242));
            // Sized by the source's char count, which a code point count can never exceed.
            int[] ownerCodePoints = new int["".length()];
            StringCursor ownerCursor = new StringCursor("");
            int ownerLength = 0;
            while (ownerCursor.hasNext()) {
                int codePoint = ownerCursor.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                // Each code point is raised by key XOR index; for a key of 5 at index 3 that adds
                // 6.
                ownerCodePoints[ownerLength] = decoder.encode(((ownerKey | ownerLength) & (~ownerKey | ~ownerLength)) + decoder.decode(codePoint));
                ownerLength++;
            }
            Class<?> owner = Class.forName(new String(ownerCodePoints, 0, ownerLength));
            Class<?>[] parameterTypes = new Class<?>[2];

            // Decode the first parameter type name
            short firstKey = (short) (SeedSource.nextInt() ^ 0xffff95d8);
            int[] firstCodePoints = new int["".length()];
            StringCursor firstCursor = new StringCursor("");
            int firstLength = 0;
            while (firstCursor.hasNext()) {
                int codePoint = firstCursor.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                int value = decoder.decode(codePoint);
                short mask = (short) StringCrypt.mask[firstLength % StringCrypt.mask.length];
                int sum = firstKey;
                int carry = firstLength;
                // Adds firstLength to firstKey without '+': for 5 and 3 the sum goes 6, 4, 0, 8
                // while the carry goes 2, 4, 8, 0, giving 8.
                while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = partial;
                }
                // Subtracts the mask entry for this index, cycling through StringCrypt.mask, XORed
                // with key plus index.
                firstCodePoints[firstLength] = decoder.encode(value - (mask ^ sum));
                firstLength++;
            }
            parameterTypes[0] = Class.forName(new String(firstCodePoints, 0, firstLength));

            // Decode the second parameter type name
            int addSeed = SeedGenerator2.nextInt();
            // addKey is the seed XOR 0x5d09 (23817); subtractKey below is the seed XOR 0x7c5c
            // (31836).
            short addKey = (short) (~23817 & addSeed | ~addSeed & 0x5d09);
            int subtractSeed = SeedGenerator2.nextInt();
            short subtractKey = (short) ((subtractSeed | 0x7c5c) & (~subtractSeed | ~31836));
            int[] secondCodePoints = new int["".length()];
            StringCursor secondCursor = new StringCursor("");
            int secondLength = 0;
            while (secondCursor.hasNext()) {
                int codePoint = secondCursor.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                // (a & i) + (a | i) equals a + i, so each code point gains addKey plus its index
                // and loses subtractKey; for addKey 5 and index 3, 1 + 7 gives 8.
                secondCodePoints[secondLength] = decoder.encode((addKey & secondLength) + (addKey | secondLength) + decoder.decode(codePoint) - subtractKey);
                // (i & 1) + (i | 1) equals i + 1: 2 becomes 0 + 3 = 3 and 3 becomes 1 + 3 = 4.
                secondLength = (secondLength & 1) + (secondLength | 1);
            }
            parameterTypes[1] = Class.forName(new String(secondCodePoints, 0, secondLength));

            Object[] arguments = {broadcastReceiver, intentFilter};
            short s3 = (short) (SeedGenerator2.nextInt() ^ 0x4c20);
            int nextInt = SeedGenerator2.nextInt();
            // The second key is the seed XOR 0x370e (14094).
            Method method = owner.getMethod(ZipEntryVerifier.decryptStringAt("", s3,
                    (short) ((nextInt | 0x370e) & (~nextInt | ~14094))), parameterTypes);
            try {
                method.setAccessible(true);
                method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked ones included, leaves unchanged; nothing from this call is
            // swallowed.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            // Reflective call with the receiver; an IllegalArgumentException from it is ignored
            try {
                BroadcastReceiver broadcastReceiver = reconnectReceiver;
                int nextInt = SeededRandom.nextInt();
                String ownerName = StringCrypt.unmask("",
                        (short) ((nextInt | 0xffff80ef) & (~nextInt | ~-32529)));
                Class<?> owner = Class.forName(ownerName);
                Class<?>[] parameterTypes = new Class<?>[1];
                int nextInt2 = RandomSource2.nextInt();
                String parameterName = TextCipher.decode("",
                        (short) (~-14954 & nextInt2 | ~nextInt2 & ~0x3a69));
                parameterTypes[0] = Class.forName(parameterName);
                Object[] arguments = new Object[]{broadcastReceiver};
                String methodName = ZipEntryVerifier.decryptString("",
                        (short) (SeedSource.nextInt() ^ 0xfffff1be));
                Method method = owner.getMethod(methodName, parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (IllegalArgumentException e) {
                // ignored
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Does nothing without a connection. An active one is only marked pending and the flag is left
     * as it was; otherwise the navigator and connection are reset before connect runs.
     */
    public void registerReconnect() {
        if (connection != null) {
            if (connection.isActive()) {
                connection.setPending(true);
                return;
            }
            getNavigator().reset();
            reconnecting = true;
            connection.reset();
            connection.connect();
        }
    }

    /**
     * True only when action is 0, errCode is 0 or -1, the intent's secondary int is 0 and the
     * reference is non-null and non-empty; action 0 with errCode 1 gives false.
     */
    public boolean canReconnect(int action, int errCode) {
        boolean noError = action == 0 && (errCode == 0 || errCode == -1);
        boolean noIntentCode = IntentExtras2.readSecondaryInt(getIntent()) == 0;
        String reference = state.getReference();
        boolean hasReference = reference != null && !reference.isEmpty();
        return noError && noIntentCode && hasReference;
    }

    /**
     * Shows the message in the message screen ({@link MexxMessageActivity}) when possible, otherwise drops it.
     * @param message the message
     */
    @Override
    public void onMessage(final Message message) {
        // Stored before the check and cleared in the else branch, so the message stays only when
        // the message screen is launched.
        state.setPendingMessage(new NativeMessageHolder2(message));
        if (lastErrorCode != 0 && !isFinishing() && !state.isHandled()) {
            final Intent intent = new Intent(this, MexxMessageActivity.class);

            getNavigator().prepareLaunch();
            // A non-secure state gives 2, which both adds FLAG_ACTIVITY_NO_USER_ACTION and is
            // passed to launchForResult; a secure one gives 0 and adds no flag.
            final int extraFlags = state.isSecure()
                    ? 0
                    : 2;

            if (2 == extraFlags)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            // Marked as launched before the launch call.
            state.setLaunched(true);
            launchForResult(intent, extraFlags, Callback10.requestCode);
        } else {
            state.setPendingMessage(null);
        }

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Gives the screen's message dialog {@code index} its texts; the base has none. */
    public void onResultCode(final ValueBuilder2 builder, final int index) {
    }

    /** A step code that the screen does not take; the base takes none. */
    public void onStep(final int step) {
    }

    public final boolean isReconnecting() {
        return reconnecting;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
