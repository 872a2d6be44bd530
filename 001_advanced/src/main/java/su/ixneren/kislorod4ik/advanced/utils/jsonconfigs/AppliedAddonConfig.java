/*
 * Sets the starting values for the addon's pattern encoders and assemblers as public static
 * fields, grouped into one nested category class per machine, most of them with an Encoder and an
 * Assembler subcategory. Nothing here computes anything: every value comes from a field
 * initializer, and the imported config annotations mark the class, its nested classes and its
 * fields, each field annotation carrying a description string. The fields are static and not
 * final, so they act as shared state, and code that reads them sees the last value assigned, not
 * necessarily the initializer shown here. Layout values use Cord for a point and Obj for two or
 * four integers. Many assembler categories repeat one common layout, with only some of them
 * changed.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.Cords.Cord;
import su.ixneren.kislorod4ik.advanced.common.Cords.Obj;
import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

/**
 * The withOut list names the four custom layout types used by fields in this class: Cord, Obj,
 * Cord[] and Obj[]. int[], String and the primitive types are not in it. Before adding a field of
 * some other custom type, check whether it must be listed here like these four.
 */
@MetaConfig(
    dir = "metaadvanced",
    withOut = { Cords.Obj.class, Cords.Cord.class, Cords.Cord[].class, Cords.Obj[].class}
)
public class AppliedAddonConfig {

    // No category below declares its own operationLength, so this one tick value is the only
    // operation-length default in the class.
    @MetaConfigField(comment = "Дефолтная длина операций в сборщиках [тик]")
    public static int operationLength = 24;

    // 16,777,216 equals 2^24. In int arithmetic it can be multiplied by at most 127 before the
    // product passes Integer.MAX_VALUE, because 2^24 × 128 = 2^31. Code that multiplies it by
    // larger counts has to widen to long first.
    @MetaConfigField(comment = "Максимальное значение перемножения рецепта [int]")
    public static int maxRecipeMultiplier = 16_777_216;

    // This is the only field in the class without a @MetaConfigField annotation, so it has no
    // description string. Whatever the annotation-driven handling does for its neighbours does not
    // reach it through an annotation.
    public static String qpZenConstructionName = "quantumProcessor";


    // This category holds three numeric tuning values and has no nested Encoder or Assembler,
    // unlike every machine category after it.
    @MetaConfigCategory
    public static class AdvancedIOPort {
        /**
         * 1024 * 128 is evaluated in int arithmetic as 131,072 and only then widened to long. With
         * these operands that is harmless. If the literals grow so that the product passes
         * Integer.MAX_VALUE, the int product wraps before the cast, so larger literals need an L
         * suffix on one operand.
         */
        @MetaConfigField(comment = "Дефолтное количество переносимых вещей [long]")
        public static long amountItemsMove = (long) (1024 * 128);
        /**
         * The annotation text gives the multiplier as 1 + cardSum * factor. With the default 20,
         * zero cards give 1, one card gives 21 and three cards give 61. Under that formula a
         * factor of 0 makes every card count give 1.
         */
        @MetaConfigField(comment = "Фактор скорости улучшений скорости [int] = (1 + cardSum * factor)")
        public static int upgradeFactor = 20;
        /**
         * Under the annotation's formula amountItemsMove * fluidMultiplier, the defaults give
         * 131,072 × 1000 = 131,072,000. amountItemsMove is a long, so a Java expression
         * multiplying it by this int is evaluated in long. A multiplier such as 20,000, giving
         * 2,621,440,000 and so above Integer.MAX_VALUE, does not wrap there, but storing the
         * result in an int would.
         */
        @MetaConfigField(comment = "Фактор жидкости [int] = amountItemsMove * fluidMultiplier")
        public static int fluidMultiplier = 1000;
    }

    // From here on each machine category declares amountPatternSlots plus Encoder and Assembler
    // subcategories. Every machine reuses the simple names Encoder and Assembler, so code must
    // qualify them by machine, as in AppliedAddonConfig.BloodAltar.Assembler.guiSize, or it
    // reaches the wrong values.
    @MetaConfigCategory
    public static class BloodAltar {
        /**
         * If slots are laid out row by row, 24 slots at the assembler's six per row fill exactly 4
         * rows, and at the encoder's three per row they fill 8. A count not divisible by the
         * per-row value leaves a partial last row.
         */
        @MetaConfigField(comment = "Количество слотов в шаблоне")
        public static int amountPatternSlots = 24;

        @MetaConfigCategory
        public static class Encoder {
            /**
             * This row count is separate from the assembler's amountPatternsInLine below, so the
             * two can be changed independently.
             */
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 3;
            /**
             * The single-slot encoders of BloodAltar, AvaritiaCompressor, MolecularTransformer and
             * BaseMechanism all default to this same point (34, 46), and ThaumCrucible's posIn
             * uses it too. Each is its own field, so moving one leaves the others where they are.
             */
            @MetaConfigField(comment = "Координаты входного слота")
            public static Cord inputSlotPos = Cord.of(34, 46);
        }

        @MetaConfigCategory
        public static class Assembler {
            /**
             * If each pattern cell is as wide as the 18-pixel slotFiller, six per row starting at
             * posPatterns x 75 span 108 pixels and end at x 183, inside the 192-pixel gui width. A
             * value of 7 would reach x 201 and pass that width.
             */
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 6;
            /**
             * Every assembler except those of ThaumArcane and DraconicPlusInjector defaults to
             * this same image path. The four-value regions below, such as slotFiller and
             * progressBarFiller, describe places tied to a layout, so an image change should be
             * checked against them.
             */
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/ae2AssemblerOne2One.png";
            /**
             * Here Obj holds two values, width then height, while the positional Obj fields below
             * hold four. The regions below stay inside 192 by 203. For example, progressBar ends
             * at x 11 + 170 = 181 and y 100 + 5 = 105.
             */
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(192, 203);

