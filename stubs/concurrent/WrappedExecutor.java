// Stand-in for a library's wrapped executor type.
package concurrent;

import java.util.concurrent.Executor;

public interface WrappedExecutor extends Executor {
}
