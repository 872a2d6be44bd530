package su.ixneren.kislorod4ik.metatweaker.common.network;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Gives a server container and a client screen for the same player.
 */
public interface IHusGui {
    /**
     * On server returns container
     */
    Object getServerGuiElement(EntityPlayer player);


    /**
     * On client returns new gui
     */
    @SideOnly(Side.CLIENT)
    Object getClientGuiElement(EntityPlayer player);
}
