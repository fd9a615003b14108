// Stand-in for the Tencent live sync SDK: what a sync manager is given when created (its settings) and the
// listeners added to it.
package com.tencent.map.lssupport.protocol;

import com.tencent.map.lssupport.bean.TLSConfigPreference;

import java.util.ArrayList;
import java.util.List;

public class SyncDelegate {

    /** Anything that can be added as a sync listener. */
    public interface Listener {
    }

    private final TLSConfigPreference config;
    private final List<Listener> listeners = new ArrayList<>();

    SyncDelegate(TLSConfigPreference config) {
        this.config = config;
    }

    public String getSecretKey() {
        return config.getKey();
    }

    public boolean isTestEnv() {
        return config.isDebuggable();
    }

    public synchronized void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** The added listeners of this type, in the order added. */
    public synchronized <T> List<T> getListeners(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Listener listener : listeners) {
            if (type.isInstance(listener)) {
                result.add(type.cast(listener));
            }
        }
        return result;
    }
}
