// Stand-in for MineTweaker's MCPlayer: wraps a Minecraft player.
package minetweaker.mc1710.player;

import minetweaker.api.player.IPlayer;
import net.minecraft.entity.player.EntityPlayer;

public class MCPlayer implements IPlayer {
    private final EntityPlayer player;

    public MCPlayer(EntityPlayer player) {
        this.player = player;
    }

    public EntityPlayer getInternal() {
        return player;
    }

    @Override
    public String getName() {
        return player.func_70005_c_();
    }
}
