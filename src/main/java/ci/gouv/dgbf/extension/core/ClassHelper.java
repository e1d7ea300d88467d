/*
 * Creates an object through the class's declared constructor that matches the given parameter
 * types, and rethrows any reflection failure as unchecked.
 */
package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class ClassHelper {

    public Object instantiate(Class<?> clazz,Class<?>[] parameterTypes,Object[] arguments){
        try {
            return clazz.getDeclaredConstructor(parameterTypes).newInstance(arguments);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
