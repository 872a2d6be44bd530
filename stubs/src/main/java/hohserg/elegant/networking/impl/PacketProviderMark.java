// Stand-in for ElegantNetworking's PacketProviderMark: marks a generated packet provider.
package hohserg.elegant.networking.impl;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PacketProviderMark {
}
