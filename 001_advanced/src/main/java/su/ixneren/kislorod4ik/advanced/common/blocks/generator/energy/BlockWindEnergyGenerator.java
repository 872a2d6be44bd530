/*
 * Defines the three-tier wind generator block. Like the other tiered generators, it shares one
 * tile class across tiers and passes the metadata to the tile's constructor. It also loads one
 * icon row per tier from a per-tier folder. It also implements the client-registration hook, which
 * binds a dedicated special renderer to the wind tile class.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.client.render.wind.TileEnergyWindGeneratorRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.wind.TileEnergyWindGenerator;

public class BlockWindEnergyGenerator extends BaseBlockMachine implements IMetaHasClientRegister {

    public static int AMOUNT_TIERS = 3;

    public static final String[] SUB_NAMES = new String[]{
            "%s.tier1",
            "%s.tier2",
            "%s.tier3"
    };

    public BlockWindEnergyGenerator() {
        super("energy_wind_generator", AMOUNT_TIERS, SUB_NAMES);

        func_149711_c(3f);

        addTile(TileEnergyWindGenerator.class, "TileEnergyWindGenerator");
        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // The tier comes only from the metadata, and each call builds a new tile.
        return new TileEnergyWindGenerator(meta);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister reg) {

        // The array holds amountTiers rows, one per tier folder; for example, metadata 1 reads
        // "metaadvanced:generator/wind/2_tier".
        textures = new IIcon[amountTiers][12];
        for (int i = 0; i < amountTiers; i++) {
            textures[i] = registerNoStitchedIcons(reg, "metaadvanced:generator/wind/" + getTextureName(i));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected String getTextureName(int metadata) {
        // Adds 1 before appending, so the names are one-based and line up with the tierN sub-names
        // in SUB_NAMES.
        return metadata + 1 + "_tier";
    }

    /**
     * Limited to the client side because it binds a rendering class. The renderer is bound once
     * for the tile class, not once per block.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void clientRegister() {
        ClientRegistry.bindTileEntitySpecialRenderer(
                TileEnergyWindGenerator.class,
                new TileEnergyWindGeneratorRenderer()
        );
    }
}
