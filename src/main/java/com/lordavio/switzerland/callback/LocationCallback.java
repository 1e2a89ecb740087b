/*
 * Receives a coordinate pair after a nonzero location has been saved.
 */
package com.lordavio.switzerland.callback;

/**
 * 定位回调
 */
public interface LocationCallback {

    void success(Double latitude, Double longitude);

}
