/*
 * Routes notification requests to NotificationManager, either on the caller's thread or on one
 * lazily created worker, passing the builder stored by setConfig; the single instance comes from
 * getInstance.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.NotificationBuilders.ExtendedNotificationBuilder;

public class AsyncDispatcher {

    private ExtendedNotificationBuilder config;

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialised, which the JVM does once, so every
         * getInstance call returns the same object.
         */
        private static final AsyncDispatcher instance = new AsyncDispatcher();

        private SingletonHolder() {
        }

        public static AsyncDispatcher getInstance() {
            return instance;
        }
    }

    public static AsyncDispatcher getInstance() {
        return SingletonHolder.getInstance();
    }

    public void send(final NotificationConfigurer configurer) {
        NotificationManager.getInstance().dispatch(config, configurer);
    }

    private Executor executor;

    public synchronized void sendAsync(final NotificationConfigurer configurer) {
        if(executor == null){
           // One thread with a 16-slot queue: with one task running and 16 waiting, a further
           // submission is dropped by DiscardPolicy without any error.
           executor = new ThreadPoolExecutor(1 /* 只使用一个线程 */,
                                             1,
                                             0,
                                             TimeUnit.MILLISECONDS,
                                             new LinkedBlockingQueue<Runnable>(16),
                                             new ThreadPoolExecutor.DiscardPolicy());
        }
        executor.execute(new Runnable(){
            @Override
            public void run() {
                // config is read when the task runs, not when it is submitted, so a setConfig in
                // between changes what is dispatched.
                NotificationManager.getInstance().dispatch(config, configurer);
            }
        });
    }

    public AsyncDispatcher setConfig(ExtendedNotificationBuilder config) {
        this.config = config;
        return this;
    }
}
