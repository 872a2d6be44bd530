/*
 * Creates the dire and vanilla crafting blocks into static fields, which stay null until init
 * runs; each further call replaces them with new instances.
 */
package su.ixneren.kislorod4ik.metatweaker.common.tools;

import net.minecraft.block.Block;

import su.ixneren.kislorod4ik.metatweaker.common.tools.direCrafting.BlockDireCrafting;
import su.ixneren.kislorod4ik.metatweaker.common.tools.vanillaCrafting.BlockVanillaCrafting;

public class ToolsRegister {
    public static Block BLOCK_DIRE_CRAFTING;
    public static Block BLOCK_VANILLA_CRAFTING;

    public static void init() {
        BLOCK_DIRE_CRAFTING = new BlockDireCrafting();
        BLOCK_VANILLA_CRAFTING = new BlockVanillaCrafting();
    }
}
