/*
 * Drives the molecular transformer through recipes registered the way a pack script would, before
 * the machine ticks. Each test places the machine, opens its screen, puts items in through the
 * container's slots, then alternates ticks with energy injections to see when output appears. The
 * first test covers an input with no recipe and a diamond recipe paid for in two packets. The
 * second stacks output multiplier modules, then checks that the advanced variant runs several
 * operations from one large packet. The first test resets the player at its end, and the second
 * does so in finally together with removing both blocks.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.mts;

import static org.junit.jupiter.api.Assertions.*;
import static su.ixneren.kislorod4ik.advanced.ScreenSlots.slot;

import java.io.File;

import cpw.mods.fml.common.registry.GameRegistry;
import ic2.core.slot.SlotInvSlot;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.client.gui.mts.GuiMTCommon;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.mts.ContainerMT;
import su.ixneren.kislorod4ik.advanced.common.items.MetaItemRegister;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.UpgradeType;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.ZenMolecularTransformer;

class TileMolecularTransformerTest {

    @Test
    void scriptRecipeTransformsTheInputOnceItsEnergyIsIn() {
        Launch.Game game = Launch.start(new File("."));
        int x = 440, y = 70, z = 440;
        // A pack's script: mods.metaadvanced.MolecularTransformer.addRecipe(<minecraft:diamond>, <minecraft:quartz> * 2, 1000);
        ZenMolecularTransformer.addRecipe(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151045_i)),
            MineTweakerMC.getIItemStack(new ItemStack(Items.field_151128_bU, 2)), 1000);

        assertTrue(game.place(new ItemStack(MetaBlockRegister.molecularTransformer, 1, 0), x, y, z));
        TileMolecularTransformer tile = (TileMolecularTransformer) game.world.func_147438_o(x, y, z);
        // Stands the player on top of the block, looking straight down at pitch 90, so that the
        // use call hits the block and opens its screen.
        game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
        assertTrue(game.use(x, y, z));
        Container container = game.player.field_71070_bA;
        assertInstanceOf(ContainerMT.class, container);
        assertInstanceOf(GuiMTCommon.class, game.mc.field_71462_r);
        // Finds the container slot backed by the tile's inputSlots, so items enter through the
        // screen's slot rather than by writing inputSlots directly.
        Slot input = null;
        for (Object o : container.field_75151_b)
            if (o instanceof SlotInvSlot slot && slot.invSlot == tile.inputSlots) input = slot;
        assertNotNull(input);

        // A stick has no recipe: the machine asks for nothing, hands offered energy back and keeps the stick.
        input.func_75215_d(new ItemStack(Items.field_151055_y));
        // One tick lets the machine look at its new input before its demand is read.
        game.tick();
        assertEquals(0.0, tile.getDemandedEnergy());
        // injectEnergy returns the part it did not take: all 500 come back because the demand is
        // 0.
        assertEquals(500.0, game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 500, 512)));
        game.tick();
        assertSame(Items.field_151055_y, tile.inputSlots.get(0).func_77973_b());
        assertNull(tile.outputSlots.get(0));

        // A diamond: the machine asks for the recipe's energy and turns it out once that much is in.
        input.func_75215_d(new ItemStack(Items.field_151045_i, 2));
        game.tick();
        assertEquals(1000.0, tile.getDemandedEnergy());
        // 600 is short of the recipe's 1000, so no output appears after this tick. The second 600
        // brings the total to 1200, which pays for one operation and leaves 1200 - 1000 = 200. It
        // also uses one of the two diamonds.
        game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 600, 512));
        game.tick();
        assertNull(tile.outputSlots.get(0));
        game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 600, 512));
        game.tick();
        assertEquals(1, tile.inputSlots.get(0).field_77994_a);
        ItemStack out = tile.outputSlots.get(0);
        assertNotNull(out);
        assertSame(Items.field_151128_bU, out.func_77973_b());
        assertEquals(2, out.field_77994_a);
        assertEquals(200, tile.energy, 1e-9);

        // Closes the screen and returns the player to the position the other tests also reset to.
        game.clientPlayer.func_71053_j();
        game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
    }

    @Test
    void multiplierModulesMultiplyTheOutputAndTheAdvancedOneRunsManyOperationsATick() {
        Launch.Game game = Launch.start(new File("."));
        // ax puts the advanced machine two blocks from the first along x, so both fit in the same
        // cleanup.
        int x = 20030, y = 70, z = 0, ax = 20032;
        try {
            // mods.metaadvanced.MolecularTransformer.addRecipe(<minecraft:blaze_rod>, <minecraft:redstone> * 3, 100);
            ZenMolecularTransformer.addRecipe(MineTweakerMC.getIItemStack(new ItemStack(Items.field_151072_bj)),
                MineTweakerMC.getIItemStack(new ItemStack(Items.field_151137_ax, 3)), 100);
            assertTrue(game.place(new ItemStack(MetaBlockRegister.molecularTransformer, 1, 0), x, y, z));
            TileMolecularTransformer tile = (TileMolecularTransformer) game.world.func_147438_o(x, y, z);
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));

            // The multiplier module doubles the output (UpgradeConfig molecularTransformerMultiplier).
            slot(game.player.field_71070_bA, tile.upgradeSlots, 0).func_75215_d(new ItemStack(MetaItemRegister.upgradeModule, 1,
                UpgradeType.MolecularTransformerOutputMultiplier.ordinal()));
            slot(game.player.field_71070_bA, tile.inputSlots, 0).func_75215_d(new ItemStack(Items.field_151072_bj, 3));
            game.tick();
            // 100 pays for exactly one operation of the 100-energy recipe. It uses one of the
            // three inputs and gives 3 * 2 = 6 with the doubling module.
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 100, 512));
            game.tick();
            assertEquals(6, tile.outputSlots.get(0).field_77994_a);

            // The molecular auction module of the first tier (amount 2) multiplies it again.
            slot(game.player.field_71070_bA, tile.upgradeSlots, 1).func_75215_d(new ItemStack(
                GameRegistry.findItem("metaadvanced", "auction_upgrade_module_molecular_multiplier"), 1, 0));
            game.onServer(() -> tile.injectEnergy(ForgeDirection.UNKNOWN, 100, 512));
            game.tick();
            // With the second module, one operation gives 3 * 2 * 2 = 12, added to the 6 already
            // in the output slot.
            assertEquals(6 + 12, tile.outputSlots.get(0).field_77994_a);
            game.clientPlayer.func_71053_j();

            // The advanced transformer spends a large packet on as many operations as it pays for in one tick.
            assertTrue(game.place(new ItemStack(MetaBlockRegister.molecularTransformer, 1, 1), ax, y, z));
            TileAdvancedMolecularTransformer advanced = (TileAdvancedMolecularTransformer) game.world.func_147438_o(ax, y, z);
            game.player.func_70012_b(ax + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(ax, y, z));
            slot(game.player.field_71070_bA, advanced.inputSlots, 0).func_75215_d(new ItemStack(Items.field_151072_bj, 5));
            game.tick();
            // 450 pays for four 100-energy operations, using four of the five inputs and leaving
            // one. 4 * 3 = 12 comes out because this machine has no modules, and the spare 50
            // cannot buy a fifth operation.
            game.onServer(() -> advanced.injectEnergy(ForgeDirection.UNKNOWN, 450, 512));
            game.tick();
            assertEquals(1, advanced.inputSlots.get(0).field_77994_a);
            assertEquals(12, advanced.outputSlots.get(0).field_77994_a);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> {
                game.world.func_147468_f(x, y, z);
                game.world.func_147468_f(ax, y, z);
            });
        }
    }
}
