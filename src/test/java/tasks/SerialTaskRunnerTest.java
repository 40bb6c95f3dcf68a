package tasks;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerialTaskRunnerTest {
	final SerialTaskRunner runner = SerialTaskRunner.getInstance();
	final List<Object> ran = new Vector<>();

	void awaitQueued() throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		runner.execute(done::countDown);
		assertTrue(done.await(5, TimeUnit.SECONDS));
	}

	@Test
	public void executeRunsTasksOldestFirstOnTheWorker() throws Exception {
		runner.execute(() -> ran.add(Thread.currentThread() == runner.worker));
		runner.execute(null);
		runner.execute(() -> ran.add("b"));
		awaitQueued();
		assertEquals(Arrays.asList(true, "b"), ran);
	}

	@Test
	public void throwingTaskLeavesTheWorkerRunningTheQueue() throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		synchronized (runner) {
			runner.execute(() -> {
				throw new IllegalStateException();
			});
			runner.execute(done::countDown);
		}
		assertTrue(done.await(5, TimeUnit.SECONDS));
	}
}
