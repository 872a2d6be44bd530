package su.ixneren.kislorod4ik.advanced.utils;

import appeng.api.storage.StorageChannel;
import appeng.items.storage.ItemCreativeStorageCell;

import cpw.mods.fml.common.registry.GameData;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import org.lwjgl.input.Keyboard;

import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemCustomCreativeCell;
import su.ixneren.kislorod4ik.advanced.common.items.applied.ItemCustomFluidCreativeCell;

/**
 * Static helpers for resource names, number formatting for tooltips, icon registration and item
 * stack comparison and packing.
 */
public class Utils
{
    public static String resourceLocation(String modId,
                                          String id)
    {
        return String.format("%s:%s", modId, id);
    }

    @SideOnly(Side.CLIENT)
    public static String resourceLocation(String location)
    {
        // A location that already has a domain is returned unchanged; a bare name is put under the
        // "metaadvanced" domain.
        if (location.contains(":"))
            return location;

        return resourceLocation("metaadvanced", location);
    }

    @SideOnly(Side.CLIENT)
    public static String compressNumber(String format, double e)
    {
        return String.format(format, compressNumber(e));
    }

    static final DecimalFormatSymbols symbolsFullEnergy = new DecimalFormatSymbols(Locale.US);
    static final DecimalFormat decimalFormatFullEnergy = new DecimalFormat("#,###", symbolsFullEnergy);

    /**
     * Shows the whole part of a value with US grouping commas, rounded toward zero, so 1234.9
     * becomes "1,234" and -1234.9 becomes "-1,234".
     */
    public static String energyToFullString(double e) {
        try {
            // Both NaN and infinities show as "Infinity", as in convertToReadableNotation.
            if (Double.isInfinite(e) || Double.isNaN(e))
                return "Infinity";

            // Above 1e15 the exact binary value of the double is printed with no grouping, so 1e16
            // gives "10000000000000000".
            if (Math.abs(e) > 1e15)
            {
                BigDecimal bd = new BigDecimal(e);
                return bd.setScale(0, RoundingMode.DOWN).toPlainString();
            }

            // BigDecimal.valueOf goes through the shortest decimal string of the double, so 0.1
            // stays 0.1 rather than its binary expansion.
            return decimalFormatFullEnergy.format(
                BigDecimal.valueOf(e)
                          .setScale(0, RoundingMode.DOWN)
            );
        } catch (NumberFormatException ignored) {
            // Only reached if the formatting above throws NumberFormatException; the value then
            // goes to the mantissa-and-exponent form.
            return convertToReadableNotation(e);
        }
    }
    private static final String[] suffixes = {"", "k", "m", "g", "t", "p", "e", "z", "y"};

    /**
     * Метод преобразует число в строку, при этом добавляя суффикс в зависимости от порядка числа.
     *
     * @param e     Число для преобразования.
     *
     * @return Строка с преобразованным числом.
     */
    @SideOnly(Side.CLIENT)
    public static String compressNumber(double e, String sep)
    {
        // Holding either shift key shows the full value instead of the short form; this reads the
        // live keyboard, hence client only.
        if (Keyboard.isKeyDown(Keyboard.KEY_RSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
            return energyToFullString(e) + sep;
        }

        int index = 0;
        double newValue = e;

        // Находим необходимый суффикс и делим число на 1000, пока оно не меньше 1000.
        while (newValue >= 1000 && index < suffixes.length)
        {
            newValue /= 1000;
            index++;
        }

        // Если число слишком большое, преобразуем его в научную нотацию.
        if (index >= suffixes.length)
            return convertToScientificNotation(e);

        // Возвращаем строку с преобразованным числом и соответствующим суффиксом.
        return truncateDecimal(newValue, "#.##") + sep + suffixes[index];
    }

    @SideOnly(Side.CLIENT)
    public static String compressNumber(double e)
    {
        return compressNumber(e, " ");
    }

    private static final String[] suffixesMana = {"мб", "к", "м", "г", "т", "Кв"};

    /**
     * Метод преобразует число в строку, при этом добавляя суффикс в зависимости от порядка числа.
     *
     * @param e     Число для преобразования.
     *
     * @return Строка с преобразованным числом.
     */
    @SideOnly(Side.CLIENT)
    public static String compressMana(double e)
    {
        if (Keyboard.isKeyDown(Keyboard.KEY_RSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
            // The shift form always shows the first suffix, whatever the size of the value.
            return energyToFullString(e) + " " + suffixesMana[0];
        }

        int index = 0;
        double newValue = e;

        // Находим необходимый суффикс и делим число на 1000, пока оно не меньше 1000.
        while (newValue >= 1000 && index < suffixesMana.length)
        {
            newValue /= 1000;
            index++;
        }

        // Если число слишком большое, преобразуем его в научную нотацию.
        if (index >= suffixesMana.length)
            return convertToScientificNotation(e);

        // Возвращаем строку с преобразованным числом и соответствующим суффиксом.
        return truncateDecimal(newValue, "#.##") + " " + suffixesMana[index];
    }

    private static final String[] suffixesFluid = {
        "n",
        "m",
        "",
        "k",
        "M",
        "g",
        "t",
        "P"
    };

    /**
     * Сокращение чисел, если они большие
     *
     * @param amountNB Количество жидкости в nb
     *
     * @return Строка с сокращенным числом
     */
    @SideOnly(Side.CLIENT)
    public static String compressFluid(double amountNB)
    {
        if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
            // Below 1000 nb the shift form converts to mb, so 500 nb shows "0.5mb ".
            if (amountNB >= 1000) {
                return energyToFullString(amountNB) + "nb ";
            } else {
                return truncateDecimal((amountNB / 1000), "#.##") + "mb ";
            }
        }

        int index = 0;
        double newValue = amountNB;

        // Находим необходимый суффикс и делим число на 1000, пока оно не меньше 1000.
        while (newValue >= 1000 && index < suffixesFluid.length)
        {
            newValue /= 1000;
            index++;
        }

        // Если число слишком большое, преобразуем его в научную нотацию.
        if (index >= suffixesFluid.length)
            return convertToScientificNotation(amountNB);

        // Возвращаем строку с преобразованным числом и соответствующим суффиксом.
        return truncateDecimal(newValue, "#.##") + suffixesFluid[index] + "b ";
    }

    /**
     * Обрезка числа с плавающей точкой до определенного количества знаков после точки с заданным шаблоном
     *
     * @param number  Число для обрезки.
     * @param pattern Шаблон для обрезки числа.
     *
     * @return Строка с обрезанным числом.
     */
    public static String truncateDecimal(double number, String pattern)
    {
        // Создание объекта DecimalFormat с заданным шаблоном.
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        // Установка максимального и минимального количества знаков после точки.
        decimalFormat.setMaximumFractionDigits(4);
        // The maximum of 4 overrides the two decimal places in the "#.##" pattern, so 1.23456
        // formats as "1.2346", not "1.23". The default locale sets the decimal separator.
        decimalFormat.setMinimumFractionDigits(0);
        // Форматирование числа и возвращение результата в виде строки.
        return decimalFormat.format(number);
    }

    /**
     * Fills buffer in argument order, with each String[] taking consecutive slots. The caller must
     * size buffer to the total count or an ArrayIndexOutOfBoundsException is thrown; other
     * argument types are skipped.
     */
    public static IIcon[] registerIcon(IIconRegister register, IIcon[] buffer, Object... objects) {
        int i = 0;

        for (Object object : objects) {
            if (object instanceof String) {
                buffer[i++] = register.func_94245_a(Utils.resourceLocation((String) object));
            } else if (object instanceof String[]) {
                for (String location : (String[]) object) {
                    buffer[i++] = register.func_94245_a(Utils.resourceLocation(location));
                }
            }
        }

        return buffer;
    }

    public static String convertToScientificNotation(double number) {
        return convertToReadableNotation(number);
    }

    public static String convertToReadableNotation(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number)) {
            return "Infinity";
        }

