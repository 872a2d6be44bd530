/*
 * Item renderer that carries the Model it draws, attached during registration.
 */
package su.ixneren.kislorod4ik.advanced.client.render.obj.model;

import net.minecraftforge.client.IItemRenderer;

public interface IModelRenderer extends IItemRenderer {

    void setModel(Model model);

    Model getModel();
}
