package app.ui;

public class ThemeHolder implements StateMachine3<SignPhase, SignStep> {

    public final EventCallback2 callback;
    public final SignPhase firstPhase;
    public final SignPhase secondPhase;
    public final SignStep step;

    public ThemeHolder(SignPhase phaseA, SignStep step, SignPhase phaseB, EventCallback2 callback) {
        this.firstPhase = phaseA;
        this.step = step;
        this.secondPhase = phaseB;
        this.callback = callback;
    }

    // Selects the value by the key modulo a runtime-derived divisor.
    private Object handle(int i, Object... objArr) {
        switch (i % (0x866613cd ^ SlotStore.key())) {
            case 1:
                return firstPhase;
            case 2:
                return secondPhase;
            case 3:
                return step;
            case 4:
                return SignStep.stepA;
            case 5:
                return SignPhase.phaseA;
            case 6:
                return SignPhase.phaseB;
            case 7:
                return SignPhase.phaseC;
            case 2951:
                return callback;
            case 3259:
                return loadStep2();
            case 4033:
                return loadPhaseC();
            case 4139:
                return loadPhaseF();
            case 4296:
                return loadPhaseA();
            case 5303:
                return loadPhaseE();
            case 5584:
                return loadStep();
            case 6000:
                return loadPhaseD();
            default:
                return null;
        }
    }

    @Override
    public SignPhase getFromState() {
        return (SignPhase) handle(270016);
    }

    public SignPhase loadPhaseA() {
        return (SignPhase) handle(611157);
    }

    @Override
    public SignStep getEvent() {
        return (SignStep) handle(178302);
    }

    public SignStep loadStep() {
        return (SignStep) handle(438441);
    }

    @Override
    public SignPhase getInitialState() {
        return (SignPhase) handle(269753);
    }

    public SignPhase loadPhaseC() {
        return (SignPhase) handle(584586);
    }

    @Override
    public SignPhase getToState() {
        return (SignPhase) handle(537440);
    }

    public SignPhase loadPhaseD() {
        return (SignPhase) handle(332155);
    }

    @Override
    public SignPhase getCurrentState() {
        return (SignPhase) handle(450384);
    }

    public SignPhase loadPhaseE() {
        return (SignPhase) handle(219225);
    }

    /** The third marker phase, which the machine does not read. */
    public Object getMarkerState() {
        return (Object) handle(256573);
    }

    public SignPhase loadPhaseF() {
        return (SignPhase) handle(564662);
    }

    @Override
    public SignStep getLastEvent() {
        return (SignStep) handle(249050);
    }

    public SignStep loadStep2() {
        return (SignStep) handle(4);
    }

    @Override
    public EventCallback2 getTransition() {
        return (EventCallback2) handle(627393);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }
}
