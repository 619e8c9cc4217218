// Stand-in for a library's null-check helper.
package checks;

public final class Preconditions {
    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
