package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the converter class bound to the annotated type or field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface UseConverter {
  /**
   * @return the converter class bound to the annotated type or field.
   */
  Class<?> value();

  /**
   * @return whether the converter is applied null-safely; defaults to true.
   */
  boolean nullSafe() default true;
}
