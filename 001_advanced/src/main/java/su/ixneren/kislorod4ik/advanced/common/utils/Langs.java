/*
 * Lists translation keys. Each constant builds its key from a fixed prefix, its group and its own
 * name, lower-cased with underscores turned into dots. It then looks up the translated text
 * through StatCollector, formatted with arguments or not, and can split that text into lines.
 */
package su.ixneren.kislorod4ik.advanced.common.utils;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;

import net.minecraft.util.StatCollector;

@Getter
@SuppressWarnings("unused")
public enum Langs {

    AE2_ENCODER_SAVE(LangGroup.GUI_TOOLTIP),
    AE2_ENCODER_DELETE(LangGroup.GUI_TOOLTIP),
    AE2_ENCODER_NEED_CORE(LangGroup.GUI_TOOLTIP),
    AE2_ENCODER_SET_RECIPE(LangGroup.GUI_TOOLTIP),
    AE2_ENCODER_RECIPE_NOT_SAVED(LangGroup.GUI_TOOLTIP),
    AE2_ENCODER_MAX_RECIPES(LangGroup.GUI_TOOLTIP),
    AE2_ENCODER_ALREADY_ADDED(LangGroup.GUI_TOOLTIP),
    AE2_FLUID_NOT_PICKED(LangGroup.GUI_TOOLTIP),
    AE2_THAUM_RESEARCH_NO_COMPLETE(LangGroup.GUI_TOOLTIP),
    AE2_ENCODER_NEXT_RECIPE(LangGroup.GUI_TOOLTIP),
    AE2_ENCODER_BACK_RECIPE(LangGroup.GUI_TOOLTIP),
    ALL_RECIPES(LangGroup.GUI_TOOLTIP),
    AE2_ENCODER_CLEAR_RECIPE(LangGroup.GUI_TOOLTIP),
    AE2_ENCODER_MULTI_2(LangGroup.GUI_TOOLTIP),
    AE2_ENCODER_DIV_2(LangGroup.GUI_TOOLTIP),

    THAUM_VIS_WASTE(LangGroup.GUI_TOOLTIP),
    THAUM_VIS_GEN_TICK_RATE(LangGroup.GUI_TOOLTIP),
    THAUM_VIS_GEN_AMOUNT(LangGroup.GUI_TOOLTIP),
    THAUM_MISSING_ESSENCE_TITLE(LangGroup.GUI_TOOLTIP),
    THAUM_MISSING_ESSENCE(LangGroup.GUI_TOOLTIP),

    DRACONIC_MINUS_NOT_ENOUGH_LEVEL_NEED(LangGroup.GUI_TOOLTIP),
    DRACONIC_MINUS_NOT_ENOUGH_LEVEL_YOUR(LangGroup.GUI_TOOLTIP),
    DRACONIC_MINUS_NOT_ENOUGH_AMOUNT_NEED(LangGroup.GUI_TOOLTIP),
    DRACONIC_MINUS_NOT_ENOUGH_AMOUNT_YOUR(LangGroup.GUI_TOOLTIP),

    AE2_FLUID_FILLING_MODE(LangGroup.GUI_TOOLTIP),
    AE2_FLUID_IMPORT_MODE(LangGroup.GUI_TOOLTIP),

    ;

    public enum LangGroup {NAME, TEXT, TOOLTIP, GUI_TOOLTIP}

    /**
     * Holds values() once, since each call to values() returns a new array.
     */
    public static final Langs[] VALUES = values();
    public final String unlocalizedName;

    Langs(LangGroup group) {
        // For example, AE2_ENCODER_SAVE in GUI_TOOLTIP gets
        // "metaadvanced.gui.tooltip.ae2.encoder.save". Underscores inside the constant name also
        // become dots.
        this.unlocalizedName = String.format("%s.%s.%s", "metaadvanced".toLowerCase(), formattingName(group.name()), formattingName(name()));
    }

    /**
     * A constant declared without a group would fall into TEXT.
     */
    Langs() {
        this(LangGroup.TEXT);
    }

    private static String formattingName(String unit) {
        return unit.toLowerCase().replaceAll("_", ".");
    }

    /**
     * Fills the translated pattern with the arguments; get() below returns the translation
     * unformatted.
     */
    public String get(Object... o) {
        return StatCollector.func_74837_a(unlocalizedName, o);
    }

    public String get() {
        return StatCollector.func_74838_a(unlocalizedName);
    }

    public List<String> getWithList(Object... o) {
        // Splits on a real newline or on the two characters backslash and n, so "A\nB" written
        // literally in a translation gives the lines A and B. The returned list is fixed-size.
        return Arrays.asList(get(o).split("(\n|\\\\n)"));
    }

    public List<String> getWithList() {
        return Arrays.asList(get().split("(\n|\\\\n)"));
    }

}
