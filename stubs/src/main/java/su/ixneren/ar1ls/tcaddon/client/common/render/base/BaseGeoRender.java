// Stand-in for the maker's tcaddon BaseGeoRender: a tile renderer for a GeckoLib model; drawing is a no-op.
package su.ixneren.ar1ls.tcaddon.client.common.render.base;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import su.ixneren.lib.api.models.GeoModelResource;

public class BaseGeoRender<T extends TileEntity> extends TileEntitySpecialRenderer {
    protected final GeoModelResource model;
    protected final Class<T> tileClass;
    protected T tileGeo;

    public BaseGeoRender(GeoModelResource model, Class<T> tileClass) {
        this.model = model;
        this.tileClass = tileClass;
    }

    @Override
    public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTick) {
        if (!tileClass.isInstance(tile)) return;
        tileGeo = tileClass.cast(tile);
        render(tileGeo, x, y, z, partialTick);
    }

    public void render(T tile, double x, double y, double z, float partialTick) {
    }

    public ResourceLocation getTextureLocation(T tile) {
        return model.getTexture(0);
    }
}
