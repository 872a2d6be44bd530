/*
 * Defines the three-tier solid generator block. The constructor registers one tile class for all
 * tiers, and getBlockEntity passes the metadata to each new tile. On the client, the icon register
 * fills one texture row per tier from that tier's own folder.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.solid.TileEnergySolidGenerator;

public class BlockSolidEnergyGenerator extends BaseBlockMachine {

    public static int AMOUNT_TIERS = 3;

    public static final String[] SUB_NAMES = new String[]{
            "%s.tier1",
            "%s.tier2",
            "%s.tier3"
    };

    public BlockSolidEnergyGenerator() {
        super("energy_solid_generator", AMOUNT_TIERS, SUB_NAMES);

        func_149711_c(3f);

        addTile(TileEnergySolidGenerator.class, "TileEnergySolidGenerator");
        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Tiers 0, 1 and 2 share the tile class and differ only by this constructor argument.
        return new TileEnergySolidGenerator(meta);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister reg) {

        // Rows are indexed by metadata in the same order as SUB_NAMES. A metadata value outside 0
        // to amountTiers-1 has no row.
        textures = new IIcon[amountTiers][12];
        for (int i = 0; i < amountTiers; i++) {
            textures[i] = registerNoStitchedIcons(reg, "metaadvanced:generator/solid/" + getTextureName(i));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected String getTextureName(int metadata) {
        // Tier numbers are one-based: metadata 2 gives "3_tier", so its icons load from
        // "metaadvanced:generator/solid/3_tier".
        return metadata + 1 + "_tier";
    }
}
