/*
 * Two-variant flower generator block in which metadata 0 is the vanilla variant and 1 the Botania
 * variant. Each variant has its own tile class and its own texture.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileBotaniaGenerateFlower;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileVanillaGenerateFlower;

public class BlockFlowerGenerator extends BaseBlockMachine {

    public BlockFlowerGenerator() {
        super("flowerGenerator", 2,new String[]{"%s.vanilla","%s.botania"});
        this.func_149711_c(3f);

        addTile(TileVanillaGenerateFlower.class,"TileVanillaGenerateFlower");
        addTile(TileBotaniaGenerateFlower.class,"TileBotaniaGenerateFlower");

        this.setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        switch (meta){
            // Both tiles are built with the argument 0 whatever the variant. Any meta outside 0
            // and 1 produces null instead of a tile.
            case 0: return new TileVanillaGenerateFlower(0);
            case 1: return new TileBotaniaGenerateFlower(0);
            default: return null;
        }
    }

    @Override
    protected String getTextureName(int tier) {
        // Only tier 1 maps to flowerGenerator2; tier 0 and any other value fall to
        // flowerGenerator1.
        if (tier == 1){
            return "flowerGenerator2";
        }else {
            return "flowerGenerator1";
        }
    }
}
