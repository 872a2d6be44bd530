/*
 * Marker for constructors and methods, retained at runtime so reflection can find it; the recipe
 * constructors here carry it.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ZenCreator {
}
