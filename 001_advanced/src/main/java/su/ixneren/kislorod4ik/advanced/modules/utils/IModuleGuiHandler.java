/*
 * Optional GUI lookup a module may also implement; Modules asks each such module in turn and keeps
 * the first non-null answer.
 */
package su.ixneren.kislorod4ik.advanced.modules.utils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IModuleGuiHandler {
    Object getServerGuiElement(int id, EntityPlayer player, World w, int x, int y, int z);

    Object getClientGuiElement(int id, EntityPlayer player, World w, int x, int y, int z);
}
