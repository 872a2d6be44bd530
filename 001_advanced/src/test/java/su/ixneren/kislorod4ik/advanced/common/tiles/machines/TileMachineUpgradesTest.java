/*
 * Checks upgrade modules put into a machine's upgrade slots through its open screen: speed,
 * parallel operations, energy storage and tank capacity in the first test, and the cobblestone and
 * infinite energy modules in the second. Shared helpers build a module stack, open a machine's
 * screen to get its upgrade slots, and place a tier-0 macerator that turns cobblestone into coal.
 * Each change shows at once in the tile's fields, such as operationLength, energyConsume,
 * amountOperations and maxEnergy, and then in what a run produces.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;
import java.util.List;

import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.items.MetaItemRegister;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.UpgradeType;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.ZenMacerator;

class TileMachineUpgradesTest {

    private static ItemStack module(UpgradeType type) {
        // The item damage is the upgrade type's ordinal, so the order of UpgradeType's constants
        // decides which module this stack is.
        return new ItemStack(MetaItemRegister.upgradeModule, 1, type.ordinal());
    }

    /** Opens the machine's screen as the player and returns its upgrade slots. */
    private static List<Slot> openUpgradeSlots(Launch.Game game, int x, int y, int z) {
        game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
        assertTrue(game.use(x, y, z));
        Container container = game.player.field_71070_bA;
        // The cast holds only when the screen's container is a ContainerBase; upgradeSlots lists
        // its upgrade slots in order, index 0 first.
        return ((ContainerBase<?>) container).upgradeSlots;
    }

    /** A tier-0 macerator with a cobblestone recipe, its screen open. */
    private static TileMacerator placeMacerator(Launch.Game game, int x, int y, int z) {
        // A pack's script: mods.metaadvanced.Macerator.addRecipe(<minecraft:cobblestone>, <minecraft:coal>);
        ZenMacerator.addRecipe(MineTweakerMC.getIItemStack(new ItemStack(Blocks.field_150347_e)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151044_h)));
        // The recipe is added again on every call, and damage 0 places the tier-0 macerator.
        assertTrue(game.place(new ItemStack(MetaBlockRegister.macerator, 1, 0), x, y, z));
        game.tick();
        return (TileMacerator) game.world.func_147438_o(x, y, z);
    }

    @Test
    void overclockerOperationsStorageAndTankUpgradesChangeTheMachine() {
        Launch.Game game = Launch.start(new File("."));
        int x = 20000, y = 70, z = 0, rx = 20004;
        try {
            TileMacerator tile = placeMacerator(game, x, y, z);
            // A bare tier-0 macerator takes 100 ticks per operation.
            assertEquals(100, tile.operationLength);
            List<Slot> upgrades = openUpgradeSlots(game, x, y, z);

            // Overclocker: time x0.175, power x1.5; operations module: 16 at once, power x1.1.
            upgrades.get(0).func_75215_d(module(UpgradeType.OverclockerUpgrade1));
            upgrades.get(1).func_75215_d(module(UpgradeType.OperationsUpgrade1));
            // 100 × 0.175 = 17.5 ticks, which comes out as 18.
            assertEquals(18, tile.operationLength);
            // The two modules' multipliers stack: 3 × 1.5 × 1.1 = 4.95 EU per tick.
            assertEquals(3 * 1.5 * 1.1, tile.energyConsume, 1e-9);
            assertEquals(16, tile.amountOperations);

            slot(game.player.field_71070_bA, tile.inputSlots, 0).func_75215_d(new ItemStack(Blocks.field_150347_e, 20));
            // 300 EU covers one 18-tick run at 4.95 EU per tick, which costs 89.1 EU.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 300, 128));
            game.tick(18);
            // One run takes 16 of the 20 cobblestone, leaving 4, and puts 16 coal in output slot
            // 0.
            assertEquals(4, tile.inputSlots.get(0).field_77994_a);
            ItemStack out = tile.outputSlots.get(0);
            assertSame(Items.field_151044_h, out.func_77973_b());
            assertEquals(16, out.field_77994_a);
            // 300 − 18 × 4.95 = 210.9 EU remain.
            assertEquals(300 - 18 * 3 * 1.5 * 1.1, tile.energy, 1e-6);

            // Energy storage: (capacity + 1000000) x2; taking the overclocker out restores its time.
            upgrades.get(2).func_75215_d(module(UpgradeType.EnergyAdvancedStorage1));
            // With a base capacity of 300, (300 + 1000000) × 2 = 2000600.
            assertEquals((300 + 1000000) * 2, tile.maxEnergy, 1e-6);
            // Clearing slot 0 removes only the overclocker; the operations module in slot 1 and
            // the storage module in slot 2 stay in.
            upgrades.get(0).func_75215_d(null);
            assertEquals(100, tile.operationLength);
            game.clientPlayer.func_71053_j();

            // Tank capacity module: the refinery's input tank takes 100000 mB more.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.blockRefineryOil, 1, 0), rx, y, z));
            TileRefineryOil refinery = (TileRefineryOil) game.world.func_147438_o(rx, y, z);
            game.tick();
            int capacity = refinery.getInputTank().getCapacity();
            // Offered its capacity plus 200000 mB, the empty input tank accepts just its capacity,
            // so it ends full.
            assertEquals(capacity, refinery.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, capacity + 200000), true));
            openUpgradeSlots(game, rx, y, z).get(0).func_75215_d(module(UpgradeType.TankCapacity));
            // With the module in, the full tank accepts only 100000 of the 200000 mB offered.
            assertEquals(100000, refinery.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.WATER, 200000), true));
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> {
                game.world.func_147468_f(x, y, z);
                game.world.func_147468_f(rx, y, z);
            });
        }
    }

    @Test
    void cobblestoneAndInfiniteEnergyModulesWorkOnTick() {
        Launch.Game game = Launch.start(new File("."));
        int x = 20010, y = 70, z = 0;
        try {
            TileMacerator tile = placeMacerator(game, x, y, z);
            List<Slot> upgrades = openUpgradeSlots(game, x, y, z);

            // Cobblestone module: the machine's energy buys cobblestone (10 EU each) into the empty input.
            upgrades.get(0).func_75215_d(module(UpgradeType.CobblestoneUpgrade));
            // Energy short of one cobblestone's price buys nothing, not an empty stack.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 5, 128));
            game.tick();
            assertNull(tile.inputSlots.get(0));
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 95, 128));
            game.tick();
            // 5 + 95 = 100 EU buys 10 cobblestone at 10 EU each and leaves 0 EU.
            assertEquals(10, tile.inputSlots.get(0).field_77994_a);
            assertEquals(0, tile.energy, 1e-9);
            // Each tick gets exactly energyConsume, so the machine has the cost of one tick at a
            // time and finishes one operation over operationLength ticks.
            for (int i = 0; i < tile.operationLength; i++) {
                game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, tile.energyConsume, 128));
                game.tick();
            }
            // One cobblestone becomes one coal, and 9 are left for the next run.
            assertEquals(1, tile.outputSlots.get(0).field_77994_a);

            // Infinite energy module: no energy needed or asked for, the machine still works.
            upgrades.get(0).func_75215_d(null);
            upgrades.get(1).func_75215_d(module(UpgradeType.InfEnergyUpgrade));
            assertTrue(tile.infEnergy);
            // A demand of 0 means the tile asks for no energy from outside.
            assertEquals(0, tile.getDemandedEnergy());
            // No energy is injected in these ticks, yet a second coal appears.
            game.tick(tile.operationLength);
            assertEquals(2, tile.outputSlots.get(0).field_77994_a);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
