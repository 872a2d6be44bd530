/*
 * Registers a ten-tier UU-matter generator block. Metadata is the tier handed to TileUUMatterGen,
 * textures Gen_1 to Gen_10 sit in uuMatterGens, and the tooltip states an amount of item damage
 * plus one mb.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.matter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileUUMatterGen;

public class BlockUUMatterGen extends BaseBlockMachine {
    public static int AMOUNT_TIERS = 10;
    public static final String[] subNames = new String[]{
            "%s.tier1",
            "%s.tier2",
            "%s.tier3",
            "%s.tier4",
            "%s.tier5",
            "%s.tier6",
            "%s.tier7",
            "%s.tier8",
            "%s.tier9",
            "%s.tier10",
    };

    public BlockUUMatterGen() {
        super("uuMatterGen", AMOUNT_TIERS, subNames);
        this.func_149711_c(3.0F);
        addTile(TileUUMatterGen.class, "TileUUMatterGen");
        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public void addLore(ItemStack stack, List<String> list) {
        // Example: damage 0 shows 1mb and damage 9 shows 10mb. This line comes before the parent's
        // lore.
        list.add(String.format(
                "§8Генерирует: §e%smb §dжидкой материи",
                stack.func_77960_j()+1
        ));
        super.addLore(stack, list);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // The tier from metadata is passed to the tile unchanged.
        return new TileUUMatterGen(meta);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String getTextureFolder(int id) {
        return "uuMatterGens";
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected String getTextureName(int tier) {
        // Names are one-based, so tier 0 gives Gen_1 and tier 9 gives Gen_10.
        return "Gen_" + (tier + 1);
    }
}
