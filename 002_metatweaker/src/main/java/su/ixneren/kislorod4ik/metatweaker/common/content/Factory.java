/*
 * Script-facing factory that builds content descriptors (creative tabs, items, blocks, materials,
 * drop blocks, sounds and command managers) by creating the implementation object and setting the
 * given fields on it. It also edits existing items by metadata. addTooltips and removeRecipes both
 * expand a metadata range string through parseInput and then act once per listed value. Tooltips
 * are added directly, while recipe removals are gathered into one action that MineTweakerAPI
 * applies.
 */
package su.ixneren.kislorod4ik.metatweaker.common.content;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;

import minetweaker.MineTweakerAPI;
import minetweaker.api.block.IBlock;
import minetweaker.api.item.IItemStack;
import minetweaker.api.tooltip.IngredientTooltips;
import minetweaker.mc1710.formatting.FormattedString;
import minetweaker.mc1710.item.MCItemStack;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.Optional;
import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.metatweaker.api.commands.CommandManager;
import su.ixneren.kislorod4ik.metatweaker.api.commands.ICommandManager;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenBlock;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenCreativeTab;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenDropBlock;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenItem;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenMaterial;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenSound;
import su.ixneren.kislorod4ik.metatweaker.api.helpers.MetaItemStack;
import su.ixneren.kislorod4ik.metatweaker.common.content.blocks.BlockCustom;
import su.ixneren.kislorod4ik.metatweaker.common.content.blocks.ZenBlock;
import su.ixneren.kislorod4ik.metatweaker.common.content.blocks.ZenDropBlock;
import su.ixneren.kislorod4ik.metatweaker.common.content.items.ZenItem;
import su.ixneren.kislorod4ik.metatweaker.common.content.material.ZenMaterial;
import su.ixneren.kislorod4ik.metatweaker.common.content.sounds.ZenSound;
import su.ixneren.kislorod4ik.metatweaker.common.content.tabs.ZenCreativeTab;
import su.ixneren.kislorod4ik.metatweaker.common.helpers.ContentHelper;
import su.ixneren.kislorod4ik.metatweaker.common.tools.ActionRemoveRecipesNoIngredients;

@ZenClass("mods.metatweaker.Factory")
public class Factory {
    @ZenMethod
    public static IZenCreativeTab createCreativeTab(String unlocalizedName, String itemId) {
        ZenCreativeTab zenTab = new ZenCreativeTab();
        zenTab.setUnlocalizedName(unlocalizedName);
        zenTab.setIconStackItemId(itemId);
        return zenTab;
    }

    @ZenMethod
    public static IZenItem createItem(String unlocalizedName) {
        ZenItem zenItem = new ZenItem();
        zenItem.setUnlocalizedName(unlocalizedName);
        return zenItem;
    }

    @ZenMethod
    public static IZenBlock createBlock(String unlocalizedName, IZenMaterial material) {
        ZenBlock blockRepresentation = new ZenBlock();
        blockRepresentation.setUnlocalizedName(unlocalizedName);
        blockRepresentation.setMaterial(material);
        return blockRepresentation;
    }

    /**
     * Looks the id up under the metatweaker domain. Returns null when nothing is registered there
     * or when the block is not a BlockCustom, and otherwise returns the script descriptor that
     * block holds.
     */
    @ZenMethod
    public static IZenBlock getBlock(String id) {
        Block block = GameRegistry.findBlock("metatweaker", id);
        if (!(block instanceof BlockCustom)) return null;
        return ((BlockCustom) block).zenBlock;
    }

    /**
     * Wraps the given block in a new ZenMaterial and delegates to the overload above, so the
     * unlocalized name is set the same way.
     */
    @ZenMethod
    public static IZenBlock createBlock(String unlocalizedName, IBlock iBlock) {
        return createBlock(unlocalizedName, new ZenMaterial(iBlock));
    }

