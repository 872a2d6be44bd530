/*
 * Formats energy amounts and plain numbers for display, orders consumer keys, copies and
 * fingerprints item icons, finds a value shared by every list entry and looks up translated text.
 * All methods are static and keep no state of their own. The two DecimalFormat instances use the
 * root locale, so separators do not follow the player's locale.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.energynet;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Function;

import lombok.experimental.UtilityClass;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;

import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;

/**
 * Вспомогательные методы Energy Net GUI.
 */
@UtilityClass
public class EnergyNetGuiUtils {

    public static final int UNGROUPED_ID = -1;
    public static final int NO_GROUP_SELECTED = Integer.MIN_VALUE;

    private static final String[] ENERGY_SUFFIXES = {"", "k", "m", "g", "t", "p", "e", "z", "y"};
    private static final DecimalFormat COMPACT_ENERGY =
        new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
    private static final DecimalFormat SCIENTIFIC_ENERGY =
        new DecimalFormat("0.##E0", DecimalFormatSymbols.getInstance(Locale.ROOT));

    /**
     * Divides by 1000 per step, up to the last suffix, and prints at most two decimals. For
     * example, 1,234,567 becomes 1234.567, then 1.234567, and prints "1.23 m". Values below 1000
     * get no suffix, negatives scale by magnitude, and NaN or infinity print "-".
     */
    public static String compactEnergy(double value) {
        if (!Double.isFinite(value)) return "-";
        double scaled = value;
        int suffixIndex = 0;
        while (Math.abs(scaled) >= 1000.0d && suffixIndex < ENERGY_SUFFIXES.length - 1) {
            scaled /= 1000.0d;
            suffixIndex++;
        }
        // The value is still 1000 or more after the "y" step, e.g. 1e30, so the unscaled value is
        // printed in exponent form as "1E30".
        if (Math.abs(scaled) >= 1000.0d) return SCIENTIFIC_ENERGY.format(value);
        return COMPACT_ENERGY.format(scaled) + (suffixIndex == 0 ? "" : " " + ENERGY_SUFFIXES[suffixIndex]);
    }

    /**
     * Highest Y first, then ascending X, then ascending Z. reversed() comes before the
     * thenComparing calls, so it flips only the Y order.
     */
    public static Comparator<EnergyConsumerKey> keyComparator() {
        return Comparator.comparingInt(EnergyConsumerKey::getY)
            .reversed()
            .thenComparingInt(EnergyConsumerKey::getX)
            .thenComparingInt(EnergyConsumerKey::getZ);
    }

    /**
     * Whole values print with no decimal point, e.g. 2048.0 gives "2048". Other values go through
     * BigDecimal.valueOf, so 0.1 gives "0.1" and 1.25E-7 gives "0.000000125", with no exponent.
     */
    public static String cleanDouble(double value) {
        if (value == Math.rint(value)) return String.format(Locale.ROOT, "%.0f", value);
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * Returns a func_77946_l copy with field_77994_a set to 1; null stays null.
     */
    public static ItemStack copyIcon(ItemStack icon) {
        if (icon == null) return null;
        ItemStack copy = icon.func_77946_l();
        copy.field_77994_a = 1;
        return copy;
    }

    /**
     * Returns the text of the compound that func_77955_b fills from a fresh NBTTagCompound, or "-"
     * for null.
     */
    public static String iconSignature(ItemStack icon) {
        return icon == null ? "-" : icon.func_77955_b(new NBTTagCompound()).toString();
    }

    /**
     * Returns the first mapped value only if every later one equals it by Objects.equals, stopping
     * at the first mismatch. For example, 3,3,3 gives 3, while 3,3,4 gives null. An empty list
     * also gives null, which looks the same as a shared null.
     */
    public static <T, R> R commonValue(List<T> values, Function<T, R> mapper) {
        if (values.isEmpty()) return null;
        R common = mapper.apply(values.get(0));
        for (int i = 1; i < values.size(); i++) {
            if (!Objects.equals(common, mapper.apply(values.get(i)))) return null;
        }
        return common;
    }

    public static <T> T commonValue(List<T> values) {
        return commonValue(values, Function.identity());
    }

    public static String tr(String key) {
        return StatCollector.func_74838_a(key);
    }

    public static String trf(String key, Object... args) {
        return StatCollector.func_74837_a(key, args);
    }
}
