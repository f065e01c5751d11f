package app.error;

/**
 * Thrown when a string cannot be read as the value a parser expects.
 */
public class ValueException extends Exception {

    public ValueException(String message, Throwable cause) {
        super(message, cause);
    }
}
