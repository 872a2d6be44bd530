package su.ixneren.kislorod4ik.advanced.client.render;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import su.ixneren.kislorod4ik.advanced.common.tiles.chest.TileEntityBaseChest;

/**
 * Renderer of the big chests, shared by the placed tile and the held item so both look the same.
 * Drawing is reduced to binding the chest texture.
 */
public class TileAdvancedChestRenderer extends TileEntitySpecialRenderer implements IItemRenderer {

    public static final ResourceLocation TEXTURE = new ResourceLocation("metaadvanced", "textures/models/advanced_chest.png");

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        // Tiles of other types that reach this renderer are skipped without binding anything.
        if (!(tile instanceof TileEntityBaseChest)) return;
        func_147499_a(TEXTURE);
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        // Claims every item render type, so renderItem is called for all of them.
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        // Every Forge render helper stays enabled for every render type.
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
    }
}
