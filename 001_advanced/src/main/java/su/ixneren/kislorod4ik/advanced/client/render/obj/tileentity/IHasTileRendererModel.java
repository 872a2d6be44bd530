/*
 * Joins the tile renderer bound with IRendererModel, requiring a model-holding tile renderer as
 * the renderer type.
 */
package su.ixneren.kislorod4ik.advanced.client.render.obj.tileentity;

import su.ixneren.kislorod4ik.advanced.client.render.obj.IRendererModel;

public interface IHasTileRendererModel<TMR extends AbstractTileEntityModelRenderer<?>>
                 extends IHasTileRenderer<TMR>,
                         IRendererModel {
}
