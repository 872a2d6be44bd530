// Stand-in for AE2's MEMonitorIInventory: watches a plain inventory as ME storage.
package appeng.me.storage;

public class MEMonitorIInventory {
}
