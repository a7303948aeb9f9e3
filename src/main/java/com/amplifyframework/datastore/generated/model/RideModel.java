/*
 * An immutable DataStore model record for one ride: 15 settable fields, plus createdAt and
 * updatedAt, which nothing in this class assigns. New instances come from a staged builder whose
 * first step must be userId(...); build() fills in a random UUID when no id was set.
 * copyOfBuilder() seeds a builder with an instance's current values to make changed copies.
 * justId() makes a bare reference that carries only the key. The QueryField constants name each
 * field for query predicates. equals, hashCode and toString all cover all 17 fields.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.Index;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import util.ObjectEquality;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

/** Represents the RideModel type of the schema. */
@Index(name = "byUserModel", fields = {"userId"})
@ModelConfig(pluralName = "RideModels", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "owner", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.PRIVATE, provider = "iam", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.PUBLIC, operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.PRIVATE, operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class RideModel implements Model {
  // Each constant repeats a field name below as a string, so renaming a field also means renaming
  // its string here.
  public static final QueryField ID = field("RideModel", "id");
  public static final QueryField DISTANCE_IN_METERS = field("RideModel", "distanceInMeters");
  public static final QueryField DURATION_IN_SECONDS = field("RideModel", "durationInSeconds");
  public static final QueryField CALORIES_IN_KCAL = field("RideModel", "caloriesInKcal");
  public static final QueryField AVG_SPEED_IN_KMH = field("RideModel", "avgSpeedInKmh");
  public static final QueryField MAX_SPEED_IN_KMH = field("RideModel", "maxSpeedInKmh");
  public static final QueryField TITLE = field("RideModel", "title");
  public static final QueryField DESCRIPTION = field("RideModel", "description");
  public static final QueryField DIFFICULTY = field("RideModel", "difficulty");
  public static final QueryField IMAGES = field("RideModel", "images");
  public static final QueryField LOCAL_START_DATE = field("RideModel", "localStartDate");
  public static final QueryField TIMESTAMPED_LOCATION_HISTORY = field("RideModel", "timestampedLocationHistory");
  public static final QueryField RIDE_TYPE = field("RideModel", "rideType");
  public static final QueryField USER_ID = field("RideModel", "userId");
  public static final QueryField IS_DELETED = field("RideModel", "isDeleted");
  // id and userId are the only fields marked isRequired. The builder keeps userId non-null through
  // requireNonNull and fills id with a UUID in build() when none was given.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="Float") Double distanceInMeters;
  private final @ModelField(targetType="Float") Double durationInSeconds;
  private final @ModelField(targetType="Float") Double caloriesInKcal;
  private final @ModelField(targetType="Float") Double avgSpeedInKmh;
  private final @ModelField(targetType="Float") Double maxSpeedInKmh;
  private final @ModelField(targetType="String") String title;
  private final @ModelField(targetType="String") String description;
  private final @ModelField(targetType="RideDifficulty") RideDifficulty difficulty;
  // The list reference is stored as passed, with no copy. A caller that keeps the list and mutates
  // it also changes this model's contents and its hashCode.
  private final @ModelField(targetType="Image") List<Image> images;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime localStartDate;
  private final @ModelField(targetType="TimestampedLocation") List<TimestampedLocation> timestampedLocationHistory;
  private final @ModelField(targetType="String") String rideType;
  private final @ModelField(targetType="ID", isRequired = true) String userId;
  private final @ModelField(targetType="Boolean") Boolean isDeleted;
  // These fields are non-final and are not constructor parameters, so every instance made by this
  // class's builders or by justId has them null.
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime createdAt;
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime updatedAt;
  // The primary key is the single id field, so the identifier is the id string itself.
  @Override
  public String resolveIdentifier() {
      return id;
  }
  
  public String getId() {
      return id;
  }
  
  // Every numeric field is a boxed Double that stays null when not set, so callers that unbox to
  // double must check for null first.
  public Double getDistanceInMeters() {
      return distanceInMeters;
  }
  
  public Double getDurationInSeconds() {
      return durationInSeconds;
  }
  
  public Double getCaloriesInKcal() {
      return caloriesInKcal;
  }
  
  public Double getAvgSpeedInKmh() {
      return avgSpeedInKmh;
  }
  
  public Double getMaxSpeedInKmh() {
      return maxSpeedInKmh;
  }
  
  public String getTitle() {
      return title;
  }
  
  public String getDescription() {
      return description;
  }
  
  public RideDifficulty getDifficulty() {
      return difficulty;
  }
  
  public List<Image> getImages() {
      return images;
  }
  
  public Temporal.DateTime getLocalStartDate() {
      return localStartDate;
  }
  
  public List<TimestampedLocation> getTimestampedLocationHistory() {
      return timestampedLocationHistory;
  }
  
  public String getRideType() {
      return rideType;
  }
  
  public String getUserId() {
      return userId;
  }
  
  // The value is null unless it was set, so a check written as if (ride.getIsDeleted()) throws
  // NullPointerException for a ride built without isDeleted.
  public Boolean getIsDeleted() {
      return isDeleted;
  }
  
  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }
  
  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }
  
  // The constructor does no validation. userId is non-null only when the builder path checked it;
  // justId passes null. userId is the second-to-last parameter here, unlike its first place in the
  // builder stages.
  private RideModel(String id, Double distanceInMeters, Double durationInSeconds, Double caloriesInKcal, Double avgSpeedInKmh, Double maxSpeedInKmh, String title, String description, RideDifficulty difficulty, List<Image> images, Temporal.DateTime localStartDate, List<TimestampedLocation> timestampedLocationHistory, String rideType, String userId, Boolean isDeleted) {
    this.id = id;
    this.distanceInMeters = distanceInMeters;
    this.durationInSeconds = durationInSeconds;
    this.caloriesInKcal = caloriesInKcal;
    this.avgSpeedInKmh = avgSpeedInKmh;
    this.maxSpeedInKmh = maxSpeedInKmh;
    this.title = title;
    this.description = description;
    this.difficulty = difficulty;
    this.images = images;
    this.localStartDate = localStartDate;
    this.timestampedLocationHistory = timestampedLocationHistory;
    this.rideType = rideType;
    this.userId = userId;
    this.isDeleted = isDeleted;
  }
  
  // All fields take part, including createdAt and updatedAt. Two instances with the same id but
  // any other field different are not equal.
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
          RideModel rideModel = (RideModel) obj;
          return ObjectEquality.areEqual(getId(), rideModel.getId()) &&
                  ObjectEquality.areEqual(getDistanceInMeters(), rideModel.getDistanceInMeters()) &&
                  ObjectEquality.areEqual(getDurationInSeconds(), rideModel.getDurationInSeconds()) &&
                  ObjectEquality.areEqual(getCaloriesInKcal(), rideModel.getCaloriesInKcal()) &&
                  ObjectEquality.areEqual(getAvgSpeedInKmh(), rideModel.getAvgSpeedInKmh()) &&
                  ObjectEquality.areEqual(getMaxSpeedInKmh(), rideModel.getMaxSpeedInKmh()) &&
                  ObjectEquality.areEqual(getTitle(), rideModel.getTitle()) &&
                  ObjectEquality.areEqual(getDescription(), rideModel.getDescription()) &&
                  ObjectEquality.areEqual(getDifficulty(), rideModel.getDifficulty()) &&
                  ObjectEquality.areEqual(getImages(), rideModel.getImages()) &&
                  ObjectEquality.areEqual(getLocalStartDate(), rideModel.getLocalStartDate()) &&
                  ObjectEquality.areEqual(getTimestampedLocationHistory(), rideModel.getTimestampedLocationHistory()) &&
                  ObjectEquality.areEqual(getRideType(), rideModel.getRideType()) &&
                  ObjectEquality.areEqual(getUserId(), rideModel.getUserId()) &&
                  ObjectEquality.areEqual(getIsDeleted(), rideModel.getIsDeleted()) &&
                  ObjectEquality.areEqual(getCreatedAt(), rideModel.getCreatedAt()) &&
                  ObjectEquality.areEqual(getUpdatedAt(), rideModel.getUpdatedAt());
      }
  }
  
  @Override
   public int hashCode() {
    // Each field's text is concatenated with no separator and the result is hashed. For example,
    // distance 1.0 with duration 20.0 appends "1.020.0", and so does distance 1.02 with duration
    // 0.0, so both give the same hash while equals still tells them apart.
    return new StringBuilder()
      .append(getId())
      .append(getDistanceInMeters())
      .append(getDurationInSeconds())
      .append(getCaloriesInKcal())
      .append(getAvgSpeedInKmh())
      .append(getMaxSpeedInKmh())
      .append(getTitle())
      .append(getDescription())
      .append(getDifficulty())
      .append(getImages())
      .append(getLocalStartDate())
      .append(getTimestampedLocationHistory())
      .append(getRideType())
      .append(getUserId())
      .append(getIsDeleted())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // String.valueOf turns null fields into "null". Every entry except the last, updatedAt, is
    // followed by ", ".
    return new StringBuilder()
      .append("RideModel {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("distanceInMeters=" + String.valueOf(getDistanceInMeters()) + ", ")
      .append("durationInSeconds=" + String.valueOf(getDurationInSeconds()) + ", ")
      .append("caloriesInKcal=" + String.valueOf(getCaloriesInKcal()) + ", ")
      .append("avgSpeedInKmh=" + String.valueOf(getAvgSpeedInKmh()) + ", ")
      .append("maxSpeedInKmh=" + String.valueOf(getMaxSpeedInKmh()) + ", ")
      .append("title=" + String.valueOf(getTitle()) + ", ")
      .append("description=" + String.valueOf(getDescription()) + ", ")
      .append("difficulty=" + String.valueOf(getDifficulty()) + ", ")
      .append("images=" + String.valueOf(getImages()) + ", ")
      .append("localStartDate=" + String.valueOf(getLocalStartDate()) + ", ")
      .append("timestampedLocationHistory=" + String.valueOf(getTimestampedLocationHistory()) + ", ")
      .append("rideType=" + String.valueOf(getRideType()) + ", ")
      .append("userId=" + String.valueOf(getUserId()) + ", ")
      .append("isDeleted=" + String.valueOf(getIsDeleted()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()))
      .append("}")
      .toString();
  }
  
  // The return type is UserIdStep, so userId(...) must be called before build() or any other
  // setter becomes reachable. For example:
  // RideModel.builder().userId("u1").title("Morning").build().
  public static UserIdStep builder() {
      return new Builder();
  }
  
  /** 
   * Returns an instance of the object with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static RideModel justId(String id) {
    // Every other field, userId included, is null, which skips the builder's userId check. Because
    // equals compares all fields, this instance is not equal to a fully loaded model with the same
    // id.
    return new RideModel(
      id,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null
    );
  }
  
  public CopyOfBuilder copyOfBuilder() {
    // The current id is carried over, so build() reuses it instead of generating a UUID. createdAt
    // and updatedAt are not passed, so an unchanged copy equals the original only when the
    // original's two timestamps are null.
    return new CopyOfBuilder(id,
      distanceInMeters,
      durationInSeconds,
      caloriesInKcal,
      avgSpeedInKmh,
      maxSpeedInKmh,
      title,
      description,
      difficulty,
      images,
      localStartDate,
      timestampedLocationHistory,
      rideType,
      userId,
      isDeleted);
  }
  
  // The first stage exposes only userId, and it returns BuildStep, so the compiler enforces that
  // userId is supplied before build().
  public interface UserIdStep {
    BuildStep userId(String userId);
  }
  

  // The second stage: every setter returns BuildStep, so the remaining fields can be set in any
  // order. Setting id is optional.
  public interface BuildStep {
    RideModel build();
    BuildStep id(String id);
    BuildStep distanceInMeters(Double distanceInMeters);
    BuildStep durationInSeconds(Double durationInSeconds);
    BuildStep caloriesInKcal(Double caloriesInKcal);
    BuildStep avgSpeedInKmh(Double avgSpeedInKmh);
    BuildStep maxSpeedInKmh(Double maxSpeedInKmh);
    BuildStep title(String title);
    BuildStep description(String description);
    BuildStep difficulty(RideDifficulty difficulty);
    BuildStep images(List<Image> images);
    BuildStep localStartDate(Temporal.DateTime localStartDate);
    BuildStep timestampedLocationHistory(List<TimestampedLocation> timestampedLocationHistory);
    BuildStep rideType(String rideType);
    BuildStep isDeleted(Boolean isDeleted);
  }
  

  // One object plays both stages; builder() simply types it as UserIdStep first. Every field
  // starts out null.
  public static class Builder implements UserIdStep, BuildStep {
    private String id;
    private String userId;
    private Double distanceInMeters;
    private Double durationInSeconds;
    private Double caloriesInKcal;
    private Double avgSpeedInKmh;
    private Double maxSpeedInKmh;
    private String title;
    private String description;
    private RideDifficulty difficulty;
    private List<Image> images;
    private Temporal.DateTime localStartDate;
    private List<TimestampedLocation> timestampedLocationHistory;
    private String rideType;
    private Boolean isDeleted;
    /**
     * The constructor leaves every field null. The userId null check only runs when userId(...) is
     * actually called on this builder.
     */
    public Builder() {
      
    }
    
    /**
     * Takes every field in the model constructor's order, for CopyOfBuilder to seed from an
     * existing model. No checks are made here.
     */
    private Builder(String id, Double distanceInMeters, Double durationInSeconds, Double caloriesInKcal, Double avgSpeedInKmh, Double maxSpeedInKmh, String title, String description, RideDifficulty difficulty, List<Image> images, Temporal.DateTime localStartDate, List<TimestampedLocation> timestampedLocationHistory, String rideType, String userId, Boolean isDeleted) {
      this.id = id;
      this.distanceInMeters = distanceInMeters;
      this.durationInSeconds = durationInSeconds;
      this.caloriesInKcal = caloriesInKcal;
      this.avgSpeedInKmh = avgSpeedInKmh;
      this.maxSpeedInKmh = maxSpeedInKmh;
      this.title = title;
      this.description = description;
      this.difficulty = difficulty;
      this.images = images;
      this.localStartDate = localStartDate;
      this.timestampedLocationHistory = timestampedLocationHistory;
      this.rideType = rideType;
      this.userId = userId;
      this.isDeleted = isDeleted;
    }
    
    @Override
     public RideModel build() {
        // A missing id becomes a fresh random UUID string on each call. So calling build() twice
        // on a builder with no id gives two models with different ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        // Arguments must follow the constructor's order. Many are Doubles, so swapping, for
        // example, distanceInMeters and durationInSeconds would still compile while silently
        // exchanging their values.
        return new RideModel(
          id,
          distanceInMeters,
          durationInSeconds,
          caloriesInKcal,
          avgSpeedInKmh,
          maxSpeedInKmh,
          title,
          description,
          difficulty,
          images,
          localStartDate,
          timestampedLocationHistory,
          rideType,
          userId,
          isDeleted);
    }
    
    @Override
     public BuildStep userId(String userId) {
        // A null userId throws NullPointerException before the field is assigned, so a failed call
        // leaves the builder's previous userId unchanged.
        Objects.requireNonNull(userId);
        this.userId = userId;
        return this;
    }
    
    @Override
     public BuildStep id(String id) {
        // Setting id to null is allowed, and it makes build() generate a UUID instead.
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep distanceInMeters(Double distanceInMeters) {
        this.distanceInMeters = distanceInMeters;
        return this;
    }
    
    @Override
     public BuildStep durationInSeconds(Double durationInSeconds) {
        this.durationInSeconds = durationInSeconds;
        return this;
    }
    
    @Override
     public BuildStep caloriesInKcal(Double caloriesInKcal) {
        this.caloriesInKcal = caloriesInKcal;
        return this;
    }
    
    @Override
     public BuildStep avgSpeedInKmh(Double avgSpeedInKmh) {
        this.avgSpeedInKmh = avgSpeedInKmh;
        return this;
    }
    
    @Override
     public BuildStep maxSpeedInKmh(Double maxSpeedInKmh) {
        this.maxSpeedInKmh = maxSpeedInKmh;
        return this;
    }
    
    @Override
     public BuildStep title(String title) {
    	this.title = title;
        return this;
    }
    
    @Override
    public BuildStep description(String description) {
    	this.description = description;
        return this;
    }
    
    @Override
     public BuildStep difficulty(RideDifficulty difficulty) {
    	this.difficulty = difficulty;
        return this;
    }
    
    @Override
     public BuildStep images(List<Image> images) {
        this.images = images;
        return this;
    }
    
    @Override
     public BuildStep localStartDate(Temporal.DateTime localStartDate) {
        this.localStartDate = localStartDate;
        return this;
    }
    
    @Override
     public BuildStep timestampedLocationHistory(List<TimestampedLocation> timestampedLocationHistory) {
        this.timestampedLocationHistory = timestampedLocationHistory;
        return this;
    }
    
    @Override
     public BuildStep rideType(String rideType) {
    	this.rideType = rideType;
        return this;
    }
    
    @Override
     public BuildStep isDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
        return this;
    }
  }
  

  // CopyOfBuilder is a non-static inner class, so it exists only through copyOfBuilder() on a
  // RideModel. Its overrides return CopyOfBuilder so chains keep that type. id(...) is not
  // overridden, so calling it returns a plain BuildStep.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, Double distanceInMeters, Double durationInSeconds, Double caloriesInKcal, Double avgSpeedInKmh, Double maxSpeedInKmh, String title, String description, RideDifficulty difficulty, List<Image> images, Temporal.DateTime localStartDate, List<TimestampedLocation> timestampedLocationHistory, String rideType, String userId, Boolean isDeleted) {
      super(id, distanceInMeters, durationInSeconds, caloriesInKcal, avgSpeedInKmh, maxSpeedInKmh, title, description, difficulty, images, localStartDate, timestampedLocationHistory, rideType, userId, isDeleted);
      // The check runs on the userId copied from the model. Copying a model made by justId, whose
      // userId is null, therefore throws NullPointerException right here.
      Objects.requireNonNull(userId);
    }
    
    @Override
     public CopyOfBuilder userId(String userId) {
      // The cast holds because every Builder setter returns this, and here this is the
      // CopyOfBuilder itself.
      return (CopyOfBuilder) super.userId(userId);
    }
    
    @Override
     public CopyOfBuilder distanceInMeters(Double distanceInMeters) {
    	return(CopyOfBuilder)super.distanceInMeters(distanceInMeters);
    }
    
    @Override
    public CopyOfBuilder durationInSeconds(Double durationInSeconds) {
    	return(CopyOfBuilder)super.durationInSeconds(durationInSeconds);
    }
    
    @Override
    public CopyOfBuilder caloriesInKcal(Double caloriesInKcal) {
    	return(CopyOfBuilder)super.caloriesInKcal(caloriesInKcal);
    }
    
    @Override
    public CopyOfBuilder avgSpeedInKmh(Double avgSpeedInKmh) {
    	return(CopyOfBuilder)super.avgSpeedInKmh(avgSpeedInKmh);
    }
    
    @Override
    public CopyOfBuilder maxSpeedInKmh(Double maxSpeedInKmh) {
    	return(CopyOfBuilder)super.maxSpeedInKmh(maxSpeedInKmh);
    }
    
    @Override
     public CopyOfBuilder title(String title) {
    	return(CopyOfBuilder)super.title(title);
    }
    
    @Override
     public CopyOfBuilder description(String description) {
    	return(CopyOfBuilder)super.description(description);
    }
    
    @Override
     public CopyOfBuilder difficulty(RideDifficulty difficulty) {
    	return(CopyOfBuilder)super.difficulty(difficulty);
    }
    
    @Override
     public CopyOfBuilder images(List<Image> images) {
    	return(CopyOfBuilder)super.images(images);
    }
    
    @Override
    public CopyOfBuilder localStartDate(Temporal.DateTime localStartDate) {
    	return(CopyOfBuilder)super.localStartDate(localStartDate);
    }
    
    @Override
    public CopyOfBuilder timestampedLocationHistory(List<TimestampedLocation> timestampedLocationHistory) {
    	return(CopyOfBuilder)super.timestampedLocationHistory(timestampedLocationHistory);
    }
    
    @Override
     public CopyOfBuilder rideType(String rideType) {
        return(CopyOfBuilder)super.rideType(rideType);
    }
    
    @Override
     public CopyOfBuilder isDeleted(Boolean isDeleted) {
        return(CopyOfBuilder) super.isDeleted(isDeleted);
    }
  }
  
}
