/*
 * Builds, in one place, the recipe containers, reference item stacks, fluids and fixed recipes
 * that the rest of the mod reads through a single shared RecipesManager. Field initializers create
 * the simpler containers first. The constructor then fills the remaining final fields and adds
 * three Zen classes to the static zenClasses set. Its last step passes every class in that set to
 * MineTweakerAPI.registerClass. getInstance builds the manager on its first call and hands back
 * that same object on later calls.
 */
package su.ixneren.kislorod4ik.advanced.tweaker;

import ic2.core.Ic2Items;
import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;
import ic2.core.util.StackUtil;

import java.util.HashSet;
import java.util.Set;

import minetweaker.MineTweakerAPI;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.avaritia.stabilizer.NeutroniumStabilizerRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipesManyInput;
import su.ixneren.kislorod4ik.advanced.tweaker.base.RecipeManyInput;
import su.ixneren.kislorod4ik.advanced.tweaker.botania.forgering.ForgeRingRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.botania.terraPlate.BotaniaTerraPlateRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.buildcraft.assemblytable.AssemblyTableRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.draconic.ZenDraconic;
import su.ixneren.kislorod4ik.advanced.tweaker.draconic.infinityspawner.InfinitySpawnerRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.draconic.spawner.ZenSpawner;
import su.ixneren.kislorod4ik.advanced.tweaker.flowergen.FlowerGenDrop;
import su.ixneren.kislorod4ik.advanced.tweaker.flowergen.FlowerRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.flowergen.ZenFlowerGenDrop;
import su.ixneren.kislorod4ik.advanced.tweaker.lazyae2.ZenLazyAE2;
import su.ixneren.kislorod4ik.advanced.tweaker.luckchanger.LuckChangerAccept;
import su.ixneren.kislorod4ik.advanced.tweaker.luckyboxbreaker.LuckyBreakerAccept;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.ZenCompressor;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.ZenCutting;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.ZenExtractor;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.ZenExtrusion;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.ZenMacerator;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.ZenRolling;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.adaptivebuilder.AdaptiveBuilderRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.advancedelectrolyzer.AdvancedElectrolyzerRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.advancedvat.AdvancedVatRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.centrifuge.CentrifugeRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.ChipFabricRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen.ZenChipFabricBloodMagic;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen.ZenChipFabricBotania;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen.ZenChipFabricForestry;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen.ZenChipFabricIndustrial;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen.ZenChipFabricInfinity;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen.ZenChipFabricThaumcraft;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fluidconverter.FluidConverterRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fluidfabricator.FluidFabricatorRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.fusionreactor.FusionReactorRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.isotope.IsotopeRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.refineryoil.RefineryOilRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.turbine.BaseTurbineRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.turbine.ZenSupercriticalTurbine;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.turbine.ZenSuperheatedTurbine;
import su.ixneren.kislorod4ik.advanced.tweaker.matter.MatterRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.ComplexMTRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.FarmMTRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.MTRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.multiblock.MultiblockNEIRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.replicator.Replicator;
import su.ixneren.kislorod4ik.advanced.tweaker.thaumcraft.crystalTransformer.CrystalTransformerRecipes;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class RecipesManager {
    /**
     * Static and shared by every RecipesManager, so classes added by any code before the
     * registration loop runs get registered too. Being a HashSet, adding a class twice keeps one
     * entry and registers it once per loop. Nothing in this class removes entries.
     */
    public static final Set<Class<?>> zenClasses = new HashSet<>();
    /**
     * Stays null until the first getInstance call and is never reset here.
     */
    private static RecipesManager instance;
    public final MTRecipes mtRecipes = new MTRecipes();
    public final FarmMTRecipes farmMTRecipes;
    public final BaseRecipes macerator = new BaseRecipes(ZenMacerator.class, "Macerator");
    public final BaseRecipes extractor = new BaseRecipes(ZenExtractor.class, "Extractor");
    public final BaseRecipes compressor = new BaseRecipes(ZenCompressor.class, "Compressor");
    public final BaseRecipes rolling = new BaseRecipes(ZenRolling.class, "Rolling");
    public final BaseRecipes extrusion = new BaseRecipes(ZenExtrusion.class, "Extrusion");
    public final BaseRecipes cutting = new BaseRecipes(ZenCutting.class, "Cutting");
    /**
     * These three get only a name and no Zen class, unlike the machine containers above.
     */
    public final BaseRecipes recycler = new BaseRecipes("Recycler");
    public final BaseRecipes coolantFactory = new BaseRecipes("CoolantFactory");
    public final BaseRecipes witherFarm = new BaseRecipes("WitherFarm");
    public final BaseRecipes centrifuge;
    public final BaseRecipes energizer;
    public final MatterRecipes matterRecipes = new MatterRecipes();
    public final ComplexMTRecipes complexMTRecipes = new ComplexMTRecipes();
    public final Replicator replicator;

    /**
     * Single recipe objects kept as public fields. Only recipeRecycler is put into a container by
     * this class; the others are created and stored but not added to any container here.
     */
    public final IRecipe recipeFlowerGenVanilla;
    public final IRecipe recipeFlowerGenBotania;
    public final IRecipe recipeCoolantFactory;
    public final IRecipe recipeCoolantFactoryLapis;
    public final IRecipe recipeRecycler;

    /**
     * Reference stacks resolved once during construction. Those built through Utils.getItemStack
     * depend on lookups by mod id and name, while the rest come straight from vanilla block
     * fields.
     */
    public final ItemStack witherSkull;
    public final ItemStack soulSand;
    public final ItemStack star;
    public final ItemStack cobblestone;
    public final ItemStack obsidian;
    public final ItemStack dirt;
    public final ItemStack commonQuartzAE2;
    public final ItemStack chargedQuartzAE2;
    public final Fluid uuMatter;
    public final RecipeManyInput recipeChangeableCrystal;
    /**
     * Many-input containers. Both share the ZenLazyAE2 class with centrifuge and energizer.
     */
    public final BaseRecipesManyInput aggregator;
    public final BaseRecipesManyInput etcher;
    public final BotaniaTerraPlateRecipes botaniaTerraPlateRecipes;
    public final AdvancedVatRecipes advancedVatRecipes;
    public final ForgeRingRecipes forgeRingRecipes;
    public final CrystalTransformerRecipes crystalTransformerRecipes;
    public final ChipFabricRecipes chipFabricIndustrialRecipes;
    public final ChipFabricRecipes chipFabricBotaniaRecipes;
    public final ChipFabricRecipes chipFabricBloodMagicRecipes;
    public final ChipFabricRecipes chipFabricThaumcraftRecipes;
    public final ChipFabricRecipes chipFabricInfinityRecipes;
    public final ChipFabricRecipes chipFabricForestryRecipes;
    public final RefineryOilRecipes refineryOilRecipes;
    public final AdvancedElectrolyzerRecipes advancedElectrolyzerRecipes;
    public final FluidConverterRecipes fluidConverterRecipes;
    public final MultiblockNEIRecipes multiblockNEIRecipes;
    public final FluidFabricatorRecipes fluidFabricatorRecipes;
    public final NeutroniumStabilizerRecipes neutroniumStabilizerRecipes;
    public final InfinitySpawnerRecipes infinitySpawnerRecipes;
    public final IsotopeRecipes isotopeRecipes;
    public final CentrifugeRecipes centrifugeRecipes;
    public final BaseTurbineRecipes superheatedTurbineRecipes;
    public final BaseTurbineRecipes supercriticalTurbineRecipes;
    public final FusionReactorRecipes fusionReactorRecipes;
    public final AdaptiveBuilderRecipes adaptiveBuilderRecipes;
    public final AssemblyTableRecipes assemblyTableRecipes;

    /**
     * Created first in the constructor, before any recipe objects are built.
     */
    public final LuckChangerAccept luckChangerAccept;
    public final LuckyBreakerAccept luckyBreakerAccept;

    /**
     * Assignment order only matters where one step reads another. The recycler recipe must exist
     * before it is added, and the registration loop must come after everything that could add to
     * zenClasses.
     */
    public RecipesManager() {
        this.farmMTRecipes = new FarmMTRecipes();
        this.replicator = new Replicator();
        this.luckChangerAccept = new LuckChangerAccept();
        this.luckyBreakerAccept = new LuckyBreakerAccept();
        // The IC2 item templates are wrapped by StackUtil.copyWithSize with an explicit count of 1
        // for each argument.
        this.recipeCoolantFactory = BaseRecipe.of(StackUtil.copyWithSize(Ic2Items.cell, 1), StackUtil.copyWithSize(Ic2Items.coolantCell, 1));
        this.recipeCoolantFactoryLapis = BaseRecipe.of(StackUtil.copyWithSize(Ic2Items.lapiDust, 8), null);
        this.recipeFlowerGenVanilla = new FlowerRecipe(FlowerGenDrop.VANILLA);
        this.recipeFlowerGenBotania = new FlowerRecipe(FlowerGenDrop.BOTANIA);
        // The recipe is stored in recipeRecycler and then added to the recycler container, so both
        // refer to the same object.
        this.recipeRecycler = BaseRecipe.of(null, StackUtil.copyWithSize(Ic2Items.scrap, 1));
        this.recycler.addRecipe(this.recipeRecycler);
        this.witherSkull = Utils.getItemStack("minecraft", "skull", 1);
        this.soulSand = Utils.getItemStack("minecraft", "soul_sand", 0);
        this.star = Utils.getItemStack("minecraft", "nether_star", 0);
        // The one-argument ItemStack(Block) constructor gives a stack of size 1 with damage 0. The
        // same holds for cobblestone and obsidian below.
        this.dirt = new ItemStack(Blocks.field_150346_d);
        // Both AE2 quartz stacks come from the same item name and differ only in the last
        // argument, 0 or 1.
        this.commonQuartzAE2 = Utils.getItemStack("appliedenergistics2", "item.ItemMultiMaterial", 0);
        this.chargedQuartzAE2 = Utils.getItemStack("appliedenergistics2", "item.ItemMultiMaterial", 1);
        this.cobblestone = new ItemStack(Blocks.field_150347_e);
        this.obsidian = new ItemStack(Blocks.field_150343_Z);
        this.uuMatter = BlocksItems.getFluid(InternalName.fluidUuMatter);
        this.centrifuge = new BaseRecipes(ZenLazyAE2.class, "Centrifuge");
        this.aggregator = new BaseRecipesManyInput(ZenLazyAE2.class, "Aggregator");
        this.energizer = new BaseRecipes(ZenLazyAE2.class, "Energizer");
        this.etcher = new BaseRecipesManyInput(ZenLazyAE2.class, "Etcher");
        // The third input is fetched with the same arguments as chargedQuartzAE2 but through a new
        // call, not by reusing that field. The output uses the four-argument form of
        // Utils.getItemStack.
        this.recipeChangeableCrystal = RecipeManyInput.of(new ItemStack[]{new ItemStack(Items.field_151137_ax, 1), new ItemStack(Items.field_151128_bU, 1), Utils.getItemStack("appliedenergistics2", "item.ItemMultiMaterial", 1)}, Utils.getItemStack("appliedenergistics2", "item.ItemMultiMaterial", 2, 7));
        // These three classes have no container built in this constructor. They are put straight
        // into the set so the loop below registers them.
        zenClasses.add(ZenFlowerGenDrop.class);
        zenClasses.add(ZenDraconic.class);
        zenClasses.add(ZenSpawner.class);

        this.botaniaTerraPlateRecipes = new BotaniaTerraPlateRecipes();
        this.forgeRingRecipes = new ForgeRingRecipes();
        this.advancedVatRecipes = new AdvancedVatRecipes();
        this.crystalTransformerRecipes = new CrystalTransformerRecipes();
        // Six containers of the same ChipFabricRecipes type. Each gets its own Zen class and name,
        // and the pairs must stay matched when one is added or renamed.
        this.chipFabricIndustrialRecipes = new ChipFabricRecipes(ZenChipFabricIndustrial.class, "ChipFabricIndustrial");
        this.chipFabricBotaniaRecipes = new ChipFabricRecipes(ZenChipFabricBotania.class, "ChipFabricBotania");
        this.chipFabricBloodMagicRecipes = new ChipFabricRecipes(ZenChipFabricBloodMagic.class, "ChipFabricBloodMagic");
        this.chipFabricThaumcraftRecipes = new ChipFabricRecipes(ZenChipFabricThaumcraft.class, "ChipFabricThaumcraft");
        this.chipFabricInfinityRecipes = new ChipFabricRecipes(ZenChipFabricInfinity.class, "ChipFabricInfinity");
        this.chipFabricForestryRecipes = new ChipFabricRecipes(ZenChipFabricForestry.class, "ChipFabricForestry");
        this.refineryOilRecipes = new RefineryOilRecipes();
        this.advancedElectrolyzerRecipes = new AdvancedElectrolyzerRecipes();
        this.fluidConverterRecipes = new FluidConverterRecipes();
        this.fluidFabricatorRecipes = new FluidFabricatorRecipes();
        this.neutroniumStabilizerRecipes = new NeutroniumStabilizerRecipes();
        this.infinitySpawnerRecipes = new InfinitySpawnerRecipes();
        this.isotopeRecipes = new IsotopeRecipes();
        this.centrifugeRecipes = new CentrifugeRecipes();
        // The two turbine containers share BaseTurbineRecipes and differ only in the Zen class
        // passed. Unlike the other Zen-backed containers, neither gets a name.
        this.superheatedTurbineRecipes = new BaseTurbineRecipes(ZenSuperheatedTurbine.class);
        this.supercriticalTurbineRecipes = new BaseTurbineRecipes(ZenSupercriticalTurbine.class);
        this.fusionReactorRecipes = new FusionReactorRecipes();
        this.adaptiveBuilderRecipes = new AdaptiveBuilderRecipes();
        this.assemblyTableRecipes = new AssemblyTableRecipes();
        // This is the last object built before registration. Any new container that may add to
        // zenClasses has to be created above the loop, or its class will not be registered by this
        // constructor.
        this.multiblockNEIRecipes = new MultiblockNEIRecipes();
        // Register every collected ZenScript class with MineTweaker
        for(Class<?> clazz : zenClasses) {
            // This runs inside the constructor. Every time a RecipesManager is constructed, each
            // class then in the set is passed to registerClass again.
            MineTweakerAPI.registerClass(clazz);
        }
    }

    /**
     * The manager is built on first use, not at class load. Its first caller therefore triggers
     * every construction above, along with the MineTweaker registration.
     */
    public static RecipesManager getInstance() {
        // The null check is the only guard. Calls after the first find instance set and skip
        // construction.
        if (instance == null) {
            instance = new RecipesManager();
        }

        return instance;
    }
}