            /**
             * The inventory origin at y 121 lies 16 pixels below progressBar's bottom edge at y
             * 105. If the progress bar moves lower, posInv and guiSize.h have to move with it, as
             * they do in DraconicPlusInjector's assembler.
             */
            @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
            public static Cord posInv = Cord.of(16, 121);
            /**
             * The core slot sits below the tank region, which covers y 16 to 66 (16 + 51 − 1), and
             * one pixel right of the tank's x 10.
             */
            @MetaConfigField(comment = "Координаты ядра шаблонов [x, y]")
            public static Cord posCore = Cord.of(11, 72);
            /**
             * It is on the same row as posCore and 41 pixels to its right (52 − 11), so the core
             * and the shown output line up horizontally.
             */
            @MetaConfigField(comment = "Координаты визуального выхода (Что создаётся) [x, y]")
            public static Cord posOut = Cord.of(52, 72);
            /**
             * The pattern grid's top-left is at y 18, two pixels below the tank's top at y 16. The
             * grid occupies the area right of the tank.
             */
            @MetaConfigField(comment = "Координаты отображение шаблонов [x, y]")
            public static Cord posPatterns = Cord.of(75, 18);
            /**
             * The four values are in x, y, w, h order, so the tank covers x 10 to 40 and y 16 to
             * 66. Only the assemblers of BloodAltar, BloodAlchemy, BotaniaRunic, BotaniaInfusion,
             * BotaniaElven, BotaniaTerraPlate and Replicator declare a tank.
             */
            @MetaConfigField(comment = "Координаты и размеры бака [x, y, w, h]")
            public static Obj tank = Obj.of(10, 16, 31, 51);
            /**
             * The bar covers x 11 to 180 and y 100 to 104. If it is filled in proportion to
             * progress, its full width is 170 pixels, so half way is 85.
             */
            @MetaConfigField(comment = "Координаты и размеры прогресс бара [x, y, w, h]")
            public static Obj progressBar = Obj.of(11, 100, 170, 5);
            /**
             * It starts at x 192, exactly where the 192-pixel gui width ends, so it lies outside
             * that background area. Its height of 5 matches progressBar's height, and it begins at
             * y 18, directly below slotFiller's rows 0 to 17.
             */
            @MetaConfigField(comment = "Координаты и размеры филлера прогресс бара [x, y, w, h]")
            public static Obj progressBarFiller = Obj.of(192, 18, 4, 5);
            /**
             * It covers x 192 to 209 and y 0 to 17, the 18-by-18 block above progressBarFiller.
             * The defaults keep these filler regions from overlapping.
             */
            @MetaConfigField(comment = "Координаты и размеры слот филлера [x, y, w, h]")
            public static Obj slotFiller = Obj.of(192, 0, 18, 18);

            /**
             * 1,000,000 in the annotation's [mb] unit fits well inside int. A capacity above
             * 2,147,483,647 cannot be stored in this field and would need a wider type.
             */
            @MetaConfigField(comment = "Размер бака в сборщике [mb]")
            public static int tankCapacityAssembler = 1_000_000;
        }
    }

    // This category has the same shape as BloodAltar, except that its encoder lists five input
    // points instead of one.
    @MetaConfigCategory
    public static class BloodAlchemy {
        @MetaConfigField(comment = "Количество слотов в шаблоне")
        public static int amountPatternSlots = 24;

        @MetaConfigCategory
        public static class Encoder {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 3;
            /**
             * The five points lie on an 18-pixel grid: a 2-by-2 block at x 16/34 and y 28/46, plus
             * (34, 64) under the right column. A reader iterating the array sees as many slots as
             * it has entries, so adding or removing one changes that count.
             */
            @MetaConfigField(comment = "Координаты входных слотов [5 шт]")
            public static Cord[] inputSlotsPos = new Cord[] {
                    Cord.of(16, 28),
                    Cord.of(34, 28),
                    Cord.of(16, 46),
                    Cord.of(34, 46),
                    Cord.of(34, 64)
            };
        }

        @MetaConfigCategory
        public static class Assembler {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 6;
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/ae2AssemblerOne2One.png";
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(192, 203);

            @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
            public static Cord posInv = Cord.of(16, 121);
            @MetaConfigField(comment = "Координаты ядра шаблонов [x, y]")
            public static Cord posCore = Cord.of(11, 72);
            @MetaConfigField(comment = "Координаты визуального выхода (Что создаётся) [x, y]")
            public static Cord posOut = Cord.of(52, 72);
            @MetaConfigField(comment = "Координаты отображение шаблонов [x, y]")
            public static Cord posPatterns = Cord.of(75, 18);
            @MetaConfigField(comment = "Координаты и размеры бака [x, y, w, h]")
            public static Obj tank = Obj.of(10, 16, 31, 51);
            @MetaConfigField(comment = "Координаты и размеры прогресс бара [x, y, w, h]")
            public static Obj progressBar = Obj.of(11, 100, 170, 5);
            @MetaConfigField(comment = "Координаты и размеры филлера прогресс бара [x, y, w, h]")
            public static Obj progressBarFiller = Obj.of(192, 18, 4, 5);
            @MetaConfigField(comment = "Координаты и размеры слот филлера [x, y, w, h]")
            public static Obj slotFiller = Obj.of(192, 0, 18, 18);

            @MetaConfigField(comment = "Размер бака в сборщике [mb]")
            public static int tankCapacityAssembler = 1_000_000;
        }
    }

    // Besides the usual members, this category declares multiblockName. Its encoder stores a
    // single top-left input point and button positions instead of a list of slot points.
    @MetaConfigCategory
    public static class AvaritiaExtreme{
        @MetaConfigField(comment = "Количество слотов в шаблоне")
        public static int amountPatternSlots = 24;

        @MetaConfigField(comment = "Название мультиструктуры [String]")
        public static String multiblockName = "extremeMultiAssembler";

        @MetaConfigCategory
        public static class Encoder {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 3;
            /**
             * At 214 by 269 this is larger than the assemblers' 192 by 203. The ThaumInfusion,
             * BotaniaRunic and DraconicPlusInjector encoders default to the same size in their own
             * fields.
             */
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(214, 269);

