/*
 * Registers one recipe per machine kind and encodes it into a core the way the encoder's SAVE
 * does. It then places that kind's assembler and checks how pushPattern treats the recipe's cost.
 * A push is refused while the energy, mana, vis, UU-matter, blood or essentia is short, and the
 * buffer is left untouched. Once the cost is present, the push consumes it, and craftedAmount runs
 * the operation and drains the result from the assembler's own network. Several tests add upgrade
 * modules and check the discounted cost or the multiplied output with worked numbers. Every test
 * removes its blocks in finally.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import WayofTime.alchemicalWizardry.AlchemicalWizardry;
import appeng.api.config.Actionable;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEEssentiaStack;
import appeng.api.storage.data.IAEItemStack;
import appeng.me.GridAccessException;
import appeng.util.item.AEEssentiaStack;
import appeng.util.item.AEEssentiaStackType;
import appeng.util.item.AEItemStackType;
import WayofTime.alchemicalWizardry.api.altarRecipeRegistry.AltarRecipe;
import WayofTime.alchemicalWizardry.api.altarRecipeRegistry.AltarRecipeRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.draconicplus.common.interfaces.IFusionRecipe;
import su.ixneren.draconicplus.common.itemblock.ItemBlockCraftingInjector;
import su.ixneren.draconicplus.common.recipes.RecipeManager;
import su.ixneren.kislorod4ik.advanced.common.applied.AE2PatternNBTHelper;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.applied.blood.RecipeHelperAE2BloodAltar;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaTerraPlate;
import su.ixneren.kislorod4ik.advanced.common.applied.draconicplus.RecipeHelperAE2DraconicPlusInjector;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2MolecularTransformer;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2Replicator;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumArcane;
import su.ixneren.kislorod4ik.advanced.common.applied.thaum.RecipeHelperAE2ThaumInfusion;
import su.ixneren.kislorod4ik.advanced.common.items.MetaItemRegister;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.UpgradeType;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.blood.TileAE2BloodAltarAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania.TileAE2BotaniaTerraPlateAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.draconicplus.TileAE2DraconicPlusInjectorAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.TileAE2MolecularTransformerAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.TileAE2ReplicatorAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumArcaneAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.thaum.TileAE2ThaumInfusionAssembler;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.botania.terraPlate.ZenBotania;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.ZenMolecularTransformer;
import su.ixneren.kislorod4ik.advanced.tweaker.replicator.ZenReplicator;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;
import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.crafting.IArcaneRecipe;
import thaumcraft.api.crafting.InfusionRecipe;
import thaumcraft.common.items.wands.ItemWandCasting;

/**
 * Each assembler takes a pattern from the CPU only while what one craft costs is there, and spends it.
 */
class TileAE2AssemblerCostTest {

    /**
     * Every assembler is placed at this Y and Z, and the tests differ only by x, so remove can
     * clear a test's blocks by x alone.
     */
    private static final int Y = 70, Z = 10;

