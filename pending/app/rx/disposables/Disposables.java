package app.rx.disposables;

public final class Disposables {

    public static Disposable fromRunnable(Runnable run) {
        al.b_2.d(run, "run is null");
        return new RunnableDisposable(run);
    }

    /**
     * Every call returns the same static instance.
     */
    public static Disposable disposed() {
        return zk.c_2.INSTANCE;
    }

}
