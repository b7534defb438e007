package app.regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {
    public LruCache2<String, Pattern> cache;

    public static class LruCache2<K, V> {
        public int capacity;
        public LinkedHashMap<K, V> map;

        public LruCache2(final int i) {
            this.capacity = i;
            // access order, so the least recently used entry is evicted first
            this.map = new LinkedHashMap<K, V>((i * 4) / 3 + 1, 0.75f, true) {
                @Override // java.util.LinkedHashMap
                public boolean removeEldestEntry(Map.Entry<K, V> entry) {
                    // Runs after each insert, so the size never stays above capacity.
                    return size() > LruCache2.this.capacity;
                }
            };
        }

        /**
         * Synchronized because, in an access-ordered map, get reorders entries, so even reads
         * modify it.
         */
        public synchronized V get(K k) {
            return this.map.get(k);
        }

        public synchronized void put(K k, V v) {
            this.map.put(k, v);
        }
    }

    public PatternCache(int i) {
        this.cache = new LruCache2<>(i);
    }

    /**
     * An invalid regex throws from compile, and nothing is cached. Get and put lock separately, so
     * concurrent misses may each compile.
     */
    public Pattern getPattern(String str) {
        Pattern pattern = this.cache.get(str);
        if (pattern == null) {
            Pattern compile = Pattern.compile(str);
            this.cache.put(str, compile);
            return compile;
        }
        return pattern;
    }
}
