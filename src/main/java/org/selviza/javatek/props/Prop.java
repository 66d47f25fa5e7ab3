/*
 * Holds one property value that is exactly one of a string, a number or a boolean; each
 * constructor sets one field and leaves the other two null. The as... accessors convert on read. A
 * string may be read from any kind of value, while a number or a boolean may be read only from its
 * own kind.
 */
package org.selviza.javatek.props;

import java.math.BigDecimal;
import java.util.Objects;

public final class Prop {

    private final Boolean bool;
    private final String string;
    private final BigDecimal number;

    Prop(String string) {
        this.bool = null;
        this.string = Objects.requireNonNull(string);
        this.number = null;
    }

    Prop(BigDecimal number) {
        this.bool = null;
        this.string = null;
        this.number = Objects.requireNonNull(number);
    }

    Prop(boolean bool) {
        this.bool = Boolean.valueOf(bool);
        this.string = null;
        this.number = null;
    }

    /**
     * Any kind converts to text, and a number uses plain notation, so 1E+3 yields 1000 rather than
     * exponent form.
     */
    String asString() throws ElementCastException {
        if (string != null) {
            return string;
        }
        if (number != null) {
            return number.toPlainString();
        }
        if (bool != null) {
            return bool.toString();
        }
        throw new ElementCastException("String expected");
    }

    /**
     * No parsing is done, so a string holding 42 is rejected here.
     */
    BigDecimal asNumber() throws ElementCastException {
        if (number != null) {
            return number;
        }
        throw new ElementCastException("Number expected");
    }

    boolean asBoolean() throws ElementCastException {
        if (bool != null) {
            return bool.booleanValue();
        }
        throw new ElementCastException("Boolean expected");
    }

    @Override
    public String toString() {
        if (string != null) {
            return string;
        }
        if (number != null) {
            return number.toPlainString();
        }
        if (bool != null) {
            return bool.booleanValue() ? "true" : "false";
        }
        // Unreachable, since each constructor sets exactly one field non-null.
        throw new AssertionError();
    }

    @Override
    public int hashCode() {
        return Objects.hash(bool, string, number);
    }

    @Override
    public boolean equals(Object obj) {
        // Number equality uses BigDecimal.equals, which counts scale, so 1.0 and 1.00 are unequal.
        return obj == this || 
            obj != null && obj.getClass() == Prop.class &&
                Objects.equals(((Prop) obj).bool, bool) && 
                Objects.equals(((Prop) obj).string, string) && 
                Objects.equals(((Prop) obj).number, number);
    }

}
