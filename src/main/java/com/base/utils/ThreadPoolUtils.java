/*
 * Holds two independent mechanisms. add feeds a fixed pool of three daemon threads. A separate
 * per-Context registry is filled by addMyThread and emptied by destoryMyThread, which interrupts
 * every live entry; both registry methods lock the same map, so they can be called from different
 * threads.
 */
package com.base.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 线程池工具类
 * <br> add 把任务交给线程池执行；addMyThread/destoryMyThread 按活动登记和结束请求线程
 */
public class ThreadPoolUtils {
	/**
	 * With all three threads busy, further tasks wait in the pool's unbounded queue rather than
	 * being rejected.
	 */
	private static ExecutorService pool = Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			// Pool threads only write logs, so they must not keep the process alive.
			Thread thread = new Thread(r, "ThreadPoolUtils");
			thread.setDaemon(true);
			return thread;
		}
	});

	/** 按活动登记的线程 */
	private static final Map<Context, List<Thread>> myThreads = new HashMap<Context, List<Thread>>();

	/**
	 * 加入线程池执行
	 * @param runnable 任务
	 */
	public static void add(Runnable runnable) {
		if (runnable == null) {
			return;
		}
		try {
			pool.execute(runnable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 登记某个活动启动的线程
	 * @param context 活动
	 * @param thread 线程
	 */
	public static void addMyThread(Context context, Thread thread) {
		if (context == null || thread == null) {
			return;
		}
		synchronized (myThreads) {
			List<Thread> list = myThreads.get(context);
			if (list == null) {
				list = new ArrayList<Thread>();
				myThreads.put(context, list);
			}
			// Finished threads are dropped so the list does not grow with every request.
			Iterator<Thread> it = list.iterator();
			while (it.hasNext()) {
				// A thread that has not started yet also reports isAlive false, so threads should
				// be registered after start(); otherwise the next registration for the same
				// context drops them.
				if (!it.next().isAlive()) {
					it.remove();
				}
			}
			list.add(thread);
		}
	}

	/**
	 * 结束某个活动登记的所有线程
	 * @param context 活动
	 */
	public static void destoryMyThread(Context context) {
		if (context == null) {
			return;
		}
		List<Thread> list;
		synchronized (myThreads) {
			list = myThreads.remove(context);
		}
		if (list != null) {
			for (Thread thread : list) {
				if (thread != null && thread.isAlive()) {
					// Interrupting stops only threads that check the flag or are blocked in
					// interruptible calls.
					thread.interrupt();
				}
			}
		}
	}
}
