/*
 * Unchecked exception that registerModel throws when loading an OBJ model fails, carrying the
 * original cause.
 */
package su.ixneren.kislorod4ik.advanced.client.render.obj.model;

public class ObjRegistryException extends RuntimeException {

    public ObjRegistryException(String message) {
        super(message);
    }

    public ObjRegistryException(String message, Throwable e) {
        super(message, e);
    }
}