            /**
             * This is a single Cord rather than an array, unlike the slot lists in ThaumInfusion
             * or BotaniaRunic, so only this top-left corner of the inputs is configurable here.
             */
            @MetaConfigField(comment = "Координаты входных слотов стартовый (левый верхний)")
            public static Cord posIns = Cord.of(7, 14);
            @MetaConfigField(comment = "Координаты слота с ядром")
            public static Cord posCore = Cord.of(182, 158);
            @MetaConfigField(comment = "Координаты слота с выходом")
            public static Cord posOut = Cord.of(191, 14);
            /**
             * Save at y 49, delete at y 69 and the cross button at y 89 form one column at x 181
             * in 20-pixel steps. posCore at (182, 158) sits further down near the same edge.
             */
            @MetaConfigField(comment = "Координаты кнопки сохранения")
            public static Cord posBtnSave= Cord.of(181, 49);
            @MetaConfigField(comment = "Координаты инвентаря игрока")
            public static Cord posInv = Cord.of(27, 187);
            @MetaConfigField(comment = "Координаты кнопки удаления")
            public static Cord posBtnDelete = Cord.of(181, 69);
            @MetaConfigField(comment = "Координаты кнопки удаления")
            public static Cord posBtnCross = Cord.of(181, 89);
        }

        /**
         * This assembler has the shared layout minus a tank, so nothing here describes the region
         * x 10 to 40, y 16 to 66.
         */
        @MetaConfigCategory
        public static class Assembler {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 6;
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/ae2AssemblerOne2One.png";
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(192, 203);

            @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
            public static Cord posInv = Cord.of(16, 121);
            @MetaConfigField(comment = "Координаты ядра шаблонов [x, y]")
            public static Cord posCore = Cord.of(11, 72);
            @MetaConfigField(comment = "Координаты визуального выхода (Что создаётся) [x, y]")
            public static Cord posOut = Cord.of(52, 72);
            @MetaConfigField(comment = "Координаты отображение шаблонов [x, y]")
            public static Cord posPatterns = Cord.of(75, 18);
            @MetaConfigField(comment = "Координаты и размеры прогресс бара [x, y, w, h]")
            public static Obj progressBar = Obj.of(11, 100, 170, 5);
            @MetaConfigField(comment = "Координаты и размеры филлера прогресс бара [x, y, w, h]")
            public static Obj progressBarFiller = Obj.of(192, 18, 4, 5);
            @MetaConfigField(comment = "Координаты и размеры слот филлера [x, y, w, h]")
            public static Obj slotFiller = Obj.of(192, 0, 18, 18);
        }

    }

    // This category has the same shape as BloodAltar: one encoder input at (34, 46) and an
    // assembler with no tank.
    @MetaConfigCategory
    public static class AvaritiaCompressor {
        @MetaConfigField(comment = "Количество слотов в шаблоне")
        public static int amountPatternSlots = 24;

        @MetaConfigCategory
        public static class Encoder {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 3;
            @MetaConfigField(comment = "Координаты входного слота")
            public static Cord inputSlotPos = Cord.of(34, 46);
        }

        @MetaConfigCategory
        public static class Assembler {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 6;
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/ae2AssemblerOne2One.png";
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(192, 203);

            @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
            public static Cord posInv = Cord.of(16, 121);
            @MetaConfigField(comment = "Координаты ядра шаблонов [x, y]")
            public static Cord posCore = Cord.of(11, 72);
            @MetaConfigField(comment = "Координаты визуального выхода (Что создаётся) [x, y]")
            public static Cord posOut = Cord.of(52, 72);
            @MetaConfigField(comment = "Координаты отображение шаблонов [x, y]")
            public static Cord posPatterns = Cord.of(75, 18);
            @MetaConfigField(comment = "Координаты и размеры прогресс бара [x, y, w, h]")
            public static Obj progressBar = Obj.of(11, 100, 170, 5);
            @MetaConfigField(comment = "Координаты и размеры филлера прогресс бара [x, y, w, h]")
            public static Obj progressBarFiller = Obj.of(192, 18, 4, 5);
            @MetaConfigField(comment = "Координаты и размеры слот филлера [x, y, w, h]")
            public static Obj slotFiller = Obj.of(192, 0, 18, 18);
        }

    }

    // The encoder lists its input slots as a 17-point array and places three buttons in a row
    // below them.
    @MetaConfigCategory
    public static class ThaumInfusion {
        @MetaConfigField(comment = "Количество слотов в шаблоне")
        public static int amountPatternSlots = 24;

        @MetaConfigCategory
        public static class Encoder {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 3;
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(214, 269);
            /**
             * The first entry, (79, 86), is the centre. The next sixteen run clockwise from the
             * top at (79, 16) and mirror about x 79 (104/54, 129/29, 139/19, 149/9).
             * BotaniaRunic's list is the same ring without the centre, so index 0 means a
             * different slot in each array and the lengths differ by one.
             */
            @MetaConfigField(comment = "Координаты входных слотов")
            public static Cord[] posIns = new Cord[] {
                    Cord.of(79, 86),
                    Cord.of(79, 16),
                    Cord.of(104, 25),
                    Cord.of(129, 35),
                    Cord.of(139, 60),
                    Cord.of(149, 85),
                    Cord.of(139, 111),
                    Cord.of(129, 136),
                    Cord.of(104, 146),
                    Cord.of(79, 156),
                    Cord.of(54, 146),
                    Cord.of(29, 136),
                    Cord.of(19, 111),
                    Cord.of(9, 85),
                    Cord.of(19, 60),
                    Cord.of(29, 35),
                    Cord.of(54, 25),
            };
            @MetaConfigField(comment = "Координаты слота с ядром")
            public static Cord posCore = Cord.of(191, 158);
            @MetaConfigField(comment = "Координаты слота с выходом")
            public static Cord posOut = Cord.of(191, 85);
            @MetaConfigField(comment = "Координаты инвентаря игрока")
            public static Cord posInv = Cord.of(27, 187);
            /**
             * The cross, save and delete buttons share row y 157 at x 130, 150 and 170, 20 pixels
             * apart. posCore at (191, 158) is one pixel lower at the right edge.
             */
            @MetaConfigField(comment = "Координаты кнопки удаления")
            public static Cord posBtnCross = Cord.of(130, 157);
            @MetaConfigField(comment = "Координаты кнопки сохранения")
            public static Cord posBtnSave = Cord.of(150, 157);
            @MetaConfigField(comment = "Координаты кнопки удаления")
            public static Cord posBtnDelete = Cord.of(170, 157);
        }

        @MetaConfigCategory
        public static class Assembler {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 6;
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/ae2AssemblerOne2One.png";
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(192, 203);

