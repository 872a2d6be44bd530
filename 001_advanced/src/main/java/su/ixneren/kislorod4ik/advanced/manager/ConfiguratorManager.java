/*
 * Keeps one ordered list of configurator makers, each built by reflection from its class, and
 * finds the maker for a tile. registerMakers fills the list in a fixed order: MetaAdvanced makers,
 * then IC2 and AE2 makers, then EnderIO, Thermal Expansion and Forestry makers only when those
 * modules are loaded. getMaker scans that list and returns the first maker that accepts the tile.
 * createConfigurator throws on a second instance of the same class, but a maker that fails to
 * construct is only logged and left out.
 */
package su.ixneren.kislorod4ik.advanced.manager;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.manager.configurator.ConfiguratorMaker;
import su.ixneren.kislorod4ik.advanced.manager.configurator.ae2.CondenserConfigurator;
import su.ixneren.kislorod4ik.advanced.manager.configurator.ae2.InterfaceConfigurator;
import su.ixneren.kislorod4ik.advanced.manager.configurator.ae2.PartInterfaceConfigurator;
import su.ixneren.kislorod4ik.advanced.manager.configurator.enderio.BaseConfiguratorEIO;
import su.ixneren.kislorod4ik.advanced.manager.configurator.forestry.CarpenterConfigurator;
import su.ixneren.kislorod4ik.advanced.manager.configurator.forestry.FabricatorConfigurator;
import su.ixneren.kislorod4ik.advanced.manager.configurator.ic2.ConfiguratorInductionFurnace;
import su.ixneren.kislorod4ik.advanced.manager.configurator.ic2.ConfiguratorMassFabricator;
import su.ixneren.kislorod4ik.advanced.manager.configurator.ic2.ConfiguratorPump;
import su.ixneren.kislorod4ik.advanced.manager.configurator.ic2.ConfiguratorReplicator;
import su.ixneren.kislorod4ik.advanced.manager.configurator.ic2.ConfiguratorStandartMachine;
import su.ixneren.kislorod4ik.advanced.manager.configurator.metaadvanced.AdvancedCarpenterConfigurator;
import su.ixneren.kislorod4ik.advanced.manager.configurator.metaadvanced.AdvancedCondenserConfigurator;
import su.ixneren.kislorod4ik.advanced.manager.configurator.metaadvanced.BaseConfiguratorMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.manager.configurator.metaadvanced.FluidResonatorConfigurator;
import su.ixneren.kislorod4ik.advanced.manager.configurator.thermal.BaseConfiguratorTE;
import su.ixneren.kislorod4ik.advanced.modules.utils.Modules;

@Getter
public class ConfiguratorManager {
    public static final ConfiguratorManager INSTANCE = new ConfiguratorManager();

    private final List<ConfiguratorMaker<?>> configuratorMakers = new ArrayList<>();

    public void createConfigurator(Class<? extends ConfiguratorMaker<?>> configuratorClass) {
        // The check compares exact runtime classes, so a subclass of a registered maker still
        // counts as new. Calling registerMakers a second time throws at its first maker.
        if (configuratorMakers.stream().anyMatch(configurator -> configurator.getClass().equals(configuratorClass))) {
            throw new IllegalStateException("ConfiguratorMaker " + configuratorClass.getName() + " already created!");
        }
        try {
            // Catching Throwable means an error from the no-arg constructor or its instantiation
            // is logged, the maker is skipped and registration goes on.
            configuratorMakers.add(configuratorClass.getDeclaredConstructor().newInstance());
        } catch (Throwable e) {
            MetaAdvanced.logger.error("Failed to create ConfiguratorMaker: {}", configuratorClass.getName(), e);
        }
    }

    /**
     * The first registered maker that handles the tile, or null.
     */
    public ConfiguratorMaker<?> getMaker(Object tile) {
        // The scan stops at the first match, so a maker registered earlier hides any later maker
        // whose target class also accepts the tile.
        for (ConfiguratorMaker<?> maker : configuratorMakers) {
            if (maker.isTarget(tile)) return maker;
        }
        return null;
    }

    public void registerMakers() {
        createConfigurator(AdvancedCondenserConfigurator.class);
        createConfigurator(FluidResonatorConfigurator.class);
        createConfigurator(BaseConfiguratorMetaAdvanced.class);

        createConfigurator(ConfiguratorStandartMachine.class);
        createConfigurator(ConfiguratorPump.class);
        createConfigurator(ConfiguratorReplicator.class);
        createConfigurator(ConfiguratorInductionFurnace.class);
        createConfigurator(ConfiguratorMassFabricator.class);

        createConfigurator(InterfaceConfigurator.class);
        createConfigurator(PartInterfaceConfigurator.class);
        createConfigurator(CondenserConfigurator.class);

        // Makers for optional mods are created only when the module is loaded, so a missing mod
        // adds nothing to the list.
        if (Modules.ENDER_IO.isLoaded()) {
            createConfigurator(BaseConfiguratorEIO.class);
        }

        if (Modules.THERMAL_EXPANSION.isLoaded()) {
            createConfigurator(BaseConfiguratorTE.class);
        }

        /**
         * Forestry
         */
        if (Modules.FORESTRY.isLoaded()) {
            createConfigurator(AdvancedCarpenterConfigurator.class);
            createConfigurator(CarpenterConfigurator.class);
            createConfigurator(FabricatorConfigurator.class);
        }
        // Only makers that were actually added are logged, so one that failed in
        // createConfigurator shows up here as a missing name.
        for (ConfiguratorMaker<?> maker : configuratorMakers) {
            MetaAdvanced.logger.info("Configurator {} registered", maker.getClass().getSimpleName());
        }
    }
}
