/*
 * Converts energy amounts between EU and RF using the configured ratio
 * PowerConvertorConfig.EU_2_RF. Each constant overrides only the direction that needs the ratio,
 * and the base methods return the amount unchanged.
 */
package su.ixneren.kislorod4ik.advanced.common.utils;

import su.ixneren.kislorod4ik.advanced.server.config.PowerConvertorConfig;

public enum EnergyUnit {
    EU {
        @Override
        public double toRF(double energy) {
            return energy * PowerConvertorConfig.EU_2_RF;
        }
    },
    RF {
        @Override
        public double toEU(double energy) {
            return energy / PowerConvertorConfig.EU_2_RF;
        }
    };

    public double toRF(double energy) {
        return energy;
    }

    public double toEU(double energy) {
        return energy;
    }

    /**
     * The RF value is capped at Integer.MAX_VALUE before the cast. For example, 1e9 EU at a ratio
     * of 4 gives 4e9, which is cut to the int maximum.
     */
    public int toRFCrop(double energy) {
        return (int) Math.min(toRF(energy), Integer.MAX_VALUE);
    }

    public boolean isEU() {
        return this == EU;
    }

    public boolean isRF() {
        return this == RF;
    }

}
