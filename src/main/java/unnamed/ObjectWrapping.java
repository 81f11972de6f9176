/*
 * Wraps any object, null included, in a new WrappedObject.
 */
package unnamed;

public final class ObjectWrapping {
    private ObjectWrapping() {
    }

    public static WrappedObject wrap(Object object) {
        return new WrappedObject(object);
    }
}
