package com.gartenix.anaesthesia;

import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.ui.db.DaoSingleton;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * The app keeps its state in static fields, which outlive a test (Robolectric gives each test a new
 * application and new files, but the same classes): tests call reset() first.
 */
public final class AppState {

    /**
     * Call before building any activity, so fresh instances are created for the new application.
     */
    public static void reset() throws Exception {
        clearStatics(InfoControler.class);
        clearStatics(DaoSingleton.class);
        // With the default bus cleared, EventBus.getDefault() builds a new one, which drops
        // subscribers registered by earlier tests.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife ignores clicks until the main looper has run its re-enable task
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    private static void clearStatics(Class<?> type) throws Exception {
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                field.setAccessible(true);
                // Only boolean primitives are reset to false; a static of another primitive type
                // would make set() throw.
                field.set(null, field.getType() == boolean.class ? false : null);
            }
        }
    }
}
