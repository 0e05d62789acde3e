package app.ui;

public interface TimedSource2 extends ResultHolder5 {

    int getCount();
    long getElapsed();
    @Override
    ProtoMessage getResult();
    @Override
    boolean isReady();
}
