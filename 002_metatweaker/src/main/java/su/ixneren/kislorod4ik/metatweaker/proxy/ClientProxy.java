/*
 * Runs the client side of the mod's start-up, on top of the shared CommonProxy steps. In preInit,
 * it fills ContentHelper's lookup maps of creative tabs and named MapColor values. It then builds
 * a resource pack from every file under the config directory's assets folder. In init, it
 * registers three client commands and two event handlers. super.preInit must run first, because it
 * sets MetaTweaker.configDir, which the resource pack paths are built from.
 */
package su.ixneren.kislorod4ik.metatweaker.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.File;

import net.minecraft.block.material.MapColor;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraftforge.client.ClientCommandHandler;

import su.ixneren.kislorod4ik.metatweaker.MetaTweaker;
import su.ixneren.kislorod4ik.metatweaker.client.commands.CommandClientWorldInfo;
import su.ixneren.kislorod4ik.metatweaker.client.commands.CommandGetItemName;
import su.ixneren.kislorod4ik.metatweaker.client.commands.CommandGetItemsName;
import su.ixneren.kislorod4ik.metatweaker.client.gui.GuiIngameBranch;
import su.ixneren.kislorod4ik.metatweaker.common.helpers.ContentHelper;
import su.ixneren.kislorod4ik.metatweaker.prices.client.TooltipEventListener;
import su.ixneren.kislorod4ik.metatweaker.utils.ResourcePackAssembler;
import su.ixneren.lib.utils.RegistryUtils;

