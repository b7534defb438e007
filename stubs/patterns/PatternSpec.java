/*
 * Stands in for libphonenumber's PhoneNumberDesc (library internal, not in the tree; the regex
 * matcher copy in app.regex names it patterns.PatternSpec): a number description, of which the
 * matcher reads only the regular expression.
 */
package patterns;

public interface PatternSpec {
    String getPattern();
}
