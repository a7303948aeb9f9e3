package regex;

/**
 * List view of a match's group texts. Index 0 is the whole match, so the size is groupCount + 1.
 */
public final class GroupValues extends xb.b_2 {
    public final MatchResultImpl matchResult;

    public GroupValues(MatchResultImpl matchResultImpl) {
        this.matchResult = matchResultImpl;
    }

    @Override
    public boolean contains(Object obj) {
        // Non-String arguments give false or -1 without reaching the base search.
        if (!(obj instanceof String)) {
            return false;
        }
        return super.contains((String) obj);
    }

    @Override
    public int indexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.indexOf((String) obj);
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        }
        return super.lastIndexOf((String) obj);
    }

    @Override // xb.b_2
    public int b() {
        return this.matchResult.matcher.groupCount() + 1;
    }

    @Override
    public Object get(int i) {
        String group = this.matchResult.matcher.group(i);
        // A group that took no part in the match reads as "" instead of null.
        return group == null ? "" : group;
    }
}
