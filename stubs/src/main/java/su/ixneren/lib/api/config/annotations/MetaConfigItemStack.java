// Stand-in for the maker's lib @MetaConfigItemStack: an ItemStack config field, its default id and whether size and NBT are stored.
package su.ixneren.lib.api.config.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MetaConfigItemStack {
    String defaultID() default "";

    boolean needAmount() default false;

    boolean needNBT() default false;
}
