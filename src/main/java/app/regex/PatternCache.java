/*
 * Caches compiled regex Patterns by their source string in a size-limited least-recently-used map,
 * compiling and storing a Pattern on a miss.
 */
package app.regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {
    public LruCache2<String, Pattern> cache;

    public static class LruCache2<K, V> {
        public int capacity;
        public LinkedHashMap<K, V> map;

        public LruCache2(final int capacity) {
            this.capacity = capacity;
            // access order, so the least recently used entry is evicted first
            this.map = new LinkedHashMap<K, V>((capacity * 4) / 3 + 1, 0.75f, true) {
                @Override // java.util.LinkedHashMap
                public boolean removeEldestEntry(Map.Entry<K, V> entry) {
                    // Once a put makes size exceed capacity, the eldest entry is dropped, so size
                    // never stays above capacity.
                    return size() > LruCache2.this.capacity;
                }
            };
        }

        /**
         * Reads take the lock too, because an access-ordered get reorders the map.
         */
        public synchronized V get(K key) {
            return this.map.get(key);
        }

        public synchronized void put(K key, V value) {
            this.map.put(key, value);
        }
    }

    public PatternCache(int capacity) {
        this.cache = new LruCache2<>(capacity);
    }

    public Pattern getPattern(String regex) {
        Pattern pattern = this.cache.get(regex);
        if (pattern == null) {
            Pattern compiled = Pattern.compile(regex);
            this.cache.put(regex, compiled);
            return compiled;
        }
        return pattern;
    }
}
