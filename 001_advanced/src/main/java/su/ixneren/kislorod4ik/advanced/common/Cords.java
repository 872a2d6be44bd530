/*
 * Holds fixed layout numbers as shared static constants. Cord values are x/y pairs and Obj values
 * are rectangles with an x/y origin plus a width and height. Several groups come as four-entry
 * arrays that line up index by index with each other, and some groups reuse the same numbers under
 * different names. Both nested types expose public mutable fields, and their set and resize
 * methods change the receiver in place, so every constant here is one shared instance. Callers
 * that need to adjust a value call copy() first and work on the result.
 */
package su.ixneren.kislorod4ik.advanced.common;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/**
 * Every member is static, so callers only read its constants and nested types; no constructor is
 * declared, so Java supplies the default one.
 */
public class Cords {

    /**
     * Built with the no-argument constructor, so both fields stay 0. It has the same numbers as
     * Cord.EMPTY but is a separate object, so a change through one does not show in the other.
     */
    public static final Cord EMPTY_CORD = new Cord();
    public static final Cord MACHINE_INV = new Cord(10, 136);
    public static final Cord MACHINE_CHARGE = new Cord(80, 73);

    /**
     * Each EMPTY/FULL pair from here down to the recycler shares its y and puts FULL 22 to the
     * right of EMPTY. That 22 equals the width of MACHINE_PROGRESS_BAR.
     */
    public static final Cord MACHINE_FLOWER_GEN_PROGRESS_FILLER_EMPTY = new Cord(0, 0);
    public static final Cord MACHINE_FLOWER_GEN_PROGRESS_FILLER_FULL = new Cord(22, 0);

    public static final Cord MACHINE_WITHER_FARM_PROGRESS_FILLER_EMPTY = new Cord(0, 16);
    public static final Cord MACHINE_WITHER_FARM_PROGRESS_FILLER_FULL = new Cord(22, 16);

    public static final Cord MACHINE_COOLANT_FACTORY_PROGRESS_FILLER_EMPTY = new Cord(0, 32);
    public static final Cord MACHINE_COOLANT_FACTORY_PROGRESS_FILLER_FULL = new Cord(22, 32);

    public static final Cord MACHINE_METAL_FORMER_PROGRESS_FILLER_EMPTY = new Cord(0, 48);
    public static final Cord MACHINE_METAL_FORMER_PROGRESS_FILLER_FULL = new Cord(22, 48);

    public static final Cord MACHINE_COMPRESSOR_PROGRESS_FILLER_EMPTY = new Cord(0, 64);
    public static final Cord MACHINE_COMPRESSOR_PROGRESS_FILLER_FULL = new Cord(22, 64);

    public static final Cord MACHINE_FURNACE_PROGRESS_FILLER_EMPTY = new Cord(0, 80);
    public static final Cord MACHINE_FURNACE_PROGRESS_FILLER_FULL = new Cord(22, 80);

    public static final Cord MACHINE_EXTRACTOR_PROGRESS_FILLER_EMPTY = new Cord(0, 112);
    public static final Cord MACHINE_EXTRACTOR_PROGRESS_FILLER_FULL = new Cord(22, 112);

    public static final Cord MACHINE_MACERATOR_PROGRESS_FILLER_EMPTY = new Cord(0, 144);
    public static final Cord MACHINE_MACERATOR_PROGRESS_FILLER_FULL = new Cord(22, 144);

    public static final Cord MACHINE_RECYCLER_PROGRESS_FILLER_EMPTY = new Cord(0, 160);
    public static final Cord MACHINE_RECYCLER_PROGRESS_FILLER_FULL = new Cord(22, 160);

    /**
     * Holds exactly the same numbers as the furnace pair above, (0, 80) and (22, 80), but as
     * separate objects.
     */
    public static final Cord MACHINE_ADV_CENTRIFUGE_PROGRESS_FILLER_EMPTY = new Cord(0, 80);
    public static final Cord MACHINE_ADV_CENTRIFUGE_PROGRESS_FILLER_FULL = new Cord(22, 80);

    public static final Cord ENERGIZER_PROGRESS_FILLER_EMPTY = new Cord(0, 177);
    public static final Cord ENERGIZER_PROGRESS_FILLER_FULL = new Cord(22, 177);

    /**
     * Unlike the 22-wide pairs, FULL here sits 25 to the right of EMPTY. That equals the width of
     * LAZY_AE2_CENTRIFUGE_PROGRESS_BAR.
     */
    public static final Cord CENTRIFUGE_PROGRESS_FILLER_EMPTY = new Cord(0, 222);
    public static final Cord CENTRIFUGE_PROGRESS_FILLER_FULL = new Cord(25, 222);

    /**
     * The EMPTY/FULL offset here is 23, not the 22 used by most pairs.
     */
    public static final Cord AGGREGATOR_PROGRESS_FILLER_EMPTY = new Cord(0, 207);
    public static final Cord AGGREGATOR_PROGRESS_FILLER_FULL = new Cord(23, 207);

    /**
     * Starts at x 50 rather than 0, with FULL 22 further right at 72, on the same row y 222 as the
     * centrifuge pair.
     */
    public static final Cord ETCHER_PROGRESS_FILLER_EMPTY = new Cord(50, 222);
    public static final Cord ETCHER_PROGRESS_FILLER_FULL = new Cord(72, 222);

    public static final Cord LUCKY_CHANGER_INV = new Cord(27, 213);
    public static final Cord LUCKY_CHANGER_INPUT = new Cord(6, 7);
    public static final Cord LUCKY_CHANGER_OUTPUT = new Cord(6, 147);
    public static final Cord LUCKY_CHANGER_UPGRADE = new Cord(190, 7);
    public static final Cord LUCKY_CHANGER_MODULE = new Cord(190, 127);
    public static final Cord LUCKY_CHANGER_INFO = new Cord(8, 70);

    public static final Cord UU_MATTER_GEN_INV = new Cord(8, 118);
    public static final Cord UU_MATTER_GEN_INFO = new Cord(7, 72);
    public static final Cord UU_MATTER_GEN_INPUT = new Cord(106, 13);
    public static final Cord UU_MATTER_GEN_OUTPUT = new Cord(106, 48);
    public static final Cord UU_MATTER_GEN_AMPLIFIER = new Cord(54, 30);
    public static final Cord UU_MATTER_GEN_UPGRADE = new Cord(181, 9);
    public static final Cord UU_MATER_FLUID_STRIPES_FILLER = new Cord(224, 4);

