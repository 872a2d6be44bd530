/*
 * Declares one block that carries four machine tile classes across seven metas. The constructor
 * registers each tile class once, getBlockEntity maps a meta to its tile, and clientRegister sets
 * the shared model and binds an animated renderer to every tile class.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.mts;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemMolecularTransformer;
import su.ixneren.kislorod4ik.advanced.common.tiles.mts.TileAdvancedMolecularTransformer;
import su.ixneren.kislorod4ik.advanced.common.tiles.mts.TileComplexMolecularTransformer;
import su.ixneren.kislorod4ik.advanced.common.tiles.mts.TileMolecularFarm;
import su.ixneren.kislorod4ik.advanced.common.tiles.mts.TileMolecularTransformer;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;

/**
 * Molecular transformers, drawn by their models: meta 0 the transformer, 1 the advanced one,
 * 2 the complex one, 3 to 6 the molecular farm of farm tier 3 to 6.
 */
public class BlockMolecularTransformer extends BaseBlockMachineModel implements IMetaHasClientRegister {
    /**
     * This matches the seven entries of subNames, one for each meta that getBlockEntity handles
     * from 0 to 6.
     */
    public static final int AMOUNT_TIERS = 7;
    public static final String[] subNames = {
        "%s", "%s.advanced", "%s.complex", "%s.farm.tier1", "%s.farm.tier2", "%s.farm.tier3", "%s.farm.tier4"
    };

    public BlockMolecularTransformer() {
        super("molecularTransformer", AMOUNT_TIERS, subNames);

        this.func_149711_c(3f);

        addTile(TileMolecularTransformer.class, "TileMolecularTransformer");
        addTile(TileAdvancedMolecularTransformer.class, "TileAdvancedMolecularTransformer");
        addTile(TileComplexMolecularTransformer.class, "TileComplexMolecularTransformer");
        // The farm class is registered once although it backs four metas; each farm instance is
        // told its meta through its constructor instead.
        addTile(TileMolecularFarm.class, "TileMolecularFarm");

        this.func_149647_a(TabMetaAdvanced.MACHINES);
        this.setItemBlockClass(ItemMolecularTransformer.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Example: meta 5 falls into the farm case and builds TileMolecularFarm(5). Meta 0, and
        // any meta outside 1 to 6, reaches the default and gets the plain transformer.
        switch (meta) {
            case 1: return new TileAdvancedMolecularTransformer();
            case 2: return new TileComplexMolecularTransformer();
            case 3: case 4: case 5: case 6: return new TileMolecularFarm(meta);
            default: return new TileMolecularTransformer();
        }
    }

    @Override
    public void clientRegister() {
        // The model is set first, then each of the four tile classes is bound to its own
        // separately built AnimatedTileRenderer instance, so no renderer is shared.
        setModel(ClientProxy.MODEL_MT);
        ClientRegistry.bindTileEntitySpecialRenderer(TileMolecularTransformer.class, new AnimatedTileRenderer<>());
        ClientRegistry.bindTileEntitySpecialRenderer(TileAdvancedMolecularTransformer.class, new AnimatedTileRenderer<>());
        ClientRegistry.bindTileEntitySpecialRenderer(TileComplexMolecularTransformer.class, new AnimatedTileRenderer<>());
        ClientRegistry.bindTileEntitySpecialRenderer(TileMolecularFarm.class, new AnimatedTileRenderer<>());
    }
}
