// Stand-in for OkServer's task queue (not served here): the app queues plain Runnables, all of
// one priority, so this queue is first in, first out.
package com.lzy.okserver.task;

import java.util.concurrent.LinkedBlockingQueue;

public class PriorityBlockingQueue<E> extends LinkedBlockingQueue<E> {
}
