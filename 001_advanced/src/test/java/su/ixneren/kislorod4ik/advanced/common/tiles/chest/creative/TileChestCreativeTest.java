/*
 * Checks that the creative chest joins an Applied Energistics network through a neighbouring cell
 * loader. Each whitelisted item in its slots is reported to the network as Integer.MAX_VALUE.
 * Extractions never run it out, and injected items are not stored in it. A listener on the
 * network's item monitor records every posted change, so the test can see that a watching terminal
 * would be told. Items go in through the open container's slots. The finally block closes the
 * screen, moves the player back and removes both blocks.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chest.creative;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.storage.IBaseMonitor;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.IMEMonitorHandlerReceiver;
import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.AEItemStack;
import appeng.util.item.AEItemStackType;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.inventory.Slot;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

class TileChestCreativeTest {

    @Test
    void chestIsAnEndlessReadOnlySourceOfItsItemsForTheNetwork() throws Exception {
        Launch.Game game = Launch.start(new File("."));
        int x = 18140, y = 70, z = 140;
        try {
            // The chest goes beside a cell loader, whose network it joins.
            assertTrue(game.place(new ItemStack(ModuleApplied.blockCellLoader), x + 1, y, z));
            assertTrue(game.place(new ItemStack(MetaBlockRegister.blockChestCreative), x, y, z));
            TileChestCreative chest = (TileChestCreative) game.world.func_147438_o(x, y, z);
            // Gives the placed blocks a tick to form their network before its item monitor is
            // fetched.
            game.tick();
            IMEMonitor<IAEItemStack> network = chest.getProxy().getStorage().getMEMonitor(AEItemStackType.ITEM_STACK_TYPE);
            // A terminal on the network watches it.
            List<IAEItemStack> seen = new ArrayList<>();
            network.addListener(new IMEMonitorHandlerReceiver<>() {
                @Override
                public boolean isValid(Object verificationToken) {
                    // Returning true keeps the monitor calling this listener for the whole test.
                    return true;
                }

                @Override
                public void postChange(IBaseMonitor<IAEItemStack> monitor, Iterable<IAEItemStack> change, BaseActionSource actionSource) {
                    // Every changed stack of every change is kept, so the later check can search
                    // for the diamond entry.
                    change.forEach(seen::add);
                }

                @Override
                public void onListUpdate() {}
            }, null);

            // The player puts a diamond and stone into the chest's slots; an apple is not on the
            // config's whitelist and stays out.
            game.player.func_70012_b(x + 0.5, y + 1, z + 0.5, 0F, 90F);
            assertTrue(game.use(x, y, z));
            Container container = game.player.field_71070_bA;
            ((Slot) container.field_75151_b.get(0)).func_75215_d(new ItemStack(Items.field_151045_i));
            ((Slot) container.field_75151_b.get(1)).func_75215_d(new ItemStack(Blocks.field_150348_b));
            ((Slot) container.field_75151_b.get(2)).func_75215_d(new ItemStack(Items.field_151034_e));
            // A button-5 click on an empty slot with nothing on the cursor changes nothing.
            assertNull(container.func_75144_a(3, 5, 0, game.player));
            // The null result from the click above and the still empty slot 3 together show that
            // the click did nothing.
            assertNull(chest.func_70301_a(3));
            // Two ticks let the new slot contents reach the network before the storage list is
            // read.
            game.tick(2);
            IAEItemStack diamonds = find(network, Items.field_151045_i);
            assertEquals(Integer.MAX_VALUE, diamonds.getStackSize());
            assertEquals(Integer.MAX_VALUE, find(network, Item.getItemFromBlock(Blocks.field_150348_b)).getStackSize());
            assertNull(find(network, Items.field_151034_e));
            // The monitor must have posted the diamond at its full Integer.MAX_VALUE count, not
            // just listed it.
            assertTrue(seen.stream().anyMatch(s -> s.isSameType(diamonds) && s.getStackSize() == Integer.MAX_VALUE));

            // Taking diamonds never empties it.
            IAEItemStack taken = network.extractItems(diamonds.copy().setStackSize(1000), Actionable.MODULATE, null);
            // All 1000 requested come out, and the count read afterwards is still
            // Integer.MAX_VALUE.
            assertEquals(1000, taken.getStackSize());
            assertEquals(Integer.MAX_VALUE, find(network, Items.field_151045_i).getStackSize());
            // It is read-only: what the network stores goes elsewhere, never into the chest.
            assertNull(network.injectItems(diamonds.copy().setStackSize(5), Actionable.MODULATE, null));
            // The long literal keeps Integer.MAX_VALUE + 5 from overflowing an int. The network's
            // total grows by the 5 injected while the chest's slot stays at Integer.MAX_VALUE, so
            // the 5 are held elsewhere. The slot also reads Integer.MAX_VALUE, not the single
            // diamond that was put in.
            assertEquals(Integer.MAX_VALUE + 5L, find(network, Items.field_151045_i).getStackSize());
            assertEquals(Integer.MAX_VALUE, chest.func_70301_a(0).field_77994_a);
        } finally {
            game.clientPlayer.func_71053_j();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
            game.runOnServer(() -> {
                game.world.func_147468_f(x, y, z);
                game.world.func_147468_f(x + 1, y, z);
            });
        }
    }

    /**
     * Scans the network's storage list and returns the first stack of the given item, comparing
     * the item only and ignoring damage and NBT; returns null when none is found.
     */
    private static IAEItemStack find(IMEMonitor<IAEItemStack> network, Item item) {
        for (IAEItemStack s : network.getStorageList()) if (s.getItemStack().func_77973_b() == item) return s;
        return null;
    }
}
