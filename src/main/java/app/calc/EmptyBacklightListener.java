package app.calc;

import com.calmetix.glcelectronics.VoltageBacklight;

/**
 * Single shared instance whose onEvent leaves the event unused and changes no state.
 */
public final class EmptyBacklightListener implements events.ResultListener {
    public static final EmptyBacklightListener INSTANCE = new EmptyBacklightListener();

    @Override
    public final void onEvent(events.ResultEvent resultEvent) {
        int i = VoltageBacklight.INITIAL_INDEX;
    }
}