    @Test
    void molecularAndInjectorAssemblersPayEachCraftInEnergy() throws GridAccessException {
        Launch.Game game = Launch.start(new File("."));
        // x holds the molecular transformer assembler and dx the injector assembler; both are
        // removed in finally.
        int x = 24010, dx = 24012;
        // The damage value gives the recipe an input item of its own, separate from plain bones.
        ItemStack bone = new ItemStack(Items.field_151103_aS, 1, 24010);
        // mods.metaadvanced.MolecularTransformer.addRecipe(<minecraft:bone:24010>, <minecraft:coal> * 2, 5000);
        ZenMolecularTransformer.addRecipe(MineTweakerMC.getIItemStack(bone), MineTweakerMC.getIItemStack(new ItemStack(Items.field_151044_h, 2)), 5000);
        // A tier-1 fusion of two ingredients that takes 4000 energy (1000 EU at the configured factor).
        ItemStack catalyst = new ItemStack(Items.field_151055_y, 1, 24012), a = new ItemStack(Items.field_151103_aS, 1, 24012),
            b = new ItemStack(Items.field_151044_h, 1, 24012);
        // The fusion is appended straight to FUSION_REGISTRY: tier 1, energy cost 4000, output
        // diamond:24012, with a and b as ingredients.
        RecipeManager.FUSION_REGISTRY.add(fusion(catalyst, new ItemStack(Items.field_151045_i, 1, 24012), 1, 4000, a, b));
        try {
            // core encodes the bone recipe, and assembler places the block and loads that core
            // with one tick.
            TileAE2MolecularTransformerAssembler molecular = assembler(game, ModuleApplied.molecularBlockAssembler, x,
                core(RecipeHelperAE2MolecularTransformer.getInstance(), bone));
            // Without energy the pattern is refused; the buffer asks for the pattern's energy.
            assertEquals(5000, molecular.getDemandedEnergy());
            // The buffer is still empty, so pushPattern returns false and the CPU keeps its
            // pattern.
            assertFalse(push(molecular));
            // Exactly one craft's worth, 5000, is injected.
            game.onServer(() -> molecular.injectEnergy(ForgeDirection.UNKNOWN, 5000, 2048));
            assertTrue(push(molecular));
            // The craft drains the buffer to 0, so the next push needs fresh energy.
            assertEquals(0, molecular.energy);
            // craftedAmount runs the operation and pulls the 2 coal back out of the network.
            assertEquals(2, craftedAmount(molecular));
            // The molecular auction module (tier 1: x2) doubles the output.
            game.runOnServer(() -> molecular.upgradeSlots.put(0, new ItemStack(
                GameRegistry.findItem("metaadvanced", "auction_upgrade_module_molecular_multiplier"), 1, 0)));
            // Another 5000 is injected for the upgraded craft.
            game.onServer(() -> molecular.injectEnergy(ForgeDirection.UNKNOWN, 5000, 2048));
            assertTrue(push(molecular));
            // craftedAmount now finds 4 because the earlier 2 were already extracted, so only this
            // craft's doubled output is counted.
            assertEquals(4, craftedAmount(molecular));

            // This is the injector encoder's input grid: catalyst at index 0, then the two
            // ingredients, with the remaining slots null.
            ItemStack[] inputs = new ItemStack[13];
            inputs[0] = catalyst;
            inputs[1] = a;
            inputs[2] = b;
            TileAE2DraconicPlusInjectorAssembler injector = assembler(game, ModuleApplied.draconicPlusInjectorBlockAssembler, dx,
                core(RecipeHelperAE2DraconicPlusInjector.getInstance(), inputs));
            // With no injectors in its slots, the tier reads -1.
            assertEquals(-1, injector.currentTier);
            // The demand is the recipe's 4000 converted at the configured factor, giving 1000.
            assertEquals(1000, injector.getDemandedEnergy());
            game.onServer(() -> injector.injectEnergy(ForgeDirection.UNKNOWN, 1000, 2048));
            // No injectors, then two of tier 0: the tier-1 fusion is not made and its energy stays.
            assertFalse(push(injector));
            // Only the damage value of this injector item matters here, since the stacks placed
            // below differ in nothing else.
            ItemBlockCraftingInjector injectorItem = new ItemBlockCraftingInjector(new Block(Material.field_151576_e));
            game.runOnServer(() -> {
                injector.injectorSlots.put(0, new ItemStack(injectorItem, 1, 0));
                injector.injectorSlots.put(1, new ItemStack(injectorItem, 1, 0));
            });
            // A tick lets the tile recount its injector slots into currentTier and
            // currentAmountInjectors.
            game.tick();
            assertEquals(0, injector.currentTier);
            assertEquals(2, injector.currentAmountInjectors);
            // Tier 0 is below the recipe's tier 1, so the push is refused again.
            assertFalse(push(injector));
            assertEquals(1000, injector.energy);
            // Damages 1 and 2 in the two slots give a currentTier of 1 after the next tick, enough
            // for the tier-1 fusion.
            game.runOnServer(() -> injector.injectorSlots.put(0, new ItemStack(injectorItem, 1, 1)));
            game.runOnServer(() -> injector.injectorSlots.put(1, new ItemStack(injectorItem, 1, 2)));
            game.tick();
            assertEquals(1, injector.currentTier);
            assertTrue(push(injector));
            // The successful craft spends all 1000 of the buffer.
            assertEquals(0, injector.energy);
            assertEquals(1, craftedAmount(injector));
        } finally {
            // Both assembler blocks are cleared even when an assertion fails.
            remove(game, x, dx);
        }
    }

