/*
 * Lists the outcomes of a group change. Only CREATED, UPDATED and DELETED carry true, so callers
 * can test isSuccess instead of matching each failure constant.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

/**
 * Result of one energy-consumer group mutation.
 */
public enum EnergyConsumerGroupResult {

    CREATED(true),
    UPDATED(true),
    DELETED(true),
    INVALID(false),
    NO_ACCESS(false),
    DUPLICATE_NAME(false),
    MEMBER_ASSIGNED(false),
    NOT_FOUND(false),
    MIXED_UNITS(false);

    private final boolean success;

    EnergyConsumerGroupResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
