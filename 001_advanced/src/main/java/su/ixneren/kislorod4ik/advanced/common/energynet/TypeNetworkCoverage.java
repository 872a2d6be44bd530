package su.ixneren.kislorod4ik.advanced.common.energynet;

import net.minecraft.util.StatCollector;

public enum TypeNetworkCoverage {
    EU("eu", TypeEnergyConsumers.EU),
    /**
     * The consumer types a network of each coverage may feed; EU_RF adds both RF kinds to EU.
     */
    EU_RF("eu_rf", TypeEnergyConsumers.EU, TypeEnergyConsumers.RF_STORAGE, TypeEnergyConsumers.RF_RECEIVER);

    private final String key;
    public final TypeEnergyConsumers[] allowedConsumers;

    TypeNetworkCoverage(String key, TypeEnergyConsumers... allowedConsumers) {
        this.key = key;
        this.allowedConsumers = allowedConsumers;
    }

    /**
     * Translates through a "type.router." key on whichever side calls it.
     */
    public String getName() {
        return StatCollector.func_74838_a(String.format("type.router.%s", key));
    }
}
