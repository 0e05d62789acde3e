package app.ui;

public interface Listener3 {
    void onStart(NetworkSource source);

    void onComplete();

    void onError(TreeNode node);
}
