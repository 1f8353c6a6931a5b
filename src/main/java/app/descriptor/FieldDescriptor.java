/*
 * Describes a named field along with a set of annotation instances keyed by their annotation type.
 * Callers either use withName to get a descriptor with no properties, or get a builder from
 * builder, call addProperty any number of times and finish with build, which freezes a copy of the
 * collected map. Lookups go through getProperty by annotation class. Equality, hashing and
 * toString all cover both the name and the properties.
 */
package app.descriptor;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FieldDescriptor {
  @NotNull public final String name;

  @NotNull public final Map properties;
  
  public static final class FieldDescriptorBuilder {
    @NotNull public final String name;
    
    /**
     * Stays null until the first addProperty call, so build can hand out the empty map when
     * nothing was added.
     */
    public Map properties;
    
    /**
     * Add field property, a single property of a single type.
     * 
     * @param annotation the property instance
     * @return the builder for convenience
     */
    @NotNull
    public final FieldDescriptorBuilder addProperty(@NotNull Annotation annotation) {
       if (this.properties == null) {
         this.properties = new HashMap();
       }
       // Keyed by annotationType, so adding a second annotation of the same type replaces the
       // first instead of keeping both.
       this.properties.put(annotation.annotationType(), annotation);
       return this;
    }
    
    /**
     * Build field descriptor, making a copy of the map.
     *
     * @return the constructed field descriptor.
     */
    @NotNull
    public final FieldDescriptor build() {
       Map result;
       if (this.properties == null) {
         result = Collections.emptyMap();
       } else {
         // Copying means properties added to the builder after build do not show up in descriptors
         // already built.
         Map copy = new HashMap(this.properties);
         result = Collections.unmodifiableMap(copy);
       }
       return new FieldDescriptor(this.name, result);
    }
    
    public FieldDescriptorBuilder(@NotNull String name) {
       this.properties = (Map)null;
       this.name = name;
    }
 };
  
  @NotNull
  public static final FieldDescriptor.FieldDescriptorBuilder builder(@NotNull String name) {
     return new FieldDescriptor.FieldDescriptorBuilder(name);
  }
  
  @NotNull
  public static final FieldDescriptor withName(@NotNull String name) {
     return new FieldDescriptor(name, Collections.emptyMap());
  }
  
  @NotNull
  public final String getName() {
     return this.name;
  }
  
  /**
   * Get field property.
   *
   * @param type the property type.
   * @return the property instance or {@code null}.
   */
  @Nullable
  public final Annotation getProperty(@NotNull Class type) {
     // Returns null when no annotation with exactly that class as its type was added.
     return (Annotation)this.properties.get(type);
  }
  
  @Override
  public boolean equals(@Nullable Object other) {
     if (this == other) {
       return true;
    } else if (!(other instanceof FieldDescriptor)) {
       return false;
    } else {
       FieldDescriptor that = (FieldDescriptor)other;
       return !this.name.equals(that.name) ? false : this.properties.equals(that.properties);
    }
  }
  
  @Override
  public int hashCode() {
     int nameHash = this.name.hashCode();
     // Combines the two as name hash * 31 + map hash, so it stays consistent with equals, which
     // compares the same two values.
     return nameHash * 31 + this.properties.hashCode();
  }
  
  @Override
  @NotNull
  public String toString() {
     StringBuilder builder = new StringBuilder();
     String part = "FieldDescriptor{name=";
     builder.append(part);
     builder.append(this.name);
     part = ", properties=";
     builder.append(part);
     // Only the map's values are printed, not the type keys.
     Collection values = this.properties.values();
     builder.append(values);
     builder.append('}');
     return builder.toString();
  }
  
  /**
   * Stores the given map as is, with no copy, unlike build; a caller that keeps a mutable map can
   * therefore still change this descriptor's properties.
   */
  public FieldDescriptor(@NotNull String name, @NotNull Map properties) {
     super();
     this.name = name;
     this.properties = properties;
  }
}
