/*
 * Declares one method that appends a class's synced field names, for a sync type, to a caller's
 * list.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.sync;

import java.util.List;

public interface ITileSyncableData {

    List<String> push(TypeSync typeSync, List<String> to);

}
