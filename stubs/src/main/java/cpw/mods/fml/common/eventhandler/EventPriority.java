// Stand-in for FML's EventPriority: handler order on a bus, HIGHEST first.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
