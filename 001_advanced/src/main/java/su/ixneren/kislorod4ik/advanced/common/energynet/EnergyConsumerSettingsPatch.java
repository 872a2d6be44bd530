/*
 * The bit masks ENABLED (1), PRIORITY (2) and LIMIT (4) choose which of the carried values apply.
 * Lombok's @Data supplies the constructor over the four final fields, plus their getters.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

import lombok.Data;

/**
 * Sparse settings update for one consumer. The field mask selects which settings are changed.
 */
@Data
public final class EnergyConsumerSettingsPatch {

    public static final byte ENABLED = 1;
    public static final byte PRIORITY = 1 << 1;
    public static final byte LIMIT = 1 << 2;

    private final byte fields;
    private final boolean enabled;
    private final int priority;
    private final double limit;

    public boolean changesEnabled() {
        return (fields & ENABLED) != 0;
    }

    public boolean changesPriority() {
        return (fields & PRIORITY) != 0;
    }

    public boolean changesLimit() {
        return (fields & LIMIT) != 0;
    }

    public boolean hasChanges() {
        return changesEnabled() || changesPriority() || changesLimit();
    }

    /**
     * Valid only if at least one known bit is set, no unknown bit is set, and any changed limit is
     * finite and non-negative. For example, fields 5 with limit -1 fails, fields 8 fails, and
     * fields 2 passes whatever the limit holds.
     */
    public boolean isValid() {
        return hasChanges()
            && (fields & ~(ENABLED | PRIORITY | LIMIT)) == 0
            && (!changesLimit() || (!Double.isNaN(limit) && !Double.isInfinite(limit) && limit >= 0));
    }
}
