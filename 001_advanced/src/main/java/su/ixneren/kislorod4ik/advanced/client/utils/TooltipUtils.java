/*
 * Builds tooltip text for client GUIs: energy readouts from tiles, the upgrades a block accepts,
 * and multi-line localized strings. Tooltips to draw are queued in listToRenderTooltip and then
 * drawn and cleared by renderCurrentTooltips, so a queued entry lasts for one render call only.
 * Energy lines are built through processEnergyInfo, which drops any value of exactly -1. The
 * resulting list is then passed to handleEnergyInfoTooltip hooks on the tile and the GUI, which
 * may change it. All members are static and the constructor throws.
 */
package su.ixneren.kislorod4ik.advanced.client.utils;

import ic2.core.upgrade.IUpgradeItem;
import ic2.core.upgrade.UpgradableProperty;
import ic2.core.upgrade.UpgradeRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.applied.InvSlotAE2Speed;
import su.ixneren.kislorod4ik.advanced.common.invslot.botania.InvSlotBotaniaUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.thaum.InvSlotCrystalTransformerUpgrade;
import su.ixneren.kislorod4ik.advanced.common.items.ItemCustomUpgrade;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.IMetaUpgradeItem;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.auction.ItemAuctionUpgradeModule;
import su.ixneren.kislorod4ik.advanced.common.misc.IMetaUpgradableBlock;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEnergyInfo;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner.TileAbstractModsCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.utils.Utils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.BotaniaAddonConfig;

public final class TooltipUtils {

    /**
     * Shared mutable queue of tooltip lines with screen coordinates. It is emptied after every
     * renderCurrentTooltips call.
     */
    public static final Collection<TooltipData> listToRenderTooltip = new ArrayList<>();

    public static void renderCurrentTooltips(GuiScreen gui) {
        for(TooltipData data : listToRenderTooltip) {
            // Resets the GL colour to opaque white before each tooltip, so it is not drawn with a
            // colour left set by earlier drawing.
            GL11.glColor4f(1F, 1F, 1F, 1F);
            GuiUtils.drawHoveringText(
                gui,
                data.lines,
                data.x,
                data.y,
                gui.field_146289_q
            );
        }

        // Clearing after drawing means a tooltip is shown only once, so callers must queue it
        // again for each render.
        listToRenderTooltip.clear();
    }
    // A value of -1 means the tile does not provide this info
    private static void processEnergyInfo(
        double value,
        List<String> to,
        Function<Double, String> callback
    ) {
        // The comparison is exact, so other negative values such as -2 still produce a line.
        if (value != -1) {
            to.add(
                callback.apply(value)
            );
        }
    }
    /**
     * Uses the per-tick wording for the generating line.
     */
    public static List<String> generateEnergyTooltip(GuiBase<?,?> gui) {
        return generateEnergyTooltip(gui, true);
    }

    /**
     * The tile's own hook runs inside the inner call, before the GUI's hook, so the GUI sees and
     * can change the tile-adjusted list.
     */
    public static List<String> generateEnergyTooltip(GuiBase<?,?> gui, boolean energyPerTick) {
        TileEntity tile = gui.getTile();
        if (tile instanceof ITileEnergyInfo) {
            ITileEnergyInfo _tile = (ITileEnergyInfo) tile;

            List<String> list = generateEnergyTooltip(_tile,energyPerTick);
            gui.handleEnergyInfoTooltip(list);
            return list;
        }
        // The empty list returned here is immutable, so callers cannot add to it.
        return Collections.emptyList();
    }


