/*
 * Abstract base holding a name that is fixed at construction and read through getName.
 */
package ch.datatrans.payment;

abstract class NamedPaymentBase
{
	private String name;

	NamedPaymentBase(String name)
	{
		this.name = name;
	}

	String getName()
	{
		return name;
	}
}