    @ZenMethod
    public static IZenDropBlock createDropBlock(IItemStack dropIItemStack) {
        ZenDropBlock zenTab = new ZenDropBlock();
        zenTab.setDropIItemStack(dropIItemStack);
        return zenTab;
    }

    @ZenMethod
    public static IZenMaterial createMaterial(String idMapColor, @Optional IBlock block) {
        ZenMaterial zenMaterial;
        // block is optional. When a script omits it, the value is null and the material is built
        // with the no-argument constructor; otherwise the material is based on the given block.
        if (block != null) zenMaterial = new ZenMaterial(block);
        else zenMaterial = new ZenMaterial();

        zenMaterial.setIdMapColor(idMapColor);
        return zenMaterial;
    }

    @ZenMethod
    public static IZenSound createSound(@Optional float volume, @Optional float frequency, @Optional String breakSoundName, @Optional String placeSoundName, @Optional String stepSoundName) {
        ZenSound zenSound = new ZenSound();
        // Omitted optional floats arrive as 0 and omitted strings arrive as null, so each setter
        // runs only for a supplied value. An explicit 0 for volume or frequency is therefore
        // treated as omitted, and the ZenSound keeps its own value.
        if (volume!=0) zenSound.setVolume(volume);
        if (frequency!=0) zenSound.setFrequency(frequency);
        if (breakSoundName!=null) zenSound.setBreakSound(breakSoundName);
        if (placeSoundName!=null) zenSound.setPlaceSound(placeSoundName);
        if (stepSoundName!=null) zenSound.setStepSound(stepSoundName);
        return zenSound;
    }

    @ZenMethod
    public static ICommandManager createCommandManager(){
        return new CommandManager();
    }

    @ZenMethod
    public static void addTooltips(IItemStack stack, String metaRange, String... list) {
        ContentHelper.toStack(stack);
        // Every listed line is added for every metadata value, so "0-1" with two lines adds four
        // tooltips. Each one goes to the stack that MetaItemStack.of builds for that value.
        for (int i : parseInput(metaRange))
            for (String line : list)
                IngredientTooltips.addTooltip(MetaItemStack.of(stack, i), new FormattedString(line));
    }

    @ZenMethod
    public static void removeRecipes(IItemStack stack, String metaRange, @Optional boolean nbt) {
        ItemStack itemStack = ContentHelper.toStack(stack);
        ActionRemoveRecipesNoIngredients action = new ActionRemoveRecipesNoIngredients();
        for (int i : parseInput(metaRange)) {
            // Each value gets its own copy of the stack with its metadata set to i. The script's
            // stack is not altered, and the outputs do not share one object.
            ItemStack temp = itemStack.func_77946_l();
            temp.func_77964_b(i);
            action.addOutput(new MCItemStack(temp), nbt);
        }
        // Applied once, after all outputs are collected, so "0-2" yields a single action covering
        // metadata 0, 1 and 2.
        MineTweakerAPI.apply(action);
    }


    // Parses a comma-separated list of numbers and inclusive ranges, e.g. "0-3,5".
    public static int[] parseInput(String input) {
        // Values are kept in input order, duplicates included, so "2-4,3" gives [2, 3, 4, 3]. A
        // range whose start exceeds its end adds nothing.
        String[] parts = input.split(",");
        List<Integer> numbers = new ArrayList<>();

        for (String part : parts)
            if (part.contains("-")) {
                // Only the first two pieces are read. A negative number such as "-1" splits into
                // an empty first piece, and that, like any blank or spaced piece or an empty
                // input, makes Integer.parseInt throw NumberFormatException.
                String[] range = part.split("-");
                int start = Integer.parseInt(range[0]);
                int end = Integer.parseInt(range[1]);

                for (int i = start; i <= end; i++)
                    numbers.add(i);
            } else {
                numbers.add(Integer.parseInt(part));
            }


        // Copied into a primitive array for the callers' for-each loops.
        int[] result = new int[numbers.size()];
        for (int i = 0; i < numbers.size(); i++) {
            result[i] = numbers.get(i);
        }

        return result;
    }

}
