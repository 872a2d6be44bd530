// Stand-in for the maker's lib MetaModelSettings: per-view transforms of a model (none are loaded here).
package su.ixneren.lib.api.models.resource;

public class MetaModelSettings {
    public static class Scaling {
        private float[] translate = {0, 0, 0}, rotate = {0, 0, 1, 0}, scale = {1, 1, 1};

        public float[] getTranslate() { return translate; }
        public float[] getRotate() { return rotate; }
        public float[] getScale() { return scale; }
    }

    private Scaling firstPerson, thirdPerson, entity, inFrame, inventory;

    public Scaling getFirstPerson() { return firstPerson; }
    public Scaling getThirdPerson() { return thirdPerson; }
    public Scaling getEntity() { return entity; }
    public Scaling getInFrame() { return inFrame; }
    public Scaling getInventory() { return inventory; }
}
