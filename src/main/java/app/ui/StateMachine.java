/*
 * Keeps a current state and an ordered list of transitions, each with a from state, a to state, an
 * event and an optional action. The public methods forward fixed codes to handle. Its cases
 * replace the state under the lock, match an event against the list, append a transition, take or
 * release the lock, or set the state without locking. Matching runs under the lock, but the chosen
 * transition's action runs after the lock is released.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class StateMachine<TransitionType, StateType, EventType> {
    /**
     * Current state. The matching case and the locking setter write it under the lock, but the
     * unlocked setter writes it directly.
     */
    public StateType state;
    public final ArrayList<StateMachine3<StateType, EventType>> transitions = new ArrayList<>();
    /**
     * Also taken and released by separate cases, so callers can hold it across several steps such
     * as the unlocked state write.
     */
    public final ReentrantLock lock = new ReentrantLock();

    public StateMachine() {
    }

    /** A machine over the given transitions, in the first one's state (the fingerprint activation's table). */
    public StateMachine(StateMachine3<StateType, EventType>[] transitions) {
        // A null array throws NullPointerException in this loop, and an empty array throws
        // ArrayIndexOutOfBoundsException when the first element is read.
        for (StateMachine3<StateType, EventType> transition : transitions) {
            this.transitions.add(transition);
        }
        this.state = transitions[0].getFromState();
    }


    private Object handle(int op, Object... args) {
        StateMachine3<StateType, EventType> transition = null;
        switch (op % (0x866613CD ^ Constants.seed())) {
            case 2:
                StateType newState = (StateType) args[0];
                lock.lock();
                try {
                    this.state = newState;
                } finally {
                    lock.unlock();
                }
                break;

            case 3:
                EventType event = (EventType) args[0];

                Objects.toString(state);
                Objects.toString(event);
                lock.lock();
                try {
                    ArrayList<StateMachine3<StateType, EventType>> transitions = this.transitions;

                    for (StateMachine3<StateType, EventType> t : transitions) {

                        // A transition matches when the machine is in its from state or its to and
                        // from states are equal, and when the event is its event or its last event
                        // equals its event. Comparison is by reference (==), not equals, and the
                        // first match in list order wins.
                        if ((this.state == t.getFromState() || t.getToState() == t.getFromState()) &&
                                (event == t.getEvent() || t.getLastEvent() == t.getEvent())) {

                            transition = t;
                            // If the matched transition's initial state differs from its current
                            // state, the machine moves to the initial state. Otherwise the state
                            // is left unchanged.
                            if (transition.getInitialState() !=
                                    transition.getCurrentState()) {
                                this.state = transition.getInitialState();
                            }

                            break;
                        }
                    }
                } finally {
                    lock.unlock();
                }
                // The action runs after unlock, so another thread may change the state before or
                // while it runs. When nothing matched, or the action is null, the event has no
                // further effect.
                if (transition != null && transition.getTransition() != null) {

                    transition.getTransition().execute();
                }
                break;
            case 1:
                StateMachine3<StateType, EventType> stateMachine3 = (StateMachine3<StateType, EventType>) args[0];
                // New transitions go to the end of the list, so they are tried after all earlier
                // ones.
                transitions.add(stateMachine3);
                break;

            case 4:
                // Returns while still holding the lock. It must be paired with the unlocking case
                // on the same thread, or ReentrantLock.unlock throws IllegalMonitorStateException.
                lock.lock();
                break;

            case 5:
                StateType state1 = (StateType) args[0];
                this.state = state1;
                break;

            case 6:
                lock.unlock();
                break;
        }
        return null;
    }

    public void setState(StateType state) {
        handle(93007,state);
    }

    public void onEvent(EventType event) {
        handle(478299,event);
    }

    public void addTransition(StateMachine3<StateType, EventType> transition) {
        handle(644372,transition);
    }

    public void setStateLocked(StateType state) {
        handle(411868,state);
    }
    public void lock() {
        handle(6647);
    }

    public Object dispatch(int inst, Object... args) {
        return this.handle(inst, args);
    }

    public void unlock() {
        handle(531446);
    }
}
