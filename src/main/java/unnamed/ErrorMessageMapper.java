/*
 * Holds the settings for turning a Throwable into a user-facing message. These are a
 * class-to-resource table, a fallback resource ID, optional title and message overrides, and the
 * EventBus to use. addMapping fills the table and returns this, so calls can be chained.
 * getMessageResId looks the exception up and falls back to fallbackResId when nothing matches.
 */
package unnamed;

import android.content.res.Resources;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * Maps an error to a localized/customized message. Specify a default message res ID.
 */
public class ErrorMessageMapper {

    public final ErrorCodeMapper mapper;
    public final int genericResId;
    public final int fallbackResId;
    public final Resources resources;

    public int titleResId;
    public String message;
    public Class<?> exceptionClass;
    public EventBus config;
    /**
     * True until disableDefault is called.
     */
    public boolean showDefault = true;

    public ErrorMessageMapper(Resources resources, int genericResId, int defaultFallbackResId) {
        this.resources = resources;
        this.genericResId = genericResId;
        this.fallbackResId = defaultFallbackResId;
        this.mapper = new ErrorCodeMapper();
    }

    public ErrorMessageMapper addMapping(Class<? extends Throwable> exceptionClass, int resId) {
        mapper.register(exceptionClass, resId);
        return this;
    }

    public void setExceptionClass(Class<?> exceptionClass) {
        this.exceptionClass = exceptionClass;
    }

    /**
     * A null config means the process-wide default EventBus, so callers never get null back.
     */
    public EventBus getConfig() {
        return config == null ? EventBus.getDefault() : config;
    }

    public void setConfig(EventBus config) {
        this.config = config;
    }

    public void disableDefault() {
        this.showDefault = false;
    }

    /**
     * Returns the message resource ID for the given exception.
     */
    public int getMessageResId(Throwable exception) {
        // The lookup is delegated to ErrorCodeMapper. A null result is logged at debug level and
        // yields fallbackResId.
        Integer resId = mapper.findMessageRes(exception);
        if (resId != null) {
            return resId;
        } else {
            Log.d(EventBus.TAG, "No specific message ressource ID found for " + exception);
            return fallbackResId;
        }
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