        try {
            // Фиксированная локаль, чтобы мантисса разбиралась через Double.parseDouble
            String scientificStr = String.format(Locale.US, "%.4e", Math.abs(number));
            // Java's %e output uses a lowercase 'e' with a signed exponent, such as "1.2346e+20",
            // and Integer.parseInt accepts the '+'.
            String[] parts = scientificStr.split("e");
            if (parts.length != 2) {
                return "Infinity";
            }

            double mantissa = Double.parseDouble(parts[0]);
            int exponent = Integer.parseInt(parts[1]);

            if (exponent > 308) {
                return "Infinity";
            }

            // Exponents from -3 to 15 print the exact binary value of the signed input, so 0.1
            // gives a long expansion, not "0.1".
            if (exponent <= 15 && exponent >= -3) {
                BigDecimal bd = new BigDecimal(number);
                return bd.toPlainString();
            } else {
                // For example, 1.5e20 gives mantissa 1.5 and exponent 20, shown as "1.5e20".
                return truncateDecimal(mantissa, "#.##") + "e" + exponent;
            }
        } catch (Exception e) {
            // On any failure, negative inputs give an empty string and the rest give "Infinity".
            return number < 0 ? "" : "Infinity";
        }
    }

    /**
     * Compares only the item and the damage value; NBT and stack size are ignored. 32767 on either
     * side acts as a wildcard damage.
     */
    public static boolean areStacksEqual(ItemStack first, ItemStack second) {
        return first != null
            && second != null
            && first.field_151002_e == second.field_151002_e
            && (first.func_77960_j() == second.func_77960_j()
            || (first.func_77960_j() == 32767 || second.func_77960_j() == 32767));
    }

    public static String getNameElem(int meta, String[] names) {
        if (meta < 0 || meta >= names.length) {
            // An out-of-range meta falls back to the first name, or to "null" when the array is
            // empty.
            return names.length > 0 ? names[0] : "null";
        }
        return names[meta];
    }

    public static ItemStack getItemStack(String modID, String id, int meta) {
        return getItemStack(modID, id, 1, meta);
    }

    public static ItemStack getItemStack(String modID, String id, int size, int meta) {
        ItemStack findStack = GameRegistry.findItemStack(modID, id, size);
        if (findStack == null) {
            return null;
        }

        // Overwrites the damage of the found stack; a missing registration gives null.
        findStack.func_77964_b(meta);

        return findStack;
    }

    /**
     * Packs the low 16 bits of each value: the id goes in the low half and the meta in the high
     * half. For example, id 5 with meta 3 gives 0x00030005. Higher bits are dropped, so values
     * above 65535 collide.
     */
    public static int combineShortsToInt(int id, int meta) {
        id = id & 0xFFFF;
        meta = meta & 0xFFFF;
        return id | (meta << 16);
    }

    public static int combineItemStackToInt(ItemStack stack) {
        Item item = stack.field_151002_e;
        return combineShortsToInt(GameData.getItemRegistry().getId(item), item.getDamage(stack));
    }

    /**
     * A null channel and any channel other than ITEMS or FLUIDS give false.
     */
    public static boolean isCreativeCell(ItemStack itemStack, StorageChannel channel) {
        if (channel == null)
            return false;

        final Item item = itemStack.field_151002_e;
        switch (channel) {
            case ITEMS:
                return item instanceof ItemCustomCreativeCell || item instanceof ItemCreativeStorageCell;
            case FLUIDS:
                return item instanceof ItemCustomFluidCreativeCell;
        }

        return false;
    }
}
