package app.regex;

import patterns.PatternSpec;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CachedRegexMatcher implements RegexMatcher {
    public final PatternCache patternCache;

    public CachedRegexMatcher() {
        // Keeps at most 100 compiled patterns.
        this.patternCache = new PatternCache(100);
    }

    public static RegexMatcher create() {
        return new CachedRegexMatcher();
    }

    /**
     * The input must match from its start. A full match is required unless allowPrefixMatch is
     * set, which also accepts a prefix match.
     */
    public static boolean matchesPattern(CharSequence input, Pattern pattern, boolean allowPrefixMatch) {
        Matcher matcher = pattern.matcher(input);
        if (matcher.lookingAt()) {
            return matcher.matches() || allowPrefixMatch;
        }
        return false;
    }

    @Override // app.regex.RegexMatcher
    public boolean matches(CharSequence input, PatternSpec patternSpec, boolean allowPrefixMatch) {
        String regex = patternSpec.getPattern();
        // An empty pattern never matches, although it would match a prefix of any input.
        if (regex.length() == 0) {
            return false;
        }
        return matchesPattern(input, this.patternCache.getPattern(regex), allowPrefixMatch);
    }
}
