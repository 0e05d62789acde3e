package app.ui;

import androidx.datastore.preferences.protobuf.CheckReturnValue;

@CheckReturnValue
public interface ResultHolder5 {
    ProtoMessage getResult();

    boolean isReady();
}
