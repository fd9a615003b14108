/*
 * Builds a String map from alternating key and value arguments. build and of only forward to
 * create.
 */
package collection;

import java.util.HashMap;

/**
 * 请求参数表：initial capacity, then key, value, key, value …
 */
public final class MapBuilder {

    private MapBuilder() {
    }

    public static HashMap<String, String> create(int capacity, String... keyValues) {
        HashMap<String, String> map = new HashMap<>(capacity);
        // The loop runs only while a whole pair remains, so an odd trailing key is dropped. For
        // example, ("a","1","b") gives {a=1}, and a repeated key keeps its last value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public static HashMap<String, String> build(int capacity, String... keyValues) {
        return create(capacity, keyValues);
    }

    public static HashMap<String, String> of(int capacity, String... keyValues) {
        return create(capacity, keyValues);
    }
}
