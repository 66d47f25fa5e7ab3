/*
 * Stores properties keyed by enum constants, each wrapped in a Prop, and reads them back as typed
 * values. Every with... call copies the current map into a new insertion-ordered map, adds or
 * replaces one entry and wraps the copy in a new Props, so earlier instances keep their contents.
 * Getters first look up the Prop and then ask it to convert. A missing key and a type mismatch
 * therefore raise different exceptions.
 */
package org.selviza.javatek.props;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Immutable set of typed properties keyed by enum constants. Every
 * {@code with...} method returns a new instance.
 */
public final class Props<K extends Enum<K>> {

	private final Map<K, Prop> props;

	public Props() {
		this(Collections.emptyMap());
	}

	private Props(Map<K, Prop> props) {
		this.props = Objects.requireNonNull(props);
	}

	public Props<K> withString(K key, String string) {
		return withProp(key, new Prop(string));
	}

	public Props<K> withNumber(K key, BigDecimal number) {
		return withProp(key, new Prop(number));
	}

	public Props<K> withBoolean(K key, boolean bool) {
		return withProp(key, new Prop(bool));
	}

	private Props<K> withProp(K key, Prop prop) {
	    Objects.requireNonNull(key);
	    Objects.requireNonNull(prop);
		// Copying keeps this instance unchanged; putting an existing key again replaces its value
		// but keeps its original position.
		final Map<K, Prop> newProps = new LinkedHashMap<>(props);
		newProps.put(key, prop);
		return new Props<>(newProps);
	}

	public boolean has(K key) {
	    Objects.requireNonNull(key);
		return props.containsKey(key);
	}

	public String getString(K key) throws NoSuchElementException, ElementCastException {
		return getProp(key).asString();
	}

	public BigDecimal getNumber(K key) throws NoSuchElementException, ElementCastException {
		return getProp(key).asNumber();
	}

	public boolean getBoolean(K key) throws NoSuchElementException, ElementCastException {
		return getProp(key).asBoolean();
	}
	
	public Prop getProp(K key) throws NoSuchElementException {
	    Objects.requireNonNull(key);
		final Prop prop = props.get(key);
		// A null from the map can only mean absence, since withProp rejects null values.
		if (prop == null) {
			throw new NoSuchElementException(key + " not found");
		}
		return prop;
	}

    @Override
    public int hashCode() {
        return Objects.hash(props);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || 
            obj != null && obj.getClass() == Props.class &&
            ((Props) obj).props.equals(props);
    }

}
