/*
 * Declares one contract for objects that write themselves to a binary DataOutputStream.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.sync;

import java.io.DataOutputStream;
import java.io.IOException;

public interface IIC2Serializable {

    void write(DataOutputStream dataOutputStream) throws IOException;

}
