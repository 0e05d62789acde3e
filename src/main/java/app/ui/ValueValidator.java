package app.ui;

import com.weltatro.bus.location.Geolocation;

public final class ValueValidator implements SingleArgFunction {

    public final int kind;

    public ValueValidator(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        return invokeWith(579166, obj);
    }

    @Override
    public Object invokeWith(int i, Object... objs) {
        switch (i % (0x866613cd ^ SlotStore.next())) {
            case 1225: {
                Object obj = objs[0];
                boolean result;
                switch (this.kind) {
                    case 0:
                        result = LocationFetchContinuation.check((Geolocation) obj);
                        break;
                    case 1:
                        result = VerifyCodeCoroutine.check((Boolean) obj);
                        break;
                    case 2:
                        result = TransferLocationCoroutine.check((Boolean) obj);
                        break;
                    case 3:
                        result = TransferIdentityQrCollector.check((Boolean) obj);
                        break;
                    case 4:
                        result = QrCodeRefreshLambda.boxBoolean((Boolean) obj);
                        break;
                    default:
                        result = QrCodeRefreshLambda.check((Integer) obj);
                        break;
                }
                return result;
            }
            default:
                return null;
        }
    }
}
