package app.calc;

import com.calmetix.glcelectronics.RemoteCodes;

/**
 * Shared stateless listener. onResult reads a constant and has no other effect.
 */
public final class DeleteCallback implements events.ResultListener {
    public static final DeleteCallback instance = new DeleteCallback();

    @Override
    public final void onResult(events.ResultEvent resultEvent) {
        int i = RemoteCodes.NO_REQUEST_CODE;
    }
}
