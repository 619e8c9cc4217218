// Stand-in for a library's executor adapter: hands each task on to the executor it wraps.
package concurrent;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements WrappedExecutor {
    public final Executor executor;

    public ExecutorAdapter(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
