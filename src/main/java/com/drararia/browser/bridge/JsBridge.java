/*
 * Process-wide dispatcher. Objects attach themselves, and invoke wraps a name and its arguments in
 * a BridgeCall that runs either through a main-looper Handler or on a new thread. Each run scans
 * every attached object's declared methods and calls every one whose @BridgeMethod name matches,
 * so several targets, or several methods of one target, can answer one name.
 */
package com.drararia.browser.bridge;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls the @BridgeMethod of that name on the attached objects, on the main thread or on a new
 * background thread.
 */
public class JsBridge {
    private static JsBridge instance;
    /**
     * Copy-on-write, so a call iterating on one thread works on a snapshot while another thread
     * attaches or detaches.
     */
    private final List<Object> targets = new CopyOnWriteArrayList<Object>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * synchronized so two threads cannot both create an instance.
     */
    public static synchronized JsBridge getInstance() {
        if (instance == null) {
            instance = new JsBridge();
        }
        return instance;
    }

    public void attach(Object target) {
        targets.add(target);
    }

    public void detach(Object target) {
        targets.remove(target);
    }

    public void invoke(String name, boolean onMainThread, Object... args) {
        BridgeCall call = new BridgeCall(this, name, args);
        if (onMainThread) {
            // post returns at once; the call runs on a later turn of the main loop, even when
            // invoke is already on the main thread.
            mainHandler.post(call);
        } else {
            new Thread(call).start();
        }
    }

    void call(String name, Object[] args) {
        // A name that no method carries does nothing and logs nothing.
        for (Object target : targets) {
            // getDeclaredMethods includes private methods but not inherited ones, so a
            // @BridgeMethod declared in a superclass of the target is not found.
            for (Method method : target.getClass().getDeclaredMethods()) {
                BridgeMethod bridgeMethod = method.getAnnotation(BridgeMethod.class);
                if (bridgeMethod != null && bridgeMethod.name().equals(name)) {
                    try {
                        method.setAccessible(true);
                        // The array is wrapped once, so the whole args array becomes the single
                        // Object... parameter; e.g. invoke("open", true, "a", "b") calls open with
                        // the array [a, b].
                        method.invoke(target, new Object[]{args});
                    } catch (Exception e) {
                        // A failing method is logged under its bridge name, and the scan goes on
                        // to the remaining matches.
                        Log.e("JsBridge", name, e);
                    }
                }
            }
        }
    }

    private static class BridgeCall implements Runnable {
        final JsBridge bridge;
        final String name;
        final Object[] args;

        BridgeCall(JsBridge bridge, String name, Object[] args) {
            this.bridge = bridge;
            this.name = name;
            this.args = args;
        }

        @Override
        public void run() {
            bridge.call(name, args);
        }
    }
}
