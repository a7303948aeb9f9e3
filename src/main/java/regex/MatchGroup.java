/*
 * An immutable pair of a matched string and its IntRange. equals compares value and range through
 * jc.h_2.a. hashCode returns range.hashCode() + 31 × value.hashCode(), which calls methods on both
 * fields.
 */
package regex;

public final class MatchGroup {
    public final kotlin.ranges.IntRange range;
    public final String value;

    public MatchGroup(String str, kotlin.ranges.IntRange range) {
        this.value = str;
        this.range = range;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchGroup)) {
            return false;
        }
        MatchGroup matchGroup = (MatchGroup) obj;
        return jc.h_2.a(this.value, matchGroup.value) && jc.h_2.a(this.range, matchGroup.range);
    }

    public final int hashCode() {
        // Both value and range must be non-null here, since each has hashCode called on it.
        return this.range.hashCode() + (this.value.hashCode() * 31);
    }

    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
