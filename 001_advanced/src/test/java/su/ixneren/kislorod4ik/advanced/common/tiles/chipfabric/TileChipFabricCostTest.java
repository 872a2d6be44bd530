/*
 * Runs the same two-recipe scenario on five chip fabrics. Each fabric is registered through its
 * own script class and paid in its own resource: mana, life essence, water, ignis essentia on an
 * ME grid, or all three for the infinity fabric. The craftsBoth helper takes every fabric through
 * a shared sequence: energy without cost, then the cost arrives; cost without energy, then the
 * energy arrives. It reads the remaining cost through a pay callback and a left reader. The
 * thaumic and infinity fabrics also check aspect handling and a save and load. The finally block
 * removes all five placed blocks.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import WayofTime.alchemicalWizardry.AlchemicalWizardry;
import appeng.api.config.Actionable;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEEssentiaStack;
import appeng.me.GridAccessException;
import appeng.util.item.AEEssentiaStack;
import appeng.util.item.AEEssentiaStackType;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.infinity.TileChipFabricInfinity;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBlood;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBotania;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;
import su.ixneren.kislorod4ik.advanced.modules.ModuleThaumcraft;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen.ZenChipFabricBloodMagic;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen.ZenChipFabricBotania;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen.ZenChipFabricForestry;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen.ZenChipFabricInfinity;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.zen.ZenChipFabricThaumcraft;
import thaumcraft.api.aspects.Aspect;

/**
 * Each costed fabric runs two script recipes (A: 2 bone:27 → arrow, 5 ticks at 10 EU, cost 100;
 * B: bone:28 → cake, 4 ticks at 20 EU, cost 300), both with the lens blaze_rod:27.
 */
class TileChipFabricCostTest {

    /**
     * A shared height for every placed fabric and for the cleanup in finally, which only varies x.
     */
    private static final int Y = 70;
    /**
     * The recipes are told apart by bone metadata, 27 for A and 28 for B; A also takes two bones
     * where B takes one.
     */
    private static final IItemStack[] A = {i(new ItemStack(Items.field_151103_aS, 2, 27))}, B = {i(new ItemStack(Items.field_151103_aS, 1, 28))};
    private static final IItemStack LENS = i(new ItemStack(Items.field_151072_bj, 1, 27)), OUT_A = i(new ItemStack(Items.field_151032_g)),
        OUT_B = i(new ItemStack(Items.field_151105_aU));

