// Stand-in for Forge's net.minecraftforge.fml.common.eventhandler.EventBus: post calls every
// registered @SubscribeEvent method whose parameter takes the event.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private final List<Object> handlers = new ArrayList<>();
    private final Class<? extends Annotation> handlerAnnotation;

    public EventBus() {
        this(SubscribeEvent.class);
    }

    /** A bus whose handler methods carry another annotation, as the start's for @Mod.EventHandler. */
    public EventBus(Class<? extends Annotation> handlerAnnotation) {
        this.handlerAnnotation = handlerAnnotation;
    }

    public void register(Object handler) {
        handlers.add(handler);
    }

    public void post(Object event) throws Exception {
        for (Object handler : handlers) {
            for (Method method : handler.getClass().getMethods()) {
                if (method.isAnnotationPresent(handlerAnnotation) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(handler, event);
                }
            }
        }
    }
}
