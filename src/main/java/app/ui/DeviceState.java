/*
 * Extends ResultHolder5 with read-only queries for visibility, locking, enablement, level, state
 * info and count.
 */
package app.ui;

public interface DeviceState extends ResultHolder5
{
    @Override
    ProtoMessage getResult();
    
    @Override
    boolean isReady();
    
    boolean isVisible();
    
    boolean isLocked();
    
    boolean isEnabled();
    
    int getLevel();
    
    StateInfo getState();
    
    int getCount();
}
