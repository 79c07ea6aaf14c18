// Stands in for Firebase components' factory of a fixed value (Component.of): create hands back the
// value it was built with; kind, the renamed lambda's tag, changes nothing.
package factories;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ValueFactory implements ComponentFactory<Object> {
    private final Object value;

    public ValueFactory(Object value, int kind) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
