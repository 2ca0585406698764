package app.calc;

import com.calmetix.glcelectronics.FeedbackVoltage;

import events.ResultEvent;

/**
 * Shared stateless instance; onEvent ignores the event and changes nothing.
 */
public final class EmptyEventListener implements events.ResultListener {
    public static final EmptyEventListener INSTANCE = new EmptyEventListener();

    @Override
    public final void onEvent(ResultEvent resultEvent) {

        int initialIndex = FeedbackVoltage.initialIndex;
    }
}
