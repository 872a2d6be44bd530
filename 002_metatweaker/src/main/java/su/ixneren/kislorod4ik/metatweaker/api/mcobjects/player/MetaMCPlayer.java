/*
 * Wraps an EntityPlayer so that scripts can reach it through IMetaMCPlayer; getName returns
 * func_70005_c_() of the stored player, read again on every call.
 */
package su.ixneren.kislorod4ik.metatweaker.api.mcobjects.player;

import net.minecraft.entity.player.EntityPlayer;

public class MetaMCPlayer implements IMetaMCPlayer {
    private final EntityPlayer player;

    @Override
    public String getName() {
        return player.func_70005_c_();
    }

    public MetaMCPlayer(EntityPlayer player) {
        this.player = player;
    }
}
