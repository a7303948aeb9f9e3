/*
 * Holds one location sample as an immutable value of five nullable fields: latitude, longitude,
 * altitude in meters, speed in km/h and a timestamp, all set only through the private constructor.
 * Instances come from builder(): chain setters on the returned BuildStep and finish with build().
 * copyOfBuilder() starts a CopyOfBuilder from an existing instance so chosen fields can be
 * replaced while the original stays unchanged. equals compares all five fields, and hashCode
 * hashes their joined text.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.temporal.Temporal.Timestamp;

import util.ObjectEquality;

/** This is an auto generated class representing the TimestampedLocation type in your schema. */
public final class TimestampedLocation {
  private final Double latitude;
  private final Double longitude;
  private final Double altitudeInMeters;
  private final Double speedInKmh;
  private final Timestamp timestamp;
  public Double getAltitudeInMeters() {
      return altitudeInMeters;
  }
  
  public Double getLatitude() {
      return latitude;
  }
  
  public Double getLongitude() {
      return longitude;
  }
  
  public Double getSpeedInKmh() {
      return speedInKmh;
  }
  
  public Timestamp getTimestamp() {
      return timestamp;
  }
  
  /**
   * Private so that instances come only from Builder.build, which passes every field through
   * unchecked, so any of them may be null.
   */
  private TimestampedLocation(Double latitude, Double longitude, Double altitudeInMeters, Double speedInKmh, Timestamp timestamp) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.altitudeInMeters = altitudeInMeters;
    this.speedInKmh = speedInKmh;
    this.timestamp = timestamp;
  }
  
  @Override
   public boolean equals(Object obj) {
      // A same-reference match short-circuits to true; null or a different runtime class is never
      // equal, and otherwise every field must match by ObjectEquality.areEqual.
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      TimestampedLocation location = (TimestampedLocation) obj;
      return ObjectEquality.areEqual(getLatitude(), location.getLatitude()) &&
              ObjectEquality.areEqual(getLongitude(), location.getLongitude()) &&
              ObjectEquality.areEqual(getAltitudeInMeters(), location.getAltitudeInMeters()) &&
              ObjectEquality.areEqual(getSpeedInKmh(), location.getSpeedInKmh()) &&
              ObjectEquality.areEqual(getTimestamp(), location.getTimestamp());
      }
  }
  
  @Override
   public int hashCode() {
    // Appends each field's text in declaration order, with null appended as "null", and hashes the
    // joined string; for example latitude 1.5 with every other field null hashes
    // "1.5nullnullnullnull".
    return new StringBuilder()
      .append(getLatitude())
      .append(getLongitude())
      .append(getAltitudeInMeters())
      .append(getSpeedInKmh())
      .append(getTimestamp())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  /**
   * Passes the current field values, so calling build() on the returned builder with no further
   * calls yields an instance holding the same values.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(latitude, longitude, altitudeInMeters, speedInKmh, timestamp);
  }
  /**
   * Every setter returns BuildStep so calls chain in any order, and build() may be called at any
   * point, leaving unset fields null.
   */
  public interface BuildStep {
    TimestampedLocation build();
    BuildStep latitude(Double latitude);
    BuildStep longitude(Double longitude);
    BuildStep altitudeInMeters(Double altitudeInMeters);
    BuildStep speedInKmh(Double speedInKmh);
    BuildStep timestamp(Timestamp timestamp);
  }

  /**
   * Mutable and reusable: each build() creates a new instance from the values set at that moment,
   * so later setter calls do not affect instances already built.
   */
  public static class Builder implements BuildStep {
    private Double latitude;
    private Double longitude;
    private Double altitudeInMeters;
    private Double speedInKmh;
    private Timestamp timestamp;
    @Override
     public TimestampedLocation build() {
        
        return new TimestampedLocation(
          latitude,
          longitude,
          altitudeInMeters,
          speedInKmh,
          timestamp);
    }
    
    @Override
     public BuildStep latitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }
    
    @Override
     public BuildStep longitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }
    
    @Override
     public BuildStep altitudeInMeters(Double altitudeInMeters) {
        this.altitudeInMeters = altitudeInMeters;
        return this;
    }
    
    @Override
     public BuildStep speedInKmh(Double speedInKmh) {
        this.speedInKmh = speedInKmh;
        return this;
    }
    
    @Override
     public BuildStep timestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
        return this;
    }
  }
  

  /**
   * Builder prefilled with the values of an existing instance.
   */
  public final class CopyOfBuilder extends Builder {
    /**
     * Fills the inherited Builder fields through its own setters; as a non-static inner class it
     * is bound to the instance whose copyOfBuilder() created it.
     */
    private CopyOfBuilder(Double latitude, Double longitude, Double altitudeInMeters, Double speedInKmh, Timestamp timestamp) {
      super.latitude(latitude)
        .longitude(longitude)
        .altitudeInMeters(altitudeInMeters)
        .speedInKmh(speedInKmh)
        .timestamp(timestamp);
    }
    
    @Override
     public CopyOfBuilder latitude(Double latitude) {
      // Narrows the return type so chains keep the CopyOfBuilder type; the cast holds because the
      // inherited setter returns this.
      return (CopyOfBuilder) super.latitude(latitude);
    }
    
    @Override
     public CopyOfBuilder longitude(Double longitude) {
      return (CopyOfBuilder) super.longitude(longitude);
    }
    
    @Override
     public CopyOfBuilder altitudeInMeters(Double altitudeInMeters) {
      return (CopyOfBuilder) super.altitudeInMeters(altitudeInMeters);
    }
    
    @Override
     public CopyOfBuilder speedInKmh(Double speedInKmh) {
      return (CopyOfBuilder) super.speedInKmh(speedInKmh);
    }
    
    @Override
     public CopyOfBuilder timestamp(Timestamp timestamp) {
      return (CopyOfBuilder) super.timestamp(timestamp);
    }
  }
  
}
