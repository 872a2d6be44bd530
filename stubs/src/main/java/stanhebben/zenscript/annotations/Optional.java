// Stand-in for ZenScript's Optional: marks a script argument that may be left out (null or 0).
package stanhebben.zenscript.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Optional {
    String value() default "";
}
