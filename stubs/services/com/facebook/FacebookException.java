package com.facebook;

/**
 * Stand-in for the Facebook SDK's exception (not Facebook's code).
 */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
