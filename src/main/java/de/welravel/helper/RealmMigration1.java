/*
 * migrate carries stored data forward in steps chosen by comparing oldVersion against the
 * thresholds 1, 2, 3, 6 and 8. The steps are cumulative: an oldVersion of 2 runs the blocks for 2,
 * 3, 6 and 8, then the LatLngR and location_path steps, which run on every call. The blocks work
 * on the "Ride", "TimestampedLocation", "SyncOperation" and "LatLngR" entries of the schema
 * object, and several check for an existing name before touching it. Every Throwable ends up with
 * CrashReporter instead of leaving migrate.
 */
package de.welravel.helper;

import crash.CrashReporter;

import io.realm.RealmQuery;
import io.realm.e0_2;
import io.realm.i_2;
import io.realm.internal.OsResults;
import io.realm.j0_2;
import io.realm.j_2;
import io.realm.k0_2;
import io.realm.k_2;
import io.realm.q;
import io.realm.w_2;

import java.util.Date;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final class RealmMigration1 implements e0_2 {
    @Override
    public void migrate(i_2 realm, long oldVersion, long newVersion) {
        final q schema = realm.q;
        try {
            j0_2 rideSchema = schema.a("Ride");
            // A null Ride entry throws here, and the outer catch records it, so no step runs.
            Objects.requireNonNull(rideSchema);
            if (oldVersion <= 1) {
                rideSchema.a("title", String.class);
                rideSchema.a("uuid", String.class);
                rideSchema.a("description", String.class);
                rideSchema.a("difficulty", int.class);
                rideSchema.c();
                // Give every existing ride a random uuid and a difficulty of 0
                k0_2 rides = realm.B().c();
                OsResults.a_2 iterator = rides.new a_2();
                while (iterator.hasNext()) {
                    j_2 ride = (j_2) iterator.next();
                    // Each row gets its own random UUID, so the rows hold distinct uuid values
                    // before "uuid" is passed to b after the loop.
                    String uuid = UUID.randomUUID().toString();
                    w_2 uuidState = ride.f;
                    uuidState.e.c();
                    ride.c("uuid");
                    // The column key is looked up by name for each row; the same pattern writes 0
                    // into "difficulty" below.
                    long uuidColumn = uuidState.c.getColumnKey("uuid");
                    uuidState.c.setString(uuidColumn, uuid);
                    w_2 difficultyState = ride.f;
                    difficultyState.e.c();
                    ride.c("difficulty");
                    long difficultyColumn = difficultyState.c.getColumnKey("difficulty");
                    difficultyState.c.setLong(difficultyColumn, 0);
                }
                rideSchema.b("uuid");
            }
            if (oldVersion <= 2) {
                // Two paths lead to the same fill loop: one right after "date" is passed to a, the
                // other when "date" already exists and l("date") is false. The second runs in its
                // own try, so a failure there is reported with a "Real error at date" message and
                // the version 3 step still runs.
                if (!rideSchema.j().contains("date")) {
                    rideSchema.a("date", Date.class);
                    k0_2 results = realm.B().c();
                    // One Date, the migration time, is created before the loop, so every call to
                    // results.a gets the same instant.
                    java.util.Date d = new java.util.Date();
                    OsResults.a_2 iterator = results.new a_2();
                    while (iterator.hasNext()) {
                        iterator.next();
                        results.a(d);
                    }
                } else if(!rideSchema.l("date")) {
                    try {
                        RealmQuery query = realm.B();
                        query.a();
                        k0_2 results = query.c();
                        java.util.Date d = new java.util.Date();
                        OsResults.a_2 iterator = results.new a_2();
                        while (iterator.hasNext()) {
                            iterator.next();
                            results.a(d);
                        }
                    } catch (Throwable t) {
                        CrashReporter.getInstance().recordException(new Exception("Real error at date " + t.getMessage()));
                    }
                }
            }
            if (oldVersion <= 3) {
                if (!rideSchema.j().contains("rideType")) {
                    rideSchema.a("rideType", String.class);
                }
                // Repeats the fill from the version 2 step, then passes "date" with true to m; the
                // inner catch lets m run even when the fill fails.
                if(!rideSchema.l("date")) {
                    try {
                        RealmQuery query = realm.B();
                        query.a();
                        k0_2 results = query.c();
                        java.util.Date d = new java.util.Date();
                        OsResults.a_2 iterator = results.new a_2();
                        while (iterator.hasNext()) {
                            iterator.next();
                            results.a(d);
                        }
                    } catch (Throwable t) {
                        CrashReporter.getInstance().recordException(new Exception("Real error at date " + t.getMessage()));
                    }
                    rideSchema.m("date", true);
                }
                if(rideSchema.l("rideType")) {
                    rideSchema.m("rideType", false);
                }
            }
            if (oldVersion <= 6) {
                // The TimestampedLocation entry is looked up again right after h. If that lookup
                // yields null, requireNonNull throws and the outer catch skips every later step.
                j0_2 timestampedLocationSchema = schema.h("TimestampedLocation");
                timestampedLocationSchema.a("latitude", double.class);
                timestampedLocationSchema.a("longitude", double.class);
                timestampedLocationSchema.a("timestamp", long.class);
                timestampedLocationSchema.a("altitudeInMeters", double.class);
                timestampedLocationSchema.a("speedInKilometersPerHour", float.class);
                j0_2 objectObjectSchema = schema.a("TimestampedLocation");
                Objects.requireNonNull(objectObjectSchema);
                j0_2 objectSchema = schema.a("Ride");
                // The timestamped_history link is made only when a Ride entry is found.
                if (objectSchema != null)
                    objectSchema.d("timestamped_history", objectObjectSchema);
            }
            if (oldVersion <= 8) {
                // An existing SyncOperation entry is reused, and h is called only when none is
                // found. Each property name is checked against the set from j() before it is
                // passed on, so a name already present is left alone.
                j0_2 syncOperationSchema = schema.a("SyncOperation");
                if (syncOperationSchema == null) {
                    syncOperationSchema = schema.h("SyncOperation");
                }
                Set<String> properties = syncOperationSchema.j();
                if (!properties.contains("customPrimaryKey")) {
                    // customPrimaryKey goes to b right after a, and only when it was missing.
                    syncOperationSchema.a("customPrimaryKey", String.class, k_2.REQUIRED);
                    syncOperationSchema.b("customPrimaryKey");
                }
                if (!properties.contains("operationType")) {
                    syncOperationSchema.a("operationType", String.class, k_2.REQUIRED);
                }
                if (!properties.contains("targetModel")) {
                    syncOperationSchema.a("targetModel", String.class, k_2.REQUIRED);
                }
                if (!properties.contains("targetId")) {
                    syncOperationSchema.a("targetId", String.class, k_2.REQUIRED);
                }
                if (!properties.contains("isCompleted")) {
                    syncOperationSchema.a("isCompleted", boolean.class, k_2.REQUIRED);
                }
            }
            // This step and the location_path step below have no version check and run on every
            // migration.
            j0_2 latLngRSchema = schema.a("LatLngR");
            if (latLngRSchema != null) {
                Set<String> values = latLngRSchema.j();
                if (!values.contains("lng")) {
                    latLngRSchema
                            .a("lng", double.class);
                }
                if (!values.contains("lat")) {
                    latLngRSchema
                            .a("lat", double.class);
                }
                if (!values.contains("alt")) {
                    latLngRSchema
                            .a("alt", double.class);
                }
            } else {
                // With no LatLngR entry, one is made with lat, lng and alt.
                j0_2 createdSchema = schema.h("LatLngR");
                createdSchema.a("lat", double.class);
                createdSchema.a("lng", double.class);
                createdSchema.a("alt", double.class);
            }
            if (!rideSchema.j().contains("location_path")) {
                j0_2 objectSchema = schema.a("LatLngR");
                Objects.requireNonNull(objectSchema);
                // location_path is linked only when missing; requireNonNull throws into the outer
                // catch if the LatLngR lookup yields null.
                rideSchema.d("location_path", objectSchema);
            }
        } catch (Throwable t) {
            // Any failure is reported and swallowed, so migrate returns normally and the steps
            // after the failing one do not run.
            CrashReporter.getInstance().recordException(t);
        }
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with equals below, under which any two RealmMigration1 instances
        // are equal, since the class holds no state.
        return 37;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RealmMigration1;
    }
}
