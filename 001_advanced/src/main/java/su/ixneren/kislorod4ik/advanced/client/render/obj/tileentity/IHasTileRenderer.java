/*
 * Narrows IRenderer's renderer type to subclasses of AbstractTileEntityRenderer.
 */
package su.ixneren.kislorod4ik.advanced.client.render.obj.tileentity;

import su.ixneren.kislorod4ik.advanced.client.render.obj.IRenderer;

public interface IHasTileRenderer<TR extends AbstractTileEntityRenderer<?>>
                 extends IRenderer<TR> {
}