    /**
     * Repeats the UU_MATTER_GEN values one for one, except that the amplifier moves to (33, 13).
     * It adds a MATTERS_GENS position that the plain group lacks.
     */
    public static final Cord UU_COMBINER_MATTER_GEN_INV = new Cord(8, 118);
    public static final Cord UU_COMBINER_MATTER_GEN_INFO = new Cord(7, 72);
    public static final Cord UU_COMBINER_MATTER_GEN_INPUT = new Cord(106, 13);
    public static final Cord UU_COMBINER_MATTER_GEN_OUTPUT = new Cord(106, 48);
    public static final Cord UU_COMBINER_MATTER_GEN_AMPLIFIER = new Cord(33, 13);
    public static final Cord UU_COMBINER_MATTER_GEN_MATTERS_GENS = new Cord(16, 48);
    public static final Cord UU_COMBINER_MATTER_GEN_UPGRADE = new Cord(181, 9);
    public static final Cord UU_COMBINER_MATER_FLUID_STRIPES_FILLER = new Cord(224, 4);

    public static final Cord FLUID_GEN_INV = new Cord(8, 134);
    public static final Cord FLUID_GEN_INFO = new Cord(7, 90);
    public static final Cord FLUID_GEN_INPUT = new Cord(38, 12);
    public static final Cord FLUID_GEN_OUTPUT = new Cord(38, 47);
    public static final Cord FLUID_GEN_UPGRADE = new Cord(181, 9);
    public static final Cord FLUID_GEN_FLUID_STRIPES_FILLER = new Cord(224, 4);
    public static final Cord FLUID_GEN_ENERGY_BAR_FILLER = new Cord(5, 219);
    public static final Cord FLUID_GEN_PROGRESS_BAR_FILLER = new Cord(239, 56);

    public static final Cord INFERAL_OVEN_INV = new Cord(21, 185);
    public static final Cord INFERAL_OVEN_UPGRADE = new Cord(175, 9);
    public static final Cord INFERAL_OVEN_INFO = new Cord(10, 129);
    public static final Cord INFERAl_OVEN_OUT = new Cord(99, 9);
    public static final Cord INFERAL_OVEN_CELL = new Cord(175, 105);

    public static final Cord MATTER_GEN_PROGRESS_BAR_FILLER = new Cord(216, 240);
    public static final Cord MATTER_GEN_INFO = new Cord(6, 74);
    public static final Cord MATTER_GEN_INV = new Cord(8, 130);
    public static final Cord MATTER_GEN_UPGRADE = new Cord(181, 9);

    /**
     * Entry 0 sits 18 to the right of the other three, which share x 10 and step up in y from 53
     * to 46 to 35. The 18 equals the side of the 18x18 slot rectangles such as MACHINE_SLOT.
     */
    public static final Cord[] MACHINE_INPUT = new Cord[]{
        new Cord(28, 53),
        new Cord(10, 53),
        new Cord(10, 46),
        new Cord(10, 35)
    };

    /**
     * Every entry is the matching MACHINE_INPUT entry moved 104 to the right: 28 becomes 132 and
     * 10 becomes 114, with y unchanged.
     */
    public static final Cord[] MACHINE_OUTPUT = new Cord[]{
        new Cord(132, 53),
        new Cord(114, 53),
        new Cord(114, 46),
        new Cord(114, 35)
    };

    public static final Cord COOLANT_FACTORY_OUTPUT = new Cord(114, 53);
    public static final Cord COOLANT_FACTORY_INPUT = new Cord(10, 75);
    public static final Cord COOLANT_FACTORY_INPUT_LAPIS = new Cord(10, 31);

    public static final Cord WITHER_FARM_INPUT_SKULL = new Cord(10, 35);
    public static final Cord WITHER_FARM_INPUT_SOUL_SAND_FIRST_3 = new Cord(10, 53);
    public static final Cord WITHER_FARM_INPUT_SOUL_SAND_AFTER = new Cord(28, 71);

    public static final Cord ADVANCED_VAT_INPUT_SLOTS = new Cord(55, 23);

    /**
     * The only negative coordinate among the constants. Its x of -18 is the negative of the 18
     * used by the helper rectangles.
     */
    public static final Cord GUI_HELPER_INFO = new Cord(-18, 4);

    public static final Cord COMBINER_MATTER_INPUT = new Cord(17, 44);
    public static final Cord COMBINER_MATTER_OUTPUT = new Cord(269, 44);
    public static final Cord COMBINER_MATTER_INFO = new Cord(67, 46);
    public static final Cord COMBINER_MATTER_UPGRADE = new Cord(321, 11);
    public static final Cord COMBINER_MATTER_INV = new Cord(78, 154);
    public static final Cord COMBINER_MATTER_GEN_SLOTS = new Cord(17, 15);

    public static final Cord REPLICATOR_OUTPUT = new Cord(111, 14);
    public static final Cord REPLICATOR_INV = new Cord(32, 213);
    public static final Cord REPLICATOR_SCANNED_STACKS = new Cord(14, 147);
    public static final Cord REPLICATOR_SCAN_INPUT = new Cord(50, 108);
    public static final Cord REPLICATOR_CURRENT = new Cord(158, 108);
    public static final Cord REPLICATOR_SCAN_INFO = new Cord(48, 74);
    public static final Cord REPLICATOR_NEI_OUTPUT = new Cord(74, 10);

    public static final Cord MT_COMMON_NEI_INPUT = new Cord(6, 9);
    public static final Cord MT_COMMON_NEI_OUTPUT = new Cord(6, 48);
    public static final Cord MT_COMMON_NEI_INFO = new Cord(31, 27);

    public static final Cord MT_COMPLEX_NEI_INFO = new Cord(7, 11);
    public static final Cord MT_COMPLEX_NEI_INPUT = new Cord(33, 36);
    public static final Cord MT_COMPLEX_NEI_OUTPUT = new Cord(113, 45);

    public static final Cord MT_FARM_NEI_INPUT = new Cord(6, 9);
    public static final Cord MT_FARM_NEI_OUTPUT = new Cord(6, 48);
    public static final Cord MT_FARM_NEI_INFO = new Cord(31, 20);

    /**
     * Same numbers as entries 1 to 3 of MT_PROGRESS_BAR_FILLER, (244, 186), but a separate object.
     */
    public static final Cord MT_NEI_PROGRESS_BAR_FILLER = new Cord(244, 186);

    /**
     * Same shape as MACHINE_INPUT with every y lowered by 25: 53 becomes 28, 46 becomes 21 and 35
     * becomes 10.
     */
    public static final Cord[] MATTER_GEN_INPUT = new Cord[]{
        new Cord(28, 28),
        new Cord(10, 28),
        new Cord(10, 21),
        new Cord(10, 10)
    };

