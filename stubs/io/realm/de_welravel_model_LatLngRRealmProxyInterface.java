// Stand-in for the generated io.realm.de_welravel_model_LatLngRRealmProxyInterface: LatLngR's stored-field accessors.
package io.realm;

public interface de_welravel_model_LatLngRRealmProxyInterface {
    double realmGet$alt();
    void realmSet$alt(double value);
    double realmGet$lat();
    void realmSet$lat(double value);
    double realmGet$lng();
    void realmSet$lng(double value);
}
