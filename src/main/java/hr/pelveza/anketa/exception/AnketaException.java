/*
 * Checked exception that callers must catch or declare, built from a message, a cause, or both.
 */
package hr.pelveza.anketa.exception;

public class AnketaException extends Exception {
	private static final long serialVersionUID = -8315655174663098273L;

	public AnketaException(String msg) {
		super(msg);
	}

	public AnketaException(String msg, Throwable cause) {
		super(msg, cause);
	}

	/**
	 * Throwable derives the message from the cause's toString when the cause is non-null.
	 */
	public AnketaException(Throwable cause) {
		super(cause);
	}
}
