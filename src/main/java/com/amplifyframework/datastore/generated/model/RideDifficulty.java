/*
 * Three fixed ride difficulty levels, stored in RideModel's difficulty field.
 */
package com.amplifyframework.datastore.generated.model;

/** Represents the RideDifficulty type of the schema. */
public enum RideDifficulty {
  EASY,
  MODERATE,
  EXHAUSTING;
}