            @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
            public static Cord posInv = Cord.of(16, 121);
            @MetaConfigField(comment = "Координаты ядра шаблонов [x, y]")
            public static Cord posCore = Cord.of(11, 72);
            @MetaConfigField(comment = "Координаты визуального выхода (Что создаётся) [x, y]")
            public static Cord posOut = Cord.of(52, 72);
            @MetaConfigField(comment = "Координаты отображение шаблонов [x, y]")
            public static Cord posPatterns = Cord.of(75, 18);
            @MetaConfigField(comment = "Координаты и размеры прогресс бара [x, y, w, h]")
            public static Obj progressBar = Obj.of(11, 100, 170, 5);
            @MetaConfigField(comment = "Координаты и размеры филлера прогресс бара [x, y, w, h]")
            public static Obj progressBarFiller = Obj.of(192, 18, 4, 5);
            @MetaConfigField(comment = "Координаты и размеры слот филлера [x, y, w, h]")
            public static Obj slotFiller = Obj.of(192, 0, 18, 18);
        }

    }

    // The encoder names its single input posIn and adds two page buttons. The assembler has the
    // shared layout with no tank.
    @MetaConfigCategory
    public static class ThaumCrucible {
        @MetaConfigField(comment = "Количество слотов в шаблоне")
        public static int amountPatternSlots = 24;

        @MetaConfigCategory
        public static class Encoder {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 3;
            @MetaConfigField(comment = "Координаты входного слота")
            public static Cord posIn = Cord.of(34, 46);
            /**
             * Next sits 20 pixels right of back on row y 66. The two buttons straddle the input's
             * x 34 (23 and 43) and sit below the input at y 46.
             */
            @MetaConfigField(comment = "Координаты кнопки : next")
            public static Cord posBtnNext = Cord.of(43, 66);
            @MetaConfigField(comment = "Координаты кнопки : back")
            public static Cord posBtnBack = Cord.of(23, 66);
        }

        @MetaConfigCategory
        public static class Assembler {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 6;
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/ae2AssemblerOne2One.png";
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(192, 203);

            @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
            public static Cord posInv = Cord.of(16, 121);
            @MetaConfigField(comment = "Координаты ядра шаблонов [x, y]")
            public static Cord posCore = Cord.of(11, 72);
            @MetaConfigField(comment = "Координаты визуального выхода (Что создаётся) [x, y]")
            public static Cord posOut = Cord.of(52, 72);
            @MetaConfigField(comment = "Координаты отображение шаблонов [x, y]")
            public static Cord posPatterns = Cord.of(75, 18);
            @MetaConfigField(comment = "Координаты и размеры прогресс бара [x, y, w, h]")
            public static Obj progressBar = Obj.of(11, 100, 170, 5);
            @MetaConfigField(comment = "Координаты и размеры филлера прогресс бара [x, y, w, h]")
            public static Obj progressBarFiller = Obj.of(192, 18, 4, 5);
            @MetaConfigField(comment = "Координаты и размеры слот филлера [x, y, w, h]")
            public static Obj slotFiller = Obj.of(192, 0, 18, 18);
        }

    }

    // The encoder has the same ring layout as ThaumInfusion but without the centre slot. The
    // assembler adds a tank and a mana capacity.
    @MetaConfigCategory
    public static class BotaniaRunic {
        @MetaConfigField(comment = "Количество слотов в шаблоне")
        public static int amountPatternSlots = 24;

        @MetaConfigCategory
        public static class Encoder {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 3;
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(214, 269);
            /**
             * There are sixteen ring points, starting at the top (79, 16) and running clockwise.
             * The array has no centre entry, unlike the ThaumInfusion and DraconicPlusInjector
             * lists.
             */
            @MetaConfigField(comment = "Координаты входных слотов")
            public static Cord[] posIns = new Cord[] {
                    Cord.of(79, 16),
                    Cord.of(104, 25),
                    Cord.of(129, 35),
                    Cord.of(139, 60),
                    Cord.of(149, 85),
                    Cord.of(139, 111),
                    Cord.of(129, 136),
                    Cord.of(104, 146),
                    Cord.of(79, 156),
                    Cord.of(54, 146),
                    Cord.of(29, 136),
                    Cord.of(19, 111),
                    Cord.of(9, 85),
                    Cord.of(19, 60),
                    Cord.of(29, 35),
                    Cord.of(54, 25),
            };
            @MetaConfigField(comment = "Координаты слота с ядром")
            public static Cord posCore = Cord.of(191, 158);
            @MetaConfigField(comment = "Координаты слота с выходом")
            public static Cord posOut = Cord.of(191, 85);
            @MetaConfigField(comment = "Координаты инвентаря игрока")
            public static Cord posInv = Cord.of(27, 187);
            @MetaConfigField(comment = "Координаты кнопки удаления")
            public static Cord posBtnCross = Cord.of(130, 157);
            @MetaConfigField(comment = "Координаты кнопки сохранения")
            public static Cord posBtnSave = Cord.of(150, 157);
            @MetaConfigField(comment = "Координаты кнопки удаления")
            public static Cord posBtnDelete = Cord.of(170, 157);
        }

        @MetaConfigCategory
        public static class Assembler {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 6;
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/ae2AssemblerOne2One.png";
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(192, 203);

            @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
            public static Cord posInv = Cord.of(16, 121);
            @MetaConfigField(comment = "Координаты ядра шаблонов [x, y]")
            public static Cord posCore = Cord.of(11, 72);
            @MetaConfigField(comment = "Координаты визуального выхода (Что создаётся) [x, y]")
            public static Cord posOut = Cord.of(52, 72);
            @MetaConfigField(comment = "Координаты отображение шаблонов [x, y]")
            public static Cord posPatterns = Cord.of(75, 18);
            @MetaConfigField(comment = "Координаты и размеры прогресс бара [x, y, w, h]")
            public static Obj progressBar = Obj.of(11, 100, 170, 5);
            @MetaConfigField(comment = "Координаты и размеры филлера прогресс бара [x, y, w, h]")
            public static Obj progressBarFiller = Obj.of(192, 18, 4, 5);
            @MetaConfigField(comment = "Координаты и размеры слот филлера [x, y, w, h]")
            public static Obj slotFiller = Obj.of(192, 0, 18, 18);
            @MetaConfigField(comment = "Координаты и размеры бака [x, y, w, h]")
            public static Obj tank = Obj.of(10, 16, 31, 51);
            /**
             * 1,000,000,000 fits in int. Doubling it to 2,000,000,000 still fits, but
             * 2,200,000,000 would pass Integer.MAX_VALUE, so a larger capacity needs a wider type.
             */
            @MetaConfigField(comment = "Количество маны внутри сборщика")
            public static int manaCapacity = 1_000_000_000;
        }
    }

