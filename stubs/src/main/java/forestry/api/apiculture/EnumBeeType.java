// Stand-in for Forestry's EnumBeeType: the life stages of a bee item.
package forestry.api.apiculture;

public enum EnumBeeType {
    DRONE, PRINCESS, QUEEN, NONE;

    public static final EnumBeeType[] VALUES = values();
}
