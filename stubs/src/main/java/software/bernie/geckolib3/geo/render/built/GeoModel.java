// Stand-in for GeckoLib's GeoModel: a baked model (no geometry here).
package software.bernie.geckolib3.geo.render.built;

public class GeoModel {
}
