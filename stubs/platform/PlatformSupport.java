// Stand-in for a library's platform base: adds suppressed exceptions by reflection.
package platform;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PlatformSupport {
    public void addSuppressed(Throwable cause, Throwable exception)
            throws IllegalAccessException, InvocationTargetException {
        Method method;
        try {
            method = Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return; // this platform keeps no suppressed exceptions
        }
        method.invoke(cause, exception);
    }
}
