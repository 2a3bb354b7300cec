// Stand-in for RxLifecycle's components RxAppCompatActivity (served only on the old support library's
// AppCompatActivity): the same on androidx's AppCompatActivity with the rxlifecycle 1.0 core, only the members this app calls.
package com.trello.rxlifecycle.components.support;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.OutsideLifecycleException;
import com.trello.rxlifecycle.RxLifecycle;

import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/** An activity that publishes its lifecycle events, so work can be bound to end with it. */
public class RxAppCompatActivity extends AppCompatActivity {

    /** The activity's lifecycle events (the core has no event type of its own). */
    private enum Event {
        CREATE, START, RESUME, PAUSE, STOP, DESTROY
    }

    /** The event that ends what was bound after the given one. */
    private static final Func1<Event, Event> CORRESPONDING_EVENT = new Func1<Event, Event>() {
        @Override
        public Event call(Event event) {
            switch (event) {
                case CREATE:
                    return Event.DESTROY;
                case START:
                    return Event.STOP;
                case RESUME:
                    return Event.PAUSE;
                case PAUSE:
                    return Event.STOP;
                case STOP:
                    return Event.DESTROY;
                default:
                    throw new OutsideLifecycleException("Cannot bind to Activity lifecycle when outside of it.");
            }
        }
    };

    private final BehaviorSubject<Event> lifecycleSubject = BehaviorSubject.create();

    /** Ends a stream at the event opposite to the current one (created: at destroy; resumed: at pause...). */
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject, CORRESPONDING_EVENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(Event.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(Event.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(Event.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(Event.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(Event.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(Event.DESTROY);
        super.onDestroy();
    }
}
