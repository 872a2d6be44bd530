// Stand-in for Forestry's EnumHumidity: climate humidity levels.
package forestry.api.core;

public enum EnumHumidity {
    ARID, NORMAL, DAMP
}
