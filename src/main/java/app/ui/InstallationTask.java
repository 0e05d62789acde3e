/*
 * Wraps one target object and a type code so that a single Callable can run one of three target
 * operations, with call and invoke both routed through dispatch.
 */
package app.ui;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;

import java.util.concurrent.Callable;

public final class InstallationTask implements Callable {
    public final int type;
    public final Object target;

    // the selector picks the call; type picks which target method runs
    private Object dispatch(int n, Object... args) throws FirebaseInstallationsException {
        // Only a remainder of 420 runs a target, and every other remainder returns null; a
        // negative n gives a remainder of zero or below, so it never runs one. The args array is
        // passed along but not read.
        switch (n % (0x866613cd ^ SlotStore.nextValue())) {

        	case 420:{
            	switch (type) {
            		case 1:  return (Object)(FrameAnalyzer.analyze((FrameAnalyzer)this.target));
            		case 0:  return (Object)(PassiveLivenessSession.buildResultBundle((PassiveLivenessSession)this.target));
            		// Any type other than 0 or 1 lands here.
            		default: return FirebaseInstallations.a((FirebaseInstallations)this.target);
            	}
            }
            
            default: {}
        }
        return null;
    }

    public Object invoke(int n, Object ... args) throws FirebaseInstallationsException {
        return dispatch(n, args);
    }

    @Override
    public final Object call() throws FirebaseInstallationsException {
        
        return dispatch(259497, new Object[0]);
    }

    public InstallationTask(Object object, int n) {
        this.type = n;
        this.target = object;
    }
}
