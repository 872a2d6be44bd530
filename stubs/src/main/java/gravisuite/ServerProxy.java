// Stand-in for GraviSuite's proxy: remembers which players the mod has let fly.
package gravisuite;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;

public class ServerProxy {
    private final Set<EntityPlayer> flyActive = Collections.newSetFromMap(new WeakHashMap<>());

    public boolean checkFlyActiveByMod(EntityPlayer player) {
        return flyActive.contains(player);
    }

    public void SetFlyActiveByMod(EntityPlayer player, boolean active) {
        if (active) flyActive.add(player);
        else flyActive.remove(player);
    }
}