    // The encoder has two input points. The assembler has a tank and the same mana capacity as
    // BotaniaRunic.
    @MetaConfigCategory
    public static class BotaniaInfusion {
        @MetaConfigField(comment = "Количество слотов в шаблоне")
        public static int amountPatternSlots = 24;

        @MetaConfigCategory
        public static class Encoder {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 3;
            /**
             * The first point (34, 56) lies below the second (34, 36), so array order runs bottom
             * to top. Whatever uses index 0 gets the lower position.
             */
            @MetaConfigField(comment = "Координаты входных слотов [2 шт]")
            public static Cord[] inputSlotsPos = new Cord[] {
                    Cord.of(34, 56),
                    Cord.of(34, 36)
            };
        }

        @MetaConfigCategory
        public static class Assembler {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 6;
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/ae2AssemblerOne2One.png";
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(192, 203);

            @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
            public static Cord posInv = Cord.of(16, 121);
            @MetaConfigField(comment = "Координаты ядра шаблонов [x, y]")
            public static Cord posCore = Cord.of(11, 72);
            @MetaConfigField(comment = "Координаты визуального выхода (Что создаётся) [x, y]")
            public static Cord posOut = Cord.of(52, 72);
            @MetaConfigField(comment = "Координаты отображение шаблонов [x, y]")
            public static Cord posPatterns = Cord.of(75, 18);
            @MetaConfigField(comment = "Координаты и размеры прогресс бара [x, y, w, h]")
            public static Obj progressBar = Obj.of(11, 100, 170, 5);
            @MetaConfigField(comment = "Координаты и размеры филлера прогресс бара [x, y, w, h]")
            public static Obj progressBarFiller = Obj.of(192, 18, 4, 5);
            @MetaConfigField(comment = "Координаты и размеры слот филлера [x, y, w, h]")
            public static Obj slotFiller = Obj.of(192, 0, 18, 18);
            @MetaConfigField(comment = "Координаты и размеры бака [x, y, w, h]")
            public static Obj tank = Obj.of(10, 16, 31, 51);
            @MetaConfigField(comment = "Количество маны внутри сборщика")
            public static int manaCapacity = 1_000_000_000;
        }
    }

    // The assembler here adds a per-item mana cost, and its mana capacity is a thousand times
    // smaller than that of the other Botania assemblers.
    @MetaConfigCategory
    public static class BotaniaElven {
        @MetaConfigField(comment = "Количество слотов в шаблоне")
        public static int amountPatternSlots = 24;

        @MetaConfigCategory
        public static class Encoder {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 3;
            /**
             * The four points form a 2-by-2 grid 18 pixels apart (x 20/38, y 37/55), in row-major
             * order. ComplexMolecularTransformer's encoder has identical defaults in a separate
             * array.
             */
            @MetaConfigField(comment = "Координаты входных слотов [4 шт]")
            public static Cord[] inputSlotsPos = new Cord[] {
                    Cord.of(20, 37),
                    Cord.of(38, 37),
                    Cord.of(20, 55),
                    Cord.of(38, 55)
            };
        }

        @MetaConfigCategory
        public static class Assembler {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 6;
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/ae2AssemblerOne2One.png";
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(192, 203);

            @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
            public static Cord posInv = Cord.of(16, 121);
            @MetaConfigField(comment = "Координаты ядра шаблонов [x, y]")
            public static Cord posCore = Cord.of(11, 72);
            @MetaConfigField(comment = "Координаты визуального выхода (Что создаётся) [x, y]")
            public static Cord posOut = Cord.of(52, 72);
            @MetaConfigField(comment = "Координаты отображение шаблонов [x, y]")
            public static Cord posPatterns = Cord.of(75, 18);
            @MetaConfigField(comment = "Координаты и размеры прогресс бара [x, y, w, h]")
            public static Obj progressBar = Obj.of(11, 100, 170, 5);
            @MetaConfigField(comment = "Координаты и размеры филлера прогресс бара [x, y, w, h]")
            public static Obj progressBarFiller = Obj.of(192, 18, 4, 5);
            @MetaConfigField(comment = "Координаты и размеры слот филлера [x, y, w, h]")
            public static Obj slotFiller = Obj.of(192, 0, 18, 18);
            @MetaConfigField(comment = "Координаты и размеры бака [x, y, w, h]")
            public static Obj tank = Obj.of(10, 16, 31, 51);
            @MetaConfigField(comment = "Количество маны внутри сборщика")
            public static int manaCapacity = 1_000_000;
            /**
             * With the default capacity, a full store covers 1,000,000 / 1000 = 1000 items at this
             * rate. Raising this value or lowering manaCapacity reduces that count.
             */
            @MetaConfigField(comment = "Количество потребляемой маны за каждый предмет")
            public static int manaConsumeWithItem = 1000;
        }
    }

    // The encoder has three input points in one column. The assembler has a tank and a mana
    // capacity.
    @MetaConfigCategory
    public static class BotaniaTerraPlate {
        @MetaConfigField(comment = "Количество слотов в шаблоне")
        public static int amountPatternSlots = 24;

        @MetaConfigCategory
        public static class Encoder {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 3;
            /**
             * The three points are stacked at x 34, 18 pixels apart (y 28, 46, 64). Index 0 is the
             * top one.
             */
            @MetaConfigField(comment = "Координаты входных слотов [3 шт]")
            public static Cord[] inputSlotsPos = new Cord[] {
                    Cord.of(34, 28),
                    Cord.of(34, 46),
                    Cord.of(34, 64)
            };
        }

        @MetaConfigCategory
        public static class Assembler {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 6;
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/ae2AssemblerOne2One.png";
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(192, 203);

