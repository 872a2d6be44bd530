/*
 * Provides script-callable helpers that change NEI's item list. hide pairs a stack with a meta
 * string in a HideItems action, addItem queues each stack into the shared static items set, and
 * update turns that set into per-item NEI list entries. Each call builds its action inside a
 * lambda passed to Invoke.client, and that lambda hands the action to MineTweakerAPI.apply. Update
 * reads items at the moment it is applied, so addItem calls must come before update for their
 * stacks to reach NEI.
 */
package su.ixneren.kislorod4ik.metatweaker.common.utils;

import codechicken.nei.api.API;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import minetweaker.IUndoableAction;
import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.justagod.cutter.invoke.Invoke;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.metatweaker.common.content.Factory;
import su.ixneren.kislorod4ik.metatweaker.common.helpers.ContentHelper;

@ZenClass("mods.metatweaker.MetaNei")
public class MetaNei {


        /**
         * Holds the stacks collected by AddItem and read by Update. AddItem.undo removes the same
         * instance that its apply added.
         */
        private static final Set<ItemStack> items = new HashSet<>();

        @ZenMethod
        public static void hide(IItemStack item, String meta) {
            // Factory.parseInput turns the meta string into the int array of metadata values, and
            // each value later yields its own hidden stack.
            Invoke.client(() -> MineTweakerAPI.apply(new HideItems(ContentHelper.toStack(item),
                Factory.parseInput(meta))));
        }

        @ZenMethod
        public static void addItem(IItemStack... items) {
            // All stacks passed to one call share one lambda, but each gets its own AddItem, so
            // they are applied and undone separately.
            Invoke.client(() ->
            {
                for (IItemStack item : items) {
                    MineTweakerAPI.apply(new AddItem(ContentHelper.toStack(item)));
                }
            });
        }

        @ZenMethod
        public static void update() {
            Invoke.client(() -> MineTweakerAPI.apply(new Update()));
        }

        private static class HideItems implements IUndoableAction {

            private final ItemStack stack;
            private final int[] metaList;

            public HideItems(ItemStack stack, int[] metaList) {
                this.stack = stack;
                this.metaList = metaList;
            }


            @Override
            public void apply() {
                // Each meta value is set on the stack returned by func_77946_l rather than on the
                // stored stack. With metas {0, 2}, two stacks reach API.hideItem.
                for (int meta : metaList) {
                    ItemStack temp = stack.func_77946_l();
                    temp.func_77964_b(meta);
                    API.hideItem(temp);
                }
            }

            @Override
            public boolean canUndo() {
                return true;
            }

            @Override
            public String describe() {
                return "Hide from NEi: " + stack.func_77977_a() + ". Meta: " + Arrays.toString(metaList);
            }

            @Override
            public String describeUndo() {
                return "Add to NEI: " + stack.func_77977_a() + ".Meta: " + Arrays.toString(metaList);
            }

            @Override
            public Object getOverrideKey() {
                return null;
            }

            @Override
            public void undo() {
            }
        }

        private static class AddItem implements IUndoableAction {

            private final ItemStack stack;

            public AddItem(ItemStack stack) {
                this.stack = stack;
            }

            @Override
            public void apply() {
                items.add(stack);
            }

            @Override
            public boolean canUndo() {
                return true;
            }

            @Override
            public String describe() {
                return "Add to NEI: " + stack.func_77977_a() + ".";
            }

            @Override
            public String describeUndo() {
                return "Remove NEI from " + stack.func_77977_a() + ".";
            }

            @Override
            public Object getOverrideKey() {
                return null;
            }

            @Override
            public void undo() {
                items.remove(stack);
            }
        }

        /**
         * Rebuilds NEI's list entries from the whole items set each time it is applied. Running it
         * again after more addItem calls sends the enlarged lists.
         */
        private static class Update implements IUndoableAction {

            @Override
            public void apply() {
                // Groups stacks by the Item returned from func_77973_b. For example, two stacks of
                // item A with metas 0 and 3 plus one stack of item B give {A: [A:0, A:3], B: [B]},
                // and API.setItemListEntries is then called once per key. The order within each
                // list follows HashSet iteration, so it is not fixed.
                Map<Item, List<ItemStack>> temp = new HashMap<>();
                for (ItemStack stack : items) {
                    // The list is created on the first stack of each Item, and later stacks of
                    // that Item are appended to it.
                    List<ItemStack> list = temp.computeIfAbsent(stack.func_77973_b(), k -> new ArrayList<>());

                    list.add(stack);
                }
                temp.forEach(API::setItemListEntries);
            }

            @Override
            public boolean canUndo() {
                return true;
            }

            @Override
            public String describe() {
                return "Update nei.";
            }

            @Override
            public String describeUndo() {
                return "";
            }

            @Override
            public Object getOverrideKey() {
                return null;
            }

            @Override
            public void undo() {
            }
        }
}
