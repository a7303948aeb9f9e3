package regex;

import java.util.Iterator;
import java.util.regex.Matcher;

import pc.p_2$a;

public final class MatchResultImpl {
    public GroupValues groups;
    /**
     * Collection of all groups of the match. It is never empty, because group 0 always exists.
     */
    public final xb.a_2 groupCollection = new xb.a_2() {
        @Override // xb.a_2
        public boolean contains(Object obj) {
            // A null passes through to the base search, while any other non-MatchGroup value gives
            // false.
            if (obj == null ? false : !(obj instanceof MatchGroup)) {
                return false;
            }
            return super.contains((MatchGroup) obj);
        }

        @Override // xb.a_2
        public int b() {
            return matcher.groupCount() + 1;
        }

        @Override // xb.a_2
        public boolean isEmpty() {
            return false;
        }

        @Override // xb.a_2
        public Iterator<MatchGroup> iterator() {
            // maps each group index to its match group
            final class GroupLookup extends jc.i_2 implements ic.l_2 {
                public GroupLookup() {
                    super(1);
                }

                @Override // ic.l_2
                public final Object e(Object obj) {
                    return matchGroup(((Number) obj).intValue());
                }
            }
            // Group indices run from 0 up to b() - 1; for example, two capturing groups give 0, 1
            // and 2.
            return new p_2$a(new pc.p_2(new xb.m_2(new nc.c_2(0, b() - 1)), new GroupLookup()));
        }

        public MatchGroup matchGroup(int i) {
            nc.c_2 range = androidx.activity.n_2.r0(matcher.start(i), matcher.end(i));
            // Matcher reports start -1 for a group that did not match, and such groups give null
            // here.
            if (Integer.valueOf(range.f).intValue() >= 0) {
                String group = matcher.group(i);
                jc.h_2.e(group, "matchResult.group(index)");
                return new MatchGroup(group, range);
            }
            return null;
        }
    };
    public final Matcher matcher;

    public MatchResultImpl(Matcher matcher, CharSequence charSequence) {
        this.matcher = matcher;
    }

    public final nc.c_2 matchRange() {
        Matcher matcher = this.matcher;
        return androidx.activity.n_2.r0(matcher.start(), matcher.end());
    }
}
