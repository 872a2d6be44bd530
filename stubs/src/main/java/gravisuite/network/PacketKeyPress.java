// Stand-in for GraviSuite's PacketKeyPress: records the key presses sent to the server.
package gravisuite.network;

import java.util.ArrayList;
import java.util.List;

public class PacketKeyPress {
    public static final List<Integer> issued = new ArrayList<>();

    public static void issue(int keyId) {
        issued.add(keyId);
    }
}
