/*
 * Matches a query against the regex that a RegexSource supplies, taking the compiled Pattern from
 * a per-instance cache keyed by the regex string. Instances come only from create, since the
 * constructor is private.
 */
package app.regex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import source.RegexSource;

public final class RegexMatchStrategy implements MatchStrategy {

    private final PatternCache patternCache = new PatternCache(100);

    private RegexMatchStrategy() {
        super();
    }

    private static boolean matchesPattern(
            CharSequence query,
            Pattern pattern,
            boolean allowPrefixMatch) {
        final Matcher matcher = pattern.matcher(query);

        // lookingAt anchors the match at the start of the query, so a match found later in the
        // query fails. With pattern "ab" and query "abc", this check passes, and the result then
        // equals allowPrefixMatch.
        if (!matcher.lookingAt()) {
            return false;
        }

        // A match of only the start of the query counts when prefix matches are allowed.
        return (matcher.matches()) || allowPrefixMatch;
    }

    @Override
    public boolean matches(
            CharSequence query,
            RegexSource source,
            boolean allowPrefixMatch) {
        final String regex = source.getPattern();

        if (regex.length() == 0) {
            return false;
        }

        return matchesPattern(query, patternCache.get(regex), allowPrefixMatch);
    }

    public static MatchStrategy create() {
        return new RegexMatchStrategy();
    }

}
