package unnamed;

/** An object handed out opaquely, e.g. across a binder interface; made by ObjectWrapping.wrap. */
public final class WrappedObject {
    final Object object;

    WrappedObject(Object object) {
        this.object = object;
    }
}
