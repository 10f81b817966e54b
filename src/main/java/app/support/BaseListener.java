package app.support;

public abstract class BaseListener {

    public void onStart() {
        // empty impl
    }

    public void onFinish() {
        // empty impl
    }
}
