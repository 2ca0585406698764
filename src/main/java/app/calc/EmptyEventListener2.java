package app.calc;

import com.calmetix.glcelectronics.MainActivity;

/**
 * Single shared instance whose onEvent leaves the event unused and changes no state.
 */
public final class EmptyEventListener2 implements events.ResultListener {
    public static final EmptyEventListener2 INSTANCE = new EmptyEventListener2();

    @Override
    public final void onEvent(events.ResultEvent resultEvent) {
        int i = MainActivity.initialValue;
    }
}
