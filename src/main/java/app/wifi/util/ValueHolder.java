/*
 * Immutable wrapper for one value fixed at construction; a null value is accepted.
 */
package app.wifi.util;

public final class ValueHolder<T> {
  public final T value;

  public ValueHolder(T value) {
    this.value = value;
  }
}
