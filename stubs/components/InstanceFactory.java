// Stand-in for Firebase's component factory interface.
package components;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
