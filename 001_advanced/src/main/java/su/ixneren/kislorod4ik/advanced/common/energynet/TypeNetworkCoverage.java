/*
 * Lists the network coverage kinds, each with a translation key suffix and the consumer kinds it
 * allows: EU allows only EU, and EU_RF adds both RF kinds.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

import net.minecraft.util.StatCollector;

public enum TypeNetworkCoverage {
    EU("eu", TypeEnergyConsumer.EU),
    EU_RF("eu_rf", TypeEnergyConsumer.EU, TypeEnergyConsumer.RF_STORAGE, TypeEnergyConsumer.RF_RECEIVER);

    private final String key;
    public final TypeEnergyConsumer[] allowedConsumers;

    TypeNetworkCoverage(String key, TypeEnergyConsumer... allowedConsumers) {
        this.key = key;
        this.allowedConsumers = allowedConsumers;
    }

    public String getName() {
        return StatCollector.func_74838_a(String.format("type.router.%s", key));
    }
}
