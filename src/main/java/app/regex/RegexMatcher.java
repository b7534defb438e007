package app.regex;

import patterns.PatternSpec;

public interface RegexMatcher {
    /**
     * In CachedRegexMatcher, setting allowPrefixMatch also accepts a match of a prefix only.
     */
    boolean matches(CharSequence input, PatternSpec patternSpec, boolean allowPrefixMatch);
}
