// Stand-in for a library's supplier interface.
package common;

public interface Supplier {
    Object get();
}
