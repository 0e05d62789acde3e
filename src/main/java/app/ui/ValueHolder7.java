package app.ui;

public class ValueHolder7 {
    public static final BankIdBridge INSTANCE = new BankIdBridge();

    public static Object dispatch(int i, Object... objArr) {
        switch (i % (0x866613cd ^ SlotStore.baseSlot())) {
            case 3:
                return INSTANCE;
            default:
                return null;
        }
    }

    public static BankIdBridge getInstance() {
        return (BankIdBridge) dispatch(305581, new Object[0]);
    }
}
