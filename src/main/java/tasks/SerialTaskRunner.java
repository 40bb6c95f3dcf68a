package tasks;

import java.util.LinkedList;

/**
 * This class implements a serial task runner.
 *
 * Tasks are added to a queue and then handled by a single worker thread, one at
 * a time.
 *
 */
public final class SerialTaskRunner {
	private static SerialTaskRunner instance;

	/**
	 * The worker thread that takes tasks out of the queue and runs them, or
	 * null if none is running
	 */
	Thread worker = null;

	// Queue of tasks waiting to be run
	LinkedList<Runnable> tasks = new LinkedList<Runnable>();

	public static SerialTaskRunner getInstance() {
		return instance;
	}

	// 互斥的添加任务
	public final synchronized void execute(Runnable task) {
		tasks.add(task);
		// Start a worker thread if none is running
		if (null == worker) {
			// Only one worker exists at a time; it clears this field when it stops.
			worker = new Thread(new QueueWorker(this));// 新线程执行器，执行QueueWorker
			worker.start();
		}
	}

	static {
		// Created when the class loads, so getInstance never returns null.
		instance = new SerialTaskRunner();
	}

	
}
