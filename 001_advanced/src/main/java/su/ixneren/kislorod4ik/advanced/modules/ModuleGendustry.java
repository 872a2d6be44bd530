/*
 * Sets up the Gendustry-related machines and keeps a stack of the Labware item. preInit always
 * creates the liquifier and extractor blocks. The mutagen block is created only under a mod or dev
 * check. postInit looks up the Labware stack.
 */
package su.ixneren.kislorod4ik.advanced.modules;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.blocks.forestry.gendustry.BlockAdvancedExtractor;
import su.ixneren.kislorod4ik.advanced.common.blocks.forestry.gendustry.BlockAdvancedLiquifier;
import su.ixneren.kislorod4ik.advanced.common.blocks.forestry.gendustry.BlockAdvancedMutagen;
import su.ixneren.kislorod4ik.advanced.modules.utils.IModule;
import su.ixneren.kislorod4ik.advanced.modules.utils.Modules;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class ModuleGendustry implements IModule {

    public static BlockAdvancedLiquifier blockAdvancedLiquifier;
    public static BlockAdvancedExtractor blockAdvancedExtractor;
    public static BlockAdvancedMutagen blockAdvancedMutagen;
    /**
     * Null until postInit has run.
     */
    public static ItemStack labWareStack;

    @Override
    public void preInit() {
        blockAdvancedLiquifier = new BlockAdvancedLiquifier();
        blockAdvancedExtractor = new BlockAdvancedExtractor();
        // The mutagen is created when Witchery or OpenPC is loaded, or in a dev build; otherwise
        // the field stays null.
        if (Modules.WITCHERY.isLoaded() || Modules.OPEN_PC.isLoaded() || MetaAdvanced.IS_DEV)
            blockAdvancedMutagen = new BlockAdvancedMutagen();
    }

    @Override
    public void init() {

    }

    @Override
    public void postInit() {
        // Looked up in postInit with mod id "jgendustry", name "Labware" and meta 0.
        labWareStack = Utils.getItemStack("jgendustry", "Labware", 0);
    }
}
