/*
 * An immutable value holding one url string, made through Builder or through copyOfBuilder() on an
 * existing Image. Equality and hashing depend on the url alone. No null check is made, so an Image
 * with a null url can be built.
 */
package com.amplifyframework.datastore.generated.model;

import util.ObjectEquality;

/** Represents the Image type of the schema. */
public final class Image {
  public static BuildStep builder() {
    return new Builder();
  }
  
  /**
   * CopyOfBuilder is a non-static inner class, so it can only be created from an existing Image.
   * It starts with this url, so calling build() with no changes gives an Image equal to this one.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(url);
  }
  
  public static class Builder implements BuildStep {
    private String url;
    
    @Override
    public Image build() {
      return new Image(
        url);
    }
    
    @Override
    public BuildStep url(String url) {
        this.url = url;
        return this;
    }
  }
  
  public interface BuildStep {
    Image build();
    BuildStep url(String url);
  }
  
  
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String url) {
      super.url(url);
    }
    @Override
     public CopyOfBuilder url(String url) {
      return (CopyOfBuilder) super.url(url);
    }
  }
  
  private final String url;
  public String getUrl() {
      return url;
  }
  
  private Image(String url) {
    this.url = url;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
          Image image = (Image) obj;
          return ObjectEquality.areEqual(getUrl(), image.getUrl());
      }
  }
  
  @Override
   public int hashCode() {
    // A null url is appended as the four characters "null", so it hashes the same as the url
    // string "null".
    return new StringBuilder()
      .append(getUrl())
      .toString()
      .hashCode();
  }
  
}
