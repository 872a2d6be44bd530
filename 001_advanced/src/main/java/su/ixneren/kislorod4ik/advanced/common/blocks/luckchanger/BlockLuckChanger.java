/*
 * One-tier luck changer block. The constructor registers TileLuckChanger and the machine item
 * block, the texture name is fixed, and every placement gets a new tile regardless of metadata.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.luckchanger;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.luckchanger.TileLuckChanger;

public class BlockLuckChanger extends BaseBlockMachine {

    public static int AMOUNT_TIERS = 1;

    public BlockLuckChanger() {
        super("luckChanger", AMOUNT_TIERS, new String[] {"%s"});

        this.func_149711_c(3.0F);
        addTile(TileLuckChanger.class, "TileLuckChanger");

        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected String getTextureName(int tier) {
        // The tier argument is not used, since there is only one tier.
        return "luckChanger";
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Meta is ignored, and a fresh tile is returned on every call.
        return new TileLuckChanger();
    }
}
