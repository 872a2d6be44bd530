/*
 * Defines a five-tier spawner block that creates a spawner tile for each tier, giving the fifth
 * tier a separate space-spawner tile, and binds one animated renderer to each of the two tile
 * classes on the client.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.draconic;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockAdvSpawner;
import su.ixneren.kislorod4ik.advanced.common.tiles.draconic.TileAdvancedSpaceSpawner;
import su.ixneren.kislorod4ik.advanced.common.tiles.draconic.TileAdvancedSpawner;

public class BlockAdvancedSpawner extends BaseBlockMachineModel implements IMetaHasClientRegister {

    /**
     * Tier count passed to the base constructor; it matches the five name patterns below.
     */
    public static final int AMOUNT = 5;

    public BlockAdvancedSpawner() {
        // One name pattern per tier, in meta order, so index 0 names meta 0 and index 4 names meta
        // 4.
        super("advSpawner", AMOUNT, new String[]{
            "%s.tier1",
            "%s.tier2",
            "%s.tier3",
            "%s.tier4",
            "%s.tier5"
        });
        // Both tile classes are registered because getBlockEntity can return either one.
        addTile(TileAdvancedSpawner.class, "TileAdvancedSpawner");
        addTile(TileAdvancedSpaceSpawner.class, "TileAdvancedSpaceSpawner");
        setItemBlockClass(ItemBlockAdvSpawner.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Meta 4 is the fifth tier; any other meta, even one outside 0 to 4, falls through to the
        // plain spawner (meta 2 gives new TileAdvancedSpawner(2)).
        if (meta == 4) return new TileAdvancedSpaceSpawner(meta);
        return new TileAdvancedSpawner(meta);
    }

    @Override
    public void clientRegister() {
        // Each tile class gets its own renderer instance of the same generic type.
        ClientRegistry.bindTileEntitySpecialRenderer(TileAdvancedSpawner.class, new AnimatedTileRenderer<>());
        ClientRegistry.bindTileEntitySpecialRenderer(TileAdvancedSpaceSpawner.class, new AnimatedTileRenderer<>());
    }
}
