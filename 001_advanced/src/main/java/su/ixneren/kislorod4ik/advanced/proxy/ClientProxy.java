/*
 * Client-side setup layered on CommonProxy across FML's three loading phases. Each override calls
 * the common proxy first, then adds client work. preInit queues big GUI textures, builds the
 * static Gecko model handles and registers icon and key handling. init loads those textures, runs
 * client registration on blocks and items that support it, sets up NEI and registers client event
 * handlers. postInit binds entity renderers and, in dev mode, prints language keys. The static
 * model fields stay null until preInit has run.
 */
package su.ixneren.kislorod4ik.advanced.proxy;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.init.Items;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.client.Icons;
import su.ixneren.kislorod4ik.advanced.client.events.DarkQuantumSuitEffectHandler;
import su.ixneren.kislorod4ik.advanced.client.events.DraconicAssemblerTooltipEvent;
import su.ixneren.kislorod4ik.advanced.client.events.EventClientTickHandler;
import su.ixneren.kislorod4ik.advanced.client.events.GenerateGameOverlayTextHandler;
import su.ixneren.kislorod4ik.advanced.client.events.OnTickHandler;
import su.ixneren.kislorod4ik.advanced.client.events.SpawnerTooltipEvent;
import su.ixneren.kislorod4ik.advanced.client.gui.BigTextureUtils;
import su.ixneren.kislorod4ik.advanced.client.nei.NEIConfig;
import su.ixneren.kislorod4ik.advanced.client.render.EntityRendererStreak;
import su.ixneren.kislorod4ik.advanced.client.render.MobSoulRenderCache;
import su.ixneren.kislorod4ik.advanced.client.utils.EntityStreak;
import su.ixneren.kislorod4ik.advanced.client.utils.GeckoModelUtils;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.items.MetaItemRegister;
import su.ixneren.kislorod4ik.advanced.common.misc.EntityMissile;
import su.ixneren.kislorod4ik.advanced.common.utils.Langs;
import su.ixneren.kislorod4ik.advanced.manager.KeyManager;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.buildcraft.LaserConfig;
import su.ixneren.lib.api.models.GeoModelResource;
import su.ixneren.lib.utils.RegistryUtils;

public class ClientProxy extends CommonProxy {

    // Facing and side to sprite Offset
    public static final int[][] facingAndSideToSpriteOffset =
        {{3, 5, 1, 0, 4, 2}, {5, 3, 1, 0, 2, 4}, {0, 1, 3, 5, 4, 2}, {0, 1, 5, 3, 2, 4}, {0, 1, 2, 4, 3, 5},
            {0, 1, 4, 2, 5, 3}};

    /**
     * Paths in the metaadvanced resource domain; preInit queues them in BigTextureUtils.FILES, and
     * BigTextureUtils.init consumes them later in init.
     */
    private static final String[] bigTextures = {"textures/gui/machines.png", "textures/gui/luck_changer.png",
        "textures/gui/helpers.png"};

