/*
 * Defines the fluid resonator machine block. It has one tier, its tile is fixed to
 * TileFluidResonator, and it appears on the AE2 creative tab. Its texture is looked up as
 * "fluidResonator" inside the "applied" folder.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.applied;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileFluidResonator;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class BlockFluidResonator extends BaseBlockMachine
{
    public BlockFluidResonator()
    {
        super("fluidResonator", 1, new String[]{"%s"});

        func_149711_c(3);
        // The tile id is a fixed string and does not depend on the block name.
        addTile(TileFluidResonator.class, "TileFluidResonator");
        setItemBlockClass(ItemBlockBaseMachine.class);
        func_149647_a(ModuleApplied.AE2);
    }

    @Override
    public TileEntity getBlockEntity(int meta)
    {
        // Built directly with new, with no reflection, and the same tile is used for every meta.
        return new TileFluidResonator();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String getTextureFolder(int id)
    {
        // The same folder is returned for every id.
        return "applied";
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected String getTextureName(int tier)
    {
        return "fluidResonator";
    }
}
