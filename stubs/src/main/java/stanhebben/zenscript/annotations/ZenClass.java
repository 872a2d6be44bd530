// Stand-in for ZenScript's ZenClass: names the script type a Java class is exposed as.
package stanhebben.zenscript.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ZenClass {
    String value() default "";
}
