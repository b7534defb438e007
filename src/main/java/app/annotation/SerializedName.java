package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives the serialized name of a field or method.
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SerializedName {

  /**
   * @return the desired name of the member when it is serialized or deserialized.
   */
  String value();

  /**
   * @return alternate names of the member when it is deserialized
   */
  String[] alternate() default {};
}
