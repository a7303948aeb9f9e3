// Stand-in for the generated io.realm.de_welravel_model_RideRealmProxyInterface: Ride's stored-field accessors.
package io.realm;

import java.util.Date;

public interface de_welravel_model_RideRealmProxyInterface {
    String realmGet$uuid();
    void realmSet$uuid(String value);
    String realmGet$rideType();
    void realmSet$rideType(String value);
    Date realmGet$date();
    void realmSet$date(Date value);
    RealmList realmGet$images();
    void realmSet$images(RealmList value);
    double realmGet$distance();
    void realmSet$distance(double value);
    long realmGet$duration();
    void realmSet$duration(long value);
    double realmGet$calories();
    void realmSet$calories(double value);
    float realmGet$avg_speed();
    void realmSet$avg_speed(float value);
    float realmGet$max_speed();
    void realmSet$max_speed(float value);
    String realmGet$title();
    void realmSet$title(String value);
    String realmGet$description();
    void realmSet$description(String value);
    int realmGet$difficulty();
    void realmSet$difficulty(int value);
    RealmList realmGet$location_path();
    void realmSet$location_path(RealmList value);
    RealmList realmGet$timestamped_history();
    void realmSet$timestamped_history(RealmList value);
}
