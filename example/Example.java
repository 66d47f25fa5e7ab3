/*
 * Builds a three-entry property set, derives a second set from it with FRAGILE switched on, and
 * prints typed and string reads from both. It then shows the two failure cases: reading a string
 * as a number, and reading a key that was never set.
 */
import java.math.BigDecimal;
import java.util.NoSuchElementException;

import org.selviza.javatek.props.ElementCastException;
import org.selviza.javatek.props.Props;

/**
 * Builds a small set of properties, replaces one value and reads each back.
 */
public class Example {

    enum Key { NAME, SIZE, FRAGILE, COLOUR }

    public static void main(String[] args) {
        final Props<Key> first = new Props<Key>()
            .withString(Key.NAME, "box")
            .withNumber(Key.SIZE, new BigDecimal("1E+3"))
            .withBoolean(Key.FRAGILE, false);
        // with returns a new set and leaves first unchanged, so first still reports false when
        // read afterwards.
        final Props<Key> props = first.withBoolean(Key.FRAGILE, true);

        System.out.println("name:            " + props.getString(Key.NAME));
        // The number read keeps the form it was stored in and prints 1E+3, whereas the string read
        // on the next line gives the plain 1000.
        System.out.println("size:            " + props.getNumber(Key.SIZE));
        System.out.println("size as string:  " + props.getString(Key.SIZE));
        System.out.println("fragile:         " + props.getBoolean(Key.FRAGILE));
        System.out.println("fragile before:  " + first.getBoolean(Key.FRAGILE));
        try {
            props.getNumber(Key.NAME);
        } catch (ElementCastException e) {
            System.out.println("name as number:  " + e.getMessage());
        }
        try {
            // COLOUR is never added, so this read throws NoSuchElementException.
            props.getString(Key.COLOUR);
        } catch (NoSuchElementException e) {
            System.out.println("colour:          " + e.getMessage());
        }
    }

}