    /**
     * These handles stay null until preInit calls registerModel, so nothing may read them before
     * that phase.
     */
    public static GeoModelResource MODEL_MT;
    public static GeoModelResource MODEL_MT_COMPLEX;
    public static GeoModelResource MODEL_MT_FARM;
    public static GeoModelResource MODEL_APIARY;
    public static GeoModelResource MODEL_SQUEEZER;
    public static GeoModelResource MODEL_CARPENTER;
    public static GeoModelResource MODEL_BLOOD_GEN;
    public static GeoModelResource MODEL_ARMOK_BLOOD_GEN;
    public static GeoModelResource MODEL_ADV_CENTRIFUGE;
    public static GeoModelResource MODEL_SPAWNER;
    public static GeoModelResource MODEL_SPAWNER_TOP;
    public static GeoModelResource MODEL_EUCLIDEAN;
    public static GeoModelResource MODEL_MECHANICAL_APIARY;
    public static GeoModelResource MODEL_BEE_UPGRADE;
    public static GeoModelResource MODEL_ADVANCED_VAT;
    public static GeoModelResource MODEL_QUANTUM_PROCESSOR;
    public static GeoModelResource MODEL_FORGE_RING;
    public static GeoModelResource MODEL_REFINERY_OIL;
    public static GeoModelResource MODEL_FLUID_REACTOR;
    public static GeoModelResource MODEL_ADVANCED_STILL;
    public static GeoModelResource MODEL_ADVANCED_KILLER_JOE;
    public static GeoModelResource MODEL_ITEM_STAFF_CHANGE_TIME;
    public static GeoModelResource MODEL_ITEM_STAFF_SOUL_SPAWNER;
    public static GeoModelResource MODEL_ITEM_STAFF_TELEPORTATION;
    public static GeoModelResource MODEL_COMPRESSED_INFUSION_MATRIX;
    public static GeoModelResource MODEL_CHIP_FABRIC_INFINITY;
    public static GeoModelResource MODEL_NEUTRON_COLLECTOR;
    public static GeoModelResource MODEL_INFINITY_SPAWNER;
    public static GeoModelResource MODEL_NEUTRON_STABILIZER;
    public static GeoModelResource MODEL_ISOTOPE_COLLECTOR;
    public static GeoModelResource MODEL_ADAPTIVE_BUILDER;
    public static GeoModelResource MODEL_SUPERHEATED;
    public static GeoModelResource MODEL_SUPERCRITICAL;
    public static GeoModelResource MODEL_EXTREME_MULTI_ASSEMBLER;
    public static GeoModelResource MODEL_ASSEMBLY_TABLE;
    public static GeoModelResource MODEL_LASER;


    /**
     * Builds each handle from a model name, with an optional count and flag passed straight to
     * GeckoModelUtils.of; mt_complex and the three staff item models use the name-only form.
     */
    private static void registerModel() {
        MODEL_MT = GeckoModelUtils.of("mts", 2);
        MODEL_MT_COMPLEX = GeckoModelUtils.of("mt_complex");
        MODEL_MT_FARM = GeckoModelUtils.of("mt_farm", 4);
        MODEL_APIARY = GeckoModelUtils.of("apiary", 4, false);
        MODEL_SQUEEZER = GeckoModelUtils.of("energySqueezer", 4, false);
        MODEL_CARPENTER = GeckoModelUtils.of("energyCarpenter", 1, false);
        MODEL_BLOOD_GEN = GeckoModelUtils.of("blood_generator", 4);
        MODEL_ARMOK_BLOOD_GEN = GeckoModelUtils.of("blood_generator_armok", 1);
        MODEL_ADV_CENTRIFUGE = GeckoModelUtils.of("advcentrifuge", 4, false);
        MODEL_SPAWNER = GeckoModelUtils.of("spawner", 4, false);
        MODEL_SPAWNER_TOP = GeckoModelUtils.of("spawnerTop", false);
        MODEL_EUCLIDEAN = GeckoModelUtils.of("euclidean", 6, false);
        MODEL_MECHANICAL_APIARY = GeckoModelUtils.of("mechanicalApiary", false);
        MODEL_BEE_UPGRADE = GeckoModelUtils.of("upgradeBeeTable", false);
        MODEL_ADVANCED_VAT = GeckoModelUtils.of("advancedVat", false);
        MODEL_QUANTUM_PROCESSOR = GeckoModelUtils.of("quantum_processor", false);
        MODEL_FORGE_RING = GeckoModelUtils.of("forge_ring", 1, false);
        MODEL_REFINERY_OIL = GeckoModelUtils.of("refinery_oil", 1, false);
        MODEL_FLUID_REACTOR = GeckoModelUtils.of("fluid_reactor_energy", 1, false);
        MODEL_ADVANCED_STILL = GeckoModelUtils.of("advanced_still", 1, false);
        MODEL_ADVANCED_KILLER_JOE = GeckoModelUtils.of("advanced_killer_joe", 1, false);
        MODEL_COMPRESSED_INFUSION_MATRIX = GeckoModelUtils.of("compressed_infusion_matrix", 1, true);
        MODEL_CHIP_FABRIC_INFINITY = GeckoModelUtils.of("chip_fabric_infinity", 1, true);
        MODEL_NEUTRON_COLLECTOR = GeckoModelUtils.of("neutron_collector", 1, true);
        MODEL_INFINITY_SPAWNER = GeckoModelUtils.of("infinity_spawner", 1, true);
        MODEL_NEUTRON_STABILIZER = GeckoModelUtils.of("neutron_stabilizer", 1, true);
        MODEL_ISOTOPE_COLLECTOR = GeckoModelUtils.of("isotope_collector", 1, true);
        MODEL_ADAPTIVE_BUILDER = GeckoModelUtils.of("adaptive_builder", 1, true);
        MODEL_SUPERHEATED = GeckoModelUtils.of("superheated", 1, true);
        MODEL_SUPERCRITICAL = GeckoModelUtils.of("supercritical", 1, true);
        MODEL_EXTREME_MULTI_ASSEMBLER = GeckoModelUtils.of("extreme_multi_assembler", 1, false);
        MODEL_ASSEMBLY_TABLE = GeckoModelUtils.of("assembly_table", 1, true);
        // The count is the size of the laser settings list at the moment this runs; later changes
        // to that list do not change this value.
        MODEL_LASER = GeckoModelUtils.of("laser", LaserConfig.Lasers.settings.size(), true);

        MODEL_ITEM_STAFF_CHANGE_TIME = GeckoModelUtils.of("staff_change_time");
        MODEL_ITEM_STAFF_SOUL_SPAWNER = GeckoModelUtils.of("staff_soul_spawner");
        MODEL_ITEM_STAFF_TELEPORTATION = GeckoModelUtils.of("staff_teleportation");
    }

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Common setup runs before the client-only additions in every phase of this class.
        super.preInit(event);
        // These must be queued in preInit, because BigTextureUtils.init reads the queue during
        // init.
        for (String name : bigTextures) BigTextureUtils.FILES.add(new ResourceLocation("metaadvanced", name));

