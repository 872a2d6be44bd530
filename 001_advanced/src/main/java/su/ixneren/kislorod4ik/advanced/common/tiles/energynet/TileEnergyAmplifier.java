package su.ixneren.kislorod4ik.advanced.common.tiles.energynet;

/**
 * Relay of the energy net: a chunk holding an amplifier next to a powered chunk is powered too,
 * so the network of a distributor spreads chunk by chunk over its amplifiers.
 */
public class TileEnergyAmplifier extends TileBaseNetEnergy {

    /**
     * Set by the distributor whose last scan reached this chunk; not saved.
     */
    private TileEnergyDistributor root;

    /**
     * The amplifier has no buffer of its own; all energy goes to its root.
     */
    public TileEnergyAmplifier() {
        super(0);
    }

    /**
     * Only a distributor's scan calls this, from the same package.
     */
    void setNetworkRoot(TileEnergyDistributor root) {
        this.root = root;
    }

    @Override
    public TileEnergyDistributor getNetworkRoot() {
        // The link is dropped on read once the distributor is gone or its last scan no longer
        // reached this chunk. Until the next scan reaches it again, the amplifier takes no energy.
        if (root != null && (root.func_145837_r() || !root.covers(this))) {
            root = null;
        }
        return root;
    }
}