            @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
            public static Cord posInv = Cord.of(16, 121);
            @MetaConfigField(comment = "Координаты ядра шаблонов [x, y]")
            public static Cord posCore = Cord.of(11, 72);
            @MetaConfigField(comment = "Координаты визуального выхода (Что создаётся) [x, y]")
            public static Cord posOut = Cord.of(52, 72);
            @MetaConfigField(comment = "Координаты отображение шаблонов [x, y]")
            public static Cord posPatterns = Cord.of(75, 18);
            @MetaConfigField(comment = "Координаты и размеры прогресс бара [x, y, w, h]")
            public static Obj progressBar = Obj.of(11, 100, 170, 5);
            @MetaConfigField(comment = "Координаты и размеры филлера прогресс бара [x, y, w, h]")
            public static Obj progressBarFiller = Obj.of(192, 18, 4, 5);
            @MetaConfigField(comment = "Координаты и размеры слот филлера [x, y, w, h]")
            public static Obj slotFiller = Obj.of(192, 0, 18, 18);
            @MetaConfigField(comment = "Координаты и размеры бака [x, y, w, h]")
            public static Obj tank = Obj.of(10, 16, 31, 51);
            @MetaConfigField(comment = "Количество маны внутри сборщика")
            public static int manaCapacity = 1_000_000_000;
        }
    }

    // The encoder has its own texture and a top-left input origin. The assembler adds per-tier vis
    // generation, a wand slot and vis-pot drawing values.
    @MetaConfigCategory
    public static class ThaumArcane {
        @MetaConfigField(comment = "Количество слотов в шаблоне")
        public static int amountPatternSlots = 24;

        @MetaConfigCategory
        public static class Encoder {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 3;
            @MetaConfigField(comment = "Координаты входных слотов [Верхний левый]")
            public static Cord posIns = Cord.of(12, 32);
            @MetaConfigField
            public static Cord posOut = Cord.of(144, 51);
            @MetaConfigField
            public static Cord posCore = Cord.of(170, 92);
            /**
             * Delete at x 75, cross at 95 and save at 115 share row y 79, 20 pixels apart. That
             * order differs from ThaumInfusion, where cross comes first.
             */
            @MetaConfigField(comment = "Координаты кнопки сохранения")
            public static Cord posBtnSave = Cord.of(115, 79);
            @MetaConfigField(comment = "Координаты кнопки удаления")
            public static Cord posBtnDelete = Cord.of(75, 79);
            @MetaConfigField(comment = "Координаты кнопки удаления")
            public static Cord posBtnCross = Cord.of(95, 79);
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/thaumArcaneEncoder.png";
        }

        @MetaConfigCategory
        public static class Assembler {
            /**
             * This array pairs with generatedVis by index. Tier 1 yields 25 every 100 ticks, tier
             * 2 250 every 40, and tier 3 350 every 10. Normalised to 100 ticks that is 25, 625 and
             * 3500. Each entry is an interval in ticks, so it should stay positive.
             */
            @MetaConfigField(comment = "Каждые сколько тик генерировать вис для тира [1, 2, 3]")
            public static int[] generateTickRates = new int[] {100, 40, 10};
            /**
             * Each index describes one tier, so this array has to keep the same length and tier
             * order as generateTickRates. Both arrays are public and mutable, so writing one
             * element changes it for every reader.
             */
            @MetaConfigField(comment = "Генерация вис каждых n тик для тира [1, 2, 3]")
            public static int[] generatedVis = new int[] {25, 250, 350};
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 6;
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/thaumArcaneAssembler.png";
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(192, 203);

            @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
            public static Cord posInv = Cord.of(16, 121);
            @MetaConfigField(comment = "Координаты ядра шаблонов [x, y]")
            public static Cord posCore = Cord.of(11, 72);
            /**
             * Only this assembler declares a wand slot. It lies in the top-left region that the
             * other assemblers' tank uses (x 10–40, y 16–66), and this assembler declares no tank.
             */
            @MetaConfigField(comment = "Координаты для слота палки [x, y]")
            public static Cord posWand = Cord.of(31, 18);
            @MetaConfigField(comment = "Координаты визуального выхода (Что создаётся) [x, y]")
            public static Cord posOut = Cord.of(52, 72);
            @MetaConfigField(comment = "Координаты отображение шаблонов [x, y]")
            public static Cord posPatterns = Cord.of(75, 18);
            @MetaConfigField(comment = "Координаты и размеры прогресс бара [x, y, w, h]")
            public static Obj progressBar = Obj.of(11, 100, 170, 5);
            @MetaConfigField(comment = "Координаты и размеры филлера прогресс бара [x, y, w, h]")
            public static Obj progressBarFiller = Obj.of(192, 18, 4, 5);
            @MetaConfigField(comment = "Координаты и размеры слот филлера [x, y, w, h]")
            public static Obj slotFiller = Obj.of(192, 0, 18, 18);

            /**
             * This region starts at y 23, just below progressBarFiller's rows 18 to 22, and
             * continues the column of filler regions at x 192.
             */
            @MetaConfigField(comment = "Позиция и размер филлера аспектов [x, y, w, h]")
            public static Obj visPotFiller = Obj.of(192, 23, 7, 26);
            /**
             * Only the first pot's position is stored here.
             */
            @MetaConfigField(comment = "Позиция рендра первой банки [x, y]")
            public static Cord visFirstPotPos = Cord.of(11, 40);
        }

    }

    // This category adds discount, the only double field in the class. Its encoder declares its
    // own texture and size.
    @MetaConfigCategory
    public static class Replicator {
        @MetaConfigField(comment = "Количество слотов в шаблоне")
        public static int amountPatternSlots = 24;

        @MetaConfigField(comment = "Размер скидки")
        public static double discount = 0.25;

        @MetaConfigCategory
        public static class Encoder {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 3;

            /**
             * Like guiSize below, this field has no comment text. Its point (88, 28) differs from
             * the (34, 46) shared by the other single-input encoders.
             */
            @MetaConfigField
            public static Cord posInput = Cord.of(88, 28);

            /**
             * This encoder defaults to the same 192 by 203 size as the assemblers, but in a
             * separate field.
             */
            @MetaConfigField
            public static Obj guiSize = Obj.of(192, 203);

            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/ae2ReplicatorEncoder.png";
        }

        @MetaConfigCategory
        public static class Assembler {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 6;
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/ae2AssemblerOne2One.png";
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(192, 203);

