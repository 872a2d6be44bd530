// Stand-in for the maker's lib @MetaConfig: a static-field config class, its folder under config/, file name and value-only types.
package su.ixneren.lib.api.config.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MetaConfig {
    String dir() default "";

    String name() default "";

    Class<?>[] withOut() default {};
}
