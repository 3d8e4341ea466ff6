// Stand-in for Fabric API's Event.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1269;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private T invoker;

    /** The invoker returns the first answer that is not PASS or true. */
    @SuppressWarnings("unchecked")
    public static <T> Event<T> of(Class<T> type) {
        Event<T> event = new Event<>();
        event.invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // One rule for every event, where Fabric codes each invoker; void listeners all run,
            // as each returns null.
            Object pass = method.getReturnType() == boolean.class ? true : method.getReturnType() == void.class ? null : class_1269.field_5811;
            for (T listener : event.listeners) {
                Object answer = method.invoke(listener, args);
                if (answer != pass) {
                    return answer;
                }
            }
            return pass;
        });
        return event;
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }
}