    /**
     * Each entry is the matching MATTER_GEN_INPUT entry moved 104 to the right, the same offset
     * that links MACHINE_INPUT to MACHINE_OUTPUT.
     */
    public static final Cord[] MATTER_GEN_OUTPUT = new Cord[]{
        new Cord(132, 28),
        new Cord(114, 28),
        new Cord(114, 21),
        new Cord(114, 10)
    };

    /**
     * The obsidian generator group below repeats these INV and OUTPUT numbers exactly. The NEI
     * output equals REPLICATOR_NEI_OUTPUT, (74, 10).
     */
    public static final Cord COBBLESTONE_GENERATOR_INV = new Cord(10, 136);
    public static final Cord COBBLESTONE_GENERATOR_OUTPUT = new Cord(10, 14);
    public static final Cord COBBLESTONE_GENERATOR_NEI_OUTPUT = new Cord(74, 10);

    public static final Cord OBSIDIAN_GENERATOR_INV = new Cord(10, 136);
    public static final Cord OBSIDIAN_GENERATOR_OUTPUT = new Cord(10, 14);

    public static final Cord NEUTRON_COMBINER_INV = new Cord(27, 159);
    public static final Cord NEUTRON_COMBINER_INPUT = new Cord(15, 20);
    public static final Cord NEUTRON_COMBINER_OUTPUT = new Cord(18, 66);

    public static final Cord ELECTRIC_NEUTRON_COMBINER_INFO = new Cord(11, 60);
    public static final Cord ELECTRIC_NEUTRON_COMBINER_INPUT = new Cord(15, 21);
    public static final Cord ELECTRIC_NEUTRON_COMBINER_OUTPUT = new Cord(18, 99);

    public static final Cord LAZY_AE2_PROGRESS_BAR_FILLER = new Cord(184, 0);
    public static final Cord LAZY_AE2_INV = new Cord(10, 91);
    public static final Cord LAZY_AE2_INV_ETCHER = new Cord(10, 121);
    /**
     * The three aggregator inputs share y 25 and step right by 18: 28, 46, 64.
     */
    public static final Cord LAZY_AE2_AGGREGATOR_INPUT_FIRST = new Cord(28, 25);
    public static final Cord LAZY_AE2_AGGREGATOR_INPUT_SECOND = new Cord(46, 25);
    public static final Cord LAZY_AE2_AGGREGATOR_INPUT_THIRD = new Cord(64, 25);
    public static final Cord LAZY_AE2_AGGREGATOR_OUTPUT = new Cord(134, 25);

    public static final Cord LAZY_AE2_CENTRIFUGE_INPUT = new Cord(44, 25);
    public static final Cord LAZY_AE2_CENTRIFUGE_OUTPUT = new Cord(115, 25);

    public static final Cord LAZY_AE2_ENERGIZER_INPUT = new Cord(46, 25);
    public static final Cord LAZY_AE2_ENERGIZER_OUTPUT = new Cord(114, 25);

    /**
     * The etcher has a middle input plus separate top and bottom inputs; the bottom one sits one
     * unit further right (43) than the top (42).
     */
    public static final Cord LAZY_AE2_ETCHER_INPUT = new Cord(66, 40);
    public static final Cord LAZY_AE2_ETCHER_INPUT_TOP = new Cord(42, 20);
    public static final Cord LAZY_AE2_ETCHER_INPUT_BOTTOM = new Cord(43, 60);
    public static final Cord LAZY_AE2_ETCHER_OUTPUT = new Cord(126, 40);

    /**
     * The aggregator and centrifuge NEI inputs both start at (1, 5), while the energizer group
     * starts one lower at (1, 6).
     */
    public static final Cord LAZY_AE2_AGGREGATOR_NEI_INPUT = new Cord(1, 5);
    public static final Cord LAZY_AE2_AGGREGATOR_NEI_OUTPUT = new Cord(101, 5);
    public static final Cord LAZY_AE2_AGGREGATOR_NEI_PROGRESS_BAR_FILLER = new Cord(122, 112);

    public static final Cord LAZY_AE2_CENTRIFUGE_NEI_PROGRESS_BAR_FILLER = new Cord(82, 85);
    public static final Cord LAZY_AE2_CENTRIFUGE_NEI_INPUT = new Cord(1, 5);
    public static final Cord LAZY_AE2_CENTRIFUGE_NEI_OUTPUT = new Cord(61, 5);

    public static final Cord LAZY_AE2_ENERGIZER_NEI_PROGRESS_BAR_FILLER = new Cord(82, 55);
    public static final Cord LAZY_AE2_ENERGIZER_NEI_INPUT = new Cord(1, 6);
    public static final Cord LAZY_AE2_ENERGIZER_NEI_OUTPUT = new Cord(61, 6);

    public static final Cord LAZY_AE2_ETCHER_NEI_PROGRESS_BAR_FILLER = new Cord(105, 0);
    public static final Cord LAZY_AE2_ETCHER_NEI_INPUT = new Cord(24, 19);
    public static final Cord LAZY_AE2_ETCHER_NEI_INPUT_TOP = new Cord(1, 1);
    public static final Cord LAZY_AE2_ETCHER_NEI_INPUT_BOTTOM = new Cord(1, 37);
    public static final Cord LAZY_AE2_ETCHER_NEI_OUTPUT = new Cord(84, 19);

    public static final Cord NEUTRON_COLLECTOR_INV = new Cord(27, 102);
    public static final Cord NEUTRON_COLLECTOR_OUTPUT = new Cord(18, 17);

    public static final Cord HELPERS_FRAME_BUILD = new Cord(0, 247);

    public static final Cord BLOOD_GEN_ORB_SLOT = new Cord(108, 30);

    public static final Cord ADV_SPAWNER_SOULS = new Cord(15, 20);
    /**
     * The three module positions share y 37 and step right by 19: 129, 148, 167.
     */
    public static final Cord ADV_SPAWNER_MODULES_1 = new Cord(129, 37);
    public static final Cord ADV_SPAWNER_MODULES_2 = new Cord(148, 37);
    public static final Cord ADV_SPAWNER_MODULES_3 = new Cord(167, 37);
    public static final Cord ADV_SPAWNER_OUTPUT = new Cord(18, 93);
    public static final Cord ADV_SPAWNER_INV = new Cord(27, 186);

