/*
 * Defines a Binder callback that delivers an integer result code with a Bundle; its descriptor is
 * decoded at load, then every '$' becomes '.'.
 */
package app.ui;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IStatusCallback extends IInterface {
    String DESCRIPTOR = TextDecoder.decode("",
            (short) (Seeds.nextValue() ^ 0xffffa2c9), (short) (Seeds.nextValue() ^ 0xffffa0c8)).replace('$', '.');

    void onResult(int resultCode, Bundle data) throws RemoteException;
}
