package cn.calbevik.mlfbnetplatform.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * One event bus for the whole app (MyApplication.mRxBus). Events are delivered on the main thread:
 * a post made there is delivered at once, a post from another thread (the web page's bridge) is
 * handed to the main thread first. Subscriptions are kept per owner (an activity or fragment) so
 * that unSubscribe(owner) drops all of them together.
 */
public class RxBus {

    private final Subject<Object, Object> mSubject = new SerializedSubject<>(PublishSubject.create());

    private final Map<Object, CompositeSubscription> mSubscriptions = new HashMap<>();

    private Handler mainHandler;

    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mSubject.onNext(event);
            return;
        }
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mSubject.onNext(event);
            }
        });
    }

    /**
     * Events of the given class only; other posts pass it by.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mSubject.ofType(eventType);
    }

    public <T> Subscription doSubscribe(Class<T> eventType, Action1<T> next, Action1<Throwable> error) {
        return toObservable(eventType).subscribe(next, error);
    }

    public synchronized void addSubscription(Object owner, Subscription subscription) {
        CompositeSubscription subscriptions = mSubscriptions.get(owner);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
            mSubscriptions.put(owner, subscriptions);
        }
        subscriptions.add(subscription);
    }

    /**
     * Ends every subscription added for this owner; an owner without any is ignored.
     */
    public synchronized void unSubscribe(Object owner) {
        CompositeSubscription subscriptions = mSubscriptions.remove(owner);
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
