/*
 * Obsidian counterpart of the cobblestone generator: a one-tier BaseBlockMachine whose constructor
 * registers TileObsidianGenerator and the machine item block, with a fixed texture name.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.generator.resource;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.resource.TileObsidianGenerator;

public class BlockObsidianGenerator extends BaseBlockMachine {

    public static int AMOUNT_TIERS = 1;

    public BlockObsidianGenerator() {
        super("obsidianGenerator", AMOUNT_TIERS, new String[]{"%s"});

        this.func_149711_c(3.0F);
        addTile(TileObsidianGenerator.class, "TileObsidianGenerator");

        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // With one tier, meta is not needed, and each call returns a new tile.
        return new TileObsidianGenerator();
    }

    @Override
    protected String getTextureName(int tier) {
        // The tier argument is ignored, so the single tier always uses this name.
        return "obsidianGenerator";
    }
}
