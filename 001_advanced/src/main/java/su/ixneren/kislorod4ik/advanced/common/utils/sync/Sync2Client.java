/*
 * Runtime field annotation that marks a field for client sync and carries a sync type, which
 * defaults to CONTAINER.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.sync;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Sync2Client {

    TypeSync type() default TypeSync.CONTAINER;

}
