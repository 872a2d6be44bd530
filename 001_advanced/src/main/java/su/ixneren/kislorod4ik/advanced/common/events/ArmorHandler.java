package su.ixneren.kislorod4ik.advanced.common.events;

import lombok.NoArgsConstructor;

/**
 * Пусто.
 */
@NoArgsConstructor
public class ArmorHandler {
}
