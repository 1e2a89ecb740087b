/*
 * Holds a validity flag and a message that are set once in the constructor and only read
 * afterwards.
 */
package ch.datatrans.payment;

final class ValidationResult
{
	private boolean valid;

	ValidationResult(boolean valid, String message)
	{
		this.valid = valid;
		this.message = message;
	}

	private String message;

	boolean isValid()
	{
		return valid;
	}

	String getMessage()
	{
		return message;
	}
}
