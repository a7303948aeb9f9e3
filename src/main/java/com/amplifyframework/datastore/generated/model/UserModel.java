/*
 * Defines a user record for the Amplify DataStore model layer. The class annotation declares
 * public, private and owner authorization rules, each allowing create, update, delete and read,
 * and the QueryField constants name fields for building query predicates. Instances are immutable
 * apart from updatedAt and are created through builder(), justId() or copyOfBuilder(); build()
 * assigns a random UUID when no id was given. equals, hashCode and toString all cover the nine
 * constructor fields plus updatedAt, while this class leaves the hasRides relation null.
 */
package com.amplifyframework.datastore.generated.model;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.HasMany;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal.DateTime;
import com.amplifyframework.core.model.temporal.Temporal.Timestamp;

import java.util.List;
import java.util.UUID;

import util.ObjectEquality;

/** This is an auto generated class representing the UserModel type in your schema. */
@ModelConfig(pluralName = "UserModels", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, operations = {ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.PRIVATE, operations = {ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "owner", identityClaim = "cognito:username", provider = "userPools", operations = {ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class UserModel implements Model {
  // Each constant pairs the model name "UserModel" with a field name, and the second argument
  // equals the name of the matching field declared below, so predicates built from it target that
  // field of this model.
  public static final QueryField ID = field("UserModel", "id");
  public static final QueryField COUNTRY = field("UserModel", "country");
  public static final QueryField PREFERRED_LANGUAGE = field("UserModel", "preferredLanguage");
  public static final QueryField LAST_LOGIN = field("UserModel", "lastLogin");
  public static final QueryField CREATED_AT = field("UserModel", "createdAt");
  public static final QueryField IS_SUBSCRIBER = field("UserModel", "isSubscriber");
  public static final QueryField ORDER_ID = field("UserModel", "orderId");
  public static final QueryField PLATFORM = field("UserModel", "platform");
  public static final QueryField EMAIL = field("UserModel", "email");
  // Initialized to null and, being final, never assigned elsewhere in this class, so getHasRides
  // returns null for every instance built here; the annotations describe a one-to-many link to
  // RideModel through its userId field.
  private final @ModelField(targetType="RideModel") @HasMany(associatedWith = "userId", type = RideModel.class) List<RideModel> hasRides = null;
  // Marked required, and build() guarantees a non-null value by generating one, but justId and the
  // constructor accept whatever id is passed, including null.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="String") String country;
  private final @ModelField(targetType="String") String preferredLanguage;
  private final @ModelField(targetType="AWSTimestamp") Timestamp lastLogin;
  private final @ModelField(targetType="AWSTimestamp") Timestamp createdAt;
  private final @ModelField(targetType="Boolean") Boolean isSubscriber;
  private final @ModelField(targetType="String") String orderId;
  private final @ModelField(targetType="String") String platform;
  private final @ModelField(targetType="String") String email;
  // Read-only and not final: no constructor, builder or copy sets it, so it stays null on
  // instances made here, yet it takes part in equals, hashCode and toString.
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) DateTime updatedAt;
  @Override
   public String resolveIdentifier() {
      return id;
  }
  
  public String getId() {
      return id;
  }
  
  public String getCountry() {
      return country;
  }
  
  public String getPreferredLanguage() {
      return preferredLanguage;
  }
  
  public Timestamp getLastLogin() {
      return lastLogin;
  }
  
  public Timestamp getCreatedAt() {
      return createdAt;
  }
  
  public Boolean getIsSubscriber() {
      return isSubscriber;
  }
  
  public String getOrderId() {
      return orderId;
  }
  
  public String getPlatform() {
      return platform;
  }
  
  public String getEmail() {
      return email;
  }
  
  public List<RideModel> getHasRides() {
      return hasRides;
  }
  
  public DateTime getUpdatedAt() {
      return updatedAt;
  }
  
  // Private so that instances come only from Builder.build, which CopyOfBuilder also uses, and
  // from justId; updatedAt is absent from the parameters.
  private UserModel(String id, String country, String preferredLanguage, Timestamp lastLogin, Timestamp createdAt, Boolean isSubscriber, String orderId, String platform, String email) {
    this.id = id;
    this.country = country;
    this.preferredLanguage = preferredLanguage;
    this.lastLogin = lastLogin;
    this.createdAt = createdAt;
    this.isSubscriber = isSubscriber;
    this.orderId = orderId;
    this.platform = platform;
    this.email = email;
  }
  
  @Override
   public boolean equals(Object obj) {
      // Compares all nine constructor fields plus updatedAt; null or an instance of another
      // runtime class is never equal.
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      UserModel userModel = (UserModel) obj;
      return ObjectEquality.areEqual(getId(), userModel.getId()) &&
              ObjectEquality.areEqual(getCountry(), userModel.getCountry()) &&
              ObjectEquality.areEqual(getPreferredLanguage(), userModel.getPreferredLanguage()) &&
              ObjectEquality.areEqual(getLastLogin(), userModel.getLastLogin()) &&
              ObjectEquality.areEqual(getCreatedAt(), userModel.getCreatedAt()) &&
              ObjectEquality.areEqual(getIsSubscriber(), userModel.getIsSubscriber()) &&
              ObjectEquality.areEqual(getOrderId(), userModel.getOrderId()) &&
              ObjectEquality.areEqual(getPlatform(), userModel.getPlatform()) &&
              ObjectEquality.areEqual(getEmail(), userModel.getEmail()) &&
              ObjectEquality.areEqual(getUpdatedAt(), userModel.getUpdatedAt());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the joined text of the same ten fields that equals compares, with null appended as
    // "null"; for example id "a" with everything else null hashes "a" followed by nine "null"
    // strings.
    return new StringBuilder()
      .append(getId())
      .append(getCountry())
      .append(getPreferredLanguage())
      .append(getLastLogin())
      .append(getCreatedAt())
      .append(getIsSubscriber())
      .append(getOrderId())
      .append(getPlatform())
      .append(getEmail())
      .append(getUpdatedAt())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // String.valueOf makes null fields print as "null" rather than failing, and every field, email
    // included, appears in full in the output.
    return new StringBuilder()
      .append("UserModel {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("country=" + String.valueOf(getCountry()) + ", ")
      .append("preferredLanguage=" + String.valueOf(getPreferredLanguage()) + ", ")
      .append("lastLogin=" + String.valueOf(getLastLogin()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("isSubscriber=" + String.valueOf(getIsSubscriber()) + ", ")
      .append("orderId=" + String.valueOf(getOrderId()) + ", ")
      .append("platform=" + String.valueOf(getPlatform()) + ", ")
      .append("email=" + String.valueOf(getEmail()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()))
      .append("}")
      .toString();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  /**
   * Creates an instance that carries only the given id.
   */
  public static UserModel justId(String id) {
    // Calls the constructor directly rather than going through Builder, so no UUID is generated:
    // justId(null) yields an instance with a null id, and every other field, including updatedAt,
    // is null.
    return new UserModel(
      id,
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
    // Copies every constructor field including id but not updatedAt, so building from the returned
    // builder keeps the id and leaves updatedAt null.
    return new CopyOfBuilder(id, country, preferredLanguage, lastLogin, createdAt, isSubscriber, orderId, platform, email);
  }
  // Setters return BuildStep so they chain in any order; id is optional here because build()
  // supplies one when it is unset.
  public interface BuildStep {
    UserModel build();
    BuildStep id(String id);
    BuildStep country(String country);
    BuildStep preferredLanguage(String preferredLanguage);
    BuildStep lastLogin(Timestamp lastLogin);
    BuildStep createdAt(Timestamp createdAt);
    BuildStep isSubscriber(Boolean isSubscriber);
    BuildStep orderId(String orderId);
    BuildStep platform(String platform);
    BuildStep email(String email);
  }
  

  // Mutable and reusable; each build() reads the current field values, and every field except id
  // stays null in the result when unset.
  public static class Builder implements BuildStep {
    private String id;
    private String country;
    private String preferredLanguage;
    private Timestamp lastLogin;
    private Timestamp createdAt;
    private Boolean isSubscriber;
    private String orderId;
    private String platform;
    private String email;
    @Override
     public UserModel build() {
        // Generates a fresh random UUID string only when no id was set, so two builds from one
        // builder without id() get different ids, while a set id is reused on every build.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new UserModel(
          id,
          country,
          preferredLanguage,
          lastLogin,
          createdAt,
          isSubscriber,
          orderId,
          platform,
          email);
    }
    
    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep country(String country) {
        this.country = country;
        return this;
    }
    
    @Override
     public BuildStep preferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
        return this;
    }
    
    @Override
     public BuildStep lastLogin(Timestamp lastLogin) {
        this.lastLogin = lastLogin;
        return this;
    }
    
    @Override
     public BuildStep createdAt(Timestamp createdAt) {
        this.createdAt = createdAt;
        return this;
    }
    
    @Override
     public BuildStep isSubscriber(Boolean isSubscriber) {
        this.isSubscriber = isSubscriber;
        return this;
    }
    
    @Override
     public BuildStep orderId(String orderId) {
        this.orderId = orderId;
        return this;
    }
    
    @Override
     public BuildStep platform(String platform) {
        this.platform = platform;
        return this;
    }
    
    @Override
     public BuildStep email(String email) {
        this.email = email;
        return this;
    }
  }
  

  /**
   * Builder prefilled with the values of an existing instance.
   */
  public final class CopyOfBuilder extends Builder {
    /**
     * id() is not overridden in this class, so calling it on a CopyOfBuilder returns the plain
     * BuildStep type; the id copied here is reused by build() instead of a new UUID.
     */
    private CopyOfBuilder(String id, String country, String preferredLanguage, Timestamp lastLogin, Timestamp createdAt, Boolean isSubscriber, String orderId, String platform, String email) {
      super.id(id);
      super.country(country)
        .preferredLanguage(preferredLanguage)
        .lastLogin(lastLogin)
        .createdAt(createdAt)
        .isSubscriber(isSubscriber)
        .orderId(orderId)
        .platform(platform)
        .email(email);
    }
    
    @Override
     public CopyOfBuilder country(String country) {
      // Narrows the return type so chains keep CopyOfBuilder; the cast holds because the inherited
      // setter returns this.
      return (CopyOfBuilder) super.country(country);
    }
    
    @Override
     public CopyOfBuilder preferredLanguage(String preferredLanguage) {
      return (CopyOfBuilder) super.preferredLanguage(preferredLanguage);
    }
    
    @Override
     public CopyOfBuilder lastLogin(Timestamp lastLogin) {
      return (CopyOfBuilder) super.lastLogin(lastLogin);
    }
    
    @Override
     public CopyOfBuilder createdAt(Timestamp createdAt) {
      return (CopyOfBuilder) super.createdAt(createdAt);
    }
    
    @Override
     public CopyOfBuilder isSubscriber(Boolean isSubscriber) {
      return (CopyOfBuilder) super.isSubscriber(isSubscriber);
    }
    
    @Override
     public CopyOfBuilder orderId(String orderId) {
      return (CopyOfBuilder) super.orderId(orderId);
    }
    
    @Override
     public CopyOfBuilder platform(String platform) {
      return (CopyOfBuilder) super.platform(platform);
    }
    
    @Override
     public CopyOfBuilder email(String email) {
      return (CopyOfBuilder) super.email(email);
    }
  }
  
}
