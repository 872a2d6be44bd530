// Stand-in for AE2's OperationMode: which way an IO port moves items.
package appeng.api.config;

public enum OperationMode {
    FILL, EMPTY
}
