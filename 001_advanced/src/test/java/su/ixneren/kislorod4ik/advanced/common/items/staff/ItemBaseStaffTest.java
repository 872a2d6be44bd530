/*
 * Runs three staffs through their modes as the server player. Each staff goes into the held slot,
 * its item screen is opened as its key does and its mode slots filled; then clicks drive it: a
 * sneaking click steps the mode kept in the stack's "mode" tag, and a plain click acts for the
 * current mode, after which the test waits out the configured cooldown before the next one. The
 * test registers its own warp command and mana tablet item. The finally block removes the command,
 * skeletons, hotbar stacks and blacklist entry and restores the world time.
 */
package su.ixneren.kislorod4ik.advanced.common.items.staff;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import com.brandon3055.draconicevolution.common.ModItems;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.common.containers.item.ContainerForItem;
import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryForItem;
import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryStaffChangeTime;
import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryStaffSoulSpawner;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SOpenItemGui;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.staff.BaseItemStaffConfig;
import vazkii.botania.api.mana.IManaItem;

class ItemBaseStaffTest {

    /** The server's warp command (a server plugin's): each warp is a spot in the test area. */
    static class CommandWarp extends CommandBase {
        /**
         * Registered under "warp", the name used to remove it again in the cleanup.
         */
        public String func_71517_b() {
            return "warp";
        }

        public String func_71518_a(ICommandSender sender) {
            return "/warp <name>";
        }

        public void func_71515_b(ICommandSender sender, String[] args) {
            // Any warp other than dungeons_demon_village lands at x 30020, so the two teleport
            // modes are told apart by x alone: 30010.5 or 30020.5.
            int x = args[0].equals("dungeons_demon_village") ? 30010 : 30020;
            ((EntityPlayer) sender).func_70634_a(x + 0.5, 80, 10.5);
        }

        public int compareTo(Object o) {
            return 0;
        }
    }

    /** A mana tablet: a Botania mana item keeping its mana in its NBT. */
    static class ManaTablet extends Item implements IManaItem {
        public int getMana(ItemStack stack) {
            // A stack with no tag holds zero mana.
            return stack.func_77978_p() == null ? 0 : stack.func_77978_p().func_74762_e("mana");
        }

        public void addMana(ItemStack stack, int mana) {
            // The tag is made on first use; mana adds to the stored amount, so 1500 on a fresh
            // tablet reads back as 1500.
            if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
            stack.func_77978_p().func_74768_a("mana", getMana(stack) + mana);
        }
    }

    /** Right-clicks the held staff as the server player, sneaking or not. */
    private static void click(Launch.Game game, ItemStack staff, boolean sneaking) {
        // As with the configurator, sneaking is set only for the click and cleared after.
        game.player.func_70095_a(sneaking);
        game.runOnServer(() -> staff.func_77973_b().func_77659_a(staff, game.world, game.player));
        game.player.func_70095_a(false);
    }

    private static ItemStack hold(Launch.Game game, String name) {
        ItemStack staff = new ItemStack(GameRegistry.findItem("metaadvanced", name));
        // The new staff replaces whatever was in the held slot.
        game.player.field_71071_by.func_70299_a(game.player.field_71071_by.field_70461_c, staff);
        return staff;
    }

    /** Opens the held staff's screen as its key does and puts the stacks into the staff's slots (after the player's 36). */
    private static void fill(Launch.Game game, ItemStack... stacks) {
        game.tick();
        // The open packet is built from the client player's held stack, read after one tick.
        new C2SOpenItemGui(game.clientPlayer.func_70694_bm()).sendToServer();
        Container container = assertInstanceOf(ContainerForItem.class, game.player.field_71070_bA);
        // The player's slots come first, so stack i goes into staff slot 36 + i, that is mode slot
        // i.
        for (int i = 0; i < stacks.length; i++) container.func_75139_a(36 + i).func_75215_d(stacks[i]);
        game.clientPlayer.func_71053_j();
    }

    private static long skeletons(Launch.Game game) {
        // Counts only live skeletons; ones marked dead but still in the entity list are left out.
        return game.world.field_72996_f.stream().filter(e -> e instanceof EntitySkeleton && !e.field_70128_L).count();
    }