@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

    /**
     * A public table of six rows with six values each, where every row holds each of the numbers 0
     * to 5 exactly once.
     */
    public static final int[][] facingAndSideToSpriteOffset = {
            {3, 5, 0, 1, 4, 2},
            {5, 3, 0, 1, 2, 4},
            {1, 0, 3, 5, 4, 2},
            {1, 0, 5, 3, 2, 4},
            {1, 0, 2, 4, 3, 5},
            {1, 0, 4, 2, 5, 3}
    };

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Runs first because it assigns MetaTweaker.configDir, which the assembler path and addAll
        // below read.
        super.preInit(event);

        // Each creative tab is stored in ContentHelper.tabs, keyed by the string its
        // func_78013_b() returns; a later tab with the same key replaces an earlier one.
        for (CreativeTabs tab : CreativeTabs.field_78032_a) {
            ContentHelper.tabs.put(tab.func_78013_b(), tab);
        }

        // Fills ContentHelper.mapMapColors with fixed lower-case names, each mapped to one
        // MapColor constant, so other code can look up a MapColor by name.
        ContentHelper.mapMapColors.put("air", MapColor.field_151660_b);
        ContentHelper.mapMapColors.put("grass", MapColor.field_151661_c);
        ContentHelper.mapMapColors.put("sand", MapColor.field_151658_d);
        ContentHelper.mapMapColors.put("cloth", MapColor.field_151659_e);
        ContentHelper.mapMapColors.put("tnt", MapColor.field_151656_f);
        ContentHelper.mapMapColors.put("ice", MapColor.field_151657_g);
        ContentHelper.mapMapColors.put("iron", MapColor.field_151668_h);
        ContentHelper.mapMapColors.put("foliage", MapColor.field_151669_i);
        ContentHelper.mapMapColors.put("snow", MapColor.field_151666_j);
        ContentHelper.mapMapColors.put("clay", MapColor.field_151667_k);
        ContentHelper.mapMapColors.put("dirt", MapColor.field_151664_l);
        ContentHelper.mapMapColors.put("stone", MapColor.field_151665_m);
        ContentHelper.mapMapColors.put("water", MapColor.field_151662_n);
        ContentHelper.mapMapColors.put("wood", MapColor.field_151663_o);
        ContentHelper.mapMapColors.put("quartz", MapColor.field_151677_p);
        ContentHelper.mapMapColors.put("adobe", MapColor.field_151676_q);
        ContentHelper.mapMapColors.put("magenta", MapColor.field_151675_r);
        ContentHelper.mapMapColors.put("light_blue", MapColor.field_151674_s);
        ContentHelper.mapMapColors.put("yellow", MapColor.field_151673_t);
        ContentHelper.mapMapColors.put("lime", MapColor.field_151672_u);
        ContentHelper.mapMapColors.put("pink", MapColor.field_151671_v);
        ContentHelper.mapMapColors.put("gray", MapColor.field_151670_w);
        ContentHelper.mapMapColors.put("silver", MapColor.field_151680_x);
        ContentHelper.mapMapColors.put("cyan", MapColor.field_151679_y);
        ContentHelper.mapMapColors.put("purple", MapColor.field_151678_z);
        ContentHelper.mapMapColors.put("blue", MapColor.field_151649_A);
        ContentHelper.mapMapColors.put("brown", MapColor.field_151650_B);
        ContentHelper.mapMapColors.put("green", MapColor.field_151651_C);
        ContentHelper.mapMapColors.put("red", MapColor.field_151645_D);
        ContentHelper.mapMapColors.put("black", MapColor.field_151646_E);
        ContentHelper.mapMapColors.put("gold", MapColor.field_151647_F);
        ContentHelper.mapMapColors.put("diamond", MapColor.field_151648_G);
        ContentHelper.mapMapColors.put("lapis", MapColor.field_151652_H);
        ContentHelper.mapMapColors.put("emerald", MapColor.field_151653_I);
        ContentHelper.mapMapColors.put("obsidian", MapColor.field_151654_J);
        ContentHelper.mapMapColors.put("netherrack", MapColor.field_151655_K);

        // The pack folder is "metatweaker-Resourcepack" inside configDir, for example
        // <config>/metatweaker/metatweaker-Resourcepack.
        ResourcePackAssembler assembler = new ResourcePackAssembler(new File(MetaTweaker.configDir.getAbsolutePath() + "/metatweaker-Resourcepack"), "metatweaker Resource Pack", "metatweaker");
        addAll(assembler);
        // All custom files are added by addAll before assemble() and then inject() are called on
        // the assembler.
        assembler.assemble().inject();
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // The shared step registers the GUI handler and runs the tool, content and branch
        // registration, before the client-only registrations below.
        super.init(event);
        // Registers three client-side commands with ClientCommandHandler.instance, then two event
        // handlers through RegistryUtils, one of which is the price tooltip listener.
        ClientCommandHandler.instance.func_71560_a(new CommandGetItemName());
        ClientCommandHandler.instance.func_71560_a(new CommandGetItemsName());
        ClientCommandHandler.instance.func_71560_a(new CommandClientWorldInfo());
        RegistryUtils.registerEventHandler(new GuiIngameBranch());
        RegistryUtils.registerEventHandler(new TooltipEventListener());
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        super.postInit(event);
    }

    /**
     * Builds the path from configDir plus dir; mkdirs creates any missing parent folders and
     * leaves an existing folder as it is.
     */
    private static void initialize(String dir) {
        File temp = new File(MetaTweaker.configDir.getAbsolutePath() + "/" + dir);
        temp.mkdirs();
    }

    /**
     * Creates <configDir>/assets if it is missing, so loadFiles always starts at an existing
     * folder, even if that folder is empty.
     */
    private static void addAll(ResourcePackAssembler assembler) {
        initialize("assets");
        File assets = new File(MetaTweaker.configDir.getAbsolutePath() + "/assets");
        loadFiles(
                assembler,
                assets,
                "/assets"
        );
    }

    /**
     * Walks dir recursively. Each file is added under path, and each subfolder is searched with
     * its name appended to path. For example, <configDir>/assets/textures/blocks/a.png is reached
     * by way of "/assets/textures" and then "/assets/textures/blocks", and is added with that last
     * path.
     */
    private static void loadFiles(ResourcePackAssembler assembler, File dir, String path) {
        // Returns without adding anything if dir is missing or is a plain file.
        if (!(dir.exists() && dir.isDirectory())) return;
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                assembler.addCustomFile(path, file);
                // Skips the directory check for plain files; an entry that is neither a file nor a
                // directory is ignored.
                continue;
            }
            if (file.isDirectory()) {
                loadFiles(assembler, file, String.format("%s/%s", path, file.getName()));
            }
        }
    }

}
