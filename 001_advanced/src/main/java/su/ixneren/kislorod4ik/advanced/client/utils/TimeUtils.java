package su.ixneren.kislorod4ik.advanced.client.utils;

import lombok.experimental.UtilityClass;

/**
 * Game time in human form: 20 ticks a second.
 */
@UtilityClass
public class TimeUtils {

    public long ticksToMillis(long ticks) {
        // 50 ms per tick at 20 ticks a second: 1200 ticks give 60000 ms.
        return ticks * 50L;
    }

    /**
     * Russian short units, largest first, zero parts skipped: 90061000 ms gives "1 д. 1 ч. 1 мин. 1 сек.".
     * Under a second gives "0 сек.".
     */
    public String toHumanTime(long millis) {
        // Negative input counts as zero.
        long seconds = Math.max(0L, millis) / 1000L;
        long days = seconds / 86400L;
        long hours = seconds / 3600L % 24L;
        long minutes = seconds / 60L % 60L;
        long secs = seconds % 60L;
        StringBuilder out = new StringBuilder();
        if (days > 0) out.append(days).append(" д. ");
        if (hours > 0) out.append(hours).append(" ч. ");
        if (minutes > 0) out.append(minutes).append(" мин. ");
        // Seconds are shown when nonzero or when nothing else was added, so the result is never
        // empty.
        if (secs > 0 || out.length() == 0) out.append(secs).append(" сек. ");
        return out.toString().trim();
    }
}
