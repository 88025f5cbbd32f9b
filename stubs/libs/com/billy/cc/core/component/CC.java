// A replacement of the CC component bus (com.billy.cc.core.component) for this project.
package com.billy.cc.core.component;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One call of a component. A component's onCall returns false when it has sent its result (or has
 * none), true when the result is sent later with {@link #sendCCResult} (e.g. by an activity).
 */
public class CC {
    private static final Map<String, IComponent> COMPONENTS = new ConcurrentHashMap<>();
    private static final Map<String, CC> WAITING = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong();
    private static Application application;

    private final String componentName;
    private final String actionName;
    private final String callId;
    final Map<String, Object> params;
    private boolean async;
    private IComponentCallback callback;
    private CCResult result;

    private CC(Builder builder) {
        componentName = builder.componentName;
        actionName = builder.actionName;
        params = builder.params;
        callId = componentName + ":" + NEXT_ID.incrementAndGet();
    }

    public static void init(Application app) {
        application = app;
    }

    public static void registerComponent(IComponent component) {
        COMPONENTS.put(component.getName(), component);
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    public String getActionName() {
        return actionName;
    }

    public String getCallId() {
        return callId;
    }

    public Context getContext() {
        return application;
    }

    /**
     * Runs the component and returns its result. A component that answers later (onCall returned
     * true) cannot be waited for on the main thread: the answer is then a pending result whose
     * isSuccess() is false, and the later result is dropped.
     */
    public CCResult call() {
        return run(false, null);
    }

    public void callAsync() {
        run(true, null);
    }

    /** Runs the component; the result it sends (now or later) reaches callback on the main thread. */
    public void callAsync(IComponentCallback callback) {
        run(true, callback);
    }

    private CCResult run(boolean async, IComponentCallback callback) {
        this.async = async;
        this.callback = callback;
        IComponent component = COMPONENTS.get(componentName);
        if (component == null) {
            return finish(CCResult.error("no component named " + componentName));
        }
        WAITING.put(callId, this);
        boolean later = component.onCall(this);
        if (!async) {
            WAITING.remove(callId);
            return result != null ? result : later ? new CCResult() : CCResult.error("no result from " + componentName);
        }
        if (!later && WAITING.remove(callId) != null) {
            finish(CCResult.error("no result from " + componentName));
        }
        return null;
    }

    /** Hands the result of the call callId to its caller; a second result for the same call is dropped. */
    public static void sendCCResult(String callId, CCResult result) {
        CC cc = callId == null ? null : WAITING.remove(callId);
        if (cc != null) {
            cc.result = result;
            if (cc.async) {
                cc.finish(result);
            }
        }
    }

    private CCResult finish(final CCResult result) {
        if (async && callback != null) {
            final IComponentCallback cb = callback;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    cb.onResult(CC.this, result);
                }
            });
        }
        return result;
    }

    public static class Builder {
        private final String componentName;
        private String actionName;
        private final Map<String, Object> params = new HashMap<>();

        private Builder(String componentName) {
            this.componentName = componentName;
        }

        public Builder setActionName(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public CC build() {
            return new CC(this);
        }
    }
}
