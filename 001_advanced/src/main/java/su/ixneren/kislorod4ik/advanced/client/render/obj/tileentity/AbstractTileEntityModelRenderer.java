/*
 * Holds one Model for a tile renderer, with generated getter and setter, so subclasses can draw it
 * by calling renderModel.
 */
package su.ixneren.kislorod4ik.advanced.client.render.obj.tileentity;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.obj.model.IModelRenderer;
import su.ixneren.kislorod4ik.advanced.client.render.obj.model.Model;

public abstract class AbstractTileEntityModelRenderer<T extends TileEntity>
                      extends AbstractTileEntityRenderer<T>
                      implements IModelRenderer {

    /**
     * Throws NullPointerException if setModel has not been called yet.
     */
    protected void renderModel() {
        model.renderModel();
    }

    @Getter
    @Setter
    private Model model;
}