    public static List<String> generateEnergyTooltip(ITileEnergyInfo tile) {
        return generateEnergyTooltip(
            tile,
            true
        );
    }
    /**
     * Lines are added in a fixed order: stored, max storage, input, energy per operation, base
     * consume, real consume, output, generating. Each line is skipped when its value is -1.
     */
    public static List<String> generateEnergyTooltip(ITileEnergyInfo tile, boolean energyPerTick) {
        List<String> list = new ArrayList<>();

        // The infinite flag replaces only the stored and max storage numbers with the infinite
        // label. The other lines still show numbers.
        boolean infEnergy = tile.isInfEnergy();

        processEnergyInfo(
            tile.getEnergy(),
            list,
            val->StatCollector.func_74837_a("gui.MetaAdvanced.energy", infEnergy ? StatCollector.func_74837_a("gui.MetaAdvanced.infEnergy"):Utils.compressNumber(val))
        );

        processEnergyInfo(
            tile.getMaxEnergy(),
            list,
            val->StatCollector.func_74837_a("gui.MetaAdvanced.maxStorage", infEnergy ? StatCollector.func_74837_a("gui.MetaAdvanced.infEnergy"):Utils.compressNumber(val))
        );

        processEnergyInfo(
            tile.getInputEnergy(),
            list,
            val->StatCollector.func_74837_a("gui.MetaAdvanced.input", Utils.compressNumber(val))
        );

        // Two localized parts are joined with a single space.
        processEnergyInfo(
            tile.getEnergyPerOperation(),
            list,
            val->StatCollector.func_74837_a("gui.MetaAdvanced.energyPerOperation") + " " +
                StatCollector.func_74837_a("gui.MetaAdvanced.energyPerOperation2",Utils.compressNumber(val))
        );

        processEnergyInfo(
            tile.getEnergyConsume(),
            list,
            val->StatCollector.func_74837_a("gui.MetaAdvanced.baseEnergyConsume", Utils.compressNumber(val))
        );

        processEnergyInfo(
            tile.getEnergyRealConsume(),
            list,
            val->StatCollector.func_74837_a("gui.MetaAdvanced.realEnergyConsume", Utils.compressNumber(val))
        );

        // Raises any output below -1 to -1 so it is skipped. For example, -5 becomes -1 and no
        // line is shown, but -0.5 is still shown.
        processEnergyInfo(
            Math.max(tile.getOutputEnergy(),-1),
            list,
            val->StatCollector.func_74837_a("gui.MetaAdvanced.output", Utils.compressNumber(val))
        );

        // The flag selects between two localization keys for the generating line.
        processEnergyInfo(
            tile.getGeneratingEnergy(),
            list,
            val->StatCollector.func_74837_a(energyPerTick ? "gui.MetaAdvanced.generating":"gui.MetaAdvanced.generating.1", Utils.compressNumber(val))
        );

        // The tile's hook runs after all lines are built, so it sees and can change the full list.
        tile.handleEnergyInfoTooltip(list);

        return list;
    }

    /**
     * Unlike the general version, this has no infinite-energy handling and no input or consume
     * lines, and it calls no handleEnergyInfoTooltip hook. It adds a multiplier line instead.
     */
    public static List<String> generateModsCombinerEnergyTooltip(TileAbstractModsCombinerSolarPanels<?> tile) {
        List<String> list = new ArrayList<>();


        // The tile's multiplier is used only while it has fuel. Otherwise it is taken as 1.
        float energyMultiplier = tile.hasFuel() ? tile.getMultiplier() : 1f;

        processEnergyInfo(
            tile.getEnergy(),
            list,
            val->StatCollector.func_74837_a("gui.MetaAdvanced.energy", Utils.compressNumber(val))
        );

        processEnergyInfo(
            tile.getMaxEnergy(),
            list,
            val->StatCollector.func_74837_a("gui.MetaAdvanced.maxStorage", Utils.compressNumber(val))
        );

        processEnergyInfo(
            Math.max(tile.getOutputEnergy(), -1),
            list,
            val->StatCollector.func_74837_a("gui.MetaAdvanced.output", Utils.compressNumber(val))
        );

        processEnergyInfo(
            tile.getGeneratingEnergy(),
            list,
            val->StatCollector.func_74837_a("gui.MetaAdvanced.generating", Utils.compressNumber(val))
        );

        // Any multiplier of 1 or less shows the default label. A higher one is shown with one
        // decimal, for example 2.0 as "x2.0". String.format uses the default locale, so the
        // decimal separator may be a comma.
        processEnergyInfo(
            energyMultiplier,
            list,
            val->StatCollector.func_74837_a(
                "gui.MetaAdvanced.combiner.energyMultiplier",
                energyMultiplier <= 1f ? StatCollector.func_74837_a("gui.MetaAdvanced.combiner.defaultEnergyMultiplier"):"x" + String.format("%.1f", val)
            )
        );

        return list;
    }

