/*
 * Tests a query against a source's regex, optionally accepting prefix-only matches.
 */
package app.regex;

import source.RegexSource;

public interface MatchStrategy {

    boolean matches(
            CharSequence query,
            RegexSource source,
            boolean allowPrefixMatch);

}
