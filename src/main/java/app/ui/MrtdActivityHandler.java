/*
 * Adapts one of three MrtdNfcActivity static handlers to SingleArgFunction, with the index fixed
 * at construction choosing which handler gets the argument. invoke goes through dispatch to
 * _dispatch, whose case comes from the remainder of the id divided by a value mixed from
 * SlotStore.next().
 */
package app.ui;

import com.weltatro.bus.activities.emrtd.MrtdNfcActivity;

public final class MrtdActivityHandler implements SingleArgFunction {
    public final int index;
    public final MrtdNfcActivity activity;

    public MrtdActivityHandler(MrtdNfcActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override // app.ui.SingleArgFunction
    public final Object invoke(Object obj) {
        return dispatch(340018, obj);
    }
    
    @Override // app.ui.SingleArgFunction
    public Object dispatch(int methodId, Object... args) {
        return _dispatch(methodId, args);
    }
    
    private Object _dispatch(int methodId, Object[] args) {
    	switch (methodId % (0x866613cd ^ SlotStore.next())) {
    	case 1225: {
    		Object param = args[0];
    		Unit result;
    		
    		// Indexes 0 and 1 pick fixed handlers; any other index, negatives included, casts the
    		// argument to Integer, and a mismatched argument type throws ClassCastException.
    		switch (this.index) {
    		case 0:
    			result = MrtdNfcActivity.onEnumKind(this.activity, (EnumKind2) param);
    			break;
    		case 1:
    			result = MrtdNfcActivity.onCallback(this.activity, (ActivityCallback) param);
    			break;
    		default:
    			result = MrtdNfcActivity.onInteger(this.activity, (Integer) param);
    			break;
    		}
    		
    		return result;
    	}
    	}
    	
    	return null;
    }
}
