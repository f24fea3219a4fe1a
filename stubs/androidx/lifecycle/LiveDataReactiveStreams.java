// Stand-in for androidx.lifecycle:lifecycle-reactivestreams (not served below 2.10): turns LiveData into a Publisher and back.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataReactiveStreams {
    private LiveDataReactiveStreams() {}

    /**
     * A Publisher of the values of the LiveData while the owner is at least started; a value
     * that comes with no demand waits, only the latest one kept, until the subscriber asks.
     */
    public static <T> Publisher<T> toPublisher(final LifecycleOwner owner, final LiveData<T> liveData) {
        return subscriber -> new LiveDataSubscription<>(subscriber, owner, liveData).start();
    }

    /** LiveData of the values of the Publisher, subscribed while the LiveData has active observers. */
    public static <T> LiveData<T> fromPublisher(final Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    private static final class LiveDataSubscription<T> implements Subscription, Observer<T> {
        /**
         * Requests and cancels run through this main-looper Handler. Androidx runs them through
         * ArchTaskExecutor's main thread instead, so a test that swaps that executor, as
         * InstantTaskExecutorRule does, still has to let this looper run before observing starts.
         */
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Subscriber<? super T> subscriber;
        private final LifecycleOwner owner;
        private final LiveData<T> liveData;
        private long requested;
        private boolean cancelled;
        private boolean observing;
        private T latest;

        LiveDataSubscription(Subscriber<? super T> subscriber, LifecycleOwner owner, LiveData<T> liveData) {
            this.subscriber = subscriber;
            this.owner = owner;
            this.liveData = liveData;
        }

        void start() {
            subscriber.onSubscribe(this);
        }

        @Override
        public void onChanged(T value) {
            if (cancelled) return;
            if (requested > 0) {
                latest = null;
                requested--;
                subscriber.onNext(value);
            } else {
                latest = value;
            }
        }

        @Override
        public void request(final long n) {
            main.post(() -> {
                if (cancelled) return;
                if (n <= 0L) {
                    cancel();
                    subscriber.onError(new IllegalArgumentException("Non-positive request"));
                    return;
                }
                requested = requested + n >= requested ? requested + n : Long.MAX_VALUE;
                if (!observing) {
                    observing = true;
                    liveData.observe(owner, this);
                } else if (latest != null) {
                    T value = latest;
                    latest = null;
                    onChanged(value);
                }
            });
        }

        @Override
        public void cancel() {
            main.post(() -> {
                if (cancelled) return;
                cancelled = true;
                if (observing) liveData.removeObserver(this);
                latest = null;
            });
        }
    }

    private static final class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> publisher;
        private final AtomicReference<Subscription> subscription = new AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher) {
            this.publisher = publisher;
        }

        @Override
        protected void onActive() {
            publisher.subscribe(new Subscriber<T>() {
                @Override
                public void onSubscribe(Subscription s) {
                    if (subscription.compareAndSet(null, s)) {
                        s.request(Long.MAX_VALUE);
                    } else {
                        s.cancel();
                    }
                }

                @Override
                public void onNext(T value) {
                    postValue(value);
                }

                @Override
                public void onError(final Throwable error) {
                    subscription.set(null);
                    // As in androidx, the error is thrown later on the main thread, but here it
                    // goes through a plain Handler rather than ArchTaskExecutor.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        throw new RuntimeException("LiveData does not handle errors: handle them upstream", error);
                    });
                }

                @Override
                public void onComplete() {
                    subscription.set(null);
                }
            });
        }

        @Override
        protected void onInactive() {
            Subscription s = subscription.getAndSet(null);
            if (s != null) s.cancel();
        }
    }
}