            @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
            public static Cord posInv = Cord.of(16, 121);
            @MetaConfigField(comment = "Координаты ядра шаблонов [x, y]")
            public static Cord posCore = Cord.of(11, 72);
            @MetaConfigField(comment = "Координаты визуального выхода (Что создаётся) [x, y]")
            public static Cord posOut = Cord.of(52, 72);
            @MetaConfigField(comment = "Координаты отображение шаблонов [x, y]")
            public static Cord posPatterns = Cord.of(75, 18);
            @MetaConfigField(comment = "Координаты и размеры бака [x, y, w, h]")
            public static Obj tank = Obj.of(10, 16, 31, 51);
            @MetaConfigField(comment = "Координаты и размеры прогресс бара [x, y, w, h]")
            public static Obj progressBar = Obj.of(11, 100, 170, 5);
            @MetaConfigField(comment = "Координаты и размеры филлера прогресс бара [x, y, w, h]")
            public static Obj progressBarFiller = Obj.of(192, 18, 4, 5);
            @MetaConfigField(comment = "Координаты и размеры слот филлера [x, y, w, h]")
            public static Obj slotFiller = Obj.of(192, 0, 18, 18);

            @MetaConfigField(comment = "Размер бака в сборщике [mb]")
            public static int tankCapacityAssembler = 1_000_000;
        }
    }

    // This category has the same shape as BloodAltar: one encoder input and an assembler with no
    // tank.
    @MetaConfigCategory
    public static class MolecularTransformer {
        @MetaConfigField(comment = "Количество слотов в шаблоне")
        public static int amountPatternSlots = 24;

        @MetaConfigCategory
        public static class Encoder {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 3;
            @MetaConfigField(comment = "Координаты входного слота")
            public static Cord inputSlotPos = Cord.of(34, 46);
        }

        @MetaConfigCategory
        public static class Assembler {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 6;
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/ae2AssemblerOne2One.png";
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(192, 203);

            @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
            public static Cord posInv = Cord.of(16, 121);
            @MetaConfigField(comment = "Координаты ядра шаблонов [x, y]")
            public static Cord posCore = Cord.of(11, 72);
            @MetaConfigField(comment = "Координаты визуального выхода (Что создаётся) [x, y]")
            public static Cord posOut = Cord.of(52, 72);
            @MetaConfigField(comment = "Координаты отображение шаблонов [x, y]")
            public static Cord posPatterns = Cord.of(75, 18);
            @MetaConfigField(comment = "Координаты и размеры прогресс бара [x, y, w, h]")
            public static Obj progressBar = Obj.of(11, 100, 170, 5);
            @MetaConfigField(comment = "Координаты и размеры филлера прогресс бара [x, y, w, h]")
            public static Obj progressBarFiller = Obj.of(192, 18, 4, 5);
            @MetaConfigField(comment = "Координаты и размеры слот филлера [x, y, w, h]")
            public static Obj slotFiller = Obj.of(192, 0, 18, 18);
        }
    }

    // The encoder has four input points. The assembler has the shared layout with no tank.
    @MetaConfigCategory
    public static class ComplexMolecularTransformer {
        @MetaConfigField(comment = "Количество слотов в шаблоне")
        public static int amountPatternSlots = 24;

        @MetaConfigCategory
        public static class Encoder {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 3;
            @MetaConfigField(comment = "Координаты входных слотов [4 шт]")
            public static Cord[] inputSlotsPos = new Cord[] {
                    Cord.of(20, 37),
                    Cord.of(38, 37),
                    Cord.of(20, 55),
                    Cord.of(38, 55)
            };
        }

        @MetaConfigCategory
        public static class Assembler {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 6;
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/ae2AssemblerOne2One.png";
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(192, 203);

            @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
            public static Cord posInv = Cord.of(16, 121);
            @MetaConfigField(comment = "Координаты ядра шаблонов [x, y]")
            public static Cord posCore = Cord.of(11, 72);
            @MetaConfigField(comment = "Координаты визуального выхода (Что создаётся) [x, y]")
            public static Cord posOut = Cord.of(52, 72);
            @MetaConfigField(comment = "Координаты отображение шаблонов [x, y]")
            public static Cord posPatterns = Cord.of(75, 18);
            @MetaConfigField(comment = "Координаты и размеры прогресс бара [x, y, w, h]")
            public static Obj progressBar = Obj.of(11, 100, 170, 5);
            @MetaConfigField(comment = "Координаты и размеры филлера прогресс бара [x, y, w, h]")
            public static Obj progressBarFiller = Obj.of(192, 18, 4, 5);
            @MetaConfigField(comment = "Координаты и размеры слот филлера [x, y, w, h]")
            public static Obj slotFiller = Obj.of(192, 0, 18, 18);
        }
    }

    // The encoder holds several alternative slot layouts (one, two, three and six points) plus a
    // button region. The assembler has the shared layout.
    @MetaConfigCategory
    public static class BaseMechanism {
        @MetaConfigField(comment = "Количество слотов в шаблоне")
        public static int amountPatternSlots = 24;

        @MetaConfigCategory
        public static class Encoder {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 3;
            /**
             * inputSlotPos (one Cord) and inputSlotsPos below (a two-entry array) differ by one
             * letter. They are separate fields of different types.
             */
            @MetaConfigField(comment = "Координаты входного слота")
            public static Cord inputSlotPos = Cord.of(34, 46);
            /**
             * The two points are 20 pixels apart on row y 46, at x 20 and 40, on either side of
             * the single-slot x 34.
             */
            @MetaConfigField(comment = "Координаты входных слотов [2 шт]")
            public static Cord[] inputSlotsPos = {Cord.of(20, 46), Cord.of(40, 46)};
            /**
             * The three points are stacked at x 34 in 18-pixel steps (y 29, 47, 65). Index 0 is
             * the top.
             */
            @MetaConfigField(comment = "Координаты входных слотов [3 шт]")
            public static Cord[] alloySmelterInputSlotsPos = {Cord.of(34, 29), Cord.of(34, 47), Cord.of(34, 65)};
            /**
             * The six points form two columns (x 17, 35) by three rows (y 29, 47, 65) in row-major
             * order. Index 1 is the top-right slot and index 5 the bottom-right.
             */
            @MetaConfigField(comment = "Координаты входных слотов [6 шт]")
            public static Cord[] sliceAndSpliceInputSlots = {Cord.of(17, 29), Cord.of(35, 29), Cord.of(17, 47), Cord.of(35, 47), Cord.of(17, 65), Cord.of(35, 65)};
            /**
             * This is a four-value Obj, unlike the Cord used for other buttons, so both the
             * position and the 20-by-20 size are configurable. It spans x 32 to 51 on row y 66,
             * under the single slot at (34, 46).
             */
            @MetaConfigField(comment = "Координаты кнопки переключения рецептов")
            public static Obj buttonMetalFormMode = Obj.of(32 , 66, 20, 20);
        }