    public static final Cord ADV_SPACE_SPAWNER_SOULS = new Cord(14, 19);
    /**
     * Same 19-unit step as the plain spawner modules, here 118, 137, 156 on row 81.
     */
    public static final Cord ADV_SPACE_SPAWNER_MODULES_1 = new Cord(118, 81);
    public static final Cord ADV_SPACE_SPAWNER_MODULES_2 = new Cord(137, 81);
    public static final Cord ADV_SPACE_SPAWNER_MODULES_3 = new Cord(156, 81);
    public static final Cord ADV_SPACE_SPAWNER_OUTPUT = new Cord(20, 138);
    public static final Cord ADV_SPACE_SPAWNER_INV = new Cord(65, 213);

    public static final Cord EUCLIDEAN_GEN_INV = new Cord(27, 120);
    /**
     * (18, 17) is also used by ENERGY_STORAGE_SLOTS_CHARGE and NEUTRON_COLLECTOR_OUTPUT.
     */
    public static final Cord EUCLIDEAN_GEN_SLOTS_FILTER = new Cord(18, 17);
    public static final Cord EUCLIDEAN_GEN_SLOTS_OUTPUT = new Cord(54, 17);

    public static final Cord ENERGY_STORAGE_SLOTS_CHARGE = new Cord(18, 17);
    public static final Cord ENERGY_STORAGE_INV = new Cord(27, 75);

    public static final Cord SOLAR_COMBINER_INV = new Cord(16, 133);
    public static final Cord SOLAR_COMBINER_SLOTS_CHARGE = new Cord(16, 84);
    public static final Cord SOLAR_COMBINER_SLOTS_PANELS = new Cord(16, 17);
    public static final Cord MODS_SOLAR_COMBINER_INV = new Cord(16, 154);
    public static final Cord SOLAR_COMBINER_SPECIAL_OUTPUT_SLOT = new Cord(16, 106);

    public static final Cord AE2_ENCODER_ONE_2_ONE_INV = new Cord(16, 121);
    public static final Cord AE2_ENCODER_ONE_2_ONE_SLOTS_OUTPUT = new Cord(142, 46);
    public static final Cord AE2_ENCODER_ONE_2_ONE_SLOTS_CORE = new Cord(168, 91);
    /**
     * The three buttons share y 78 and step right by 20: 68, 88, 108.
     */
    public static final Cord AE2_ENCODER_ONE_2_ONE_BUTTON_CROSS = new Cord(68, 78);
    public static final Cord AE2_ENCODER_ONE_2_ONE_BUTTON_SAVE = new Cord(88, 78);
    public static final Cord AE2_ENCODER_ONE_2_ONE_BUTTON_DELETE = new Cord(108, 78);

    public static final Cord FLUID_RESONATOR_INV = new Cord(11, 106);

    public static final Cord ADVANCED_CHEST_INPUT = new Cord(8, 8);
    public static final Cord ADVANCED_CHEST_INV = new Cord(89, 180);

    public static final Cord CREATIVE_CHEST_INV = new Cord(10, 62);
    public static final Cord CREATIVE_CHEST_INPUT = new Cord(55, 23);

    public static final Cord PERFECT_CONDENSER_INV = new Cord(10, 136);
    public static final Cord PERFECT_CONDENSER_INPUT = new Cord(28, 32);
    public static final Cord PERFECT_CONDENSER_OUTPUT = new Cord(125, 50);
    public static final Cord PERFECT_CONDENSER_STORAGE_INPUT = new Cord(125, 25);

    public static final Cord ADV_IO_PORT_INV = new Cord(10, 113);
    public static final Cord ADV_IO_PORT_INPUT = new Cord(28, 31);
    public static final Cord ADV_IO_PORT_OUTPUT = new Cord(118, 31);

    public static final Cord MOLECULAR_INV = new Cord(10, 122);
    /**
     * Unlike the machine arrays, x shrinks across entries 1 to 3 (20, 11, 6) while y stays 23.
     * Entry 0 is lower, at y 42.
     */
    public static final Cord[] MOLECULAR_FARM_INPUT = new Cord[]{
        new Cord(26, 42),
        new Cord(20, 23),
        new Cord(11, 23),
        new Cord(6, 23),
    };

    /**
     * x does not move in one direction across the entries (96, 90, 99, 104), so code indexing this
     * array cannot assume an order.
     */
    public static final Cord[] MOLECULAR_FARM_OUTPUT = new Cord[]{
        new Cord(96, 23),
        new Cord(90, 23),
        new Cord(99, 23),
        new Cord(104, 23)
    };

    public static final Cord QUANTUM_PROCESSOR_INV = new Cord(31, 144);
    public static final Cord QUANTUM_PROCESSOR_STORAGES = new Cord(9, 19);
    public static final Cord QUANTUM_PROCESSOR_ACCELERATORS = new Cord(161, 19);

    /**
     * Follows the MACHINE_INPUT pattern: entry 0 is 18 right of the rest (82 versus 64), and y
     * steps up by 9 from 50 to 41 to 32.
     */
    public static final Cord[] INFERAL_OVEN_INPUT = new Cord[]{
        new Cord(82, 50),
        new Cord(64, 50),
        new Cord(64, 41),
        new Cord(64, 32),
    };

    /**
     * Entries 1 and 3 are equal, and the same holds in MT_INFO, MT_INPUT, MT_OUTPUT,
     * MT_PROGRESS_BAR_FILLER, MT_BG and MT_PROGRESS_BAR. All these MT_ arrays have four entries,
     * so one index picks a matching set.
     */
    public static final Cord[] MT_INV = new Cord[]{
        new Cord(17, 80),
        new Cord(17, 157),
        new Cord(17, 123),
        new Cord(17, 157)
    };

    public static final Cord[] MT_INFO = new Cord[]{
        new Cord(35, 12),
        new Cord(12, 12),
        new Cord(12, 12),
        new Cord(12, 12)
    };

    public static final Cord[] MT_INPUT = new Cord[]{
        new Cord(10, 10),
        new Cord(10, 71),
        new Cord(49, 71),
        new Cord(10, 71)
    };

    public static final Cord[] MT_OUTPUT = new Cord[]{
        new Cord(10, 48),
        new Cord(114, 71),
        new Cord(129, 80),
        new Cord(114, 71)
    };

    /**
     * All four entries hold (199, 9), so the index makes no difference for this value.
     */
    public static final Cord[] MT_UPGRADE = new Cord[]{
        new Cord(199, 9),
        new Cord(199, 9),
        new Cord(199, 9),
        new Cord(199, 9)
    };

