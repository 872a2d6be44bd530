// Stand-in for AE2's AccessRestriction: read/write permission of a storage.
package appeng.api.config;

public enum AccessRestriction {
    NO_ACCESS, READ, WRITE, READ_WRITE
}
