// Stand-in for io.realm.ProxyState (renamed w_2): the realm (e) and the stored row (c) behind a dynamic object.
package io.realm;

import io.realm.internal.Row;

public final class w_2 {
    public final a_2 e;
    public final Row c;

    w_2(a_2 realm, Row row) {
        e = realm;
        c = row;
    }
}
