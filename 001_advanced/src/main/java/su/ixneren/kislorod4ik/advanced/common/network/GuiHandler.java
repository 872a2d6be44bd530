package su.ixneren.kislorod4ik.advanced.common.network;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.items.IItemHasGui;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.modules.utils.Modules;

/**
 * Screens of the mod: id 1 is the screen of the clicked tile, ITEM_GUI_ID the screen of the item
 * in the player's hand; any other id is asked of the modules.
 */
public class GuiHandler implements IGuiHandler {

    /**
     * These ids are shared by both sides, so server and client must pick the same branch for one
     * id.
     */
    public static final int TILE_GUI_ID = 1;
    public static final int ITEM_GUI_ID = 3;

    /**
     * When the id does not match, or the block or held item has no screen, the result is null and
     * no screen opens.
     */
    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        if (id == TILE_GUI_ID) {
            TileEntity tile = world.func_147438_o(x, y, z);
            return tile instanceof ITileHasGui gui ? gui.getServerGuiElement(player) : null;
        }
        if (id == ITEM_GUI_ID) {
            ItemStack held = player.func_71045_bC();
            // The held item's interface supplies the container. The x, y and z are passed through
            // untouched.
            if (held != null && held.func_77973_b() instanceof IItemHasGui<?, ?> item) {
                // Marks the held stack so the container can recognise it while open.
                item.prepareGui(player, held);
                return item.getServerGuiElement(player, world, x, y, z);
            }
            return null;
        }
        // Ids other than 1 and 3 belong to the modules.
        return Modules.getServerGuiElement(id, player, world, x, y, z);
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        if (id == TILE_GUI_ID) {
            TileEntity tile = world.func_147438_o(x, y, z);
            return tile instanceof ITileHasGui gui ? gui.getClientGuiElement(player) : null;
        }
        // The client side does not call prepareGui; the marking happens only on the server.
        if (id == ITEM_GUI_ID) {
            ItemStack held = player.func_71045_bC();
            if (held != null && held.func_77973_b() instanceof IItemHasGui<?, ?> item) {
                return item.getClientGuiElement(player, world, x, y, z);
            }
            return null;
        }
        return Modules.getClientGuiElement(id, player, world, x, y, z);
    }
}
