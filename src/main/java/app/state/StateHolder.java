/*
 * Keeps one eagerly created instance whose handler, flag and lock are reached only through static
 * accessors, so all callers share the same state.
 */
package app.state;

import android.os.Handler;

/**
 * Process-wide holder for the shared handler, the initialization flag and a lock object.
 */
public final class StateHolder {

    /**
     * Built when the class loads, so getInstance needs no null check or synchronization.
     */
    private static final StateHolder instance = new StateHolder();
    private volatile boolean initialized = false;
    /**
     * Its only role is as the monitor that getLock hands out.
     */
    private final Object lock = new Lock();
    private Handler handler;

    public static Object getLock() {
        return getInstance().lock;
    }

    private static StateHolder getInstance() {
        return instance;
    }

    public static Handler getHandler() {
        return getInstance().handler;
    }

    public static void setHandler(Handler handler) {
        getInstance().handler = handler;
    }

    public static boolean isInitialized() {
        return getInstance().initialized;
    }

    private class Lock {

    }
}
