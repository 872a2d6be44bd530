/*
 * Registers a single-tier wither farm block that passes its metadata to TileWitherFarm and uses
 * one fixed texture whatever the tier.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileWitherFarm;

public class BlockWitherFarm extends BaseBlockMachine {
    public static int AMOUNT_TIERS = 1;
    public static final String[] subNames = new String[]{
        "%s"
    };

    public BlockWitherFarm() {
        super("metaWitherFarm", AMOUNT_TIERS, subNames);
        this.func_149711_c(3.0F);
        addTile(TileWitherFarm.class, "TileWitherFarm");
        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected String getTextureName(int tier) {
        // The tier argument is ignored, so every metadata shares the witherFarm texture.
        return "witherFarm";
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // The metadata goes to the tile constructor unchanged.
        return new TileWitherFarm(meta);
    }
}
