// Stand-in for the maker's lib @MetaConfigCategory: a nested class that is a section of the config file.
package su.ixneren.lib.api.config.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MetaConfigCategory {
    String name() default "";

    String comment() default "";
}
