package su.ixneren.kislorod4ik.advanced.common.items.armor;

import lombok.Getter;

/**
 * Piece of an armour set: its armour slot (the ItemArmor armour type: 0 helmet, 1 chest plate,
 * 2 leggings, 3 boots) and the name used in item names and textures.
 */
@Getter
public enum ArmorType {
    HELMET(0, "helmet"),
    PLATE(1, "plate"),
    LEGS(2, "legs"),
    BOOTS(3, "boots");

    private final int type;
    /**
     * getName() gives the lowercase name used in item and texture names. Registry names use the
     * constant's name instead, for example HELMET.
     */
    private final String name;

    ArmorType(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
