/*
 * Four output tiers for neutron collectors, each holding a base Avaritia resource stack. Per-tier
 * bonus drop settings are read from NeutronCollectorsDropConfig each time, so config changes show
 * up without rebuilding the enum. getDopStack rolls that chance a given number of times and builds
 * the bonus stack. findWithStack maps an item back to its tier.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.avaritia;

import fox.spiteful.avaritia.blocks.LudicrousBlocks;
import fox.spiteful.avaritia.items.LudicrousItems;

import java.util.Random;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.blocks.avaritia.BlockNeutronCollector;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.NeutronCollectorsDropConfig;

@Getter
public enum NeutronResults {
    /**
     *      Types of neutron collector results!
     */

    DUST(new ItemStack(LudicrousItems.resource, 1, 2)),

    NUGGET(new ItemStack(LudicrousItems.resource, 1, 3)),

    INGOT(new ItemStack(LudicrousItems.resource, 1, 4)),

    BLOCK(new ItemStack(LudicrousBlocks.resource_block, 1));

    @Setter
    private BlockNeutronCollector block;

    public final String titleName;
    public final ItemStack stack;

    NeutronResults(ItemStack stack) {

        // Turns the constant name into title case; for example, NUGGET becomes "Nugget".
        titleName = name().substring(0, 1).toUpperCase() + name().substring(1).toLowerCase();
        this.stack = stack;
    }

    // Get percentage chance additional stack from config!

    public static int getDopStackChanceFromConfig(NeutronResults result) {

        // A switch expression over an enum must cover every constant, so a new tier will not
        // compile until it is added here and in the method below.
        return switch (result) {
            case DUST -> NeutronCollectorsDropConfig.Dust.chance;
            case NUGGET -> NeutronCollectorsDropConfig.Nugget.chance;
            case INGOT -> NeutronCollectorsDropConfig.Ingot.chance;
            case BLOCK -> NeutronCollectorsDropConfig.Block.chance;
        };
    }

    // Get additional stack from config!
    public static ItemStack getDopStackFromConfig(NeutronResults result) {
        return switch (result) {
            case DUST -> NeutronCollectorsDropConfig.Dust.stack;
            case NUGGET -> NeutronCollectorsDropConfig.Nugget.stack;
            case INGOT -> NeutronCollectorsDropConfig.Ingot.stack;
            case BLOCK -> NeutronCollectorsDropConfig.Block.stack;
        };
    }

    public ItemStack getDopStack(Random rand) { return getDopStack(rand, 1); }

    public ItemStack getDopStack(Random rand, int amountTry) {

        int chance = getDopStackChanceFromConfig(this);
        ItemStack dopStack = getDopStackFromConfig(this);

        // A chance of 0 or an unset bonus stack turns the bonus off before any random number is
        // drawn.
        if (chance == 0 || dopStack == null) return null;

        int amount = 0;
        for (int i = 0; i < amountTry; i++) {
            // nextInt(100) + 1 falls in 1 to 100, so chance is a percent: with chance 25, rolls 1
            // to 25 succeed, and 100 or more always succeeds. For example, amountTry 3 with chance
            // 50 gives 0 to 3 successes.
            if (rand.nextInt(100) + 1 <= chance) {
                amount++;
            }
        }

        if (amount == 0) return null;

        ItemStack stack = dopStack.func_77946_l();

        // Here amount is between 1 and amountTry, because zero returned null above.
        stack.field_77994_a = amount;

        return stack;
    }

    public static NeutronResults findWithStack(ItemStack stack) {

        // Checks tiers in declaration order and returns the first match, or null if none match.
        for (NeutronResults result : values()) {
            if (result.stack.func_77969_a(stack)) {
                return result;
            }
        }

        return null;
    }

}
