// Stand-in for io.realm.Realm under its renamed name y_2 (as SplashActivity holds it): Realm extends it.
package io.realm;

public abstract class y_2 extends a_2 {
    y_2(SharedRealm store) {
        super(store);
    }
}