    public static final Cord[] MT_PROGRESS_BAR_FILLER = new Cord[]{
        new Cord(244, 242),
        new Cord(244, 186),
        new Cord(244, 186),
        new Cord(244, 186)
    };

    @AllArgsConstructor
    public static class Obj {

        /**
         * x and y start at 0 through their initializers, so any constructor that sets only w and h
         * leaves the origin at (0, 0). w and h fall back to Java's default of 0.
         */
        public int x = 0, y = 0, w, h;

        /**
         * Sets only the size; for example, Obj.of(180, 218) gives x 0, y 0, w 180, h 218.
         */
        public Obj(int w, int h) {
            this.w = w;
            this.h = h;
        }

        public static Obj of(int w, int h) {
            return new Obj(w, h);
        }

        public static Obj of(int x, int y, int w, int h) {
            return new Obj(x, y, w, h);
        }

        /**
         * Throws NullPointerException on a null array, since it reads val.length first. A length
         * of 2 is the one special case.
         */
        public static Obj of(int[] val) {
            // Any length except 2 is read positionally as x, y, w, h. Missing entries become 0 and
            // entries past the fourth are ignored. For example, {5} gives (5, 0, 0, 0), {1, 2, 3}
            // gives (1, 2, 3, 0) and an empty array gives all zeros.
            if (val.length != 2) {
                return of(
                    val.length > 0 ? val[0] : 0,
                    val.length > 1 ? val[1] : 0,
                    val.length > 2 ? val[2] : 0,
                    val.length > 3 ? val[3] : 0
                );
            } else {
                // A two-entry array is taken as a size, not an origin: {18, 18} gives x 0, y 0, w
                // 18, h 18.
                return of(val[0], val[1]);
            }
        }

        /**
         * Checks if this rectangle overlaps another one.
         *
         * @param obj Second rectangle to compare with
         * @return true if they overlap, false if they don't
         */
        public boolean intersects(Obj obj) {
            // Reads the other rectangle's fields directly, so a null argument throws
            // NullPointerException.
            return intersects(obj.x, obj.y, obj.w, obj.h);
        }

        /**
         * Uses strict comparisons on both axes, so rectangles that only share an edge do not
         * count. For example, (0, 0, 10, 10) against (10, 0, 5, 5) fails on 0 + 10 > 10. With a
         * zero-width rectangle, x < x2 + w2 and x > x2 can both still hold, so a zero-width
         * rectangle strictly inside another reports true.
         */
        public boolean intersects(int x2, int y2, int w2, int h2) {
            return x < x2 + w2
                && x + w > x2
                && y < y2 + h2
                && y + h > y2;
        }

        /**
         * Grows the rectangle by value on every side, keeping it centred, and changes this object.
         * For example, (10, 10, 18, 18) with 2 becomes (8, 8, 22, 22), and with -1 becomes (11,
         * 11, 16, 16).
         */
        public Obj resize(int value) {
            x -= value;
            y -= value;
            w += value * 2;
            h += value * 2;
            return this;
        }

        /**
         * Changes only the size and keeps the current x and y.
         */
        public Obj set(int w, int h) {
            this.w = w;
            this.h = h;
            return this;
        }

        public Obj set(int x, int y, int w, int h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
            return this;
        }

        /**
         * Returns a new Obj with the same four numbers. Later set or resize calls on the copy
         * leave the original, often a shared constant, unchanged.
         */
        public Obj copy() {
            return of(x, y, w, h);
        }

        /**
         * Leaves all four fields at 0: x and y through their initializers, w and h by Java's
         * default.
         */
        public Obj() {
        }
    }

