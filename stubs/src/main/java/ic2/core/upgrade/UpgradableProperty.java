// Stand-in for IC2's UpgradableProperty: the kinds of upgrade a block can take.
package ic2.core.upgrade;

public enum UpgradableProperty {
    Processing, Augmentable, RedstoneSensitive, Transformer, EnergyStorage, ItemConsuming, ItemProducing, FluidConsuming, FluidProducing
}
