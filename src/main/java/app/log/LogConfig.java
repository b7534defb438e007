/*
 * Holds logging settings built from a nested Builder. Callers set fields or chain setters on
 * Builder, and build() copies the values into a LogConfig through static getter methods; printers
 * are registered afterwards by name on the built config. Nine settings are final once built, while
 * maxLength, indent, tag, ignoredPackages, services and printers stay mutable public fields.
 */
package app.log;

import logprinter.NamedPrinter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LogConfig {

    public final boolean enabled;
    public final boolean async;
    public int maxLength = Integer.MAX_VALUE;
    public String indent = "    ";
    public final int bufferSize;
    public final String prefix;
    public final boolean showThreadInfo;
    public final boolean showStackTrace;
    public final String filePath;
    public final int stackOffset;
    public final boolean showBorder;
    public Set<String> ignoredPackages;
    public Map<Class<?>, Object> services;
    /**
     * The initializers on maxLength, indent and tag are replaced by the constructor with the
     * builder's values, so a built config carries the builder's tag, not this one.
     */
    public String tag = "MCarLog";
    /**
     * Keyed by each printer's getName() and filled only through addPrinter, not by the builder.
     */
    public Map<String, NamedPrinter> printers = new HashMap<>();

    /**
     * Copies every builder setting except verbose, which has no counterpart here. The
     * ignoredPackages set and services map are the builder's own objects, not copies, so later
     * addIgnoredPackages calls on the same builder also change this config's set.
     */
    public LogConfig(Builder builder) {
        this.maxLength = Builder.getMaxLength(builder);
        this.tag = Builder.getTag(builder);
        this.indent = Builder.getIndent(builder);
        this.bufferSize = Builder.getBufferSize(builder);
        this.prefix = Builder.getPrefix(builder);
        this.showThreadInfo = Builder.getShowThreadInfo(builder);
        this.showStackTrace = Builder.getShowStackTrace(builder);
        this.filePath = Builder.getFilePath(builder);
        this.stackOffset = Builder.getStackOffset(builder);
        this.showBorder = Builder.getShowBorder(builder);
        this.ignoredPackages = Builder.getIgnoredPackages(builder);
        this.services = Builder.getServices(builder);
        this.enabled = Builder.getEnabled(builder);
        this.async = Builder.getAsync(builder);
    }

    public static LogConfig createDefault() {
        return new Builder().build();
    }

    /**
     * A printer whose name is already registered replaces the earlier one, e.g. adding two
     * printers both named "file" leaves only the second.
     */
    public void addPrinter(NamedPrinter... printer) {
        for (NamedPrinter printer1 : printer) {
            printers.put(printer1.getName(), printer1);
        }
    }

    /**
     * Returns null when no printer was registered under the name.
     */
    public NamedPrinter getPrinter(String name) {
        return printers.containsKey(name) ? printers.get(name) : null;
    }


    /**
     * Defaults apply to any field left untouched: enabled, not async, a 4096 buffer, a four-space
     * indent and no length limit. services stays null unless the public field is assigned
     * directly, since no setter writes it.
     */
    public static class Builder {
        public boolean enabled = true;
        public boolean async = false;
        public boolean verbose = false;
        public int maxLength = Integer.MAX_VALUE;
        public String tag = "MCarlog";
        public int bufferSize = 4096;
        public String indent = "    ";
        public Set<String> ignoredPackages = new HashSet<>();
        public String prefix;
        public boolean showThreadInfo;
        public boolean showStackTrace;
        public String filePath;
        public int stackOffset;
        public boolean showBorder;
        public Map<Class<?>, Object> services;

        /**
         * Each call makes a new LogConfig from the builder's current values; verify() runs first
         * and, being empty, rejects nothing.
         */
        public LogConfig build() {
            verify();
            return new LogConfig(this);
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public final void verify() {

        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        /**
         * Adds to the existing set rather than replacing it; repeated names collapse into one
         * entry because the set is a HashSet.
         */
        public Builder addIgnoredPackages(String... skips) {
            for (String skip : skips) {
                ignoredPackages.add(skip);
            }
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * These static getters are what the LogConfig constructor reads; each returns the field as
         * it is, references included.
         */
        public static int getMaxLength(Builder builder) {
            return builder.maxLength;
        }

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public static Set getIgnoredPackages(Builder builder) {
            return builder.ignoredPackages;
        }

        public static Map getServices(Builder builder) {
            return builder.services;
        }

        public static boolean getEnabled(Builder builder) {
            return builder.enabled;
        }

        public static boolean getAsync(Builder builder) {
            return builder.async;
        }

        public static String getIndent(Builder builder) {
            return builder.indent;
        }

        public static int getBufferSize(Builder builder) {
            return builder.bufferSize;
        }

        public static String getPrefix(Builder builder) {
            return builder.prefix;
        }

        public static boolean getShowThreadInfo(Builder builder) {
            return builder.showThreadInfo;
        }

        public static boolean getShowStackTrace(Builder builder) {
            return builder.showStackTrace;
        }

        public static String getFilePath(Builder builder) {
            return builder.filePath;
        }

        public static int getStackOffset(Builder builder) {
            return builder.stackOffset;
        }

        public static boolean getShowBorder(Builder builder) {
            return builder.showBorder;
        }
    }
}