    /**
     * Lombok adds a public (x, y) constructor and a no-argument one. The no-argument form leaves
     * both fields at 0.
     */
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Cord {

        /**
         * Built through of, so it is a separate object from EMPTY_CORD even though both hold (0,
         * 0).
         */
        public static final Cord EMPTY = of(0, 0);

        public static Cord of(int x, int y) {
            return new Cord(x, y);
        }

        /**
         * Missing entries become 0 and entries past the second are ignored: {7} gives (7, 0). A
         * null array throws NullPointerException on val.length.
         */
        public static Cord of(int[] val) {
            return of(val.length > 0 ? val[0] : 0, val.length > 1 ? val[1] : 0);
        }

        public int x, y;

        /**
         * Unlike of(int[]), a missing entry keeps the current value instead of becoming 0. For
         * example, (3, 4) with {7} becomes (7, 4), and an empty array leaves the Cord unchanged.
         */
        public Cord set(int[] val) {
            return set(val.length > 0 ? val[0] : x, val.length > 1 ? val[1] : y);
        }

        public Cord set(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        /**
         * Returns a new Cord with the same x and y, so edits to the copy do not reach the shared
         * constant.
         */
        public Cord copy() {
            return Cords.Cord.of(x, y);
        }
    }

    /**
     * The two-argument form leaves the origin at (0, 0), which all the _BG sizes below share
     * unless given four numbers.
     */
    public static final Obj MACHINE_BG = Obj.of(180, 218);
    /**
     * The bar is 156 wide and the filler 4, so 39 filler widths fit the bar exactly; both are 5
     * high.
     */
    public static final Obj MACHINE_ENERGY_BAR = Obj.of(12, 110, 156, 5);
    /**
     * Starts at x 180, the width of MACHINE_BG. Its y of 18 is where MACHINE_SLOT, at (180, 0)
     * with height 18, ends.
     */
    public static final Obj MACHINE_ENERGY_BAR_FILLER = Obj.of(180, 18, 4, 5);
    public static final Obj MACHINE_PROGRESS_BAR = Obj.of(77, 55, 22, 16);
    public static final Obj MACHINE_SLOT = Obj.of(180, 0, 18, 18);

    public static final Obj MACHINE_METAL_FORMER_MODE = Obj.of(78, 35, 20, 20);

    /**
     * The energy filler is 13x2 against a 13x44 bar, and the progress filler is 2x7 against a
     * 178x7 bar. Each filler matches its bar in the other dimension.
     */
    public static final Obj LUCKY_CHANGER = Obj.of(213, 294);
    public static final Obj LUCKY_CHANGER_ENERGY_BAR = Obj.of(191, 155, 13, 44);
    public static final Obj LUCKY_CHANGER_PROGRESS_BAR = Obj.of(6, 132, 178, 7);
    public static final Obj LUCKY_CHANGER_ENERGY_FILLER = Obj.of(287, 298, 13, 2);
    public static final Obj LUCKY_CHANGER_PROGRESS_FILLER = Obj.of(298, 289, 2, 7);

    public static final Obj UU_MATTER_GEN_BG = Obj.of(202, 199);
    /**
     * Same numbers as the UU_COMBINER versions below, each a separate object.
     */
    public static final Obj UU_MATER_FLUID_STRIPES = Obj.of(82, 12, 12, 47);
    public static final Obj UU_MATTER_TOOLTIP_AFPO = Obj.of(98, 30, 25, 17);

    public static final Obj UU_COMBINER_MATTER_GEN_BG = Obj.of(202, 199);
    public static final Obj UU_COMBINER_MATER_FLUID_STRIPES = Obj.of(82, 12, 12, 47);
    public static final Obj UU_COMBINER_MATTER_TOOLTIP_AFPO = Obj.of(98, 30, 25, 17);

    public static final Obj FLUID_GEN_BG = Obj.of(203, 216);
    public static final Obj FLUID_GEN_STRIPES = Obj.of(15, 11, 12, 47);
    public static final Obj FLUID_GEN_ENERGY_BAR = Obj.of(33, 72, 138, 12);
    public static final Obj FLUID_GEN_PROGRESS_BAR = Obj.of(15, 62, 17, 22);

    public static final Obj INFERAL_OVEN_BG = Obj.of(202, 267);
    public static final Obj INFERAL_OVEN_ENERGY_BAR = Obj.of(176, 128, 13, 44);
    /**
     * The fillers follow the same scheme as LUCKY_CHANGER: a 13x2 filler for the 13x44 energy bar
     * and a 2x7 filler for the 160x7 progress bar.
     */
    public static final Obj INFERAL_OVEN_PROGRSS_BAR = Obj.of(9, 110, 160, 7);
    public static final Obj INFERAL_OVEN_ENERGY_BAR_FILLER = Obj.of(269, 298, 13, 2);
    public static final Obj INFERAL_OVEN_PROGRSS_BAR_FILLER = Obj.of(280, 296, 2, 7);
    public static final Obj INFERAL_OVEN_SLOT = Obj.of(282, 282, 18, 18);

    public static final Obj MATTER_GEN_BG = Obj.of(202, 212);
    public static final Obj MATTER_GEN_PROGRESS_BAR = Obj.of(77, 32, 22, 16);
    public static final Obj MATTER_GEN_SLOT = Obj.of(238, 238, 18, 18);

    public static final Obj COMBINER_MATTER_BG = Obj.of(342, 235);
    /**
     * The fragment is the last 18 columns of the 28-wide slot: 366 + 28 = 394 = 376 + 18. The
     * uncorrect slot at y 197 begins one row below where this 18-high slot ends (178 + 18 = 196).
     */
    public static final Obj COMBINER_MATTER_CORRECT_SLOT = Obj.of(366, 178, 28, 18);
    public static final Obj COMBINER_MATTER_CORRECT_SLOT_FRAGMENT = Obj.of(376, 178, 18, 18);
    public static final Obj COMBINER_MATTER_UNCORRECT_SLOT = Obj.of(366, 197, 28, 18);
    public static final Obj COMBINER_MATTER_PROGRESS_BAR = Obj.of(65, 135, 189, 7);
    public static final Obj COMBINER_MATTER_PROGRESS_BAR_FILLER = Obj.of(392, 177, 2, 7);

    public static final Obj REPLICATOR_BG = Obj.of(224, 295);
    public static final Obj REPLICATOR_BUTTON_STOP = Obj.of(44, 49, 18, 18);
    public static final Obj REPLICATOR_BUTTON_ONE = Obj.of(64, 49, 18, 18);
    public static final Obj REPLICATOR_BUTTON_LOOP = Obj.of(84, 49, 18, 18);

    /**
     * Same 23x46 size as both ADVANCED_VAT fluid tanks.
     */
    public static final Obj REPLICATOR_FLUID_TANK = Obj.of(10, 17, 23, 46);
    public static final Obj REPLICATOR_PROGRESS_BAR = Obj.of(11, 76, 202, 5);
    public static final Obj REPLICATOR_PROGRESS_BAR_FILLER = Obj.of(252, 0, 4, 5);

    /**
     * Identical numbers to COBBLESTONE_GENERATOR_NEI_BG.
     */
    public static final Obj REPLICATOR_NEI_BG = Obj.of(0, 0, 164, 62);
    public static final Obj REPLICATOR_ALL_RECIPES = Obj.of(67, 25, 77, 11);
    public static final Obj REPLICATOR_NEI_ALL_RECIPES = Obj.of(6, 47, 153, 9);

    /**
     * Continues the y 0 row of 18-wide helper rectangles: HELPER_UNLOCKED at 94, then 112, 130,
     * 148, 166, 184, 202, this one at 220 and HELPER_SLOT at 238.
     */
    public static final Obj HELPERS_INFO = Obj.of(220, 0, 18, 18);
    public static final Obj HELPERS_GREEN_SLOT_CONTOUR = Obj.of(238, 62, 18, 18);
    public static final Obj HELPERS_ME_CARD = Obj.of(240, 18, 16, 16);

    public static final Obj MT_COMMON_NEI_BG = Obj.of(0, 0, 165, 74);
    public static final Obj MT_COMMON_NEI_PROGRESS_BAR = Obj.of(8, 30, 12, 14);
    /**
     * Points at the same object as MT_COMMON_NEI_PROGRESS_BAR, so a set or resize through either
     * name changes both.
     */
    public static final Obj MT_NEI_ALL_RECIPES = MT_COMMON_NEI_PROGRESS_BAR;

    /**
     * Starts at y 76, just past MT_COMMON_NEI_BG, which ends at 0 + 74.
     */
    public static final Obj MT_COMPLEX_NEI_BG = Obj.of(0, 76, 164, 77);
    public static final Obj MT_COMPLEX_NEI_PROGRESS_BAR = Obj.of(71, 36, 12, 34);
    public static final Obj MT_COMPLEX_NEI_ALL_RECIPES = Obj.of(86, 45, 22, 15);

    /**
     * These four have the same numbers as the entries of MT_PROGRESS_BAR below but are separate
     * objects. The ADVANCED and FARM versions are equal.
     */
    public static final Obj MT_COMMON_ALL_RECIPES = Obj.of(12, 30, 12, 14);
    public static final Obj MT_ADVANCED_ALL_RECIPES = Obj.of(91, 71, 12, 70);
    public static final Obj MT_FARM_ALL_RECIPES = Obj.of(91, 71, 12, 70);
    public static final Obj MT_COMPLEX_ALL_RECIPES = Obj.of(87, 71, 12, 34);

    public static final Obj COBBLESTONE_GENERATOR_BG = Obj.of(220, 238);
    public static final Obj COBBLESTONE_GENERATOR_NEI_BG = Obj.of(0, 0, 164, 62);

    public static final Obj NEUTRON_COMBINER_BG = Obj.of(214, 241);

    public static final Obj LAZY_AE2_BG = Obj.of(180, 173);
    /**
     * The etcher layout is 30 taller than the base one. Its energy bar (y 95 versus 65) and
     * LAZY_AE2_INV_ETCHER (y 121 versus 91) move down by the same 30.
     */
    public static final Obj LAZY_AE2_BG_ETCHER = Obj.of(180, 203);
    public static final Obj LAZY_AE2_ENERGY_BAR = Obj.of(12, 65, 156, 5);
    public static final Obj LAZY_AE2_ETCHER_ENERGY_BAR = Obj.of(12, 95, 156, 5);
    public static final Obj LAZY_AE2_AGGREGATOR_PROGRESS_BAR = Obj.of(93, 26, 24, 14);
    public static final Obj LAZY_AE2_CENTRIFUGE_PROGRESS_BAR = Obj.of(73, 26, 25, 14);
    public static final Obj LAZY_AE2_ENERGIZER_PROGRESS_BAR = Obj.of(75, 19, 22, 29);
    public static final Obj LAZY_AE2_ETCHER_PROGRESS_BAR = Obj.of(62, 24, 51, 49);

    /**
     * The four NEI backgrounds share x 0 and are stacked one unit apart: etcher 0 + 54 + 1 = 55
     * (energizer), 55 + 29 + 1 = 85 (centrifuge), 85 + 26 + 1 = 112 (aggregator). Each matching
     * NEI_PROGRESS_BAR_FILLER Cord has x equal to its background's width and y equal to its
     * background's y, for example (122, 112) here.
     */
    public static final Obj LAZY_AE2_AGGREGATOR_NEI_BG = Obj.of(0, 112, 122, 26);
    public static final Obj LAZY_AE2_AGGREGATOR_NEI_PROGRESS_BAR = Obj.of(65, 6, 24, 14);

    public static final Obj LAZY_AE2_CENTRIFUGE_NEI_BG = Obj.of(0, 85, 82, 26);
    public static final Obj LAZY_AE2_CENTRIFUGE_NEI_PROGRESS_BAR = Obj.of(25, 6, 22, 14);

    public static final Obj LAZY_AE2_ENERGIZER_NEI_BG = Obj.of(0, 55, 82, 29);
    public static final Obj LAZY_AE2_ENERGIZER_NEI_PROGRESS_BAR = Obj.of(26, 0, 22, 28);

    public static final Obj LAZY_AE2_ETCHER_NEI_BG = Obj.of(0, 0, 105, 54);
    public static final Obj LAZY_AE2_ETCHER_NEI_PROGRESS_BAR = Obj.of(19, 6, 51, 43);

    /**
     * The filler's x of 214 equals the background width 214. The same holds for EUCLIDEAN_GEN,
     * ENERGY_STORAGE, SOLAR_COMBINER (192), LAZY_AE2 (180) and AE2_ENCODER_ONE_2_SLOT (192).
     */
    public static final Obj NEUTRON_COLLECTOR_BG = Obj.of(214, 184);
    public static final Obj NEUTRON_COLLECTOR_PROGRESS_BAR = Obj.of(11, 80, 192, 5);
    public static final Obj NEUTRON_COLLECTOR_PROGRESS_BAR_FILLER = Obj.of(214, 0, 4, 5);

    /**
     * The five pieces tile a 28x28 block with the slot inside. The left edge 228 + 4 = 232 starts
     * the slot, the slot 232 + 18 = 250 starts the right piece, and 250 + 6 = 256 = 228 + 28.
     * Vertically, top 34 + 5 = 39 starts the slot, and 39 + 18 = 57 starts the bottom.
     */
    public static final Obj HELPERS_UPGRADE_SLOT = Obj.of(232, 39, 18, 18);
    public static final Obj HELPERS_UPGRADE_BUILDER_TOP = Obj.of(228, 34, 28, 5);
    public static final Obj HELPERS_UPGRADE_BUILDER_BOTTOM = Obj.of(228, 57, 28, 5);
    public static final Obj HELPERS_UPGRADE_BUILDER_LEFT = Obj.of(228, 39, 4, 18);
    public static final Obj HELPERS_UPGRADE_BUILDER_RIGHT = Obj.of(250, 39, 6, 18);

    public static final Obj HELPER_ENERGY = Obj.of(202, 0, 18, 18);
    public static final Obj HELPER_RECIPES = Obj.of(184, 0, 18, 18);
    public static final Obj HELPER_MULTI_2 = Obj.of(166, 0, 18, 18);
    public static final Obj HELPER_DIV_2 = Obj.of(148, 0, 18, 18);
    public static final Obj HELPER_THAUM_ESSENCE = Obj.of(130, 0, 18, 18);
    /**
     * The plain filler is the full one shrunk by 1 on each side, the same numbers that
     * HELPER_CROSS_SLOT_FILLER_FULL.copy().resize(-1) produces.
     */
    public static final Obj HELPER_CROSS_SLOT_FILLER_FULL = Obj.of(220, 62, 18, 18);
    public static final Obj HELPER_CROSS_SLOT_FILLER = Obj.of(221, 63, 16, 16);
    public static final Obj HELPER_SLOT = Obj.of(238, 0, 18, 18);
    public static final Obj HELPER_LOCKED = Obj.of(112, 0, 18, 18);
    public static final Obj HELPER_ERROR = Obj.of(94, 72, 18, 18);
    public static final Obj HELPER_UNLOCKED = Obj.of(94, 0, 18, 18);

    /**
     * A second row at y 18 with the same 18 step, running from x 130 to 202. HELPER_ARROW_DOWN
     * continues column 202 on the next row, at y 36.
     */
    public static final Obj HELPER_AZ = Obj.of(130, 18, 18, 18);
    public static final Obj HELPER_ELECTRIC = Obj.of(148, 18, 18, 18);
    public static final Obj HELPER_CURVED_SLATS = Obj.of(166, 18, 18, 18);
    public static final Obj HELPER_SLATS = Obj.of(184, 18, 18, 18);
    public static final Obj HELPER_ARROW_UP = Obj.of(202, 18, 18, 18);
    public static final Obj HELPER_ARROW_DOWN = Obj.of(202, 36, 18, 18);

    public static final Obj HELPER_ALL = Obj.of(94, 36, 18, 18);
    public static final Obj HELPER_EU = Obj.of(130, 36, 18, 18);
    public static final Obj HELPER_RF = Obj.of(148, 36, 18, 18);
    public static final Obj HELPER_ALL_2 = Obj.of(166, 36, 18, 18);
    public static final Obj HELPER_GROUP = Obj.of(112, 36, 18, 18);

    public static final Obj FLUID_MODE_ENABLE = Obj.of(112, 18, 18, 18);
    public static final Obj FLUID_MODE_DISABLE = Obj.of(94, 18, 18, 18);

    public static final Obj ADV_SPAWNER_BG = Obj.of(215, 268);
    /**
     * The filler's y of 268 equals ADV_SPAWNER_BG's height. The space spawner filler likewise
     * starts at y 295, its background's height.
     */
    public static final Obj ADV_SPAWNER_PROGRESS_BAR_FILLER = Obj.of(0, 268, 4, 5);
    public static final Obj ADV_SPAWNER_PROGRESS_BAR = Obj.of(11, 71, 194, 5);

    public static final Obj ADV_SPACE_SPAWNER_BG = Obj.of(291, 295);
    public static final Obj ADV_SPACE_SPAWNER_PROGRESS_BAR_FILLER = Obj.of(0, 295, 4, 5);
    public static final Obj ADV_SPACE_SPAWNER_PROGRESS_BAR = Obj.of(11, 116, 269, 5);

    public static final Obj EUCLIDEAN_GEN_BG = Obj.of(214, 202);
    public static final Obj EUCLIDEAN_GEN_MANA_BAR = Obj.of(11, 99, 192, 5);
    public static final Obj EUCLIDEAN_GEN_MANA_BAR_FILLER = Obj.of(214, 0, 4, 5);

    public static final Obj ENERGY_STORAGE_BG = Obj.of(214, 157);
    public static final Obj ENERGY_STORAGE_ENERGY_BAR = Obj.of(11, 53, 192, 5);
    public static final Obj ENERGY_STORAGE_ENERGY_BAR_FILLER = Obj.of(214, 0, 4, 5);

    public static final Obj SOLAR_COMBINER_BG = Obj.of(192, 215);
    public static final Obj SOLAR_COMBINER_ENERGY_BAR = Obj.of(11, 113, 170, 5);
    public static final Obj SOLAR_COMBINER_ENERGY_BAR_FILLER = Obj.of(192, 0, 4, 5);

    public static final Obj MODS_SOLAR_COMBINER_BG = Obj.of(196, 236);
    public static final Obj SOLAR_COMBINER_SPECIAL_PROGRESS_BAR = Obj.of(40, 111, 130, 5);
    public static final Obj SOLAR_COMBINER_SPECIAL_PROGRESS_BAR_FILLER = Obj.of(192, 0, 4, 5);

    /**
     * Stacked in column x 238 at 18-unit steps of y: 80, 98, then 134, 152, 170.
     */
    public static final Obj HELPER_BUTTONS_SAVE = Obj.of(238, 80, 18, 18);
    public static final Obj HELPER_BUTTONS_DELETE = Obj.of(238, 98, 18, 18);
    public static final Obj HELPER_BUTTONS_RIGHT = Obj.of(238, 134, 18, 18);
    public static final Obj HELPER_BUTTONS_LEFT = Obj.of(238, 152, 18, 18);
    public static final Obj HELPER_BUTTONS_CROSS = Obj.of(238, 170, 18, 18);

    public static final Obj AE2_ENCODER_ONE_2_ONE_BG = Obj.of(192, 203);
    public static final Obj AE2_ENCODER_ONE_2_SLOT = Obj.of(192, 0, 18, 18);

    public static final Obj FLUID_RESONATOR_BG = Obj.of(182, 188);
    public static final Obj FLUID_RESONATOR_SLOT_FLUID = Obj.of(82, 41, 18, 18);

    public static final Obj LAZY_AE2_ENERGY_BAR_FILLER = Obj.of(180, 0, 4, 5);

    public static final Obj LIQUID_SOLAR_COMBINER_LIQUID_BAR = Obj.of(22, 131, 148, 5);
    public static final Obj MODS_SOLAR_COMBINER_MANA_BAR = Obj.of(18, 127, 156, 13);
    public static final Obj ADVANCED_VAT_FLUID_TANK_INPUT = Obj.of(15, 35, 23, 46);
    public static final Obj ADVANCED_VAT_FLUID_TANK_OUTPUT = Obj.of(142, 35, 23, 46);

    public static final Obj CREATIVE_CHEST_BG = Obj.of(180, 144);
    public static final Obj ADVANCED_CONDENSER_BG = Obj.of(180, 218);
    public static final Obj ADV_IO_PORT_BG = Obj.of(180, 195);
    public static final Obj ADVANCED_CHEST_BG = Obj.of(337, 262);

    public static final Obj QUANTUM_PROCESSOR_BG = Obj.of(222, 226);

    /**
     * Matches the 18x18 slot rectangles such as MACHINE_SLOT and HELPER_SLOT.
     */
    public static final int MT_SLOT_SIZE = 18;

    /**
     * All four entries are 22x16, the size of MACHINE_PROGRESS_BAR; only x changes between
     * entries.
     */
    public static final Obj[] MOLECULAR_PROGRESS_BAR = new Obj[]{
        Obj.of(67, 52, 22, 16),
        Obj.of(61, 52, 22, 16),
        Obj.of(69, 52, 22, 16),
        Obj.of(79, 52, 22, 16)
    };

    /**
     * All entries are 220 wide. Entries 1 and 3 are both 238 high, the same size as
     * COBBLESTONE_GENERATOR_BG.
     */
    public static final Obj[] MT_BG = new Obj[]{
        Obj.of(220, 161),
        Obj.of(220, 238),
        Obj.of(220, 204),
        Obj.of(220, 238),
    };

    /**
     * Entry by entry, these have the same numbers as MT_COMMON_ALL_RECIPES,
     * MT_ADVANCED_ALL_RECIPES, MT_COMPLEX_ALL_RECIPES and MT_FARM_ALL_RECIPES, though as separate
     * objects.
     */
    public static final Obj[] MT_PROGRESS_BAR = new Obj[]{
        Obj.of(12, 30, 12, 14),
        Obj.of(91, 71, 12, 70),
        Obj.of(87, 71, 12, 34),
        Obj.of(91, 71, 12, 70)
    };

    public static final int MATTER_COMBINER_GEN_SLOT_PADDING = 30;

}
