package app.ui;

public final class PairForwarder implements PairListener {
    public final PairListener delegate;
    public final Host hosts;

    public PairForwarder(Host host, PairListener delegate) {
        this.delegate = delegate;
        hosts = host;
    }

    @Override
    public final void onPairChanged(AnnotatedText previousResult, AnnotatedText currentResult, boolean documentsChangedByNewTarget) {
        Host.dispatchChange(delegate, hosts, previousResult, currentResult, documentsChangedByNewTarget);
    }
}
