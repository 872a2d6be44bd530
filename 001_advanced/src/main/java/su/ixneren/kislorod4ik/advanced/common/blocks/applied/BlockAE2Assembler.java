/*
 * Defines a one-tier AE2 assembler machine block whose tile class is passed in and which is drawn
 * by a Gecko model. The constructor registers the tile under the block name, chooses the model
 * item block and caches the tile's no-argument constructor. getBlockEntity uses that constructor
 * to build a new tile for every meta. clientRegister runs on the client: it builds the model, maps
 * it to the tile class, gives it to the block and binds the animated renderer.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.applied;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Constructor;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.client.utils.GeckoModelUtils;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachineModel;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.lib.api.models.GeoModelResource;

public class BlockAE2Assembler extends BaseBlockMachineModel implements IMetaHasClientRegister
{
    private final Class<? extends TileEntity> tileClass;
    /**
     * Looked up once in the constructor and reused by getBlockEntity, so each tile is made without
     * looking up the class again.
     */
    private final Constructor<? extends TileEntity> tileConstructor;
    /**
     * Passed to GeckoModelUtils.of to decide whether the model loads with animation.
     */
    private final boolean hasAnimation;

    public BlockAE2Assembler(String name, Class<? extends TileEntity> tileClass, boolean hasAnimation)
    {
        // One tier with a single "%s" name pattern; the tile id is the block name itself.
        super(name, 1, new String[]{"%s"});

        func_149711_c(3);
        addTile(tileClass, name);
        setItemBlockClass(ItemBlockBaseMachineModel.class);
        func_149647_a(ModuleApplied.AE2);

        this.tileConstructor = MiscUtils.getTileEmptyConstructor(tileClass);
        this.tileClass = tileClass;
        this.hasAnimation = hasAnimation;
    }

    @Override
    public TileEntity getBlockEntity(int meta)
    {
        // The meta value is ignored, so every meta gets the same tile class.
        return MiscUtils.createTile(tileConstructor);
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected String getTextureName(int tier)
    {
        // The empty name is returned because this block gets its look from the model set in
        // clientRegister.
        return "";
    }

    @Override
    public void clientRegister()
    {
        GeoModelResource model = GeckoModelUtils.of(name, 1, hasAnimation);

        // The same model instance is stored under the tile class and handed to the block through
        // setModel.
        GeckoModelUtils.tileCustomRender.put(tileClass, model);
        setModel(model);
        ClientRegistry.bindTileEntitySpecialRenderer(tileClass, new AnimatedTileRenderer<>());
    }
}
