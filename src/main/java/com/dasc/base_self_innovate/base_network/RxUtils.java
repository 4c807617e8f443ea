/*
 * Keeps every added request subscription in one shared CompositeSubscription, reached through
 * getInstance().
 */
package com.dasc.base_self_innovate.base_network;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the running requests' subscriptions.
 */
public class RxUtils {
    private static final RxUtils INSTANCE = new RxUtils();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static RxUtils getInstance() {
        return INSTANCE;
    }

    public void addSubscription(Subscription subscription) {
        // Once the composite is unsubscribed, RxJava unsubscribes anything added to it at once.
        subscriptions.add(subscription);
    }
}
