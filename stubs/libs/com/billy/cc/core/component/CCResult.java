// A replacement of the CC component bus (com.billy.cc.core.component) for this project.
package com.billy.cc.core.component;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps only a success flag, a message and data, without the numeric result code that the
 * library's CCResult carries.
 */
public class CCResult {
    private boolean success;
    private String errorMessage;
    private final Map<String, Object> data = new HashMap<>();

    public static CCResult success() {
        CCResult result = new CCResult();
        result.success = true;
        return result;
    }

    public static CCResult error(String message) {
        CCResult result = new CCResult();
        result.errorMessage = message;
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public CCResult addData(String key, Object value) {
        data.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItem(String key) {
        return (T) data.get(key);
    }
}
