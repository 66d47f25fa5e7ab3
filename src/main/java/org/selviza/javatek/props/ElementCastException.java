/*
 * Unchecked error for reading a property as an unsupported type.
 */
package org.selviza.javatek.props;

public final class ElementCastException extends RuntimeException {
    private static final long serialVersionUID = 6873664682944870144L;

    ElementCastException(String message) {
        super(message);
    }

}
