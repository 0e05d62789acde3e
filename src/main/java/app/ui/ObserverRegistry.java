package app.ui;

import android.os.Build;

import java.util.HashSet;

public class ObserverRegistry {

    public final HashSet<Observer> registered = new HashSet<>();


    public boolean setRegistered(Observer observer, boolean isRegistered) {
        if (isRegistered) {
            if (Build.VERSION.SDK_INT < observer.minSdk) {
                Object[] formatArgs = {observer.name(), observer.minSdk};
                short offset = (short) (MessageKeySeed.get() ^ 0x6aa6);
                short key = (short) (MessageKeySeed.get() ^ 0x2dd2);
                // Decode the obfuscated message format character by character
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int code = reader.next();
                    CharMapper mapper = CharMapper.forCode(code);
                    int value = mapper.toValue(code);
                    codes[length] = mapper.fromValue(offset + length + value - key);
                    length++;
                }
                LoggerHelper.log(String.format(new String(codes, 0, length), formatArgs));
                return false;
            }
            return registered.add(observer);
        }
        return registered.remove(observer);
    }

    public boolean isRegistered(Observer observer) {
        return registered.contains(observer);
    }
}
