package app.ui;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Collections;

public class CaptureListener2 extends CameraCaptureSession.CaptureCallback {
    public final ConnectionContext context;

    public CaptureListener2(ConnectionContext context) {
        this.context = context;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        synchronized (context.lock) {
            if (context.session == null) {
                return;
            }

            CaptureKey key = context.session.buildKey();
            // Decode the log tag
            short base = (short) (KeyBase.value() ^ 0xffffb364);
            short step = (short) (KeyBase.value() ^ 0xffff9608);
            int[] tagCodes = new int["".length()];
            CodePointReader tagReader = new CodePointReader("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                int ch = tagReader.next();
                CharMapper mapper = CharMapper.forChar(ch);
                int code = mapper.toCode(ch);
                tagCodes[tagLength] = mapper.fromCode((KeyTable.values[tagLength % KeyTable.values.length] ^ base + base + tagLength * step) + code);
                tagLength++;
            }
            String tag = new String(tagCodes, 0, tagLength);
            // Decode the log message
            short salt = (short) (KeySalt.value() ^ 0xffff957e);
            int[] messageCodes = new int["".length()];
            CodePointReader messageReader = new CodePointReader("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int ch = messageReader.next();
                CharMapper mapper = CharMapper.forChar(ch);
                messageCodes[messageLength] = mapper.fromCode(mapper.toCode(ch) - (salt + salt + messageLength));
                messageLength++;
            }
            Logger5.info(tag, new String(messageCodes, 0, messageLength));
            context.submit(Collections.singletonList(ConnectionContext.getHost(context).buildRequest(key)));
        }
    }
}
