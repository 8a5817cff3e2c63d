/*
 * Accepts requests, stamps each with this queue and a sequence number, records it as live and
 * routes it to a cache queue or a network queue. One cache dispatcher and a fixed number of
 * network dispatchers, built in start, drain those priority queues and share the cache and the
 * response delivery; requests added before start just wait in the queues. The cache dispatcher is
 * also handed the network queue, so both paths end at the same network workers.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request dispatch queue with a thread pool of dispatchers.
 *
 * Calling {@link #add(Request)} will enqueue the given Request for dispatch, resolving from
 * either cache or network on a worker thread, and then delivering the response on the main
 * thread.
 */
public class RequestQueue {
  private final Set currentRequests;
  private CacheDispatcher cacheDispatcher;
  private final PriorityBlockingQueue cacheQueue;
  private final Cache cache;
  private final List finishedListeners;
  private final List requestEventListeners;
  private final Network network;
  private final NetworkDispatcher[] networkDispatchers;
  private final PriorityBlockingQueue networkQueue;
  private final AtomicInteger sequenceGenerator;
  private final ResponseDelivery responseDelivery;

  /**
   * The count i only sizes the dispatcher array; its slots stay null until start fills them, and a
   * negative count throws when the array is created.
   */
  public RequestQueue(Cache cache, Network network, int i, ResponseDelivery responseDelivery) {
    sequenceGenerator = new AtomicInteger();
    currentRequests = new HashSet<>();
    cacheQueue = new PriorityBlockingQueue<>();
    networkQueue = new PriorityBlockingQueue<>();
    finishedListeners = new ArrayList<>();
    requestEventListeners = new ArrayList<>();
    this.cache = cache;
    this.network = network;
    networkDispatchers = new NetworkDispatcher[i];
    this.responseDelivery = responseDelivery;
  }

  public RequestQueue(Cache cache, Network network, int count) {
    // Responses are posted through a Handler bound to the main looper, so delivery runs on the UI
    // thread.
    this(cache, network, count, new ExecutorDelivery(new Handler(Looper.getMainLooper())));
  }

  public RequestQueue(Cache cache, Network network) {
    // Defaults to four network dispatcher threads.
    this(cache, network, 4);
  }

  public Request add(Request request) {
    request.setRequestQueue(this);
    // The live set is guarded by its own monitor, the same one finish uses when removing the
    // request.
    synchronized (currentRequests) {
      currentRequests.add(request);
    }
    // The sequence is set before the request enters either queue, so a dispatcher never sees it
    // unnumbered.
    request.setSequence(getSequenceNumber());
    request.addMarker("add-to-queue");
    sendRequestEvent(request, 0);
    sendToCacheOrNetwork(request);
    return request;
  }

  void sendToCacheOrNetwork(Request request) {
    // Requests that opt out of caching bypass the cache dispatcher entirely.
    if (!request.shouldCache()) {
      addToNetworkQueue(request);
      return;
    }
    cacheQueue.add(request);
  }

  void finish(Request request) {
    synchronized (currentRequests) {
      currentRequests.remove(request);
    }
    synchronized (finishedListeners) {
      Iterator iterator = finishedListeners.iterator();
      // Listener types are not kept; reaching a listener always throws.
      if (iterator.hasNext()) {
        android.support.v4.media.session.b_2.a(iterator.next());
        throw null;
      }
    }
    sendRequestEvent(request, 5);
  }

  public int getSequenceNumber() {
    // The atomic increment gives concurrent callers distinct values, starting at 1.
    return sequenceGenerator.incrementAndGet();
  }

  void sendRequestEvent(Request request, int eventType) {
    synchronized (requestEventListeners) {
      Iterator iterator = requestEventListeners.iterator();
      // Listener types are not kept; reaching a listener always throws.
      if (iterator.hasNext()) {
        android.support.v4.media.session.b_2.a(iterator.next());
        throw null;
      }
    }
  }

  void addToNetworkQueue(Request request) {
    networkQueue.add(request);
  }

  public void start() {
    // Quitting any existing dispatchers first means a second call replaces the threads rather than
    // adding to them.
    stop();
    cacheDispatcher =
        new CacheDispatcher(cacheQueue, networkQueue, cache, responseDelivery);
    cacheDispatcher.start();
    // Every network dispatcher takes from the same networkQueue, so they compete for requests.
    for (int i = 0; i < networkDispatchers.length; i++) {
      NetworkDispatcher networkDispatcher =
          new NetworkDispatcher(networkQueue, network, cache, responseDelivery);
      networkDispatchers[i] = networkDispatcher;
      networkDispatcher.start();
    }
  }

  public void stop() {
    CacheDispatcher cacheDispatcherLocal = cacheDispatcher;
    if (cacheDispatcherLocal != null) {
      cacheDispatcherLocal.quit();
    }
    for (NetworkDispatcher networkDispatcher : networkDispatchers) {
      // Slots are null until start has run, so stop before start quits nothing.
      if (networkDispatcher != null) {
        networkDispatcher.quit();
      }
    }
  }
}