        @MetaConfigCategory
        public static class Assembler {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 6;
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/ae2AssemblerOne2One.png";
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(192, 203);

            @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
            public static Cord posInv = Cord.of(16, 121);
            @MetaConfigField(comment = "Координаты ядра шаблонов [x, y]")
            public static Cord posCore = Cord.of(11, 72);
            @MetaConfigField(comment = "Координаты визуального выхода (Что создаётся) [x, y]")
            public static Cord posOut = Cord.of(52, 72);
            @MetaConfigField(comment = "Координаты отображение шаблонов [x, y]")
            public static Cord posPatterns = Cord.of(75, 18);
            @MetaConfigField(comment = "Координаты и размеры прогресс бара [x, y, w, h]")
            public static Obj progressBar = Obj.of(11, 100, 170, 5);
            @MetaConfigField(comment = "Координаты и размеры филлера прогресс бара [x, y, w, h]")
            public static Obj progressBarFiller = Obj.of(192, 18, 4, 5);
            @MetaConfigField(comment = "Координаты и размеры слот филлера [x, y, w, h]")
            public static Obj slotFiller = Obj.of(192, 0, 18, 18);
        }
    }

    // The encoder declares a texture path and the same 17-point ring, centre first, as
    // ThaumInfusion's encoder. The assembler has its own texture, a taller gui and injector slots.
    @MetaConfigCategory
    public static class DraconicPlusInjector {
        @MetaConfigField(comment = "Количество слотов в шаблоне")
        public static int amountPatternSlots = 24;
        @MetaConfigCategory
        public static class Encoder {
            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/thaumInfusionEncoder.png";
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 3;
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(214, 269);
            @MetaConfigField(comment = "Координаты входных слотов")
            public static Cord[] posIns = new Cord[] {
                    Cord.of(79, 86),
                    Cord.of(79, 16),
                    Cord.of(104, 25),
                    Cord.of(129, 35),
                    Cord.of(139, 60),
                    Cord.of(149, 85),
                    Cord.of(139, 111),
                    Cord.of(129, 136),
                    Cord.of(104, 146),
                    Cord.of(79, 156),
                    Cord.of(54, 146),
                    Cord.of(29, 136),
                    Cord.of(19, 111),
                    Cord.of(9, 85),
                    Cord.of(19, 60),
                    Cord.of(29, 35),
                    Cord.of(54, 25),
            };
            @MetaConfigField(comment = "Координаты слота с ядром")
            public static Cord posCore = Cord.of(191, 158);
            @MetaConfigField(comment = "Координаты слота с выходом")
            public static Cord posOut = Cord.of(191, 85);
            @MetaConfigField(comment = "Координаты инвентаря игрока")
            public static Cord posInv = Cord.of(27, 187);
            @MetaConfigField(comment = "Координаты кнопки удаления")
            public static Cord posBtnCross = Cord.of(130, 157);
            @MetaConfigField(comment = "Координаты кнопки сохранения")
            public static Cord posBtnSave = Cord.of(150, 157);
            @MetaConfigField(comment = "Координаты кнопки удаления")
            public static Cord posBtnDelete = Cord.of(170, 157);
        }

        @MetaConfigCategory
        public static class Assembler {
            @MetaConfigField(comment = "Количество шаблонов в ряду [GUI]")
            public static int amountPatternsInLine = 6;

            /**
             * Per the annotation, EU = energyAmount / 4. With int division 1000 gives 250 and 1003
             * also gives 250, so the remainder is dropped. A factor of 0 would make that division
             * throw ArithmeticException, so the value has to stay positive.
             */
            @MetaConfigField(comment = "Конвертация энергии под EU [int]: energyAmount / energyToEUConversionFactor")
            public static int energyToEUConversionFactor = 4;

            @MetaConfigField(comment = "Путь к гуишке")
            public static String textureGui = "textures/gui/applied/draconicPlusAssembler.png";

            /**
             * This point lies in the band between the injector row start (y 94) and progressBar (y
             * 137).
             */
            @MetaConfigField(comment = "Координаты для рендра текста уровня")
            public static Cord posLevelText = Cord.of(125, 102);
            /**
             * The gui is 37 pixels taller than the shared assembler layout (240 against 203).
             * posInv and progressBar move down by the same 37 (121→158, 100→137), while posCore,
             * posOut and posPatterns keep their shared values.
             */
            @MetaConfigField(comment = "Размер гуишики [w, h]")
            public static Obj guiSize = Obj.of(192, 240);

            @MetaConfigField(comment = "Координаты инвентаря игрока [x, y]")
            public static Cord posInv = Cord.of(16, 158);
            @MetaConfigField(comment = "Координаты ядра шаблонов [x, y]")
            public static Cord posCore = Cord.of(11, 72);
            @MetaConfigField(comment = "Координаты визуального выхода (Что создаётся) [x, y]")
            public static Cord posOut = Cord.of(52, 72);
            @MetaConfigField(comment = "Координаты отображение шаблонов [x, y]")
            public static Cord posPatterns = Cord.of(75, 18);
            /**
             * If injector slots are 18 pixels wide, six per row span x 7 to 114. Rows from y 94
             * leave room for two rows (94 + 36 = 130) before progressBar at y 137.
             */
            @MetaConfigField(comment = "Координата первого слота для инжектора [x, y]")
            public static Cord posInjectors = Cord.of(7, 94);
            /**
             * Like amountPatternsInLine, this sets how many slots go in one row before the next
             * row starts.
             */
            @MetaConfigField(comment = "Количество слотов инжектора в ряд")
            public static int amountInjectorsInLine = 6;
            @MetaConfigField(comment = "Координаты и размеры прогресс бара [x, y, w, h]")
            public static Obj progressBar = Obj.of(11, 137, 170, 5);
            @MetaConfigField(comment = "Координаты и размеры филлера прогресс бара [x, y, w, h]")
            public static Obj progressBarFiller = Obj.of(192, 18, 4, 5);
            @MetaConfigField(comment = "Координаты и размеры слот филлера [x, y, w, h]")
            public static Obj slotFiller = Obj.of(192, 0, 18, 18);
        }
    }
}