    /**
     * Starts with a header line, then one line per compatible stack, prefixed with a dark-gray
     * dash and a white name. Extra entries follow depending on the upgrade slot type. A stack can
     * appear more than once, because getCompatibleUpgrades may add it several times.
     */
    public static List<String> generateUpgradesTooltip(IMetaUpgradableBlock te) {
        List<String> list = new ArrayList<>();
        list.add(StatCollector.func_74838_a("tooltip.MetaAdvanced.upgrade.allow"));

        list.addAll(
            getCompatibleUpgrades(te)
                .stream()
                .map(
                    stack-> "§8- §f" + stack.func_82833_r()
                ).collect(Collectors.toList())
        );

        InvSlotUpgrade slots = te.getUpgradeSlots();

        if(slots instanceof InvSlotBotaniaUpgrade) {
            list.add(
                "§8- §f" + BotaniaAddonConfig.asgardItem.func_82833_r()
            );
        }

        if(slots instanceof InvSlotAE2Speed) {
            list.add(
                "§8- §fКарта ускорения"
            );
        }

        // Appends the slot's own list of names as it returns them.
        if (slots instanceof InvSlotCrystalTransformerUpgrade) {
            InvSlotCrystalTransformerUpgrade ctUpgrade = (InvSlotCrystalTransformerUpgrade) slots;

            list.addAll(
                ctUpgrade.getUpgradesLocalizedName()
            );
        }

        return list;
    }

    /**
     * Each registered upgrade is checked against four independent tests with no else between them.
     * A stack that passes several tests is added once for each test it passes.
     */
    public static List<ItemStack> getCompatibleUpgrades(IMetaUpgradableBlock block) {
        List<ItemStack> ret = new ArrayList<>();
        Set<UpgradableProperty> properties = block.getUpgradableProperties();

        Set<MetaUpgradableProperty> metaProperties = block.getMetaUpgradableProperties();

        for (ItemStack stack : UpgradeRegistry.getUpgrades()) {
            Item item = stack.field_151002_e;
            if (item instanceof ItemCustomUpgrade && (((ItemCustomUpgrade) item).isMetaSuitableFor(stack, block)))
                ret.add(stack);

            if (item instanceof IMetaUpgradeItem && ((IMetaUpgradeItem) item).isMetaSuitableFor(stack, metaProperties))
                ret.add(stack);

            if (item instanceof IUpgradeItem && ((IUpgradeItem) item).isSuitableFor(stack, properties))
                ret.add(stack);

            if (item instanceof ItemAuctionUpgradeModule) {
                ItemAuctionUpgradeModule module = (ItemAuctionUpgradeModule) item;
                // Matches by the simple name of the block's runtime class. A subclass with a
                // different name does not match an entry listed for its parent.
                if (module.settings.tileEntities.contains(block.getClass().getSimpleName()))
                    ret.add(stack);
            }
        }

        return ret;
    }

    /**
     * Splits on either a real newline or the two characters backslash and n. For example, a
     * translation "A\nB" written with a literal backslash gives ["A", "B"]. The returned list has
     * a fixed size.
     */
    public static List<String> parse(String lang) {
        return Arrays.asList(StatCollector.func_74838_a(lang).split("(\n|\\\\n)"));
    }

    /**
     * The lines of both keys are concatenated in argument order into one fixed-size list.
     */
    public static List<String> parse(String lang1, String lang2) {
        String[] array1 = StatCollector.func_74838_a(lang1).split("(\n|\\\\n)");
        String[] array2 = StatCollector.func_74838_a(lang2).split("(\n|\\\\n)");

        String[] array  = new String[array1.length + array2.length];

        System.arraycopy(array1, 0, array, 0, array1.length);
        System.arraycopy(array2, 0, array, array1.length, array2.length);

        return Arrays.asList(array);
    }

    /**
     * Same as the two-key version, with the third key's lines appended last.
     */
    public static List<String> parse(String lang1, String lang2, String lang3) {
        String[] array1 = StatCollector.func_74838_a(lang1).split("(\n|\\\\n)");
        String[] array2 = StatCollector.func_74838_a(lang2).split("(\n|\\\\n)");
        String[] array3 = StatCollector.func_74838_a(lang3).split("(\n|\\\\n)");

        String[] array  = new String[array1.length + array2.length + array3.length];

        System.arraycopy(array1, 0, array, 0, array1.length);
        System.arraycopy(array2, 0, array, array1.length, array2.length);
        System.arraycopy(array3, 0, array, array1.length + array2.length, array3.length);

        return Arrays.asList(array);
    }

    /**
     * Throws so that instantiation fails even through reflection.
     */
    private TooltipUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
