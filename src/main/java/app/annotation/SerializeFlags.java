package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Controls whether the annotated field takes part in serialization and in deserialization.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SerializeFlags {
  /** 'true' if field should be included in serialized output. Defaults to true */
  boolean serialize() default true;

  /** 'true' if field should be accepted from deserialized input. Defaults to true */
  boolean deserialize() default true;
}
