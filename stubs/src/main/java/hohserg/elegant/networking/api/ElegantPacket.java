// Stand-in for ElegantNetworking's ElegantPacket: marks a packet class (its channel defaults to the mod id).
package hohserg.elegant.networking.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ElegantPacket {
    String channel() default "$modid";
}
