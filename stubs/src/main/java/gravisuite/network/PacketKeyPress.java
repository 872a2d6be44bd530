// Stand-in for GraviSuite's PacketKeyPress: records the key presses sent to the server; the server side does nothing for them here.
package gravisuite.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public class PacketKeyPress {
    public static final List<Integer> issued = new ArrayList<>();

    public static void issue(int keyId) {
        issued.add(keyId);
    }

    /** The server's handling of a key press for GraviSuite's own armour (none is worn in this host). */
    public void execute(EntityPlayer player) {
    }
}
