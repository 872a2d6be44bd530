/*
 * Defines a model-rendered machine block whose tier is fixed per instance at construction and
 * copied into every TileAE2ThaumArcaneAssembler it creates. clientRegister builds one Gecko model
 * resource, records it in GeckoModelUtils.tileCustomRender under the tile class, sets it as the
 * block's model and binds an AnimatedTileRenderer for that class.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.applied.thaum;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.AnimatedTileRenderer;
import su.ixneren.kislorod4ik.advanced.client.utils.GeckoModelUtils;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseThaumArcaneAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumArcaneAssembler;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.lib.api.models.GeoModelResource;

public class BlockAE2ThaumArcaneAssembler extends BaseBlockMachineModel implements IMetaHasClientRegister {

    /**
     * Lombok generates getTier() from this annotation. The value is set once, in the constructor,
     * after the parent setup.
     */
    @Getter
    private final int tier;

    public BlockAE2ThaumArcaneAssembler(String name, int tier) {
        super(name, 1, new String[]{"%s"});
        this.func_149711_c(3.0f);

        this.setItemBlockClass(ItemBlockBaseThaumArcaneAssembler.class);
        this.func_149647_a(ModuleApplied.AE2);
        this.tier = tier;
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Each tile receives the block's own tier rather than a value derived from meta, which is
        // ignored.
        return new TileAE2ThaumArcaneAssembler(this.tier);
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected String getTextureName(int tier) {
        return "";
    }

    @Override
    public void clientRegister() {
        GeoModelResource resource = GeckoModelUtils.of("thaumArcaneAssembler", 3, false);
        // The map is keyed by tile class, not by block, so another put for the same class replaces
        // this resource.
        GeckoModelUtils.tileCustomRender.put(TileAE2ThaumArcaneAssembler.class, resource);
        this.setModel(resource);

        ClientRegistry.bindTileEntitySpecialRenderer(TileAE2ThaumArcaneAssembler.class, new AnimatedTileRenderer<>());
    }
}
