/*
 * Defines a one-tier machine block backed by a TileLevelMaintainer. The constructor registers that
 * tile class, an ItemBlockBaseMachine item form and ModuleApplied.AE2, and getBlockEntity builds a
 * new tile on each call.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.applied.crafting;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.TileLevelMaintainer;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class BlockLevelMaintainer extends BaseBlockMachine {

    public BlockLevelMaintainer() {
        super("block_level_maintainer", 1, "%s");
        this.func_149711_c(3.0f);
        this.addTile(TileLevelMaintainer.class, "TileLevelMaintainer");
        this.setItemBlockClass(ItemBlockBaseMachine.class);
        this.func_149647_a(ModuleApplied.AE2);
    }

    /**
     * The meta argument is ignored, so every metadata value yields a fresh TileLevelMaintainer.
     */
    public TileEntity getBlockEntity(final int meta) {
        return new TileLevelMaintainer();
    }

    @SideOnly(Side.CLIENT)
    protected String getTextureName(final int tier) {
        return "block_level_maintainer";
    }

}