    @Test
    void staffsSwitchModesAndDoTheirJobs() {
        Launch.Game game = Launch.start(new File("."));
        int held = game.player.field_71071_by.field_70461_c;
        // The world time is kept to restore it in the finally block.
        long time = game.world.func_72912_H().func_76073_f();
        game.server.func_71187_D().func_71560_a(new CommandWarp());
        try {
            // Teleportation: the item in the mode's slot names the warp (config: diamond, stone).
            ItemStack staff = hold(game, "item_staff_location_teleport");
            fill(game, new ItemStack(Items.field_151045_i), new ItemStack(Blocks.field_150348_b));
            game.player.func_70634_a(30000.5, 70, 0.5);
            click(game, staff, false);
            assertEquals(30010.5, game.player.field_70165_t);
            // Within the cooldown the staff does nothing.
            game.player.func_70634_a(30000.5, 70, 0.5);
            click(game, staff, false);
            assertEquals(30000.5, game.player.field_70165_t);
            // A sneaking click moves the mode from 0 to 1; the second one at 688 wraps back to 0.
            click(game, staff, true);
            assertEquals(1, staff.func_77978_p().func_74762_e("mode"));
            // Without ticking the cooldown, the next plain click would do nothing, as the check
            // above shows.
            game.tick(BaseItemStaffConfig.Teleportation.cooldown);
            click(game, staff, false);
            assertEquals(30020.5, game.player.field_70165_t);
            click(game, staff, true);
            assertEquals(0, staff.func_77978_p().func_74762_e("mode"));

            // Change time: the diamond makes it day and is used up, the stone night.
            staff = hold(game, "item_staff_change_time");
            fill(game, new ItemStack(Items.field_151045_i, 2), new ItemStack(Blocks.field_150348_b));
            game.world.func_72912_H().func_76068_b(18000);
            click(game, staff, false);
            assertEquals(1000, game.world.func_72912_H().func_76073_f());
            click(game, staff, true);
            game.tick(BaseItemStaffConfig.ChangeTime.cooldown);
            click(game, staff, false);
            assertEquals(13000, game.world.func_72912_H().func_76073_f());
            // Reads the staff's slots from the stack: 2 diamonds less the 1 used leaves 1, and the
            // stone is gone.
            InventoryForItem slots = new InventoryStaffChangeTime(game.player, staff);
            assertEquals(1, slots.func_70301_a(0).field_77994_a);
            assertNull(slots.func_70301_a(1));
            // With the stone used up mode 2 does nothing.
            game.world.func_72912_H().func_76068_b(6000);
            game.tick(BaseItemStaffConfig.ChangeTime.cooldown);
            click(game, staff, false);
            assertEquals(6000, game.world.func_72912_H().func_76073_f());

            // Soul spawner: the soul in the mode's slot comes out for its mana; a blacklisted one does not.
            staff = hold(game, "item_staff_soul_spawner");
            ItemStack soul = new ItemStack(ModItems.mobSoul);
            soul.func_77982_d(new NBTTagCompound());
            soul.func_77978_p().func_74778_a("Name", "Skeleton");
            fill(game, soul);
            ItemStack tablet = new ItemStack(new ManaTablet());
            ((ManaTablet) tablet.func_77973_b()).addMana(tablet, 1500);
            // The tablet goes into a hotbar slot other than the held one.
            game.player.field_71071_by.func_70299_a(held == 8 ? 7 : 8, tablet);
            // The cost per spawn comes from config; the tablet starts with 1500.
            int mana = BaseItemStaffConfig.SoulSpawner.manaAmount;
            long before = skeletons(game);
            // The blacklist is keyed by the entity's full class name.
            ItemStaffSoulSpawner.BLACK_LIST.add("net.minecraft.entity.monster.EntitySkeleton");
            click(game, staff, false);
            assertEquals(before, skeletons(game));
            ItemStaffSoulSpawner.BLACK_LIST.remove("net.minecraft.entity.monster.EntitySkeleton");
            click(game, staff, false);
            assertEquals(before + 1, skeletons(game));
            // One spawn takes exactly the configured mana, and the soul stays in the staff's slot.
            assertEquals(1500 - mana, ((ManaTablet) tablet.func_77973_b()).getMana(tablet));
            assertNotNull(new InventoryStaffSoulSpawner(game.player, staff).func_70301_a(0));
            // Not enough mana left for a second one.
            game.tick(BaseItemStaffConfig.SoulSpawner.cooldown);
            click(game, staff, false);
            // Since 1500 less one cost is too little for another, the cost must be over 750.
            assertEquals(before + 1, skeletons(game));
            // Nine sneaking clicks bring the mode back to 0, so the modes cycle with a period that
            // divides nine.
            for (int i = 0; i < 9; i++) click(game, staff, true);
            assertEquals(0, staff.func_77978_p().func_74762_e("mode"));
        } finally {
            // Removed again here too, in case an assertion failed between the add and the remove.
            ItemStaffSoulSpawner.BLACK_LIST.remove("net.minecraft.entity.monster.EntitySkeleton");
            game.world.field_72996_f.stream().filter(e -> e instanceof EntitySkeleton).forEach(e -> e.func_70106_y());
            game.server.func_71187_D().func_71555_a().remove("warp");
            // Clears the whole hotbar, slots 0 to 8, which covers the held and tablet slots.
            for (int i = 0; i < 9; i++) game.player.field_71071_by.func_70299_a(i, null);
            game.world.func_72912_H().func_76068_b(time);
            game.tick();
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
        }
    }
}
