package app.regex;

import patterns.PatternSpec;

public interface RegexMatcher {
    /**
     * In CachedRegexMatcher, setting z also accepts a match of a prefix only.
     */
    boolean matches(CharSequence charSequence, PatternSpec patternSpec, boolean z);
}
