/*
 * Defines four tiers of energy food, each carrying the hunger, saturation, use duration, name,
 * energy price, energy storage, tier and transfer limit for one ItemEnergyFood. Lombok's @Getter
 * generates an accessor for every field. register() builds one item per constant and stores it in
 * that constant's item field.
 */
package su.ixneren.kislorod4ik.advanced.common.items;

import lombok.Getter;

import su.ixneren.kislorod4ik.advanced.common.items.misc.ItemEnergyFood;

@Getter
public enum EnergyFoodEnum {

    /**
     * Arguments are positional and follow the constructor's parameter order.
     */
    ENERGY_FOOD_TIER1(
        1,
        1.0F,
        32,
        "energyFeed.t1",
        150,
        50000D,
        1,
        500
    ),
    ENERGY_FOOD_TIER2(
        2,
        2.0F,
        16,
        "energyFeed.t2",
        300,
        100000D,
        2,
        1000
    ),
    ENERGY_FOOD_TIER3(
        3,
        3.0F,
        1,
        "energyFeed.t3",
        450,
        150000D,
        3,
        1500
    ),
    /**
     * This tier passes 0 as maxItemUseDuration, unlike the 32, 16 and 1 of the lower tiers.
     */
    ENERGY_FOOD_TIER4(
        20,
        20.0F,
        0,
        "energyFeed.t4",
        600,
        300000D,
        4,
        3000
    );

    final int hunger;
    final float saturation;
    final int maxItemUseDuration;
    final String name;
    final double energyPrice;
    final double energyStorage;
    final int tier;
    final double transferLimit;

    /**
     * This field is not final and is filled in only by register(), so reading it before that call
     * gives null.
     */
    ItemEnergyFood item;

    EnergyFoodEnum(int hunger, float saturation, int maxItemUseDuration, String name, double energyPrice, double energyStorage, int tier, double transferLimit) {
        this.hunger = hunger;
        this.saturation = saturation;
        this.maxItemUseDuration = maxItemUseDuration;
        this.name = name;
        this.energyPrice = energyPrice;
        this.energyStorage = energyStorage;
        this.tier = tier;
        this.transferLimit = transferLimit;
    }

    public static void register() {
        for (EnergyFoodEnum value : EnergyFoodEnum.values()) {
            // A second call to register() builds new items and overwrites the ones stored before.
            value.item =  new ItemEnergyFood(
                value.getHunger(),
                value.getSaturation(),
                value.getMaxItemUseDuration(),
                value.getName(),
                value.getEnergyPrice(),
                value.getEnergyStorage(),
                value.getTier(),
                value.getTransferLimit()
            );
        }
    }
}
