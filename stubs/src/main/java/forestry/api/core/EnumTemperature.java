// Stand-in for Forestry's EnumTemperature: climate temperature levels.
package forestry.api.core;

public enum EnumTemperature {
    NONE, ICY, COLD, NORMAL, WARM, HOT, HELLISH
}
