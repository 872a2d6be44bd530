package su.ixneren.kislorod4ik.advanced.client.render;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.render.obj.tileentity.AbstractTileEntityModelRenderer;
import su.ixneren.kislorod4ik.advanced.common.tiles.enderio.TileAdvancedKillerJoe;

/**
 * OBJ-model renderer of the advanced killer joe, for the placed tile and the held item; the model
 * (advanced_killer_joe) is set by ObjModelUtils at registration.
 */
public class TileAdvancedKillerJoeRenderer extends AbstractTileEntityModelRenderer<TileAdvancedKillerJoe> {

    @Override
    public void renderTileEntity(TileAdvancedKillerJoe tile, double x, double y, double z, float partialTicks) {
        // Draws nothing while no model is set.
        if (getModel() == null) return;
        // The model's texture must be bound before renderModel draws with it.
        func_147499_a(getModel().getModelTexture());
        renderModel();
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
        // Same steps as the placed tile, so the item and the block look the same.
        if (getModel() == null) return;
        func_147499_a(getModel().getModelTexture());
        renderModel();
    }
}
