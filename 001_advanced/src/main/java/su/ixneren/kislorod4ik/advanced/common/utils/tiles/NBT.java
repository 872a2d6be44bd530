/*
 * Runtime annotations: NBT tags a field with a string value, and the nested NBT.Handler tags a
 * method with the NBTEvent on which it runs.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.tiles;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NBT {

    String value();

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Handler {

        NBTEvent value();

    }

}
