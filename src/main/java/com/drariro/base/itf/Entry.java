/*
 * Holds one string key-value pair and converts between arrays of such pairs and string maps.
 * convertTo builds a map from an array, where a later duplicate key overwrites an earlier one.
 * fromMap merges several maps into one array and skips null keys and values.
 */
package com.drariro.base.itf;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 自定义的 Entry，包含一个 key - value 的数据结构。
 */
@Keep
public class Entry {
    public final String key;
    public final String val;

    public Entry(@NonNull String key, @NonNull String val) {
        // Rejecting null with NullPointerException keeps both fields non-null for every instance.
        this.key = Objects.requireNonNull(key);
        this.val = Objects.requireNonNull(val);
    }

    /**
     * 将自定义的 Entry 数组转换为 Map
     *
     * @param e entry array
     * @return Map<String, String>
     */
    @NonNull
    public static Map<String, String> convertTo(Entry[] e) {
        // A null array yields an immutable empty map, whereas other input yields a new mutable
        // HashMap.
        if (e == null) return Collections.emptyMap();
        Map<String, String> map = new HashMap<>();
        for (Entry entry : e) {
            map.put(entry.key, entry.val);
        }
        return map;
    }

    /**
     * 将多个 Map<String,String> 转换为 Entry 数组。
     * 重复的 key 以最后出现的值为准，key 或 value 为 null 的项将被忽略。
     *
     * @param properties 包含键值对的 Map 可变参数
     * @return Entry 数组
     */
    @SafeVarargs
    @NonNull
    public static Entry[] fromMap(Map<String, String>... properties) {
        if (properties == null || properties.length < 1) {
            return new Entry[0];
        }

        // Keyed by map key so that, for example, {a=1} followed by {a=2} leaves a single Entry
        // a=2.
        Map<String, Entry> entryMap = new HashMap<>();
        for (Map<String, String> map : properties) {
            if (map == null || map.isEmpty()) {
                continue;
            }
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry != null && entry.getKey() != null && entry.getValue() != null){
                    entryMap.put(entry.getKey(), new Entry(entry.getKey(), entry.getValue()));
                }
            }
        }
        if (entryMap.isEmpty()) return new Entry[0];
        // Array order follows HashMap iteration, not the order of the input maps.
        return entryMap.values().toArray(new Entry[0]);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Entry.class != o.getClass()) return false;
        Entry entry = (Entry) o;
        return Objects.equals(key, entry.key) &&
                Objects.equals(val, entry.val);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, val);
    }


}
