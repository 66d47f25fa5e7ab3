/*
 * Checks Props as a key-typed store in which each with call returns a new set and leaves the old
 * one unchanged. Typed reads return stored values or throw ElementCastException on a type
 * mismatch. Missing keys throw NoSuchElementException, and null keys or values throw
 * NullPointerException. Equality ignores insertion order but counts value type and BigDecimal
 * scale.
 */
package org.selviza.javatek.props;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

class PropsTest {

    enum Key { NAME, SIZE, FLAG }

    /**
     * JUnit Jupiter creates a new test instance per method by default, so each test gets this
     * fixture fresh: one string, one number and one boolean.
     */
    private final Props<Key> props = new Props<Key>()
        .withString(Key.NAME, "box")
        .withNumber(Key.SIZE, new BigDecimal("1E+3"))
        .withBoolean(Key.FLAG, false);

    @Test
    void withGivesNewSetAndLeavesOldOne() {
        final Props<Key> empty = new Props<>();
        final Props<Key> named = empty.withString(Key.NAME, "box");
        // Replacing an existing key must not alter named, just as adding must not alter empty.
        final Props<Key> renamed = named.withString(Key.NAME, "crate");

        assertFalse(empty.has(Key.NAME));
        assertEquals("box", named.getString(Key.NAME));
        assertEquals("crate", renamed.getString(Key.NAME));
    }

    @Test
    void typedReadsGiveStoredValues() {
        assertEquals("box", props.getString(Key.NAME));
        assertEquals(new BigDecimal("1E+3"), props.getNumber(Key.SIZE));
        assertFalse(props.getBoolean(Key.FLAG));
    }

    @Test
    void numbersAndBooleansReadAsPlainStrings() {
        // A number stored as 1E+3 reads as 1000, so string reads expand the exponent form.
        assertEquals("1000", props.getString(Key.SIZE));
        assertEquals("false", props.getString(Key.FLAG));
        assertEquals("true", props.withBoolean(Key.FLAG, true).getString(Key.FLAG));
    }

    @Test
    void wrongTypeReadsThrow() {
        // A numeric-looking string is still a string: storing "5" under SIZE makes getNumber throw
        // rather than parse it.
        final Props<Key> five = props.withString(Key.SIZE, "5");
        assertThrows(ElementCastException.class, () -> five.getNumber(Key.SIZE));
        // Numbers and booleans do not convert into each other in either direction, and strings do
        // not read as booleans.
        assertThrows(ElementCastException.class, () -> props.getBoolean(Key.NAME));
        assertThrows(ElementCastException.class, () -> props.getBoolean(Key.SIZE));
        assertThrows(ElementCastException.class, () -> props.getNumber(Key.FLAG));
    }

    @Test
    void lookUpFindsPropsByKey() {
        final Props<Key> sized = new Props<Key>().withNumber(Key.SIZE, new BigDecimal("2.50"));
        assertTrue(sized.has(Key.SIZE));
        assertFalse(sized.has(Key.NAME));
        // 2.50 keeps its trailing zero, so the stored entry retains the scale it was given.
        assertEquals("2.50", sized.getProp(Key.SIZE).toString());
    }

    @Test
    void missingKeysAndNullsThrow() {
        final Props<Key> empty = new Props<>();
        assertThrows(NoSuchElementException.class, () -> empty.getProp(Key.NAME));
        assertThrows(NoSuchElementException.class, () -> empty.getString(Key.NAME));
        assertThrows(NullPointerException.class, () -> props.has(null));
        assertThrows(NullPointerException.class, () -> props.getProp(null));
        assertThrows(NullPointerException.class, () -> empty.withBoolean(null, true));
        assertThrows(NullPointerException.class, () -> empty.withString(Key.NAME, null));
        assertThrows(NullPointerException.class, () -> empty.withNumber(Key.SIZE, null));
    }

    @Test
    void equalityIgnoresInsertionOrder() {
        final Props<Key> reversed = new Props<Key>()
            .withBoolean(Key.FLAG, false)
            .withNumber(Key.SIZE, new BigDecimal("1E+3"))
            .withString(Key.NAME, "box");

        // The same entries added in reverse order must compare equal and hash the same, both for
        // the whole set and for a single entry.
        assertEquals(props, reversed);
        assertEquals(props.hashCode(), reversed.hashCode());
        assertEquals(props.getProp(Key.SIZE), reversed.getProp(Key.SIZE));
        assertEquals(props.getProp(Key.SIZE).hashCode(), reversed.getProp(Key.SIZE).hashCode());
    }

    @Test
    void equalityCountsScaleAndType() {
        final Props<Key> one = new Props<Key>().withNumber(Key.SIZE, new BigDecimal("1.0"));
        final Props<Key> scaled = one.withNumber(Key.SIZE, new BigDecimal("1.00"));
        final Props<Key> text = one.withString(Key.SIZE, "1.0");

        // 1.0 and 1.00 differ only in scale and still count as unequal; a string with the same
        // digits also differs, because the type is part of the entry.
        assertNotEquals(one, scaled);
        assertNotEquals(one.getProp(Key.SIZE), scaled.getProp(Key.SIZE));
        assertNotEquals(one, text);
        assertNotEquals(one.getProp(Key.SIZE), text.getProp(Key.SIZE));
    }

}
