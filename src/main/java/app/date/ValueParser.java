/*
 * Contract for turning a string into a T, reporting bad input as ValueException.
 */
package app.date;

import app.error.ValueException;

public interface ValueParser<T> {

    T parse(String value) throws ValueException;
}
