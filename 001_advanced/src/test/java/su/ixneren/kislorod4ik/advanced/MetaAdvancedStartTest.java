/*
 * Starts the game through the launch harness and checks what mod startup left in place: the mod
 * instance under its id, blocks and tile entities of the core and of the Forestry and Applied
 * Energistics modules, the GUI handler, packets, script classes, config files under
 * config/metaadvanced, bee and mob-tier data filled at load-complete, and applied mixins. Every
 * check reads registries, files or static state after Launch.start returns, so each one passes
 * only if the whole startup ran.
 */
package su.ixneren.kislorod4ik.advanced;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import cpw.mods.fml.common.network.NetworkRegistry;
import forestry.api.genetics.AlleleManager;
import forestry.apiculture.genetics.AlleleBeeSpecies;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.network.GuiHandler;
import su.ixneren.kislorod4ik.advanced.common.recipes.AdvancedRecipeManager;
import su.ixneren.kislorod4ik.advanced.common.utils.EntityUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.draconic.ZenDraconic;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.ZenMacerator;

class MetaAdvancedStartTest {

    @Test
    void startRegistersCoreAndModuleContentGuiHandlerPacketsScriptClassesConfigsAndMixins() {
        Launch.Game game = Launch.start(new File("."));
        String id = Reference.MOD_ID;
        // assertSame, not assertEquals: the object registered under the mod id must be the very
        // static instance.
        assertSame(MetaAdvanced.instance, game.mod(id));
        List<String> blocks = game.registered(id, "block"), tiles = game.registered(id, "tile entity");
        // Core, then the Forestry and Applied Energistics modules.
        assertTrue(blocks.containsAll(List.of("metaadvanced:metaMacerator", "metaadvanced:advanced_chest",
            "metaadvanced:metaAdvApiary", "metaadvanced:mechanicalApiary", "metaadvanced:quantumProcessor", "metaadvanced:block_level_maintainer")));
        // Tile entities are matched by their registered names, which differ from the block names,
        // such as TileMacerator for metaadvanced:metaMacerator.
        assertTrue(tiles.containsAll(List.of("TileMacerator", "TileAdvancedChest", "MetaTileSolarPanel",
            "TileAdvApiary", "TileMechanicalApiary", "TileQuantumProcessor", "TileLevelMaintainer")));
        assertInstanceOf(GuiHandler.class, NetworkRegistry.INSTANCE.getGuiHandler(MetaAdvanced.instance));
        List<String> packets = game.registered(id, "packet");
        assertTrue(packets.containsAll(List.of("C2SOpenItemGui", "C2SLevelMaintainer", "C2SApplyEnergyNetworkSettings", "S2CFreeze", "S2CSyncEnergyNetworkHud")));
        assertTrue(game.registered(id, "script class").containsAll(List.of(ZenMacerator.class.getName(), ZenDraconic.class.getName(), AdvancedRecipeManager.class.getName())));
        File configs = new File(game.dir, "config/metaadvanced");
        // Compared as an absolute file, so a config path kept relative still matches the folder
        // under the game directory.
        assertEquals(configs, MetaAdvanced.configDir.getAbsoluteFile());
        for (String file : List.of("solarPanels.json", "power_convertor.json", "forestry/ForestryAddonConfig.json", "bees/bees.json", "quantum_processor.json"))
            assertTrue(new File(configs, file).isFile(), file);
        // Load-complete added the example bee's deferred product and specialty; the mob tiers are filled.
        AlleleBeeSpecies bee = (AlleleBeeSpecies) AlleleManager.alleleRegistry.getAllele("ixneren.speciesExample");
        // The example bee must hold exactly one product, with chance 0.8; with a single value, the
        // map's order cannot affect the list.
        assertEquals(List.of(0.8f), List.copyOf(bee.products.values()));
        assertEquals(1, bee.specialties.size());
        assertEquals(2, EntityUtils.getTier("EnderDragon"));
        assertEquals(3, EntityUtils.getTier("Skeleton"));
        // Both mixin configs were handed to Mixin; once every target is loaded, each listed mixin has applied.
        game.loadMixinTargets();
        // Read only after loadMixinTargets: mixins apply as their target classes load, so earlier
        // counts could come out lower than 3 and 32.
        assertEquals(3, game.appliedMixins().get(Reference.MIXIN_EARLY_CONFIG).size());
        assertEquals(32, game.appliedMixins().get(Reference.MIXIN_LATE_CONFIG).size());
    }
}
