/*
 * Matches a track name against a rule held by one of two nested kinds. NameMatcher compares the
 * whole name ignoring case. PatternMatcher succeeds when its regular expression occurs anywhere in
 * the name.
 */
package player.metrics;

import kotlin.text.StringsKt;

import java.util.regex.Pattern;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TrackNameMatcher {
    public TrackNameMatcher() {
    }

    public /* synthetic */ TrackNameMatcher(DefaultConstructorMarker marker) {
        this();
    }

    public abstract boolean matches(String str);

    public static final class NameMatcher extends TrackNameMatcher {
        public final String name;

        public NameMatcher(String name) {
            super(null);
            this.name = name;
        }

        @Override
        public boolean matches(String trackName) {
            // Kotlin's equals with ignoreCase true also returns true when both strings are null.
            return StringsKt.equals(trackName, this.name, true);
        }
    }

    public static final class PatternMatcher extends TrackNameMatcher {
        public final Pattern pattern;

        public PatternMatcher(Pattern pattern) {
            super(null);
            this.pattern = pattern;
        }

        @Override
        public boolean matches(String trackName) {
            // A null name yields false before the matcher is built. find accepts a partial match,
            // so the pattern "eng" matches the name "eng-stereo".
            return trackName != null ? this.pattern.matcher(trackName).find() : false;
        }
    }
}