    @Test
    void eachFabricCraftsOnlyWithEnergyAndItsOwnCostAndSpendsBoth() {
        Launch.Game game = Launch.start(new File("."));
        try {
            // mods.metaadvanced.ChipFabricBotania.addRecipe([<minecraft:bone:27> * 2], <minecraft:blaze_rod:27>, <minecraft:arrow>, 5, 10.0, 100);
            ZenChipFabricBotania.addRecipe(A, LENS, OUT_A, 5, 10.0, 100);
            // Recipe B costs 300 mana against A's 100, so craftsBoth can tell which cost was
            // spent.
            ZenChipFabricBotania.addRecipe(B, LENS, OUT_B, 4, 20.0, 300);
            // Fabrics sit two blocks apart on x, from 27000 to 27008, matching the cleanup loop.
            TileChipFabricBotanic botanic = place(game, 27000, new ItemStack(ModuleBotania.blockChipFabricBotanic));
            // Mana comes by burst.
            craftsBoth(game, botanic, botanic::recieveMana, botanic::getCurrentMana);

            // mods.metaadvanced.ChipFabricBloodMagic.addRecipe([<minecraft:bone:27> * 2], <minecraft:blaze_rod:27>, <minecraft:arrow>, 5, 10.0, 100);
            ZenChipFabricBloodMagic.addRecipe(A, LENS, OUT_A, 5, 10.0, 100);
            ZenChipFabricBloodMagic.addRecipe(B, LENS, OUT_B, 4, 20.0, 300);
            TileChipFabricDemonic demonic = place(game, 27002, new ItemStack(ModuleBlood.blockChipFabricDemonic));
            // Life essence is piped in.
            craftsBoth(game, demonic, n -> demonic.fill(ForgeDirection.UP, new FluidStack(AlchemicalWizardry.lifeEssenceFluid, n), true),
                demonic::getTankAmount);

            // mods.metaadvanced.ChipFabricForestry.addRecipe([<minecraft:bone:27> * 2], <liquid:water> * 100, <minecraft:blaze_rod:27>, <minecraft:arrow>, 5, 10.0);
            ZenChipFabricForestry.addRecipe(A, MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.WATER, 100)), LENS, OUT_A, 5, 10.0);
            // The Forestry recipes carry their cost as water inside the recipe, 100 and 300 mB,
            // instead of a trailing cost argument.
            ZenChipFabricForestry.addRecipe(B, MineTweakerMC.getILiquidStack(new FluidStack(FluidRegistry.WATER, 300)), LENS, OUT_B, 4, 20.0);
            TileChipFabricForestry forestry = place(game, 27004, new ItemStack(ModuleForestry.blockChipFabricForestry));
            // The left reader is the first tank's fluid amount, where the piped water goes.
            craftsBoth(game, forestry, n -> forestry.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, n), true),
                () -> forestry.getTankGroup().getTanks()[0].getFluidAmount());

            // mods.metaadvanced.ChipFabricThaumcraft.addRecipe([<minecraft:bone:27> * 2], <minecraft:blaze_rod:27>, <minecraft:arrow>, 5, 10.0, "ignis 100");
            ZenChipFabricThaumcraft.addRecipe(A, LENS, OUT_A, 5, 10.0, "ignis 100");
            ZenChipFabricThaumcraft.addRecipe(B, LENS, OUT_B, 4, 20.0, "ignis 300");
            // The left reader below adds the fabric's held ignis to the ignis still on the grid,
            // since paid essentia may sit in either place.
            TileChipFabricThaumic thaumic = place(game, 27006, new ItemStack(ModuleThaumcraft.blockChipFabricThaumic));
            // Essentia is put on the fabric's grid; the fabric draws what the recipe in hand lacks.
            craftsBoth(game, thaumic, n -> essentia(thaumic).injectItems(AEEssentiaStack.create(Aspect.FIRE, n), Actionable.MODULATE, null),
                () -> thaumic.getAspectAmount(Aspect.FIRE) + fire(thaumic));
            // The aspects the loaded recipe needs are what the screen shows and the intake fetches.
            thaumic.inputSlots.put(0, new ItemStack(Items.field_151103_aS, 2, 27));
            // With recipe A's input in place, one tick loads that recipe, and the cache shows its
            // 100 ignis; clearing the input empties the cache again.
            game.tick();
            assertEquals(100, thaumic.getCacheAspects().getInt(Aspect.FIRE));
            thaumic.inputSlots.put(0, null);
            game.tick();
            assertTrue(thaumic.getCacheAspects().isEmpty());
            // Saved and loaded, the fabric keeps the aspects it holds.
            thaumic.getAspects().add(Aspect.FIRE, 7);
            // craftsBoth ends with nothing held, so 7 ignis are added to give the round trip a
            // nonzero amount to keep.
            assertEquals(thaumic.getAspectAmount(Aspect.FIRE), reloaded(thaumic, new TileChipFabricThaumic()).getAspectAmount(Aspect.FIRE));

            // mods.metaadvanced.ChipFabricInfinity.addInfinityRecipe([<minecraft:bone:27> * 2], <minecraft:blaze_rod:27>, <minecraft:arrow>, 5, 10.0, 100, 100, "ignis 100");
            ZenChipFabricInfinity.addInfinityRecipe(A, LENS, OUT_A, 5, 10.0, 100, 100, "ignis 100");
            // Infinity recipes take three cost arguments, matching the three resources paid below:
            // 100 each for A and 300 each for B.
            ZenChipFabricInfinity.addInfinityRecipe(B, LENS, OUT_B, 4, 20.0, 300, 300, "ignis 300");
            TileChipFabricInfinity infinity = place(game, 27008, new ItemStack(MetaBlockRegister.blockChipFabricInfinity));
            // Mana by burst, life essence by pipe, essentia on the grid: each cost is spent.
            craftsBoth(game, infinity, n -> {
                // Each payment of n gives n of all three resources, so the three stores move
                // together.
                infinity.recieveMana(n);
                infinity.fill(ForgeDirection.UP, new FluidStack(AlchemicalWizardry.lifeEssenceFluid, n), true);
                essentia(infinity).injectItems(AEEssentiaStack.create(Aspect.FIRE, n), Actionable.MODULATE, null);
            }, () -> {
                // The three stores must stay equal at every check, so mana alone stands for all of
                // them in craftsBoth's counts.
                assertEquals(infinity.getCurrentMana(), infinity.getTankAmount());
                assertEquals(infinity.getCurrentMana(), infinity.getAspectAmount(Aspect.FIRE) + fire(infinity));
                return infinity.getCurrentMana();
            });
            // A mana-only recipe of the same fabric asks no life essence or aspects.
            ZenChipFabricInfinity.addManaRecipe(new IItemStack[] {i(new ItemStack(Items.field_151103_aS, 1, 29))}, LENS, OUT_A, 2, 10.0, 50);
            infinity.inputSlots.put(0, new ItemStack(Items.field_151103_aS, 1, 29));
            infinity.recieveMana(50);
            game.onServer(() -> infinity.injectEnergy(ForgeDirection.UNKNOWN, 20, 128));
            game.tick(2);
            assertSame(Items.field_151032_g, infinity.outputSlots.get(0).func_77973_b());
            // All 50 mana is spent with no life essence or aspects supplied, so the recipe ran on
            // mana alone.
            assertEquals(0, infinity.getCurrentMana());
            infinity.getAspects().add(Aspect.FIRE, 7);
            assertEquals(infinity.getAspectAmount(Aspect.FIRE), reloaded(infinity, new TileChipFabricInfinity()).getAspectAmount(Aspect.FIRE));
        } finally {
            // Removes the five fabrics at x = 27000, 27002, …, 27008.
            for (int x = 27000; x <= 27008; x += 2) {
                // The loop variable changes, so the lambda captures a final copy.
                final int at = x;
                game.runOnServer(() -> game.world.func_147468_f(at, Y, 0));
            }
        }
    }

    /**
     * Recipe A waits with its EU but without its cost, then runs once the cost (and more) is
     * given; recipe B waits with its cost but without EU, then runs once the EU is given. An item
     * of no recipe is refused.
     */
    private static void craftsBoth(Launch.Game game, TileBaseChipFabric<?> tile, IntConsumer pay, IntSupplier left) {
        // An item that matches no recipe is refused by the input slots, even with the recipes'
        // metadata 27.
        assertFalse(tile.inputSlots.accepts(new ItemStack(Items.field_151034_e, 1, 27)));
        tile.lensSlots.put(0, MineTweakerMC.getItemStack(LENS));
        tile.inputSlots.put(0, new ItemStack(Items.field_151103_aS, 2, 27));
        // A needs 5 ticks × 10 EU = 50 EU, which is given in full up front.
        game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 50, 128));
        // Ten ticks, twice A's length, pass without output because the cost is unpaid; the input
        // bones and the energy stay untouched.
        game.tick(10);
        assertNull(tile.outputSlots.get(0));
        assertEquals(2, tile.inputSlots.get(0).field_77994_a);
        assertEquals(50, tile.energy, 1e-6);

        // One tick more: a fabric that draws essentia draws it on the first.
        pay.accept(150);
        // Paying 150 covers A's 100 with 50 to spare, which the left reader shows after the craft.
        game.tick(6);
        assertSame(Items.field_151032_g, tile.outputSlots.get(0).func_77973_b());
        assertNull(tile.inputSlots.get(0));
        // The 50 EU is used in full: 5 ticks × 10 EU.
        assertEquals(0, tile.energy, 1e-6);
        assertEquals(50, left.getAsInt());

        tile.outputSlots.put(0, null);
        tile.inputSlots.put(0, new ItemStack(Items.field_151103_aS, 1, 28));
        // Adding 250 to the 50 left over makes exactly B's cost of 300.
        pay.accept(250);
        // Eight ticks with no EU: B stays unmade and its cost unspent.
        game.tick(8);
        assertNull(tile.outputSlots.get(0));
        assertEquals(300, left.getAsInt());
        // B needs 4 ticks × 20 EU = 80 EU.
        game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 80, 128));
        game.tick(4);
        assertSame(Items.field_151105_aU, tile.outputSlots.get(0).func_77973_b());
        assertNull(tile.inputSlots.get(0));
        // B's 300 is spent in full, leaving 0.
        assertEquals(0, left.getAsInt());
        // The output slot is emptied so later checks on the same tile start with an empty output.
        tile.outputSlots.put(0, null);
    }

    /**
     * The essentia storage of the grid the fabric is on (the fabric alone is one).
     */
    private static IMEMonitor<IAEEssentiaStack> essentia(TileBaseChipFabric<?> tile) {
        // A grid access failure is turned into an AssertionError, so the test fails with the cause
        // attached.
        try {
            return tile.getProxy().getStorage().getMEMonitor(AEEssentiaStackType.ESSENTIA_STACK_TYPE);
        } catch (GridAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Ignis left on the fabric's grid.
     */
    private static int fire(TileBaseChipFabric<?> tile) {
        IAEEssentiaStack left = essentia(tile).getAvailableItem(AEEssentiaStack.create(Aspect.FIRE, 1), 0);
        // A null result means no ignis is left on the grid and counts as 0; otherwise the long
        // size is narrowed to int.
        return left == null ? 0 : (int) left.getStackSize();
    }

    /**
     * Writes tile into a new compound, reads it into fresh and returns fresh, so callers compare
     * the original against the loaded copy.
     */
    private static <T extends TileEntity> T reloaded(TileEntity tile, T fresh) {
        NBTTagCompound nbt = new NBTTagCompound();
        tile.func_145841_b(nbt);
        fresh.func_145839_a(nbt);
        return fresh;
    }

    /**
     * T is inferred from the caller's assignment, so a wrong tile type fails with
     * ClassCastException where the result is stored.
     */
    @SuppressWarnings("unchecked")
    private static <T> T place(Launch.Game game, int x, ItemStack block) {
        // The placement must succeed before the tile entity at that spot is returned.
        assertTrue(game.place(block, x, Y, 0));
        return (T) game.world.func_147438_o(x, Y, 0);
    }

    private static IItemStack i(ItemStack stack) {
        return MineTweakerMC.getIItemStack(stack);
    }
}
