// Stand-in for the maker's tcaddon GuiProvider: a tile that gives a container to a player.
package su.ixneren.ar1ls.tcaddon.api.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public interface GuiProvider {
    default Container getContainer(EntityPlayer player) {
        return null;
    }
}
