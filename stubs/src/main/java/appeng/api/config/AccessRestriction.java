// Stand-in for AE2's AccessRestriction: read/write permission of a storage.
package appeng.api.config;

public enum AccessRestriction {
    NO_ACCESS, READ, WRITE, READ_WRITE;

    /** Whether this access allows what the other one asks for (READ, WRITE or both). */
    public boolean hasPermission(AccessRestriction ar) {
        return this == ar || this == READ_WRITE || ar == NO_ACCESS;
    }
}
