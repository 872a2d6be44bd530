/*
 * Binds the generic one-to-one encoder screen to the furnace encoder tile. Its recipe type is a
 * map entry pairing two item stacks, and its helper is RecipeHelperAE2Furnace. All behaviour comes
 * from GuiAE2One2OneEncoder; the constructor only forwards the container and amountPatternsInLine.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2;

import java.util.Map;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2Furnace;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder.TileAE2FurnaceEncoder;

public class GuiFurnaceEncoder extends GuiAE2One2OneEncoder<Map.Entry<ItemStack, ItemStack>, RecipeHelperAE2Furnace, TileAE2FurnaceEncoder> {

    public GuiFurnaceEncoder(ContainerAE2One2OneEncoder<Map.Entry<ItemStack, ItemStack>, RecipeHelperAE2Furnace, TileAE2FurnaceEncoder> container, int amountPatternsInLine) {
        super(container, amountPatternsInLine);
    }
}
