/*
 * Answers Forge's GUI requests on both sides by finding an IHusGui tile at the given position and
 * asking it for the server container or the client screen.
 */
package su.ixneren.kislorod4ik.metatweaker.common.network;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * GUI id 1 is a tile screen: the tile at x, y, z builds both halves through IHusGui.
 */
public class GuiHandler implements IGuiHandler {

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        IHusGui gui = getTileGui(id, world, x, y, z);
        return gui == null ? null : gui.getServerGuiElement(player);
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        IHusGui gui = getTileGui(id, world, x, y, z);
        return gui == null ? null : gui.getClientGuiElement(player);
    }

    /**
     * Only id 1 is handled. Any other id, or a tile that is absent or not an IHusGui, gives null,
     * and both callers then return null too.
     */
    private static IHusGui getTileGui(int id, World world, int x, int y, int z) {
        if (id != 1) return null;
        TileEntity tile = world.func_147438_o(x, y, z);
        return tile instanceof IHusGui ? (IHusGui) tile : null;
    }
}
