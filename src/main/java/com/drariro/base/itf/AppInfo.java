/*
 * Wraps app metadata given as an Entry array. It copies the entries into a map once, at
 * construction, and reads the package name, version name and version code from that map under
 * short fixed keys. Equality and hash depend only on that map.
 */
package com.drariro.base.itf;

import androidx.annotation.Keep;

import java.util.Map;
import java.util.Objects;

/**
 * App 信息，用自定义的 Entry 数组来处理一些硬编码的字段。
 */
@Keep
public class AppInfo {
    public static final String VERSION_NAME = "vn";
    public static final String VERSION_CODE = "vc";
    public static final String PACKAGE_NAME = "pn";

    public final Map<String, String> properties;

    public AppInfo(Entry[] info) {
        properties = Entry.convertTo(info);
    }

    public String getPackageName() {
        return properties.get(PACKAGE_NAME);
    }

    public String getVersionName() {
        return properties.get(VERSION_NAME);
    }

    public int getVersionCode() {
        final String value = properties.get(VERSION_CODE);
        // A missing code yields 0, while a present but non-numeric value throws
        // NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AppInfo.class != o.getClass()) return false;
        AppInfo info = (AppInfo) o;
        return Objects.equals(properties, info.properties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(properties);
    }

    public boolean isValid() {
        return !properties.isEmpty();
    }
}