    @Test
    void terraPlateAssemblerSpendsTheRecipesMana() throws GridAccessException {
        Launch.Game game = Launch.start(new File("."));
        int x = 24014;
        // Both inputs carry damage 24014, which ties them to the recipe added next.
        ItemStack[] inputs = {new ItemStack(Items.field_151103_aS, 1, 24014), new ItemStack(Items.field_151044_h, 1, 24014)};
        // mods.metaadvanced.Botania.addTerraPlateRecipe(<minecraft:diamond:24014>, [<minecraft:bone:24014>, <minecraft:coal:24014>], 300);
        ZenBotania.addTerraPlateRecipe(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151045_i, 1, 24014)),
            new IItemStack[]{MineTweakerMC.getIItemStack(inputs[0]), MineTweakerMC.getIItemStack(inputs[1])}, 300);
        try {
            TileAE2BotaniaTerraPlateAssembler tile = assembler(game, ModuleApplied.botaniaTerraPlateBlockAssembler, x,
                core(RecipeHelperAE2BotaniaTerraPlate.getInstance(), inputs[0], inputs[1], null));
            // No mana has arrived yet, so the first push is refused.
            assertFalse(push(tile));
            // A mana burst brings 500 mana: one craft takes 300, the 200 left are too few for another.
            tile.recieveMana(500);
            assertTrue(push(tile));
            assertEquals(200, tile.manaBuffer);
            assertEquals(1, craftedAmount(tile));
            // 200 is less than 300, so this push is refused and the buffer stays at 200.
            assertFalse(push(tile));
        } finally {
            remove(game, x);
        }
    }

    @Test
    void arcaneAssemblerFillsTheWandWithVisAndSpendsTheRecipesVis() throws GridAccessException {
        Launch.Game game = Launch.start(new File("."));
        int x = 24016;
        ItemStack center = new ItemStack(Items.field_151103_aS, 1, 24016);
        // The recipe costs 10 aer; the wand reports vis in hundredths, so the same cost shows as
        // 1000 below.
        AspectList aspects = new AspectList();
        aspects.aspects.put(Aspect.AIR, 10);
        ThaumcraftApi.getCraftingRecipes().add(new IArcaneRecipe() {
            public ItemStack getCraftingResult(IInventory inv) { return getRecipeOutput(); }
            public ItemStack getRecipeOutput() { return new ItemStack(Items.field_151045_i, 1, 24016); }
            public String getResearch() { return ""; }
            public AspectList getAspects() { return aspects; }
            // Accepts only a 3x3 grid whose centre, index 4, holds an item of damage 24016 while
            // the other eight slots are empty.
            public boolean matches(IInventory inv, World world, EntityPlayer player) {
                for (int i = 0; i < 9; i++)
                    if ((inv.func_70301_a(i) == null) != (i != 4) || i == 4 && inv.func_70301_a(i).func_77960_j() != 24016) return false;
                return true;
            }
        });
        // The encoder grid has only its centre filled, the shape that matches accepts.
        ItemStack[] grid = new ItemStack[9];
        grid[4] = center;
        try {
            TileAE2ThaumArcaneAssembler tile = assembler(game, ModuleApplied.thaumArcaneTier1BlockAssembler, x,
                core(RecipeHelperAE2ThaumArcane.getInstance(), grid));
            // No wand: nothing to pay with. An empty wand fills with the tier's vis after its tick rate.
            assertFalse(push(tile));
            // A new wand starts with no vis.
            ItemWandCasting wand = new ItemWandCasting();
            ItemStack wandStack = new ItemStack(wand);
            game.runOnServer(() -> tile.wandSlots.put(wandStack));
            // A freshly inserted wand is still empty, so the push is refused until
            // visGenerateTickRate ticks have run.
            assertFalse(push(tile));
            game.tick(tile.visGenerateTickRate);
            assertEquals(2500, wand.getVis(wandStack, Aspect.AIR));
            // 10 aer is 1000 hundredths of vis; with the arcane discount module (tier 1: 15%) 850.
            assertTrue(push(tile));
            // 2500 - 1000 leaves 1500 after the first craft.
            assertEquals(1500, wand.getVis(wandStack, Aspect.AIR));
            assertEquals(1, craftedAmount(tile));
            game.runOnServer(() -> tile.upgradeSlots.put(0, new ItemStack(
                GameRegistry.findItem("metaadvanced", "auction_upgrade_module_arcane_discount"), 1, 0)));
            // With the discount module the craft costs 850, so 1500 - 850 leaves 650.
            assertTrue(push(tile));
            assertEquals(650, wand.getVis(wandStack, Aspect.AIR));
            // Runs the operation and empties the network; the count is not checked here.
            craftedAmount(tile);
            // 650 is less than 850, too little vis for another craft.
            assertFalse(push(tile));
        } finally {
            remove(game, x);
        }
    }

    @Test
    void replicatorAssemblerTakesTheDiscountedMatterFromItsTank() throws GridAccessException {
        Launch.Game game = Launch.start(new File("."));
        int x = 24018;
        ItemStack copied = new ItemStack(Items.field_151103_aS, 1, 24018);
        // mods.metaadvanced.Replicator.add(<minecraft:bone:24018>, 4000); a copy here takes 25% less: 3 mB.
        ZenReplicator.add(MineTweakerMC.getIItemStack(copied), 4000);
        try {
            TileAE2ReplicatorAssembler tile = assembler(game, ModuleApplied.replicatorBlockAssembler, x,
                core(RecipeHelperAE2Replicator.getInstance(), copied));
            assertFalse(push(tile));
            // fill with true commits the fluid, and all 5 mB of UU-matter are accepted.
            assertEquals(5, tile.fill(ForgeDirection.UP, new FluidStack(RecipesManager.getInstance().uuMatter, 5), true));
            // After a tick, matterAmount shows the 5 mB that are now in the tank.
            game.tick();
            assertEquals(5, tile.matterAmount);
            assertTrue(push(tile));
            // One craft takes 3 mB, so 5 - 3 leaves 2.
            assertEquals(2, tile.matterTank.getFluidAmount());
            assertEquals(1, craftedAmount(tile));
            // 2 mB is below the 3 needed, so the push is refused.
            assertFalse(push(tile));
            // One more mB makes 3, exactly one craft, which empties the tank.
            tile.fill(ForgeDirection.UP, new FluidStack(RecipesManager.getInstance().uuMatter, 1), true);
            assertTrue(push(tile));
            assertEquals(0, tile.matterTank.getFluidAmount());
        } finally {
            remove(game, x);
        }
    }

    @Test
    void bloodAltarAssemblerTakesTheDiscountedEssenceAndTheFortuneModuleAddsOutput() throws GridAccessException {
        Launch.Game game = Launch.start(new File("."));
        int x = 24020;
        ItemStack input = new ItemStack(Items.field_151103_aS, 1, 24020);
        // Input bone:24020, result diamond:24020, altar tier 1, costing 1000 essence.
        AltarRecipeRegistry.altarRecipes.add(new AltarRecipe(new ItemStack(Items.field_151045_i, 1, 24020), input, 1, 1000, false));
        try {
            TileAE2BloodAltarAssembler tile = assembler(game, ModuleApplied.bloodAltarBlockAssembler, x,
                core(RecipeHelperAE2BloodAltar.getInstance(), input));
            assertFalse(push(tile));
            // 1500 goes in; one craft takes 1000.
            assertEquals(1500, tile.fill(ForgeDirection.UP, new FluidStack(AlchemicalWizardry.lifeEssenceFluid, 1500), true));
            assertTrue(push(tile));
            // 1500 - 1000 leaves 500.
            assertEquals(500, tile.bloodTank.getFluidAmount());
            assertEquals(1, craftedAmount(tile));
            // The discount module takes 35% off (650), the third fortune module doubles the output.
            game.runOnServer(() -> {
                // The discount module is an upgradeModule whose damage is the ordinal of
                // BloodAltarAssemblerDiscount.
                tile.upgradeSlots.put(0, new ItemStack(MetaItemRegister.upgradeModule, 1, UpgradeType.BloodAltarAssemblerDiscount.ordinal()));
                tile.upgradeSlots.put(1, new ItemStack(
                    GameRegistry.findItem("metaadvanced", "auction_upgrade_module_blood_altar_fortune_multiplier"), 1, 2));
            });
            // 500 is less than the discounted 650, so the push is refused.
            assertFalse(push(tile));
            // 150 more gives 650, exactly one discounted craft, which leaves the tank empty.
            tile.fill(ForgeDirection.UP, new FluidStack(AlchemicalWizardry.lifeEssenceFluid, 150), true);
            assertTrue(push(tile));
            assertEquals(0, tile.bloodTank.getFluidAmount());
            assertEquals(2, craftedAmount(tile));
        } finally {
            remove(game, x);
        }
    }

    @Test
    void infusionAssemblerTakesTheDiscountedEssentiaFromItsGrid() throws GridAccessException {
        Launch.Game game = Launch.start(new File("."));
        int x = 33000;
        // The infusion of bone:13300 with coal:13300 into diamond:13300 takes 10 ignis.
        ItemStack[] inputs = new ItemStack[17];
        // Index 0 is the central item and index 1 the only component; the other slots of the 17
        // stay null.
        inputs[0] = new ItemStack(Items.field_151103_aS, 1, 13300);
        inputs[1] = new ItemStack(Items.field_151044_h, 1, 13300);
        AspectList aspects = new AspectList();
        aspects.aspects.put(Aspect.FIRE, 10);
        // The recipe is added straight to Thaumcraft's recipe list, with an empty research key and
        // output diamond:13300.
        ThaumcraftApi.getCraftingRecipes().add(new InfusionRecipe("", new ItemStack(Items.field_151045_i, 1, 13300), 1, aspects,
            inputs[0], new ItemStack[]{inputs[1]}));
        try {
            TileAE2ThaumInfusionAssembler tile = assembler(game, ModuleApplied.thaumInfusionBlockAssembler, x,
                core(RecipeHelperAE2ThaumInfusion.getInstance(), inputs));
            // 5 ignis of 10 on the grid: refused, nothing taken, the 5 missing kept for the screen.
            IMEMonitor<IAEEssentiaStack> essentia = tile.getProxy().getStorage().getMEMonitor(AEEssentiaStackType.ESSENTIA_STACK_TYPE);
            // Essentia goes into the assembler's own grid storage, where the assembler takes its
            // cost from.
            essentia.injectItems(AEEssentiaStack.create(Aspect.FIRE, 5), Actionable.MODULATE, null);
            assertFalse(push(tile));
            assertEquals(5, tile.neededAspects.getInt(Aspect.FIRE));
            // 5 + 10 puts 15 ignis on the grid.
            essentia.injectItems(AEEssentiaStack.create(Aspect.FIRE, 10), Actionable.MODULATE, null);
            assertTrue(push(tile));
            assertEquals(1, craftedAmount(tile));
            // 15 - 10 leaves 5.
            assertEquals(5, essentia.getAvailableItem(AEEssentiaStack.create(Aspect.FIRE, 1), 0).getStackSize());
            // The infusion discount module (tier 1: 15%) leaves 8.5, rounded up to 9.
            game.runOnServer(() -> tile.upgradeSlots.put(0, new ItemStack(
                GameRegistry.findItem("metaadvanced", "auction_upgrade_module_infusion_discount"), 1, 0)));
            // 5 + 4 makes 9, exactly the discounted cost.
            essentia.injectItems(AEEssentiaStack.create(Aspect.FIRE, 4), Actionable.MODULATE, null);
            assertTrue(push(tile));
            // The craft takes all 9, so the monitor has no ignis left and returns null.
            assertNull(essentia.getAvailableItem(AEEssentiaStack.create(Aspect.FIRE, 1), 0));
        } finally {
            remove(game, x);
        }
    }

    /**
     * A core holding the recipe the inputs encode, as the encoder's SAVE writes it.
     */
    private static <R, H extends IRecipeHelper<R>> ItemStack core(H helper, ItemStack... inputs) {
        // The core starts as a plain stack of the helper's core item.
        ItemStack core = new ItemStack(helper.getItemCore());
        // If the helper finds no recipe for these inputs, assertNotNull fails the test at once.
        R recipe = helper.findRecipeForEncoder(inputs);
        assertNotNull(recipe);
        NBTTagList patterns = new NBTTagList();
        // The pattern is built from the encoder-corrected inputs and serialized as the list's only
        // entry.
        patterns.func_74742_a(FuckingRecipe.ofFromEncoder(core, recipe, helper, helper.correctingInputsWithEncoder(recipe, inputs)).writeToNBT());
        // The stack gets a fresh compound, and the list is stored under NAME_PATTERNS.
        core.func_77982_d(new NBTTagCompound());
        core.func_77978_p().func_74782_a(AE2PatternNBTHelper.NAME_PATTERNS, patterns);
        return core;
    }

    /**
     * Places the assembler from its item and puts the core in; a tick reads the core.
     */
    @SuppressWarnings("unchecked")
    private static <T extends TileAE2BaseAssembler<?, ?>> T assembler(Launch.Game game, Block block, int x, ItemStack core) {
        // The block is placed at (x, Y, Z) from its item, as a player would place it.
        assertTrue(game.place(new ItemStack(block), x, Y, Z));
        T tile = (T) game.world.func_147438_o(x, Y, Z);
        // The core slot is written on the server thread.
        game.runOnServer(() -> tile.coreSlots.put(0, core));
        // The tick makes the tile read the core; exactly one recipe must result, which push relies
        // on.
        game.tick();
        assertEquals(1, tile.coreSlots.getCurrentRecipes().size());
        return tile;
    }

    /**
     * AE2's CPU pushes the core's recipe, with its inputs already taken from the network.
     */
    private static boolean push(TileAE2BaseAssembler<?, ?> tile) {
        // Offers the core's single recipe with an empty 1x1 table whose container is null; callers
        // only check whether the assembler accepts.
        return tile.pushPattern(tile.coreSlots.getCurrentRecipes().iterator().next(), new InventoryCrafting(null, 1, 1));
    }

    /**
     * After the operation the result goes to the assembler's network (the assembler alone is one),
     * from which it is taken again.
     */
    private static long craftedAmount(TileAE2BaseAssembler<?, ?> tile) throws GridAccessException {
        // Passing operationLength as the elapsed ticks finishes the pending operation in one
        // request.
        tile.tickingRequest(null, AppliedAddonConfig.operationLength);
        // An empty pendingOutputs means the result has already reached the network.
        assertTrue(tile.pendingOutputs.isEmpty());
        IMEMonitor<IAEItemStack> monitor = tile.getProxy().getStorage().getMEMonitor(AEItemStackType.ITEM_STACK_TYPE);
        long amount = 0;
        // Iterates a snapshot array because extractItems changes the storage. Extracting
        // everything makes each call count only what was crafted since the previous call.
        for (IAEItemStack stack : monitor.getStorageList().toArray(new IAEItemStack[0]))
            amount += monitor.extractItems(stack.copy(), Actionable.MODULATE, null).getStackSize();
        return amount;
    }

    private static IFusionRecipe fusion(ItemStack catalyst, ItemStack output, int tier, long energy, ItemStack... ingredients) {
        // Fixed answers for every getter; getRecipeOutput ignores the catalyst it is given.
        return new IFusionRecipe() {
            public ItemStack getRecipeOutput(ItemStack c) { return output; }
            public ItemStack getRecipeCatalyst() { return catalyst; }
            public List<?> getRecipeIngredients() { return Arrays.asList(ingredients); }
            public int getRecipeTier() { return tier; }
            public long getEnergyCost() { return energy; }
        };
    }

    private static void remove(Launch.Game game, int... xs) {
        // Clears each listed x at Y, Z on the server thread.
        game.runOnServer(() -> {
            for (int x : xs) game.world.func_147468_f(x, Y, Z);
        });
    }
}
