// Stand-in for ElegantNetworking's SerializerMark: marks a generated serializer with the packet class it handles.
package hohserg.elegant.networking.impl;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SerializerMark {
    Class<?> packetClass();
}