        registerModel();

        RegistryUtils.registerEventHandler(new Icons());
        // Keys are registered here, but the same KeyManager instance only starts receiving events
        // once it is registered as a handler in init.
        KeyManager.INSTANCE.registerAllKeys();
    }

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);
        // Consumes the texture paths queued in preInit, so it must stay in a later phase than that
        // loop.
        BigTextureUtils.init();

        // Only entries implementing IMetaHasClientRegister get clientRegister; the rest are
        // skipped. This runs after super.init, so the common init work has already finished.
        MetaBlockRegister.BASE_BLOCKS.stream().filter(IMetaHasClientRegister.class::isInstance)
            .forEach(b -> ((IMetaHasClientRegister) b).clientRegister());
        MetaItemRegister.BASE_ITEMS.stream().filter(IMetaHasClientRegister.class::isInstance)
            .forEach(b -> ((IMetaHasClientRegister) b).clientRegister());

        NEIConfig.init();

        // Each handler is a new instance except the last two, which register the existing INSTANCE
        // singletons.
        RegistryUtils.registerEventHandler(new GenerateGameOverlayTextHandler());
        RegistryUtils.registerEventHandler(new DarkQuantumSuitEffectHandler());
        RegistryUtils.registerEventHandler(new SpawnerTooltipEvent());
        RegistryUtils.registerEventHandler(new OnTickHandler());
        RegistryUtils.registerEventHandler(new EventClientTickHandler());
        RegistryUtils.registerEventHandler(new DraconicAssemblerTooltipEvent());
        RegistryUtils.registerEventHandler(MobSoulRenderCache.INSTANCE);
        RegistryUtils.registerEventHandler(KeyManager.INSTANCE);
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        super.postInit(event);

        // Entity renderers are bound in postInit, after both earlier phases have finished.
        RenderingRegistry.registerEntityRenderingHandler(EntityStreak.class, new EntityRendererStreak());
        // Missiles reuse vanilla RenderSnowball, which draws the given item's icon as a flat
        // sprite facing the camera.
        RenderingRegistry.registerEntityRenderingHandler(EntityMissile.class,
            new RenderSnowball(Items.field_151034_e));

        // Dev-only: prints a header line, a blank line, then one key= line per Langs value with
        // nothing after the equals sign; for example, a key k prints as k=.
        if (MetaAdvanced.IS_DEV) {
            StringBuilder text = new StringBuilder().append("DUPM LANGS:\n");
            for (Langs lang : Langs.VALUES) text.append("\n").append(lang.unlocalizedName).append("=");
            System.out.println(text);
        }
    }
}
