// Stand-in for AE2's Settings: setting names with their possible values.
package appeng.api.config;

import java.util.EnumSet;

public enum Settings {
    ACCESS(EnumSet.of(AccessRestriction.READ, AccessRestriction.WRITE, AccessRestriction.READ_WRITE)),
    FULLNESS_MODE(EnumSet.allOf(FullnessMode.class)),
    OPERATION_MODE(EnumSet.allOf(OperationMode.class)),
    CONDENSER_OUTPUT(EnumSet.allOf(CondenserOutput.class));

    private final EnumSet<? extends Enum<?>> values;

    Settings(EnumSet<? extends Enum<?>> values) {
        this.values = values;
    }

    public EnumSet<? extends Enum<?>> getPossibleValues() {
        return values;
    }
}
