package tasks;

import android.os.Process;

final class QueueWorker implements Runnable {
	final SerialTaskRunner runner;

	QueueWorker(SerialTaskRunner runner) {
		this.runner = runner;
	}

	@Override
	public final void run() {
		try {
			Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
			while (!runner.tasks.isEmpty()) {
				// Takes the oldest task first.
				final Runnable task = runner.tasks.get(0);
				runner.tasks.remove(0);
				if (task != null) {
					task.run();
				}
			}
		} catch (final Exception e) {
			// an exception from a task stops this worker
		} finally {
			// Cleared even when a task throws, so the next execute starts a new worker.
			runner.worker = null;
		}
	}
}
