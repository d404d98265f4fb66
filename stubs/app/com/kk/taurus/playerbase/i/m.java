// Stand-in for the unserved video player framework com.kk.taurus.playerbase; not the original.
package com.kk.taurus.playerbase.i;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Values shared by the covers of one group; a put is told to the listeners of its key. */
public class m {
    public interface a_2 {
        /** The keys this listener is told about. */
        String[] a();

        void a(String key, Object value);
    }

    private final Map<String, Object> values = new HashMap<>();
    private final List<a_2> listeners = new ArrayList<>();

    public void a(a_2 listener) {
        listeners.add(listener);
    }

    public Object a(String key) {
        return values.get(key);
    }

    public boolean a(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public boolean b(String key) {
        return a(key, false);
    }

    public void a(String key, Object value) {
        values.put(key, value);
        for (a_2 listener : new ArrayList<>(listeners)) {
            if (Arrays.asList(listener.a()).contains(key)) {
                listener.a(key, value);
            }
        }
    }

    public void b(String key, boolean value) {
        a(key, (Object) value);
    }
}
