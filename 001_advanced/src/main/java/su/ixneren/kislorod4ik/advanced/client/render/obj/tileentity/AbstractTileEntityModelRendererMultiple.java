/*
 * Keeps several models in a map keyed by each model's own name. setModel adds to that map, and
 * callers fetch or draw a model by name. The single-model getter and renderModel throw instead.
 */
package su.ixneren.kislorod4ik.advanced.client.render.obj.tileentity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import lombok.Getter;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.render.obj.model.Model;

@Getter
public abstract class AbstractTileEntityModelRendererMultiple<T extends TileEntity>
                      extends AbstractTileEntityModelRenderer<T> {

    private final Map<String, Model> models = new HashMap<>();

    @Override
    public Model getModel() {
        throw new IllegalStateException("Operation not supported");
    }

    @Override
    protected void renderModel() {
        throw new IllegalStateException("Operation not supported");
    }

    @Override
    public void setModel(Model model) {
        // A model whose name is already in the map replaces the earlier one.
        models.put(model.getModelName(), model);
    }

    public Model getModel(String modelName) {
        // Fails with a NullPointerException that names both the missing model and this renderer's
        // class.
        return Objects.requireNonNull(models.get(modelName),
                "Model " + modelName + " not initialized in " + this.getClass().getName());
    }

    public void renderModel(String modelName) {
        getModel(modelName).renderModel();
    }
}
