// Stand-in for uTakePhoto's TakeException (uTakePhoto is not served): why taking a photo failed.
package com.sl.utakephoto.exception;

public class TakeException extends Exception {
    public TakeException(String message) {
        super(message);
    }
}
