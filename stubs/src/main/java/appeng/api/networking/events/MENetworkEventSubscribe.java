// Stand-in for AE2's MENetworkEventSubscribe: marks a host method (one MENetworkEvent parameter) that receives grid events.
package appeng.api.networking.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MENetworkEventSubscribe {
}
