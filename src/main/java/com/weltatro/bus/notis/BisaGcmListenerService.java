/*
 * Receives Firebase Cloud Messaging callbacks and routes both into one private handle method,
 * which reduces a fixed id modulo a value built from SlotStore.keyValue() and runs the matching
 * branch. One branch decodes an expected sender id, compares it with the message's sender and, on
 * a match, shows the notification's title and body through NotificationHelper. The other branch
 * passes a new registration token to the application by posting a message with what 24 to its
 * uiMessageQueue. dispatch gives callers the same routing for any id.
 */
package com.weltatro.bus.notis;

import android.app.Application;
import android.os.Message;

import com.weltatro.bus.application.BankIDApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.ui.CharDecoder;
import app.ui.NotificationHelper;
import app.ui.SeedGenerator;
import app.ui.SlotStore;
import app.ui.StringCursor;

public class BisaGcmListenerService extends FirebaseMessagingService {
    private Object handle(int id, Object... args) {
        // The branch is chosen by the remainder, so an id passed to dispatch whose remainder
        // matches no case does nothing and returns null.
        switch (id % (0x866613cd ^ SlotStore.keyValue())) {
            case 6: {
                RemoteMessage message = (RemoteMessage) args[0];
                // A null message ends the branch before any decoding or notification.
                if (null == message) {
                    break;
                }
                message.getData();
                String senderId;
                {
                    // decode the expected sender
                    int seed = SeedGenerator.currentValue();
                    // The mask expression equals seed XOR 0xffffe2fa, truncated to 16 bits, so the
                    // key follows whatever SeedGenerator reports at call time.
                    short key = (short) ((seed | 0xffffe2fa) & (~seed | ~(-7430)));
                    int length = ("").length();
                    int[] codePoints = new int[length];
                    StringCursor cursor = new StringCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int encoded = cursor.nextCodePoint();
                        CharDecoder decoder = CharDecoder.forCodePoint(encoded);
                        int code = decoder.toCode(encoded);
                        // Each character is shifted back by key XOR its position, so the same key
                        // produces a different offset at each index.
                        code -= key ^ index;
                        codePoints[index] = decoder.toChar(code);
                        int carry = 1;
                        // Adds 1 to index with a ripple-carry loop; for index 5: 5^1 = 4 with
                        // carry 2, then 4^2 = 6 with carry 0, giving 6.
                        while (carry != 0) {
                            int sum = index ^ carry;
                            carry = (index & carry) << 1;
                            index = sum;
                        }
                    }
                    // index ends equal to the number of decoded code points, so the String covers
                    // exactly the filled part of the array.
                    senderId = new String(codePoints, 0, index);
                }
                String from = message.getFrom();
                // equals is called on the decoded value, so a null sender from getFrom() fails the
                // match instead of throwing.
                if (senderId.equals(from)) {
                    RemoteMessage.Notification notification = message.getNotification();
                    // Data-only messages carry no Notification, so nothing is shown for them.
                    if (null != notification) {
                        NotificationHelper.show(this, notification.getTitle(), notification.getBody());
                    }
                    break;
                }
                message.getFrom();
                break;
            }
            case 8: {
                String token = (String) args[0];
                Application app = this.getApplication();
                // If the application is any other type, the token is dropped without error.
                if (app instanceof BankIDApplication) {
                    BankIDApplication appInstance = (BankIDApplication) app;
                    // With a null target Handler, Message.obtain only packs what 24 and the token
                    // as obj; the queue's consumer decides what happens next.
                    appInstance.uiMessageQueue.post(Message.obtain(null, 24, token));
                }
                break;
            }
        }
        return null;
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        handle(538089, message);
    }

    @Override
    public void onNewToken(String token) {
        handle(279014, token);
    }

    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }
}
