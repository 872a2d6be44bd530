/*
 * Defines a laser block with one tier per entry in LaserConfig.Lasers.settings, each backed by a
 * TileLaser. At class load, createSubNames builds one name pattern per configured laser. The
 * constructor reads the same settings size for the tier count, so the config must be filled before
 * this class initializes. If the size changes between class load and construction, the tier count
 * and the names stop matching.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.buildcraft;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.client.render.TileLaserRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockLaser;
import su.ixneren.kislorod4ik.advanced.common.tiles.buildcraft.TileLaser;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.buildcraft.LaserConfig;

public class BlockLaser extends BaseBlockMachineModel implements IMetaHasClientRegister {

    private static final String[] SUB_NAMES;

    static {
        // Runs once at class initialization, so later changes to the settings list do not rebuild
        // these names.
        SUB_NAMES = createSubNames();
    }

    public BlockLaser() {
        super("laser", LaserConfig.Lasers.settings.size(), SUB_NAMES);
        func_149711_c(10.0f);
        setItemBlockClass(ItemBlockLaser.class);

        addTile(TileLaser.class, "Laser");
    }

    private static String[] createSubNames() {
        String[] resultSubNames = new String[LaserConfig.Lasers.settings.size()];

        // For example, three configured lasers give "%s.tier1", "%s.tier2" and "%s.tier3", since
        // names are counted from 1 while indices start at 0.
        for (int i = 0; i < resultSubNames.length; i++)
            resultSubNames[i] = "%s." + "tier" + (i + 1);

        return resultSubNames;
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float subX,
            float subY, float subZ) {
        // Returns false for every player and side, and never calls the base implementation.
        return false;
    }

    @Override
    public TileEntity getBlockEntity(int amountTiers) {
        // Whatever tier value the base class passes in goes unchanged to the TileLaser
        // constructor, despite the parameter's name.
        return new TileLaser(amountTiers);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void clientRegister() {
        setModel(ClientProxy.MODEL_LASER);
        ClientRegistry.bindTileEntitySpecialRenderer(TileLaser.class, new TileLaserRenderer());
    }
}
