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
			while (true) {
				final Runnable task;
				// Under execute's lock, an empty queue clears worker at once.
				synchronized (runner) {
					if (runner.tasks.isEmpty()) {
						runner.worker = null;
						return;
					}
					// Takes the oldest task first.
					task = runner.tasks.remove(0);
				}
				if (task != null) {
					try {
						task.run();
					} catch (final Exception e) {
						// an exception from a task is dropped; the worker goes on
					}
				}
			}
		} finally {
			// Cleared even when a task throws an Error, so the next execute starts a new worker.
			synchronized (runner) {
				if (runner.worker == Thread.currentThread()) {
					runner.worker = null;
				}
			}
		}
	}
}
